/*
 * Click wrapper that disables the stored view, posts ReenableListenerClickRunnable to restore
 * clickability after thresholdMillis, then forwards the click to the inner listener and reports it
 * to SensorsDataAutoTrackHelper.
 */
package com.brirafen.tools.utils;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class ThrottleListenerClickWrapper implements View.OnClickListener {
    final View view;
    final long thresholdMillis;
    final View.OnClickListener clickListener;

    @SensorsDataInstrumented
    public void onClick(View view) {
        // Disables the stored view rather than the clicked one, before forwarding, so taps inside
        // the window are ignored even if the inner listener throws, because the re-enable is
        // already posted.
        this.view.setClickable(false);
        this.view.postDelayed(new ReenableListenerClickRunnable(this.view), this.thresholdMillis);
        this.clickListener.onClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public ThrottleListenerClickWrapper(View view, long thresholdMillis, View.OnClickListener clickListener) {
        this.view = view;
        this.thresholdMillis = thresholdMillis;
        this.clickListener = clickListener;
    }
}
