/*
 * Account-closing screen where the close button stays disabled until the checkbox is ticked. Each
 * change of the checkbox enables or disables the button and reports the click to Sensors Data
 * tracking. Tapping the enabled button only shows a toast.
 */
package com.milavik.wshelper.user.setting

import android.graphics.Color
import androidx.activity.viewModels
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.util.showToast
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.helper53.widget.util.createGradientButtonSelector
import com.milavik.wshelper.user.databinding.SettingCloseAccountActivityBinding
import router.Route

@Route(path = "/close_account")
class SettingCloseAccountActivity : BaseAppActivity<SettingVm, SettingCloseAccountActivityBinding>(SettingCloseAccountActivityBinding::inflate) {

    override val mViewModel: SettingVm by viewModels()


    override fun initPage() {
        // Only the colours for the disabled state are customised
        binding.closeTv.background = createGradientButtonSelector(
            this,
            disabledStartColor = Color.parseColor("#60FF931E"),
            disabledColor = Color.parseColor("#60FF6839")
        )
        // Starts disabled, so the faded disabled colours show until the box is checked.
        binding.closeTv.isEnabled = false
        binding.closeTv.onClick {
            showToast("注销账号")
        }
        // Checking the box enables the button and unchecking it disables it again.
        binding.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.closeTv.isEnabled = isChecked
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
        }
    }
}
