/*
 * Declares the single GET that fetches the city list; its leading slash makes Retrofit resolve the
 * path from the host root rather than from the base URL's path.
 */
package com.evvitec.resource.api;

import com.evvitec.foundation.http.Resp;
import com.evvitec.resource.model.City;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;

public interface CityApi {
    /**
     * 获取城市列表
     */
    @GET("/resource-bs-api/res/realTq/cityList")
    Object getCityList(@NotNull Continuation<? super Resp<List<City>>> continuation);
}
