/*
 * Builds CityApi once in a static initializer, which runs on the first getCityApi call, and
 * returns that instance afterwards.
 */
package com.evvitec.resource.api;

import com.evvitec.foundation.http.RetrofitManager;

import org.jetbrains.annotations.NotNull;

public final class CityApiKt {
    @NotNull
    private final static CityApi cityApi = RetrofitManager.INSTANCE.obtainService(CityApi.class);

    @NotNull
    public static final CityApi getCityApi() {
        return cityApi;
    }
}
