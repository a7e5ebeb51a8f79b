package com.jalrorix.util.network;

import okhttp3.OkHttpClient;

/** Builders of clients that share the SDK's settings (see WeakNetworkManager). */
public final class HttpClientProvider {
    private static final HttpClientProvider INSTANCE = new HttpClientProvider();

    private HttpClientProvider() {
    }

    public static HttpClientProvider getInstance() {
        return INSTANCE;
    }

    /** A builder with or without the shared HTTP cache. */
    public OkHttpClient.Builder newBuilder(boolean useCache) {
        OkHttpClient.Builder builder = WeakNetworkManager.newClientBuilder();
        if (!useCache) {
            builder.cache(null);
        }
        return builder;
    }
}
