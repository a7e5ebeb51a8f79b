/*
 * Request carrying a linked QQ or WeChat account's identifiers and profile fields, each null until
 * set.
 */
package com.milavik.wshelper.user.setting

import com.evvitec.foundation.base.BaseRequest

/**
 * 绑定QQ / 微信：第三方账号的标识和资料
 */
class BindQQReq : BaseRequest() {
    var openId: String? = null
    var unionId: String? = null
    var avatarUrl: String? = null
    var nickName: String? = null
    var gender: String? = null
    var province: String? = null
    var city: String? = null
}
