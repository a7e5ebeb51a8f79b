/*
 * Shows a rule-change notice built from a RuleRecord: the title and description come from the
 * record, one button closes the dialog, and the other opens the record's router target and then
 * runs the caller's actionIntent. Each button press, and the dialog's creation, is logged under
 * the given type. The rule is recorded as agreed and an exposure event is logged when the dialog
 * is constructed, not when show() is called.
 */
package com.syvora.online53.home.ui.interact

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.syvora.online53.R
import com.syvora.online53.ability.achieverule.AgreeRuleRecorder
import com.syvora.online53.ability.achieverule.RuleRecord
import com.syvora.online53.databinding.DNotifyRoleChangeBinding
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.helper53.widget.trace.RealTraceService
import com.evvitec.helper53.widget.trace.TraceKey
import com.evvitec.helper53.widget.trace.UnifyEventTracer
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.wshelper.router.AppRouter

class NotifyRoleChangeDialog(
    context: Context,
    rule: RuleRecord,
    type: String,
    actionIntent: () -> Unit
) : Dialog(context, R.style.LightDialog) {

    init {
        val binding = DNotifyRoleChangeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.run {
            // The transparent window background lets the content container's own drawn background
            // set the visible shape.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes.width = 270.dp.toInt()
            attributes.dimAmount = 0.5f
        }

        setCancelable(true)

        binding.contentContainer.background = createShape(
            toResColor(R.color.white, context), dpF(
                16
            )
        )

        binding.titleNameTv.text = rule.changeTitle
        binding.descTv.text = rule.changeRemark
        binding.closeBtn.throttleClick {
            dismiss()
            UnifyEventTracer.traceDialog(type, "关闭")
        }
        binding.toSeeChange.throttleClick {
            // Navigation and the caller's callback run before dismiss, while the dialog is still
            // open.
            AppRouter.open(context, rule.router)
            actionIntent()
            dismiss()
            UnifyEventTracer.traceDialog(type, "继续")
            RealTraceService.traceEvent(TraceKey.APP_EXPLAIN, mapOf("source" to "通知提醒"))
        }
        // Runs once for each constructed dialog, even if it is never shown.
        AgreeRuleRecorder.record(rule)
        UnifyEventTracer.traceDialog(type, "曝光")
    }
}
