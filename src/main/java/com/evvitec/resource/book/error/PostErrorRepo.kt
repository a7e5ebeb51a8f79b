/*
 * Forwards getFeetBackType, posting a resource error, and the user's past reports to one
 * PostErrorApi service that RetrofitManager builds on first use.
 */
package com.evvitec.resource.book.error

import com.evvitec.foundation.http.RetrofitManager

class PostErrorRepo {
    private val api by lazy { RetrofitManager.obtainService(PostErrorApi::class.java) }

    suspend fun getFeetBackType(type: String) = api.getFeetBackType(type)

    suspend fun postResError(req: PostErrorReq) = api.postResError(req)

    suspend fun getMyPostRecords(req: MyPostRecordReq) = api.getMyPostRecords(req)
}
