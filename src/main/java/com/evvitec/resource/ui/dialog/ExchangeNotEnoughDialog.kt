/*
 * Shows a dismissible popup, 270 dp wide, built from a PopupInfo. Everything is set up in the
 * constructor. It shows HTML content, a title image and a top image. Its one button opens the
 * popup's router target and then closes the dialog.
 */
package com.evvitec.resource.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Html
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.helper53.widget.util.HtmlTagHandler
import com.evvitec.resource.R
import com.evvitec.resource.databinding.DExchangeNotEnoughBinding
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.entity.PopupInfo

class ExchangeNotEnoughDialog(
    context: Context,
    info: PopupInfo
) : Dialog(context, R.style.LightDialog) {

    init {
        val binding = DExchangeNotEnoughBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // window can be null, so the styling is skipped in that case; the transparent background
        // lets the rounded white shape set on container show its corners.
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes.apply {
                // The width is set only in this dialog; ExchangeResourceDialog leaves it to the
                // layout.
                width = this@ExchangeNotEnoughDialog.dp(270)
                dimAmount = 0.5f
            }
        }
        setCancelable(true)
        binding.dialogCloseIV.onClick {
            dismiss()
        }
        // A null content becomes an empty message; HtmlTagHandler receives tags that Html.fromHtml
        // does not handle itself.
        binding.messageTv.text =
            Html.fromHtml(info.content ?: "", null, HtmlTagHandler())
        binding.dialogTitleImg.load(info.titleIcon ?: "")
        binding.intentBtn.text = info.buttonTxt ?: ""
        binding.intentBtn.onClick {
            // A missing router is passed on as an empty string, and the dialog is dismissed after
            // open returns.
            AppRouter.open(context, info.router ?: "")
            dismiss()
        }
        binding.container.background =
            createShape(R.color.white.toResColor(context), dpF(10))
        binding.dialogTopIcon.load(info.icon ?: "")
    }
}
