package com.evvitec.foundation.util

/**
 * Short toasts through the app's toast factory (see showToast).
 */
object ToastUtil {
    @JvmStatic
    fun show(message: String?) = showToast(message)

    @JvmStatic
    fun showToast(message: String?) = showToast(message, 0)
}
