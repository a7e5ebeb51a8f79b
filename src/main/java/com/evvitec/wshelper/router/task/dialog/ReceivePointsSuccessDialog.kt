/*
 * Shows a dismissible popup built from a ReceiveAllPointsResp, with HTML content, title and top
 * images, and a button whose text and route come from the response. Pressing the button closes the
 * dialog and then opens the response's clickRouter through AppRouter.
 */
package com.evvitec.wshelper.router.task.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Html
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.onClick
import com.evvitec.helper53.widget.util.HtmlTagHandler
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.R
import com.evvitec.wshelper.router.databinding.DReceiveAllPointsBinding
import com.evvitec.wshelper.router.task.ReceiveAllPointsResp

class ReceivePointsSuccessDialog(context: Context, info: ReceiveAllPointsResp) :
    Dialog(context, R.style.LightDialog) {
    init {
        val binding = DReceiveAllPointsBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }.apply {
            // Sets a transparent window background, a width of dp(270) truncated to an int, and
            // half dimming behind the dialog.
            window?.run {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                attributes.run {
                    width = dp(270).toInt()
                    dimAmount = 0.5f
                }
            }
        }
        setCancelable(true)
        binding.closeIV.onClick {
            dismiss()
        }
        binding.contentTv.text = Html.fromHtml(info.showContent, null, HtmlTagHandler())
        binding.titleImg.load(info.titleIcon)
        binding.btnPositive.text = info.btnText
        binding.btnPositive.onClick {
            // Dismisses before routing, and AppRouter.open receives the dialog's own context.
            dismiss()
            AppRouter.open(context, info.clickRouter)
        }
        binding.topIcon.load(info.topIcon)

    }
}
