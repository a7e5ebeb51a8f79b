/*
 * Shows a popup dialog whose text and images come from a PopupInfo. It inflates its layout, makes
 * the window transparent with half dimming behind it, and fills the title image, top icon, HTML
 * content and button text. Any null field becomes an empty string. The close icon only dismisses
 * the dialog, while the positive button first runs the optional callback and then dismisses.
 */
package com.evvitec.resource.ui.sync.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Html
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.helper53.widget.util.HtmlTagHandler
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.resource.R
import com.evvitec.resource.databinding.DSyncPracticeExchangeInfoBinding
import com.evvitec.wshelper.router.entity.PopupInfo

class ExchangeResourceDialog(
    context: Context,
    popupInfo: PopupInfo,
    function: (() -> Unit)? = null
) :
    Dialog(context,R.style.LightDialog){

    init {
        //1、加载布局
        val binding = DSyncPracticeExchangeInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //2、设置Dialog背景与遮罩
        window?.run {
            // A transparent window background lets the container's own shaped background from
            // below show alone.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes.dimAmount = 0.5f
        }
        // Lets the back key cancel the dialog.
        setCancelable(true)

        //3、内容填充
        binding.closeIV.onClick { dismiss() }
        // No ImageGetter is given, so img tags are not loaded; HtmlTagHandler receives the tags
        // that the framework does not handle itself.
        binding.contentTv.text = Html.fromHtml(popupInfo.content ?: "",null, HtmlTagHandler())
        binding.titleImg.load(popupInfo.titleIcon ?: "")
        binding.btnPositive.text = popupInfo.buttonTxt ?: ""
        binding.btnPositive.onClick {
            // The callback runs before dismiss, so it still sees the dialog showing.
            function?.invoke()
            dismiss()
        }

        // Builds the container background with createShape from the white resource color and a 10
        // dp value.
        binding.contentContainer.background =  createShape(R.color.white.toResColor(context),dpF(10))

        binding.topIcon.load(popupInfo.icon ?: "")

    }
}
