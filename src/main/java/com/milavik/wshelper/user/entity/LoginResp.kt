/*
 * Serializable login result with nullable token, base info and account bindings.
 */
package com.milavik.wshelper.user.entity

import java.io.Serializable

/**
 * loginType sits outside the constructor, so equals, hashCode, copy and toString ignore it.
 */
data class LoginResp(
    val token: TokenData?,
    val bsInfo: BaseInfo?,
    val bindQq: String?,
    val bindWeChat: String?,
    val selectGrade: Int,
    val registerNew: Boolean = false
) : Serializable {
    /**
     * 登录类型
     */
    var loginType: String = ""
}
