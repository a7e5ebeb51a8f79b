package com.evvitec.foundation.http

import com.evvitec.foundation.config.ServerRespCode

/**
 * The server's envelope: {"code": "200", "msg": "...", "data": ...}. Some services answer in the
 * other shape {"status": 200, "message": "..."}; check and respCheck tell the two apart.
 */
open class Resp<T> {
    var code: String = ""
    var msg: String? = null
    var data: T? = null
    var status: Int? = null
    var message: String? = null

    fun isSuccessful(): Boolean = code == ServerRespCode.OK || status?.toString() == ServerRespCode.OK
}
