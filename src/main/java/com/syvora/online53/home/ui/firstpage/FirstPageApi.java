/*
 * Declares the Retrofit POST endpoints for the home page: the home data for a grade, a paged news
 * list, and a share-count increment. Each method is the Java form of a Kotlin suspend function, so
 * it takes a Continuation and returns Object.
 */
package com.syvora.online53.home.ui.firstpage;

import com.evvitec.foundation.http.Resp;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 首页 API
 */
public interface FirstPageApi {

    @POST("resource-bs-api/client/home/index")
    Object getHomeData(@Body @NotNull GradeRequest request, @NotNull Continuation<? super Resp<HomeResponse>> continuation);

    @POST("marketing-center-api/marketing/xq/queryPage")
    Object getNewsList(@Body @NotNull NewsReq req,
                       @NotNull Continuation<? super Resp<NewsResp>> continuation);

    /**
     * The payload type is Object, so callers get only the Resp wrapper with no typed body.
     */
    @POST("marketing-center-api/marketing/xq/xqShares")
    Object increaseNewsShareNumber(@Body @NotNull IncreaseNewsShareNumberReq req, @NotNull Continuation<? super Resp<Object>> continuation);
}
