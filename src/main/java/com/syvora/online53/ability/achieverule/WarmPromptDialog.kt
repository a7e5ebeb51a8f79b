/*
 * A reminder dialog that appears after the user declines the agreement upgrade. Its negative
 * button exits the app. Its positive button opens a new ProtocolUpgradeDialog with the same record
 * and callback, so the user can loop between the two dialogs.
 */
package com.syvora.online53.ability.achieverule

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.syvora.online53.R
import com.syvora.online53.databinding.DWarmPromptBinding
import com.syvora.util.AppExitHelper
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.helper53.widget.util.createShape

/**
 * 温馨提醒弹窗
 */
class WarmPromptDialog(context: Context, record: RuleRecord, actionDismiss: () -> Unit) : Dialog(context, R.style.LightDialog) {
    init {
        val binding = DWarmPromptBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val attr = it.attributes
            attr.width = dp(270).toInt()
            attr.dimAmount = 0.5f
        }
        // Unlike the upgrade dialog this one can be cancelled. Cancelling closes it without
        // storing consent or calling actionDismiss, because the upgrade dialog was already
        // dismissed.
        setCancelable(true)

        binding.apply {
            contentContainer.background = createShape(R.color.white.toResColor(context), this@WarmPromptDialog.dpF(16))
            btnNegative.onClick { AppExitHelper.exit() }
            btnPositive.onClick {
                dismiss()
                // A new instance is built, so the agreement URL is loaded again.
                ProtocolUpgradeDialog(context, record, actionDismiss).show()
            }
        }
    }
}
