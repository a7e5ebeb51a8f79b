/*
 * Runs a repeating tick on the main thread that calls an OnCounterListener every interval
 * milliseconds while playback is active. onPlayerEvent turns player event codes into start and
 * stop: a start posts the first tick at once, and each tick then schedules the next after a delay.
 * tickScheduled stops a second chain from starting, and counterActive ends the current one.
 */
package app.player;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baijiayun.videoplayer.event.OnCounterListener;

/**
 * Counter Timer
 */
public class CounterTimer {

    /**
     * Bound to the main looper, so the listener always runs on the main thread whichever thread
     * delivers the player event.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                // Both flags must be true; a stop clears them, ending the chain even if a message
                // is already being handled.
                if (tickScheduled && counterActive) {

                    if (counterListener != null) {
                        counterListener.onCounterUpdated();
                    }

                    scheduleTickDelayed();
                }
            }

        }
    };
    public OnCounterListener counterListener;
    public boolean tickScheduled;
    public boolean counterActive;
    /**
     * Delay between ticks in milliseconds, read at each scheduling, so setInterval applies from
     * the next tick.
     */
    public int interval;

    public CounterTimer(int interval) {
        this.interval = interval;
    }

    public void setCounterListener(OnCounterListener counterListener) {
        this.counterListener = counterListener;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    /**
     * Receive the player status callback
     *
     * @param code   player event code
     * @param bundle bundle data
     */
    public void onPlayerEvent(int code, Bundle bundle) {
        boolean shouldStart = false;
        boolean shouldStop = false;
        // Codes not listed leave the flags and handler unchanged. With interval 1000, -99004 ticks
        // at once and then every 1000 ms until -99005 arrives.
        switch (code) {
            // events that stop the counter
            case -99009:
            case -99008:
            case -99007:
            case -99005:
            case -99016:
                shouldStart = false;
                shouldStop = true;
                counterActive = false;
                break;
            // events that start the counter
            case -99004:
            case -99006:
                shouldStart = true;
                counterActive = true;
                break;
            case -99001:
                shouldStart = true;
                counterActive = true;
                break;
        }

        if (shouldStart) {
            postTick();
        }
        if (shouldStop) {
            stopTicking();
        }
    }

    public final void scheduleTickDelayed() {
        // Removing first keeps at most one tick message queued.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, interval);
    }

    public final void postTick() {
        // A repeated start event while ticking is ignored, so the chain is not doubled.
        if (tickScheduled) {
            return;
        }
        tickScheduled = true;
        handler.removeMessages(1);
        handler.sendEmptyMessage(1);
    }

    public final void stopTicking() {
        tickScheduled = false;
        handler.removeMessages(1);
    }
}
