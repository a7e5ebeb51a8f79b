/*
 * Declares one Retrofit suspend-style POST that loads the home index, sending a HomeRequest and
 * yielding a Resp of HomeResponse.
 */
package com.syvora.online53.home.api;

import com.syvora.online53.home.entity.HomeRequest;
import com.syvora.online53.home.entity.HomeResponse;
import com.evvitec.foundation.http.Resp;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WsHelperApi {
    @POST("zs-bs-api/home/index")
    Object getHelperBase(@Body @NotNull HomeRequest body, @NotNull Continuation<? super Resp<HomeResponse>> continuation);

}
