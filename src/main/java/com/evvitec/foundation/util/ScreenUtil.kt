package com.evvitec.foundation.util

import android.content.Context

/**
 * Density conversion and screen size in pixels.
 */
object ScreenUtil {
    /** dp to px, rounded to the nearest pixel. */
    @JvmStatic
    fun dip2px(context: Context, dpValue: Float): Int =
        (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
