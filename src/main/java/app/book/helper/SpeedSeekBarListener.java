/*
 * Links the more panel's speed bar to playback speed. While the bar moves, onRangeChanged maps its
 * 0-100 value onto speeds 0.5-1.5 and lights one to five step drawables. When a drag ends,
 * onStopTrackingTouch snaps the speed to the nearest quarter step, saves it under DY_SET_SPEED,
 * applies it to the media player and records it for the book.
 */
package app.book.helper;

import com.jaygoo.widget.RangeSeekBar;
import com.jalrorix.tools.ThinkingAnalyticsHelper;

import com.jaygoo.widget.OnRangeChangedListener;

import java.util.ArrayList;
import java.util.HashMap;

import sound.SoundEffectPlayer;
import tracking.BookEventRecorder;

import app.support.AppPrefs;

/**
 * 速度调节滑块监听器
 */
final class SpeedSeekBarListener implements OnRangeChangedListener {

    /**
     * Drawable resource ids for a lit step and an unlit step, passed in by initView.
     */
    private final int activeRes;
    private final int inactiveRes;
    private final ComponentMoreHelper helper;

    public SpeedSeekBarListener(ComponentMoreHelper helper, int activeRes, int inactiveRes) {
        this.helper = helper;
        this.activeRes = activeRes;
        this.inactiveRes = inactiveRes;
    }

    @Override
    public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
        // Speed is left value / 100 + 0.5, so 0 gives 0.5, 50 gives 1.0 and 100 gives 1.5; the
        // right value is not used.
        helper.controller.setSpeed(1.0f * leftValue / 100.0f + 0.5f);
        // The list holds five entries, one per step, and lights as many from the left as the
        // quarter band the value falls in; for example, 60 falls in 50 to 75 and lights three.
        ArrayList<Integer> list = new ArrayList<>();
        if (leftValue >= 0 && leftValue < 25) {
            list.clear();
            list.add(activeRes);
            list.add(inactiveRes);
            list.add(inactiveRes);
            list.add(inactiveRes);
            list.add(inactiveRes);
            helper.speedSeekBar.setStepsDrawable(list);
        } else if (leftValue >= 25 && leftValue < 50) {
            list.clear();
            list.add(activeRes);
            list.add(activeRes);
            list.add(inactiveRes);
            list.add(inactiveRes);
            list.add(inactiveRes);
            helper.speedSeekBar.setStepsDrawable(list);
        } else if (leftValue >= 50 && leftValue < 75) {
            list.clear();
            list.add(activeRes);
            list.add(activeRes);
            list.add(activeRes);
            list.add(inactiveRes);
            list.add(inactiveRes);
            helper.speedSeekBar.setStepsDrawable(list);
        } else if ((leftValue >= 75 && leftValue < 100)) {
            list.clear();
            list.add(activeRes);
            list.add(activeRes);
            list.add(activeRes);
            list.add(activeRes);
            list.add(inactiveRes);
            helper.speedSeekBar.setStepsDrawable(list);
        } else if (leftValue == 100) {
            list.clear();
            list.add(activeRes);
            list.add(activeRes);
            list.add(activeRes);
            list.add(activeRes);
            list.add(activeRes);
            helper.speedSeekBar.setStepsDrawable(list);
        }

    }

    /**
     * Nothing happens when a drag starts; all the work is done on change and on release.
     */
    @Override
    public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
        // 播放拖动音效
        SoundEffectPlayer.getInstance().play("9_播放速度调整滑动音效.mp3");
        // The thresholds sit halfway between the quarter steps, so the speed snaps to the nearest
        // one: for example, 0.9 is not below 0.875 but is below 1.125, so it becomes 1.0.
        if (helper.controller.getSpeed() < 0.625) {
            helper.controller.setSpeed(0.5f);
            AppPrefs.setFloatValue(helper.context, "DY_SET_SPEED", 0.5f);

            HashMap<String, Object> properties = ThinkingAnalyticsHelper.createProperties();
            properties.put("button", "更多－倍速0.5");
            properties.put("page", "魔法课本");
            ThinkingAnalyticsHelper.setup();
        } else if (helper.controller.getSpeed() < 0.875) {
            helper.controller.setSpeed(0.75f);
            AppPrefs.setFloatValue(helper.context, "DY_SET_SPEED", 0.75f);


            HashMap<String, Object> properties = ThinkingAnalyticsHelper.createProperties();
            properties.put("button", "更多－倍速0.75");
            properties.put("page", "魔法课本");
            ThinkingAnalyticsHelper.setup();
        } else if (helper.controller.getSpeed() < 1.125) {
            helper.controller.setSpeed(1f);
            AppPrefs.setFloatValue(helper.context, "DY_SET_SPEED", 1f);


            HashMap<String, Object> properties = ThinkingAnalyticsHelper.createProperties();
            properties.put("button", "更多－倍速1.0");
            properties.put("page", "魔法课本");
            ThinkingAnalyticsHelper.setup();
        } else if (helper.controller.getSpeed() < 1.375) {
            helper.controller.setSpeed(1.25f);
            AppPrefs.setFloatValue(helper.context, "DY_SET_SPEED", 1.25f);

            HashMap<String, Object> properties = ThinkingAnalyticsHelper.createProperties();
            properties.put("button", "更多－倍速1.25");
            properties.put("page", "魔法课本");
            ThinkingAnalyticsHelper.setup();
        } else {


            HashMap<String, Object> properties = ThinkingAnalyticsHelper.createProperties();
            properties.put("button", "更多－倍速1.5");
            properties.put("page", "魔法课本");
            ThinkingAnalyticsHelper.setup();

            // Anything from 1.375 up becomes 1.5, the top of the bar.
            helper.controller.setSpeed(1.5f);
            AppPrefs.setFloatValue(helper.context, "DY_SET_SPEED", 1.5f);
        }
        // The snapped speed reaches the media player only here, on release; during a drag,
        // onRangeChanged sets the controller's speed but not the player's.
        helper.controller.getMediaPlayer().setSpeed(helper.controller.getSpeed());
        // The recorded name is 倍速 followed by the float's string form, such as 倍速1.25, or 倍速1.0
        // for a 1f snap.
        BookEventRecorder.getInstance().record(helper.context, helper.bookId, "倍速" + helper.controller.getSpeed());
    }
}
