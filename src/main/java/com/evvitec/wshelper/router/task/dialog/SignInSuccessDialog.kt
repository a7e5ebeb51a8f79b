/*
 * Shows a small dismissible dialog with the given sign-in text and a close button. Its content
 * area is drawn as a white shape built in code.
 */
package com.evvitec.wshelper.router.task.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.wshelper.router.R
import com.evvitec.wshelper.router.databinding.DSigninSuccessBinding

class SignInSuccessDialog(context: Context, txt: String) : Dialog(context, R.style.LightDialog) {

    init {
        val binding = DSigninSuccessBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }.apply {
            window?.run {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                attributes.run {
                    // Narrower than the other dialogs here, at dp(246) truncated to an int, with
                    // half dimming behind it.
                    width = dp(246).toInt()
                    dimAmount = 0.5f
                }
            }
        }
        setCancelable(true)

        // The background comes from createShape, with white resolved against the context and
        // dpF(16).
        binding.contentContainer.background =
            createShape(R.color.white.toResColor(context), dpF(16))
        binding.closeBtn.throttleClick {
            dismiss()
        }

        binding.showTv.text = txt

    }
}
