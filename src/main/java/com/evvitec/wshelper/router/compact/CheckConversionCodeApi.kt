/*
 * One suspend POST whose result is wrapped in Resp. The path starts with a slash, so Retrofit
 * resolves it against the host root and drops any path in the base URL.
 */
package com.evvitec.wshelper.router.compact

import com.evvitec.foundation.http.Resp
import com.evvitec.wshelper.router.entity.CheckConversionCodeReq
import com.evvitec.wshelper.router.entity.CheckConversionCodeResp
import retrofit2.http.Body
import retrofit2.http.POST

interface CheckConversionCodeApi {

    @POST("/marketing-center-api/activity/exchange")
    suspend fun checkConversionCode(@Body req: CheckConversionCodeReq): Resp<CheckConversionCodeResp>
}
