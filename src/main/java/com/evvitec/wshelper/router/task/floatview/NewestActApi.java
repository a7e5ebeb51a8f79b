package com.evvitec.wshelper.router.task.floatview;

import com.evvitec.foundation.http.Resp;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * gradeId is placed into the request path. The result arrives through the continuation as a
 * suspend call.
 */
public interface NewestActApi {
    @Nullable
    @GET("resource-bs-api/res/act/newestAct/{gradeId}")
    Object getNewestAct(
            @NotNull @Path("gradeId") String gradeId,
            @NotNull Continuation<? super Resp<NewestResp>> continuation);
}
