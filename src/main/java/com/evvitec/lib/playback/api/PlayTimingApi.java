/*
 * Declares a Retrofit POST that sends a PlayTimingReq as the JSON body. The Continuation parameter
 * makes saveReplayDuration a Kotlin suspend function that yields a Resp.
 */
package com.evvitec.lib.playback.api;

import com.evvitec.foundation.http.Resp;
import com.evvitec.lib.playback.entity.PlayTimingReq;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PlayTimingApi {
    @POST("student-api/student/courseDetail/saveReplayDuration")
    @Nullable
    Object saveReplayDuration(@Body @NotNull PlayTimingReq req, @NotNull Continuation<? super Resp<Object>> continuation);
}
