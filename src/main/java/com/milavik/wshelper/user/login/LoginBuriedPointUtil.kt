/*
 * Reports a successful login to RealTraceService. It registers the user's uuid with
 * RealTraceService.login when present, then sends one APP_LOGIN_SUCCESSFUL event whose parameters
 * depend on the login type code. Codes 9 and 1 are direct logins, while 5 and 7 are third-party
 * logins labelled WeChat and QQ; any other code registers the uuid but sends no event.
 */
package com.milavik.wshelper.user.login

import com.evvitec.helper53.widget.trace.RealTraceService
import com.evvitec.helper53.widget.trace.TraceKey
import com.milavik.wshelper.user.entity.LoginResp

object LoginBuriedPointUtil {

    fun sensorsData(loginResp: LoginResp) {
        val type = loginResp.loginType
        // A null or empty loginType returns before both the uuid registration and the event.
        if (type.isNullOrEmpty()) {
            return
        }

        loginResp.bsInfo?.let { user ->
            user.uuid?.let {
                RealTraceService.login(it)
            }
        }

        when (type) {
            //登录方式(1.验证码登录,5微信登录,7qq登录,9一键登录)
            "9" -> {
                val paramsMap = mutableMapOf<String, Any>()
                paramsMap["loginMode"] = "一键登录"//登录方式
                paramsMap["loginSystem"] = "安卓"//登录系统
                paramsMap["thirdPartyLogin"] = "无"//第三方登录
                // registerNew maps to 1 or 0, so a newly registered user is traced with
                // firstRegistration = 1 and a returning one with 0.
                paramsMap["firstRegistration"] = if (loginResp.registerNew) 1 else 0
                RealTraceService.traceEvent(TraceKey.APP_LOGIN_SUCCESSFUL, paramsMap)
            }
            "1" -> {
                val paramsMap = mutableMapOf<String, Any>()
                paramsMap["loginMode"] = "验证码登录"//登录方式
                paramsMap["loginSystem"] = "安卓"//登录系统
                paramsMap["thirdPartyLogin"] = "无"//第三方登录
                paramsMap["firstRegistration"] = if (loginResp.registerNew) 1 else 0
                RealTraceService.traceEvent(TraceKey.APP_LOGIN_SUCCESSFUL, paramsMap)
            }
            "5" -> {
                //微信
                val paramsMap = mutableMapOf<String, Any>()
                // The two third-party branches share this loginMode and differ only in the
                // thirdPartyLogin value.
                paramsMap["loginMode"] = "第三方登录"//登录方式
                paramsMap["thirdPartyLogin"] = "微信"//第三方登录
                paramsMap["loginSystem"] = "安卓"//登录系统
                paramsMap["firstRegistration"] = if (loginResp.registerNew) 1 else 0
                RealTraceService.traceEvent(TraceKey.APP_LOGIN_SUCCESSFUL, paramsMap)
            }
            "7" -> {
                //QQ
                val paramsMap = mutableMapOf<String, Any>()
                paramsMap["loginMode"] = "第三方登录"//登录方式
                paramsMap["thirdPartyLogin"] = "QQ"//第三方登录
                paramsMap["loginSystem"] = "安卓"//登录系统
                paramsMap["firstRegistration"] = if (loginResp.registerNew) 1 else 0
                RealTraceService.traceEvent(TraceKey.APP_LOGIN_SUCCESSFUL, paramsMap)
            }
        }
    }
}
