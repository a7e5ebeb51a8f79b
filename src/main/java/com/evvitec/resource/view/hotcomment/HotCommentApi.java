/*
 * Retrofit service for hot comments, written as Kotlin suspend functions seen from Java: each
 * method takes its request body plus a trailing Continuation, and Retrofit hands back either the
 * Resp result or the coroutine-suspended marker, hence the Object return type. The three POST
 * paths have no leading slash, so they resolve against the Retrofit base URL.
 */
package com.evvitec.resource.view.hotcomment;

import com.evvitec.foundation.http.Resp;
import com.evvitec.helper53.widget.base.OperateResult;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface HotCommentApi {

    //发表评论
    @POST("resource-bs-api/res/bs/addComment")
    public Object addComment(@Body @NotNull AddCommentReq addCommentReq,
            @NotNull Continuation<? super Resp<HotCommentInfo>> continuation);

    //获取评论列表
    @POST("resource-bs-api/res/bs/commentList")
    public Object getCommentList(@Body @NotNull CommentReq commentReq,
            @NotNull Continuation<? super Resp<CommentResp>> continuation);

    //点赞、取消点赞
    @POST("resource-bs-api/res/bs/commentParise")
    public Object toPraiseComment(@Body @NotNull PraiseReq req,
            @NotNull Continuation<? super Resp<OperateResult<Boolean>>> continuation);

}
