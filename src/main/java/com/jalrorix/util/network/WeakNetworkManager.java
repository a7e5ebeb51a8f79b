package com.jalrorix.util.network;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.support.AppPrefs;
import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * Holds the SDK's network settings: the back-end host given to init (the base URL is
 * https://host, or the "sdk_base_url" setting when one is stored, e.g. a server on this machine),
 * the user agent, a 50 MiB HTTP cache and one shared OkHttp client that sends that user agent.
 */
public final class WeakNetworkManager {
    /** Setting that points the SDK at another server (scheme and host, no trailing slash). */
    public static final String PREF_BASE_URL = "sdk_base_url";
    private static final long CACHE_SIZE = 50L * 1024 * 1024;
    private static final WeakNetworkManager INSTANCE = new WeakNetworkManager();

    public String baseUrl = "";
    public String userAgent = "";
    public Cache cache;
    private Context context;
    private String host;
    private OkHttpClient client;

    private WeakNetworkManager() {
    }

    public static WeakNetworkManager getInstance() {
        return INSTANCE;
    }

    /** Sets the context, user agent and host; later calls replace them and the client. */
    public static synchronized void init(Context context, String userAgent, String host) {
        INSTANCE.context = context.getApplicationContext();
        INSTANCE.userAgent = userAgent == null ? "" : userAgent;
        INSTANCE.host = host;
        INSTANCE.cache = new Cache(new File(INSTANCE.context.getCacheDir(), "http"), CACHE_SIZE);
        INSTANCE.client = null;
        refresh();
    }

    /** Makes sure the base URL is worked out before it is read. */
    public static synchronized void init() {
        if (TextUtils.isEmpty(INSTANCE.baseUrl)) {
            refresh();
        }
    }

    public static void prepare() {
        init();
    }

    /** Works the base URL out again from the setting and the host. */
    public static synchronized void refresh() {
        String configured = INSTANCE.context == null ? null
                : AppPrefs.getStringValue(INSTANCE.context, PREF_BASE_URL, null);
        if (!TextUtils.isEmpty(configured)) {
            INSTANCE.baseUrl = configured.endsWith("/") ? configured.substring(0, configured.length() - 1) : configured;
        } else if (!TextUtils.isEmpty(INSTANCE.host)) {
            INSTANCE.baseUrl = "https://" + INSTANCE.host;
        }
    }

    public static String getBaseUrl() {
        init();
        return INSTANCE.baseUrl;
    }

    /** A builder with the timeouts, cache and user agent of the shared client. */
    public static OkHttpClient.Builder newClientBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> TextUtils.isEmpty(INSTANCE.userAgent) ? chain.proceed(chain.request())
                        : chain.proceed(chain.request().newBuilder().header("User-Agent", INSTANCE.userAgent).build()));
        if (INSTANCE.cache != null) {
            builder.cache(INSTANCE.cache);
        }
        return builder;
    }

    public static OkHttpClient createHttpClient() {
        return newClientBuilder().build();
    }

    public static synchronized OkHttpClient getClient() {
        if (INSTANCE.client == null) {
            INSTANCE.client = createHttpClient();
        }
        return INSTANCE.client;
    }
}
