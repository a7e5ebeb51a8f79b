/*
 * Cycles a list of text lines through a TextSwitcher, showing one at a time with optional in and
 * out animations. Callers chain withNotices and the animation setters, then call startSwitching,
 * which posts message 0 to the handler. Each handled message shows the next line and, when there
 * are two or more lines, reposts itself after interval. Detaching pauses the cycle and reattaching
 * resumes it.
 */
package com.evvitec.foundation.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evvitec.foundation.R;

import java.util.List;

/**
 * 公告显示
 */
public class NoticesSwitcher extends TextSwitcher implements ViewSwitcher.ViewFactory {

    public Context context;

    public List<String> notices;
    public String currentNotice;

    public final long defaultInterval = 1000;
    public long interval = defaultInterval;
    public int position = 0; // 当前显示位置

    public NoticesSwitcher withNotices(List<String> aList) {
        notices = aList;
        return this;
    }

    public NoticesSwitcher withInAnimation(int aInId) {
        setInAnimation(AnimationUtils.loadAnimation(context, aInId));
        return this;
    }

    public NoticesSwitcher withOutAnimation(int aOutId) {
        setOutAnimation(AnimationUtils.loadAnimation(context, aOutId));
        return this;
    }

    public NoticesSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The switcher calls makeView to build its child TextViews, and setText swaps text between
        // them.
        setFactory(this);
    }

    @Override
    public View makeView() {
        TextView aTextView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_notice_switcher, null);
        // Clicks are only reported to the analytics helper; they don't change the shown notice.
        aTextView.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return aTextView;
    }

    public Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message aMessage) {
            super.dispatchMessage(aMessage);
            // position keeps growing and the modulo wraps it: with three notices, position 4 shows
            // index 1. A single notice is shown once and never reposted.
            int aPosition = position % notices.size();
            currentNotice = notices.get(aPosition);
            setText(notices.get(aPosition));
            position += 1;
            if (notices.size() > 1) sendEmptyMessageDelayed(0, interval);
        }
    };

    public void startSwitching(long aInterval) {
        interval = aInterval;
        // Pending steps are cleared first, so a second call restarts the cycle with the new
        // interval instead of running two cycles at once; null or empty notices throw.
        handler.removeMessages(0);
        if (notices != null && notices.size() > 0) handler.sendEmptyMessage(0);
        else throw new RuntimeException("data is empty");
    }

    private boolean switchingOnDetach;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (switchingOnDetach) {
            switchingOnDetach = false;
            handler.sendEmptyMessageDelayed(0, interval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Records whether a step was pending so onAttachedToWindow can repost it after one
        // interval; removing it stops the handler from updating a detached view.
        switchingOnDetach = handler.hasMessages(0);
        handler.removeMessages(0);
        super.onDetachedFromWindow();
    }
}
