/*
 * Request body carrying the new phone number and its verification code.
 */
package com.milavik.wshelper.user.entity

import com.evvitec.foundation.base.BaseRequest

/**
 * 绑定新手机号：新号码和它收到的验证码
 */
class BindNewPhoneRequest : BaseRequest() {
    /**
     * Null until set, like newCode.
     */
    var newPhone: String? = null
    var newCode: String? = null
}
