/*
 * Declares the suspend-style Retrofit endpoint that fetches the filter options for searching a
 * topic's resources.
 */
package com.syvora.online53.home.ui.topicsearch;

import com.syvora.online53.home.entity.TopicConditionReq;
import com.syvora.online53.home.entity.TopicConditionResp;
import com.evvitec.foundation.http.Resp;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TopicConditionApi {

    /**
     * 专题资源搜索过滤条件
     */
    @POST("resource-bs-api/res/special/specialResSearchFilterItems")
    Object specialResSearchFilterItems(@Body @NotNull TopicConditionReq req,
                                       @NotNull Continuation<? super Resp<TopicConditionResp>> continuation);


}
