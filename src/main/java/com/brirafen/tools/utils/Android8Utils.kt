/*
 * Uses reflection to reach hidden Activity state and framework internals, and swallows every
 * failure so that callers never see an exception. fixOrientation writes into the Activity's
 * private ActivityInfo, and isTranslucentOrFloating reads the window style of the activity's
 * theme. Neither method depends on the other, and no state is kept between calls.
 */
package com.brirafen.tools.utils

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.TypedArray

object Android8Utils {

    /**
     * 运行中修复屏幕方向
     *
     * @param activity 需要修复的Activity
     */
    @JvmStatic
    fun fixOrientation(activity: Activity?) {
        try {
            // The private ActivityInfo field is edited in place, so the orientation request is
            // cleared on the activity's own copy. For a null activity, the reflective read throws
            // and the catch below swallows it.
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            val activityInfo = field[activity] as ActivityInfo
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } catch (ignore: Exception) {
        }
    }

    /**
     * 判断Activity是否为透明或浮动窗口
     */
    @JvmStatic
    fun isTranslucentOrFloating(activity: Activity): Boolean {
        var back = false
        try {
            // The internal styleable class supplies the int array of Window attributes. Resolving
            // it against the activity's theme gives the TypedArray that the hidden method
            // inspects.
            val styleableClass = Class.forName("com.android.internal.R\$styleable")
            val windowField = styleableClass.getField("Window")
            val windowObj = windowField.get(null) as IntArray
            val obB = arrayOf<Any>(activity.obtainStyledAttributes(windowObj))
            val method =
                ActivityInfo::class.java.getMethod("isTranslucentOrFloating", TypedArray::class.java)
            method.isAccessible = true
            // The hidden method is static, so the receiver is null. Any lookup or invoke failure
            // leaves back at false.
            back = method.invoke(null, *obB) as Boolean
            method.isAccessible = false
        } catch (ignored: Exception) {
        }
        return back
    }

}
