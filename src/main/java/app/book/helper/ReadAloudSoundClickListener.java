/*
 * Plays the shared button click sound on each tap, then reports the tapped view to the Sensors
 * Data auto-tracker. Nothing else changes: no preference, controller state or book event is
 * touched.
 */
package app.book.helper;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import sound.SoundEffectPlayer;

/**
 * 音效点击监听器
 */
final  class ReadAloudSoundClickListener implements View.OnClickListener {
    private final ComponentMoreHelper helper;

    public ReadAloudSoundClickListener(ComponentMoreHelper helper) {
        this.helper = helper;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SoundEffectPlayer.getInstance().play("1_按钮点击、开关音效.mp3");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
