package com.syvora.online53.start.startup

import com.mob.pushsdk.MobPush
import com.evvitec.wshelper.router.UserPrefs

object MobPushSetting {

    /**
     * Applies the push switch the user keeps in settings to MobPush: once the registration id
     * is known, and again after a login change.
     */
    fun updateMobPush(loginChange: Boolean = false) {
        if (UserPrefs.getUserInstance().isNativePushEnabled) {
            MobPush.restartPush()
        } else {
            MobPush.stopPush()
        }
    }
}
