/*
 * Looks up the Toast's internal mTN field and its mHandler field once, then lets hook swap that
 * handler for a SafelyHandlerWrapper around it. Any failure, in lookup or in hook, is silently
 * ignored.
 */
package com.evvitec.foundation.util

import android.annotation.SuppressLint
import android.os.Handler
import android.widget.Toast
import java.lang.reflect.Field

@SuppressLint("SoonBlockedPrivateApi")
internal object ToastCompat {
    private var sField_TN: Field? = null
    private var sField_TN_Handler: Field? = null

    init {
        try {
            sField_TN = Toast::class.java.getDeclaredField("mTN")
            sField_TN?.setAccessible(true)
            sField_TN_Handler = sField_TN?.type?.getDeclaredField("mHandler")
            sField_TN_Handler?.setAccessible(true)
        } catch (e: Exception) {
        }
    }

    fun hook(toast: Toast) {
        try {
            val tn = sField_TN?.get(toast)
            // If a field lookup failed, the null cast throws here and is caught, leaving the toast
            // unchanged.
            val tnHandler = sField_TN_Handler?.get(tn) as Handler
            sField_TN_Handler?.set(tn, SafelyHandlerWrapper(tnHandler))
        } catch (e: Exception) {
        }
    }
}
