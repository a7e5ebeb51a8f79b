/*
 * Retrofit suspend endpoints for resource feedback: scoreTag is a bodiless GET yielding a map from
 * string keys to lists of tag strings, and postResComment posts a CommentResReq and yields a
 * Boolean inside Resp.
 */
package com.evvitec.resource.viewModel;

import com.evvitec.foundation.http.Resp;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ResCommentApi {

    //查询评价(★)项

    @GET("resource-bs-api/res/feedback/scoreTag")
    public Object scoreTag(@NotNull Continuation<? super Resp<Map<String, List<String>>>> continuation);

    //提交留言
    @POST("resource-bs-api/res/feedback/saveResFeedback")
    public Object postResComment(@Body @NotNull CommentResReq commentResReq,
            @NotNull Continuation<? super Resp<Boolean>> continuation);

}
