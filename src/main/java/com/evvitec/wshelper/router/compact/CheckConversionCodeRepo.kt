/*
 * Creates the service through RetrofitManager on the first call and forwards the request
 * unchanged, returning the Resp and leaving errors to the caller.
 */
package com.evvitec.wshelper.router.compact

import com.evvitec.foundation.http.RetrofitManager
import com.evvitec.wshelper.router.entity.CheckConversionCodeReq

class CheckConversionCodeRepo {

    private val api by lazy { RetrofitManager.obtainService(CheckConversionCodeApi::class.java) }

    suspend fun checkConversionCode(req: CheckConversionCodeReq) = api.checkConversionCode(req)
}
