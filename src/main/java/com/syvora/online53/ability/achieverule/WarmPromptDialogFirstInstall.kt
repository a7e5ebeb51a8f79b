/*
 * Shows a prompt that cannot be dismissed without choosing a button. Declining hands off to
 * AppExitHelper.exit(). Agreeing dismisses this dialog and opens an AgreementDialog, passing the
 * agree callback along rather than calling it here.
 */
package com.syvora.online53.ability.achieverule

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.syvora.online53.R
import com.syvora.online53.base.AgreementDialog
import com.syvora.online53.databinding.DWarmPromptBinding
import com.syvora.util.AppExitHelper
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.helper53.widget.util.createShape

class WarmPromptDialogFirstInstall(
    context: Context,
    private val onAgreeListener: () -> Unit
) : Dialog(context, R.style.LightDialog) {
    init {
        val binding = DWarmPromptBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The transparent window background lets the rounded white container shape show, with a
        // fixed 270dp width and a half-dimmed backdrop.
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes.run {
                width = 270.dp().toInt()
                dimAmount = 0.5f
            }
        }
        // Back presses and outside taps cannot close it, so the user must pick a button.
        setCancelable(false)

        binding.contentContainer.background = createShape(R.color.white.toResColor(context), dpF(10))

        binding.btnNegative.onClick {
            AppExitHelper.exit()
        }

        binding.btnPositive.onClick {
            dismiss()
            AgreementDialog(context, onAgreeListener).show()
        }
    }
}
