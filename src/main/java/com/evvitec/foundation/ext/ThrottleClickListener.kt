/*
 * Runs the wrapped click callback only when more than timeout milliseconds have passed since its
 * last run; clicks in between are dropped but still tracked.
 */
package com.evvitec.foundation.ext

import android.os.SystemClock
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Ignores clicks that arrive within [timeout] milliseconds of the last handled one.
 */
class ThrottleClickListener(
    private val timeout: Long,
    private val onNext: (v: View) -> Unit
) :
    View.OnClickListener {
    private var lastClickTime: Long = 0

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime > timeout) {
            onNext.invoke(v)
            // Stamped after onNext returns, so the callback's own running time counts toward the
            // throttle window.
            lastClickTime = SystemClock.elapsedRealtime()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)

    }
}
