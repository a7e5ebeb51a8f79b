/*
 * Shows a plain toast, short by default, and ignores calls that lack a context or text.
 */
package com.quavatec.os.app.baselib.utils

import android.content.Context
import android.widget.Toast

/**
 * 普通样式的 Toast
 */
object ToastUtils {
    /**
     * JvmOverloads gives Java callers a two-argument form that uses LENGTH_SHORT.
     */
    @JvmStatic
    @JvmOverloads
    fun toastNormal(context: Context?, msg: CharSequence?, duration: Int = Toast.LENGTH_SHORT) {
        if (context == null || msg.isNullOrEmpty()) return
        Toast.makeText(context, msg, duration).show()
    }
}
