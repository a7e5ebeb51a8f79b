/*
 * Declares one Retrofit POST that uploads collected data and resumes with a Resp wrapping a
 * Boolean. It has the Kotlin suspend shape: the Continuation comes last and the return type is
 * Object.
 */
package com.evvitec.wszs.learning.module.course.api;

import com.evvitec.foundation.http.Resp;
import com.evvitec.wszs.learning.module.course.entity.DataCollectReq;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DataCollectApi {

    /**
     * 采集数据
     */
    @POST("zs-user-api/user/data/upload")
    @Nullable
    Object collectData(@Body @NotNull DataCollectReq dataCollectReq, @NotNull Continuation<? super Resp<Boolean>> dataCollectReqContinuation);
}
