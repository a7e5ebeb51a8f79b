/*
 * Saves the sound effect switch under CLICK_VOICE and records the change, but only while the eye
 * shield switch is off. With the eye shield on, the switch can still change, yet nothing is stored
 * or recorded.
 */
package app.book.helper;

import android.widget.CompoundButton;

import com.brirafen.tools.utils.LOG;
import com.jalrorix.tools.ThinkingAnalyticsHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

import tracking.BookEventRecorder;

import app.support.AppPrefs;

/**
 * 音效开关监听器
 */
final class VoiceSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final ComponentMoreHelper helper;

    public VoiceSwitchListener(ComponentMoreHelper helper) {
        this.helper = helper;
    }
    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // The eye shield state is read from the helper's switch, not from the preference.
        // updateFocusMode also fires this listener when it flips the switch, so the same check
        // applies there.
        if (!helper.eyeShieldSwitch.isChecked()) {
            AppPrefs.setBooleanValue(helper.context, "CLICK_VOICE", isChecked);

            LOG.d("ComponentMoreHelper", "音效 = " + isChecked);
            BookEventRecorder.getInstance().record(helper.context, helper.bookId, isChecked ? "打开音效" : "关闭音效");
            HashMap<String, Object> properties = ThinkingAnalyticsHelper.createProperties();
            properties.put("button", isChecked ? "音效打开" : "音效关闭");
            properties.put("page", helper.controller.getEnginTypeName());
            ThinkingAnalyticsHelper.setup();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }
}
