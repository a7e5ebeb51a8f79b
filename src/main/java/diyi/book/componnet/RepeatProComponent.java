/*
 * Provides the pro repeat-play tab of the click-read view: its own layout and mode icon, plus a
 * start/pause tab. The tab flips tabRepeatStarted and swaps the tab image, then stops playback or
 * seeks back to the current track.
 */
package diyi.book.componnet;

import android.content.Context;
import android.view.View;

import diyi.book.R;

import jalrorix.booksdk.view.ClickReadTabView;

public final class RepeatProComponent extends ClickReadBaseComponent {

    public RepeatProComponent(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dy_click_new_component_repeat_pro;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        modeIcon.setImageResource(R.drawable.click_new_mode_repeat_pro);
        startOrPauseTab.setOnTouchListener(new ClickReadTabView.OnTouchSimpleListener() {
            //点击继续和暂停复读
            @Override
            public void onClick() {
                // Pausing stops the repeat loop and audio, clears the highlight and cancels queued
                // tasks, so nothing resumes playback on its own.
                if (tabRepeatStarted) {
                    tabRepeatStarted = false;
                    startOrPauseTab.setBackgroundResource(R.drawable.click_new_mode_repeat_start_pro);
                    mController.stopRepeatPlay();
                    mController.stopAudio();
                    mController.clearHighlight();
                    mController.cancelPendingTasks();
                    trackRepeatClick("复读暂停");
                } else {
                    startOrPauseTab.setBackgroundResource(R.drawable.click_new_mode_repeat_pause_pro);
                    tabRepeatStarted = true;
                    // Resuming restarts from the controller's current play track after a delay.
                    delayedSeekToTrack(mController.getCurrentPlayTrack());
                    trackRepeatClick("复读播放");
                }
            }
        });
    }
}
