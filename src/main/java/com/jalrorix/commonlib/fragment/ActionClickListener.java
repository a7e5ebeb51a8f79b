/*
 * Forwards every click to the fragment's onActionClick, then reports the click to Sensors Data
 * auto-tracking, the step that the @SensorsDataInstrumented annotation marks.
 */
package com.jalrorix.commonlib.fragment;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class ActionClickListener implements View.OnClickListener {

    public final AbsFragment fragment;

    public ActionClickListener(AbsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        fragment.onActionClick();
        // Tracking runs only after the fragment has handled the click.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
