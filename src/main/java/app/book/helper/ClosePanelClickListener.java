/*
 * Hides the more panel on a click and reports the click to the Sensors Data auto-tracker. Unlike
 * the close tab's listener, it plays no sound and records no book event.
 */
package app.book.helper;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 关闭按钮点击监听器
 */
final class ClosePanelClickListener implements View.OnClickListener {
    private final ComponentMoreHelper helper;

    public ClosePanelClickListener(ComponentMoreHelper helper) {
        this.helper = helper;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        helper.hidePanel();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
