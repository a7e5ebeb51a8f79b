/*
 * Declares three Retrofit calls, each a Kotlin suspend function yielding a Resp. A GET returns a
 * string list, and two POSTs send a PostErrorReq or a MyPostRecordReq. Retrofit URL-encodes the
 * GET's type argument by default before placing it in the {type} path segment.
 */
package com.evvitec.resource.book.error;

import com.evvitec.foundation.http.Resp;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PostErrorApi {
    //根据类型获取反馈类型
    @GET("resource-bs-api/res/feedback/type/{type}")
    Object getFeetBackType(@Path("type") @NotNull String type, @NotNull Continuation<? super Resp<List<String>>> completion);

    @POST("resource-bs-api/res/feedback/saveResFeedback")
    Object postResError(@Body @NotNull PostErrorReq req, @NotNull Continuation<? super Resp<Boolean>> completion);

    @POST("resource-bs-api/res/feedback/myFeedback")
    Object getMyPostRecords(@Body @NotNull MyPostRecordReq req, @NotNull Continuation<? super Resp<MyPostRecordResp>> completion);
}
