/*
 * Click listener that disables the stored view, posts ReenableBlockClickRunnable to restore
 * clickability after thresholdMillis, then runs the block and reports the click to
 * SensorsDataAutoTrackHelper.
 */
package com.brirafen.tools.utils;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThrottleBlockClickListener implements View.OnClickListener {
    final View view;
    final long thresholdMillis;
    final Function0<Unit> block;

    @SensorsDataInstrumented
    public void onClick(View view) {
        // Disables the stored view rather than the clicked one, before the block runs, so taps
        // inside the window are ignored even if the block throws, because the re-enable is already
        // posted.
        this.view.setClickable(false);
        this.view.postDelayed(new ReenableBlockClickRunnable(this.view), this.thresholdMillis);
        this.block.invoke();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public ThrottleBlockClickListener(View view, long thresholdMillis, Function0<Unit> block) {
        this.view = view;
        this.thresholdMillis = thresholdMillis;
        this.block = block;
    }
}
