/*
 * Opens a web page through WebNavigator for the navigation host that AbsFragment.getNavigationHost
 * returns for the fragment, then records the click with Sensors Data auto-tracking.
 */
package com.jalrorix.commonlib.fragment;

import android.view.View;

import com.jalrorix.tools.WebNavigator;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class ValueClickListener implements View.OnClickListener {

    public final AbsFragment fragment;

    public ValueClickListener(AbsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        // The host is looked up on every click, so it reflects the fragment's state at tap time.
        WebNavigator.open(AbsFragment.getNavigationHost(fragment));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
