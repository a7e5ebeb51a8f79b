/*
 * Shows whether the system allows notifications for the app and lets the user stop or restart the
 * push service with a switch, saving each choice in user preferences.
 */
package com.syvora.online53.my.push

import androidx.core.app.NotificationManagerCompat
import com.syvora.online53.databinding.ANotifySettingBinding
import com.mob.pushsdk.MobPush
import com.evvitec.helper53.widget.base.BaseSimpleAppActivity
import com.evvitec.wshelper.router.UserPrefs
import router.Route

@Route(path = "/notify_setting")
class NotifySettingActivity :
        BaseSimpleAppActivity<ANotifySettingBinding>(ANotifySettingBinding::inflate) {

    override fun initPage() {
        // Read only during page setup, so the label shows the system setting at that moment.
        binding.enableTv.text = if (NotificationManagerCompat.from(this).areNotificationsEnabled())"已开启" else "未开启"
        // Checked when the push SDK reports push as not stopped.
        binding.systemPushSwitch.isChecked = !MobPush.isPushStopped()
        binding.systemPushSwitch.setOnCheckedChangeListener { v, isChecked ->
            // Kept as the push service keeps it, so the settings page and the next start read it.
            UserPrefs.getUserInstance().setNativePushState(isChecked)
            if (isChecked) {
                MobPush.restartPush()
            } else {
                MobPush.stopPush()
            }
        }
    }


}
