package com.jalrorix.util.network;

import okhttp3.OkHttpClient;

/**
 * OkHttp builders with the SDK's settings (WeakNetworkManager: timeouts, User-Agent); useCache
 * keeps the SDK's HTTP cache, false builds a client that always goes to the network.
 */
public final class HttpClientFactory {
    private static final HttpClientFactory INSTANCE = new HttpClientFactory();

    private HttpClientFactory() {
    }

    public static HttpClientFactory getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder newBuilder(boolean useCache) {
        OkHttpClient.Builder builder = WeakNetworkManager.newClientBuilder();
        if (!useCache) {
            builder.cache(null);
        }
        return builder;
    }
}
