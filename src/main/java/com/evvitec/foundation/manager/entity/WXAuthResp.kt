/*
 * Auth result: success flag, message, and code defaulting to empty.
 */
package com.evvitec.foundation.manager.entity

data class WXAuthResp(
    var success: Boolean,
    var message: String,
    var code: String = ""
)
