package com.syvora.util

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils

/**
 * The activities alive, as AndroidUtilCode tracks them.
 */
object ActivityStackUtils {
    @JvmStatic
    fun getTopActivity(): Activity = ActivityUtils.getTopActivity()

    /**
     * Finishes the activities above the newest [clazz]; with [isIncludeSelf] that one too.
     */
    @JvmStatic
    fun finishToActivity(clazz: Class<out Activity>, isIncludeSelf: Boolean): Boolean =
        ActivityUtils.finishToActivity(clazz, isIncludeSelf)

    @JvmStatic
    fun finishActivity(clazz: Class<out Activity>) = ActivityUtils.finishActivity(clazz)
}
