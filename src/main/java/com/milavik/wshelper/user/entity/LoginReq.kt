/*
 * Login request body: loginType holds one of the companion string codes, and the three optional
 * login payloads default to null.
 */
package com.milavik.wshelper.user.entity

class LoginReq(
    // 登录类型  1:手机号验证码登录 5:微信登录 7:qq登录 9:一键登录
    val loginType: String,
    val pid: String = "1",
    val platformType: String = "1",
    val weChatOrQqReqVO: WxQqData? = null,
    val dcwlData: OneKeyLoginData? = null,
    val phoneData: PhoneData? = null
) {
    /**
     * Codes are Strings so they fit loginType's String type directly.
     */
    companion object {
        const val LOGIN_TYPE_PHONE_CODE = "1"
        const val LOGIN_TYPE_WX = "5"
        const val LOGIN_TYPE_QQ = "7"
        const val LOGIN_TYPE_ONE_KEY = "9" //一键登录
    }
}
