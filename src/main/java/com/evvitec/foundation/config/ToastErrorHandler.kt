/*
 * Turns a throwable into a toast. It logs the stack trace, drops cancellations, and maps API,
 * connection, timeout, HTTP and other failures to a message.
 */
package com.evvitec.foundation.config

import com.evvitec.foundation.R
import com.evvitec.foundation.exception.ApiException
import com.evvitec.foundation.ext.toResString
import com.evvitec.foundation.util.showToast
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

class ToastErrorHandler : (Throwable) -> Unit {

    private fun ignoreError(e: Throwable) = e is CancellationException

    override fun invoke(throwable: Throwable) {
        // The stack trace is printed before the cancellation check, so ignored errors are still
        // logged.
        throwable.printStackTrace()
        if (ignoreError(throwable)) {
            return
        }
        // An ApiException with code 203 or 205 yields a null message, and that null is passed to
        // showToast as is; other API errors use their own message.
        val message = when (throwable) {
            is ApiException -> if (ServerRespCode.isNeedInterceptTokenError(throwable.errorCode)) {
                null
            } else {
                throwable.message
            }
            is ConnectException -> R.string.network_unable.toResString()
            is UnknownHostException -> R.string.network_unable.toResString()
            is SocketTimeoutException -> R.string.network_req_time_out.toResString()
            is HttpException -> R.string.network_http_error.toResString()
            else -> R.string.network_other_error.toResString()
        }
        showToast(message)
    }
}
