/*
 * Throttles clicks: onClick forwards to onNoDoubleClick only when more than MIN_CLICK_DELAY_TIME
 * ms of wall-clock time have passed since the last forwarded click, and reports every click to the
 * Sensors Data tracker, forwarded or not.
 */
package com.brirafen.tools.utils.nodouble

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.util.Calendar

abstract class NoDoubleClickListener : View.OnClickListener {
    companion object {
        const val MIN_CLICK_DELAY_TIME = 1000
    }

    private var lastClickTime: Long = 0

    abstract fun onNoDoubleClick(view: View?)

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        val currentTime: Long = Calendar.getInstance().timeInMillis
        // 距上次响应超过 MIN_CLICK_DELAY_TIME 毫秒才再次响应
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime
            onNoDoubleClick(v)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
