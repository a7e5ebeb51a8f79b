/*
 * Saves the click-read area switch under the CLICK_AREA preference, passes the new state to the
 * controller, and records an open or close event for the book. initView seeds the switch from the
 * same key before it attaches this listener.
 */
package app.book.helper;

import android.widget.CompoundButton;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import tracking.BookEventRecorder;

import app.support.AppPrefs;

/**
 * 点读区域开关监听器
 */
final class ClickReadAreaSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final ComponentMoreHelper helper;

    public ClickReadAreaSwitchListener(ComponentMoreHelper helper) {
        this.helper = helper;
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The key must match the one initView reads, or the switch reopens in its default off
        // state.
        AppPrefs.setBooleanValue(helper.context, "CLICK_AREA", isChecked);
        helper.controller.setShowClickReadArea(isChecked);
        BookEventRecorder.getInstance().record(
                helper.context, helper.bookId,
                isChecked ? "打开点读标记" : "关闭点读标记"
        );
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }
}
