/*
 * Pass-through to HotCommentApi, which RetrofitManager creates on first use. Each suspend method
 * returns the api's result and lets errors reach the caller.
 */
package com.evvitec.resource.view.hotcomment

import com.evvitec.foundation.http.RetrofitManager

class HotCommentRepo {
    private val api by lazy { RetrofitManager.obtainService(HotCommentApi::class.java) }

    suspend fun getCommentList(req: CommentReq) = api.getCommentList(req)

    suspend fun addComment(req: AddCommentReq) = api.addComment(req)

    suspend fun toPraiseComment(req: PraiseReq) = api.toPraiseComment(req)
}
