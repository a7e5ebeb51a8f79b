/*
 * Cases are checked top to bottom, so an existing ResultException passes through unchanged, and
 * any type not listed becomes code "1000" with its own message.
 */
package com.brirafen.lib_net.exception

import com.google.gson.JsonParseException
import retrofit2.HttpException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException

/** Turns what a request threw into a [ResultException] with a message for the user. */
object DealException {
    /**
     * For example, an HttpException with status 404 becomes code "404", and a
     * SocketTimeoutException, being an InterruptedIOException, becomes "1002".
     */
    @JvmStatic
    fun handlerException(t: Throwable): ResultException = when (t) {
        is ResultException -> t
        is HttpException -> ResultException(t.code().toString(), "网络错误(${t.code()})")
        is UnknownHostException, is ConnectException -> ResultException("1001", "网络连接失败，请检查网络")
        is InterruptedIOException -> ResultException("1002", "网络连接超时")
        is JsonParseException -> ResultException("1003", "数据解析错误")
        else -> ResultException("1000", t.message ?: "未知错误")
    }
}
