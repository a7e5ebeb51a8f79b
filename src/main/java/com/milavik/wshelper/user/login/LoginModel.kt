/*
 * Builds request bodies for the login, phone-binding and verification-code endpoints and forwards
 * each one to the UserApi Retrofit service as a suspending call. Every login variant goes through
 * api.login and differs only in loginType and in which payload field of LoginReq is filled.
 * Callers receive the raw Resp without unwrapping.
 */
package com.milavik.wshelper.user.login

import com.evvitec.foundation.base.BaseModel
import com.evvitec.foundation.http.Resp
import com.evvitec.foundation.http.RetrofitManager
import com.milavik.wshelper.user.entity.BindNewPhoneRequest
import com.milavik.wshelper.user.entity.BindPhoneReq
import com.milavik.wshelper.user.entity.CheckUserPhoneWhitCodeRequest
import com.milavik.wshelper.user.entity.LoginReq
import com.milavik.wshelper.user.entity.LoginResp
import com.milavik.wshelper.user.entity.OneKeyLoginData
import com.milavik.wshelper.user.entity.PhoneData
import com.milavik.wshelper.user.entity.SendCodeReq
import com.milavik.wshelper.user.entity.WxQqData
import com.milavik.wshelper.user.userinfo.UserApi

class LoginModel : BaseModel() {
    /**
     * The service proxy is obtained on the first call and reused by this model instance.
     */
    private val api by lazy { RetrofitManager.obtainService(UserApi::class.java) }

    /**
     * 微信、QQ登录
     * @loginType 5微信登录,7qq登录
     */
    suspend fun loginByWxAndQQ(loginType: String, data: WxQqData): Resp<LoginResp> {
        // Throws IllegalArgumentException for any code other than 5 or 7, before any request is
        // made.
        require(loginType == "5" || loginType == "7") {
            "错误的loginType = $loginType " +
                    "，此登录方式只支持qq和微信"
        }
        val req = LoginReq(loginType = loginType, weChatOrQqReqVO = data)
        return api.login(req)
    }

    /**
     * 一键登录
     * @loginType 传递9，代表一键登录
     */
    suspend fun loginByOneKey(data: OneKeyLoginData): Resp<LoginResp> {
        // These codes match the ones LoginManager and LoginBuriedPointUtil branch on: 9 here, 1
        // for phone login.
        val req = LoginReq(loginType = "9", dcwlData = data)
        return api.login(req)
    }

    /**
     * 手机号码登录
     * @loginType 传递1，代表验证码登录
     */
    suspend fun loginByPhone(data: PhoneData): Resp<LoginResp> {
        val req = LoginReq(loginType = "1", phoneData = data)
        return api.login(req)
    }

    /**
     * 绑定手机号码
     */
    suspend fun bindPhone(phone: String, code: String): Resp<LoginResp> {
        return api.bindPhone(BindPhoneReq(phone, code))
    }

    /**
     * 检查用户的手机号码和验证码
     */
    suspend fun checkUserPhoneWhitCode(code: String?): Resp<Any> {
        val request = CheckUserPhoneWhitCodeRequest()
        // A null code is placed into the request unchanged; no check is made here.
        request.code = code
        return api.checkUserPhoneWhitCode(request)
    }
    /**
     * 更换绑定手机号码
     */
    suspend fun changeBindPhone(type: String): Resp<Any> {
        return api.changeBindPhone(type)
    }

    /**
     * 绑定新的手机号
     * @param code 验证码
     * @param phone
     */
    suspend fun bindNewPhone(code: String?, phone: String?): Resp<Any> {
        val request = BindNewPhoneRequest()
        request.newCode = code
        request.newPhone = phone
        return api.bindNewPhone(request)
    }


    suspend fun sendCode(
        phone:
        String?,
        action: Int?
    ): Resp<Any> {
        // Both phone and scene may be null; they are passed through without validation.
        return api.sendCode(SendCodeReq(phone = phone, scene = action))
    }

}
