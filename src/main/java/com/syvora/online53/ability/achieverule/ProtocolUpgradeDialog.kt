/*
 * Shows a changed agreement's name and loads its URL into the web view inside a dialog. An
 * exposure event is traced when the dialog is created. Continue stores consent, runs actionDismiss
 * and reports the policy grant. Close hands the same record and callback to WarmPromptDialog,
 * which can reopen this dialog.
 */
package com.syvora.online53.ability.achieverule

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.syvora.bus.BusUtils
import com.syvora.online53.R
import com.syvora.online53.databinding.DProtocolUpdateBinding
import com.mob.MobSDK
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.helper53.widget.trace.UnifyEventTracer
import com.evvitec.helper53.widget.util.createShape

/**
 * 协议变更弹窗
 */
class ProtocolUpgradeDialog(context: Context, record: RuleRecord, actionDismiss: () -> Unit) : Dialog(context, R.style.LightDialog) {
    init {
        val binding = DProtocolUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val attr = it.attributes
            attr.width = dp(324).toInt()
            attr.dimAmount = 0.5f
        }
        // The dialog cannot be cancelled, so back or an outside tap cannot skip the decision.
        setCancelable(false)

        binding.apply {
            contentContainer.background = createShape(R.color.white.toResColor(context), this@ProtocolUpgradeDialog.dpF(16))
            titleNameTv.text = record.name
            protocolWeb.loadUrl(record.url)
            btnNegative.onClick {
                // The warm prompt is shown before this dialog is dismissed, so the screen is never
                // without a dialog.
                WarmPromptDialog(context, record, actionDismiss).show()
                dismiss()
                UnifyEventTracer.traceDialog("协议变更", "关闭")
            }

            btnPositive.onClick {
                // Consent is stored before actionDismiss runs, so a callback that calls compare
                // already sees this record as agreed.
                AgreeRuleRecorder.record(record)
                actionDismiss()
                dismiss()
                UnifyEventTracer.traceDialog("协议变更", "继续")
                MobSDK.submitPolicyGrantResult(true)
                // After MobSDK is told the policy was granted, a bus event is posted for
                // listeners.
                BusUtils.post("action_mob_policy_granted_finish")
            }
        }

        UnifyEventTracer.traceDialog("协议变更", "曝光")
    }
}
