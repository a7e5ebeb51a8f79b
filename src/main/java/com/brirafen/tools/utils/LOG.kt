/*
 * Every overload ends in one android.util.Log call; a null tag falls back to "LOG", and msg goes
 * through toString, so a null message is logged as the text "null".
 */
package com.brirafen.tools.utils

import android.util.Log

/**
 * Android log with a default tag: each level takes (msg), (tag, msg) or, for e/w, a throwable.
 */
object LOG {
    private const val TAG = "LOG"

    @JvmStatic fun d(msg: Any?) = d(TAG, msg)
    @JvmStatic fun d(tag: String?, msg: Any?) = Log.d(tag ?: TAG, msg.toString())
    @JvmStatic fun i(msg: Any?) = i(TAG, msg)
    @JvmStatic fun i(tag: String?, msg: Any?) = Log.i(tag ?: TAG, msg.toString())
    @JvmStatic fun w(msg: Any?) = w(TAG, msg)
    @JvmStatic fun w(tag: String?, msg: Any?) = Log.w(tag ?: TAG, msg.toString())
    @JvmStatic fun e(msg: Any?) = e(TAG, msg)
    @JvmStatic fun e(tag: String?, msg: Any?) = Log.e(tag ?: TAG, msg.toString())
    /**
     * Both argument orders of message and throwable log under the default tag with the stack
     * trace.
     */
    @JvmStatic fun e(msg: String?, t: Throwable?) = Log.e(TAG, msg.toString(), t)
    @JvmStatic fun e(t: Throwable?, msg: String?) = Log.e(TAG, msg.toString(), t)
    @JvmStatic fun e(tag: String?, msg: Any?, t: Throwable?) = Log.e(tag ?: TAG, msg.toString(), t)
}
