/*
 * Saves the focus mode switch under FOCUS_MODE, lets the helper lock or free the voice switch
 * through updateFocusMode, and records an on or off event for the book. initView seeds the switch
 * from the same key before it attaches this listener.
 */
package app.book.helper;

import android.widget.CompoundButton;

import com.jalrorix.tools.ThinkingAnalyticsHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

import tracking.BookEventRecorder;

import app.support.AppPrefs;

/**
 * 专注模式开关监听器
 */
final class FocusModeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final ComponentMoreHelper helper;

    public FocusModeSwitchListener(ComponentMoreHelper helper) {
        this.helper = helper;
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppPrefs.setBooleanValue(helper.context, "FOCUS_MODE", isChecked);
        // updateFocusMode may flip voiceSwitch, and that switch's own listener then runs inside
        // this call, before the event below is recorded.
        helper.updateFocusMode(isChecked);
        BookEventRecorder.getInstance().record(
                helper.context, helper.bookId,
                isChecked ? "开启专注模式" : "关闭专注模式"
        );

        HashMap<String, Object> properties = ThinkingAnalyticsHelper.createProperties();
        properties.put("button", isChecked ? "专注模式打开" : "专注模式关闭");
        properties.put("page", helper.controller.getEnginTypeName());
        ThinkingAnalyticsHelper.setup();
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }
}
