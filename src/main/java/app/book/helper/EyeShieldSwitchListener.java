package app.book.helper;

import android.widget.CompoundButton;

import com.jalrorix.tools.ThinkingAnalyticsHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

import sound.SoundEffectPlayer;
import tracking.BookEventRecorder;

import app.support.AppPrefs;

/**
 * 护眼模式开关监听器
 */
final class EyeShieldSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final ComponentMoreHelper helper;

    public EyeShieldSwitchListener(ComponentMoreHelper helper) {
        this.helper = helper;
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The switch sound plays before the eye shield is applied. While this switch is checked,
        // VoiceSwitchListener stops saving voice changes.
        SoundEffectPlayer.getInstance().play("1_按钮点击、开关音效.mp3");
        AppPrefs.setBooleanValue(helper.context, "EYE_SHIELD_MODE", isChecked);
        // The controller lays its eye-shield veil over the reader or takes it off. The preference
        // is written first, and the toast text follows the new state.
        helper.controller.setEyeShield(isChecked);
        helper.controller.showToast2(isChecked ? "已切换护眼模式" : "已关闭护眼模式");
        BookEventRecorder.getInstance().record(helper.context, helper.bookId, isChecked ? "开启护眼" : "关闭护眼");

        HashMap<String, Object> properties = ThinkingAnalyticsHelper.createProperties();
        properties.put("button", isChecked ? "护眼模式打开" : "护眼模式关闭");
        properties.put("page", helper.controller.getEnginTypeName());
        ThinkingAnalyticsHelper.setup();
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }
}
