/*
 * Each extension returns the response itself when isSuccessful, otherwise throws; the two variants
 * disagree on what a non-null status means.
 */
@file:JvmName("RespKt")

package com.evvitec.foundation.http

import com.syvora.util.JsonUtil
import com.evvitec.foundation.exception.ApiException
import com.evvitec.foundation.exception.FormatException

fun <T : Resp<*>> T.check(): T {
    return when {
        isSuccessful() -> this
        // Here a non-null status marks a malformed reply, and the whole response is written as
        // JSON into the exception.
        status != null -> throw FormatException(JsonUtil.toJson(this))
        else -> throw ApiException(code, msg)

    }
}

fun <T : Resp<*>> T.respCheck(): T {
    return when {
        isSuccessful() -> this
        status == null -> throw FormatException(JsonUtil.toJson(this))
        else -> throw ApiException(status!!.toString(), message)

    }


}
