/*
 * Request naming the linked third-party account to unbind by its type code.
 */
package com.milavik.wshelper.user.entity

import com.evvitec.foundation.base.BaseRequest

/**
 * 解绑第三方账号：type 5 微信，7 QQ
 */
class UnboundRequest : BaseRequest() {
    var type: String? = null
}
