package com.evvitec.wshelper.router.task.floatview

import com.evvitec.foundation.http.Resp
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * gradeId is placed into the request path.
 */
interface NewestActApi {
    @GET("resource-bs-api/res/act/newestAct/{gradeId}")
    suspend fun getNewestAct(@Path("gradeId") gradeId: String): Resp<NewestResp>
}
