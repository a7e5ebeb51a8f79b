/*
 * Turns click translation on or off in the controller, saves the choice under CLICK_TRANSLATE,
 * logs it and records an open or close event for the book. initView seeds the switch from the same
 * key before it attaches this listener.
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
 * 翻译开关监听器
 */
final class TranslateSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final ComponentMoreHelper helper;

    public TranslateSwitchListener(ComponentMoreHelper helper) {
        this.helper = helper;
    }
    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Unlike the other switch listeners, this one updates the controller before it writes the
        // preference.
        helper.controller.setTranslateEnabled(isChecked);
        AppPrefs.setBooleanValue(helper.context, "CLICK_TRANSLATE", isChecked);
        LOG.d("ComponentMoreHelper", "翻译 = " + isChecked);
        BookEventRecorder.getInstance().record(helper.context, helper.bookId, isChecked ? "打开翻译" : "关闭翻译");


        HashMap<String, Object> properties = ThinkingAnalyticsHelper.createProperties();
        properties.put("button", isChecked ? "翻译开启" : "翻译关闭");
        properties.put("page", helper.controller.getEnginTypeName());
        ThinkingAnalyticsHelper.setup();
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }
}
