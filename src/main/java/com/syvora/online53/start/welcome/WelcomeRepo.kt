/*
 * Gathers the calls the start screens make. WelcomeApi declares the settings, user profile and
 * registration task endpoints, and WelcomeRepo forwards each call to a Retrofit service built on
 * first use.
 */
package com.syvora.online53.start.welcome

import com.syvora.online53.base.model.RegisterTaskRespVO
import com.syvora.online53.base.model.SettingResponse
import com.evvitec.foundation.base.BaseRequest
import com.evvitec.foundation.http.Resp
import com.evvitec.foundation.http.RetrofitManager
import retrofit2.http.Body
import retrofit2.http.POST

interface WelcomeApi {
    //应用设置
    @POST("zs-bs-api/common/settings")
    suspend fun getAppSettings(@Body req: BaseRequest): Resp<SettingResponse>

    //用户基本信息
    @POST("zs-user-api/53user/index")
    suspend fun getUserGeneral(@Body req: BaseRequest): Resp<UserInfoResponse>

    //注册任务
    @POST("marketing-center-api/marketing/task/registerTask")
    suspend fun checkRegisterTask(): Resp<RegisterTaskRespVO>
}

class WelcomeRepo {
    private val api by lazy { RetrofitManager.obtainService(WelcomeApi::class.java) }

    suspend fun getAppSettings(req: BaseRequest) = api.getAppSettings(req)

    suspend fun getUserGeneral(req: BaseRequest) = api.getUserGeneral(req)

    /**
     * Unlike the other two calls, this one sends no request body.
     */
    suspend fun checkRegisterTask() = api.checkRegisterTask()
}
