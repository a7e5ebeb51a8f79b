// Stand-in for MobTech's MobPush (not served by any registry). There is no push service here:
// the on/off switch is kept locally, the registration id is made on this device once the policy
// is granted, and no message arrives unless a test builds the notification intent itself
// (see MobPushUtils).
package com.mob.pushsdk;

import com.mob.MobSDK;

import java.util.UUID;

public final class MobPush {
    private static volatile boolean stopped;
    private static String registrationId;

    private MobPush() {
    }

    /** Answers null until the privacy policy has been granted through MobSDK. */
    public static synchronized void getRegistrationId(MobPushCallback<String> callback) {
        if (MobSDK.isPolicyGranted() && registrationId == null) {
            registrationId = UUID.randomUUID().toString().replace("-", "");
        }
        callback.onCallback(MobSDK.isPolicyGranted() ? registrationId : null);
    }

    public static boolean isPushStopped() {
        return stopped;
    }

    public static void stopPush() {
        stopped = true;
    }

    public static void restartPush() {
        stopped = false;
    }
}
