/*
 * Carries a message aimed at a named destination view, and classifies it by comparing messageName
 * with the login and logout broadcast constants. All three fields are nullable and can be changed
 * after construction.
 */
package com.brirafen.common.event

import com.google.gson.JsonObject

class MessageEvent {
    var destViewName: String? = null
    var messageName: String? = null
    var message: JsonObject? = null

    constructor(destViewName: String?, messageName: String?, message: JsonObject?) {
        this.destViewName = destViewName
        this.messageName = messageName
        this.message = message
    }

    /**
     * True for either the login or the logout broadcast; a null messageName matches neither.
     */
    fun isLoginStateChangeCommand(): Boolean {
        return messageName == BROADCAST_LOGIN || messageName == BROADCAST_LOGOUT
    }

    fun isLoginSuccessCommand(): Boolean {
        return messageName == BROADCAST_LOGIN
    }

    companion object {
        const val BROADCAST_LOGIN = "broadcast_login" // 广播 登录
        const val BROADCAST_LOGOUT = "broadcast_logout" // 广播 退出登录
    }
}
