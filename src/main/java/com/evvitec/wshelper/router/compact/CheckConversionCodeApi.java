package com.evvitec.wshelper.router.compact;

import com.evvitec.foundation.http.Resp;
import com.evvitec.wshelper.router.entity.CheckConversionCodeReq;
import com.evvitec.wshelper.router.entity.CheckConversionCodeResp;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CheckConversionCodeApi {

    /**
     * This is a Kotlin suspend function as seen from Java. The response arrives through the
     * Continuation, and the Object return can be the coroutine suspension marker instead of a
     * result.
     */
    @POST("/marketing-center-api/activity/exchange")
    @Nullable
    Object checkConversionCode(@Body @NotNull CheckConversionCodeReq req, @NotNull Continuation<? super Resp<CheckConversionCodeResp>> $completion);
}
