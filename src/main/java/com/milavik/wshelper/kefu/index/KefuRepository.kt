/*
 * Fetches the current user's customer-service account info through a Retrofit service that is
 * created on first use and then reused.
 */
package com.milavik.wshelper.kefu.index

import com.evvitec.foundation.base.BaseModel
import com.evvitec.foundation.http.Resp
import com.evvitec.foundation.http.RetrofitManager
import com.milavik.wshelper.kefu.api.KefuApi
import com.milavik.wshelper.kefu.entity.KefuUserInfoData

/**
 * 客服账号：向服务端注册/获取当前用户的客服登录名和 token
 */
class KefuRepository : BaseModel() {
    private val api by lazy { RetrofitManager.obtainService(KefuApi::class.java) }

    /**
     * Suspends on the request and returns the Resp unchanged.
     */
    suspend fun getKefuUserInfo(): Resp<KefuUserInfoData> = api.getKefuUserInfo()
}
