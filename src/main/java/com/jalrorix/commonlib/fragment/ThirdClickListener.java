/*
 * Click listener that passes each click to the fragment's onActionClick and then reports it
 * through Sensors Data auto-tracking.
 */
package com.jalrorix.commonlib.fragment;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class ThirdClickListener implements View.OnClickListener {

    public final AbsFragment fragment;

    public ThirdClickListener(AbsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        fragment.onActionClick();
        // Reporting comes after the fragment has handled the click.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
