/*
 * Declares the suspend-style Retrofit endpoint that loads one topic's detail.
 */
package com.syvora.online53.home.ui.topicsearch;

import com.syvora.online53.home.entity.TopicDetailReq;
import com.syvora.online53.home.entity.TopicDetailResp;
import com.evvitec.foundation.http.Resp;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The path is relative, so Retrofit appends it to the base URL's path.
 */
public interface TopicDetailApi {

    /**
     * 专题详情
     */
    @POST("resource-bs-api/res/special/specialInfo")
    Object getTopicDetail(@Body @NotNull TopicDetailReq req,
                          @NotNull Continuation<? super Resp<TopicDetailResp>> continuation);

}
