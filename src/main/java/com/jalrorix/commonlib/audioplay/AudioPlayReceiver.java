/*
 * Turns playback-control broadcasts into AudioPlayEvent posts on the default EventBus. The actions
 * "previous", "next", "play_pause" and "clear" map to first arguments 0, 1, 4 and 11, each with a
 * second argument of 0, and any other action posts nothing.
 */
package com.jalrorix.commonlib.audioplay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalrorix.commonlib.lockscreen.AudioPlayEvent;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import org.greenrobot.eventbus.EventBus;

public class AudioPlayReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The analytics hook runs for every broadcast, before the action is checked.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        String action = intent.getAction();
        // Switching on a String requires a non-null action, since a null String in a switch throws
        // NullPointerException.
        switch (action) {
            case "previous":
                EventBus.getDefault().post(new AudioPlayEvent(0, 0));
                break;
            case "next":
                EventBus.getDefault().post(new AudioPlayEvent(1, 0));
                break;
            case "play_pause":
                EventBus.getDefault().post(new AudioPlayEvent(4, 0));
                break;
            case "clear":
                EventBus.getDefault().post(new AudioPlayEvent(11, 0));
                break;
        }
    }
}
