/*
 * Declares two Retrofit POST calls for collected-data history: one fetches records, the other
 * deletes them. Each sends its request object as the body. Seen from Java, these are Kotlin
 * suspend functions: each takes a Continuation and returns Object.
 */
package com.evvitec.wszs.learning.module.course.api;

import com.evvitec.foundation.http.Resp;
import com.evvitec.wszs.learning.module.course.entity.DataCollectHistoryReq;
import com.evvitec.wszs.learning.module.course.entity.DataCollectHistoryResp;
import com.evvitec.wszs.learning.module.course.entity.DeleteDataReq;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The paths have no leading slash, so Retrofit resolves them relative to the base URL.
 */
public interface DataApi {
    /**
     * 获取采集记录
     */
    @POST("zs-user-api/user/data/info")
    @Nullable
    Object getDataHistory(@Body @NotNull DataCollectHistoryReq dataCollectHistoryReq, @NotNull Continuation<? super Resp<DataCollectHistoryResp>> continuation);

    /**
     * 删除记录
     */
    @POST("zs-user-api/user/data/delete")
    @Nullable
    Object deleteDataHistory(@Body @NotNull DeleteDataReq deleteDataReq, @NotNull Continuation<? super Resp<Boolean>> continuation);
}
