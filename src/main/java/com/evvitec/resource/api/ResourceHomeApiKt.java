/*
 * Holds one ResourceHomeApi from RetrofitManager, created when the class initializes on the first
 * getter call and shared by every caller afterwards.
 */
package com.evvitec.resource.api;

import com.evvitec.foundation.http.RetrofitManager;

import org.jetbrains.annotations.NotNull;

public final class ResourceHomeApiKt {
    @NotNull
    private final static ResourceHomeApi resourceHomeApi = RetrofitManager.INSTANCE.obtainService(ResourceHomeApi.class);

    @NotNull
    public static final ResourceHomeApi getResourceHomeApi() {
        return resourceHomeApi;
    }
}
