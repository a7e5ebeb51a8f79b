/*
 * Holds the process-wide network settings: a base URL derived from a stored host, a User-Agent, a
 * disk HTTP cache and one lazily built OkHttpClient. init(context, userAgent, host) stores these
 * values and creates the cache once. It then drops the built client and calls refresh, which turns
 * the host into baseUrl. newClientBuilder sets fixed timeouts, adds a User-Agent interceptor and
 * attaches the cache when there is one. getClient, createHttpClient and HttpClientProvider all
 * build from it.
 */
package com.jalrorix.util.network;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * 书本 SDK 的网络入口：保存 SDK 的服务器地址（拦截器把 SDK 的接口改写到这里）、User-Agent、
 * 共用的 HTTP 缓存和客户端。SDKController.initSdk 调 init(context, userAgent, host)。
 */
public class WeakNetworkManager {

    /**
     * 50 MiB cap for the cache directory under the app's cache dir.
     */
    private static final long CACHE_SIZE = 50L * 1024 * 1024;

    /**
     * volatile so the double-checked getInstance hands other threads a fully built instance.
     */
    private static volatile WeakNetworkManager instance;

    /** SDK 服务器地址，例如 https://sdk-host.example，不带结尾的 / */
    public String baseUrl = "";
    public String userAgent = "";
    public Cache cache;
    private String host;
    private OkHttpClient client;

    public static WeakNetworkManager getInstance() {
        if (instance == null) {
            synchronized (WeakNetworkManager.class) {
                if (instance == null) {
                    instance = new WeakNetworkManager();
                }
            }
        }
        return instance;
    }

    /**
     * host 不带协议时按 https 处理；带协议（http://127.0.0.1:8080）时原样使用。
     */
    public static synchronized void init(Context context, String userAgent, String host) {
        WeakNetworkManager manager = getInstance();
        manager.userAgent = userAgent == null ? "" : userAgent;
        manager.host = host;
        if (context != null && manager.cache == null) {
            manager.cache = new Cache(new File(context.getCacheDir(), "sdk_http"), CACHE_SIZE);
        }
        // Drops the built client so the next getClient builds one with the current cache.
        manager.client = null;
        refresh();
    }

    /**
     * 使用前调用：还没有地址时按已保存的 host 算出来。
     */
    public static void init() {
        // Runs only while baseUrl is empty; without a stored host, refresh returns early and
        // baseUrl stays empty.
        if (TextUtils.isEmpty(getInstance().baseUrl)) {
            refresh();
        }
    }

    public static void prepare() {
        init();
    }

    /**
     * 按保存的 host 重新算出服务器地址。
     */
    public static synchronized void refresh() {
        WeakNetworkManager manager = getInstance();
        String host = manager.host;
        if (TextUtils.isEmpty(host)) {
            return;
        }
        String url = host.contains("://") ? host : "https://" + host;
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        manager.baseUrl = url;
    }

    public static String getBaseUrl() {
        return getInstance().baseUrl;
    }

    /**
     * 学习数据（/reading、/cube、/sdk ...）所在的主机，与 SDK 服务器相同。
     */
    public static String getGazeUrl() {
        return getInstance().baseUrl;
    }

    /**
     * 共用的客户端：带 User-Agent 和 HTTP 缓存。
     */
    public static synchronized OkHttpClient getClient() {
        WeakNetworkManager manager = getInstance();
        if (manager.client == null) {
            manager.client = createHttpClient();
        }
        return manager.client;
    }

    public static OkHttpClient.Builder newClientBuilder() {
        WeakNetworkManager manager = getInstance();
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // Read per request, so a userAgent set by a later init also applies to clients
                    // built earlier.
                    String ua = getInstance().userAgent;
                    // A request that already carries its own User-Agent keeps it, and an empty
                    // stored value adds none.
                    if (TextUtils.isEmpty(ua) || chain.request().header("User-Agent") != null) {
                        return chain.proceed(chain.request());
                    }
                    return chain.proceed(chain.request().newBuilder().header("User-Agent", ua).build());
                });
        // With no context given to init there is no cache, and clients are built without one.
        if (manager.cache != null) {
            builder.cache(manager.cache);
        }
        return builder;
    }

    public static OkHttpClient createHttpClient() {
        return newClientBuilder().build();
    }
}
