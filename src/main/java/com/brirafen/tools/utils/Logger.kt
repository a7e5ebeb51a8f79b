/*
 * Works like LOG under the default tag "Logger": a null tag falls back to it and a null message
 * prints as "null"; no overload takes a throwable.
 */
package com.brirafen.tools.utils

import android.util.Log

/** Debug and error log lines, with an optional tag. */
object Logger {
    private const val TAG = "Logger"

    @JvmStatic fun d(msg: Any?) = d(TAG, msg)
    @JvmStatic fun d(tag: String?, msg: Any?) = Log.d(tag ?: TAG, msg.toString())
    @JvmStatic fun e(msg: Any?) = e(TAG, msg)
    @JvmStatic fun e(tag: String?, msg: Any?) = Log.e(tag ?: TAG, msg.toString())
    @JvmStatic fun i(tag: String?, msg: Any?) = Log.i(tag ?: TAG, msg.toString())
    @JvmStatic fun w(tag: String?, msg: Any?) = Log.w(tag ?: TAG, msg.toString())
}
