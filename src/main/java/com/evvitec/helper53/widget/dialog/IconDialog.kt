/*
 * Shows a full-screen dialog with a title, body text, an optional icon and background image loaded
 * by Glide, and one confirm button. onCreate binds every view from the constructor values, so
 * later changes to the var properties are not shown once the dialog has been created. The close
 * icon and the confirm button each dismiss the dialog and then run cancelAction or confirmAction.
 * dismissAction is attached to the dismiss listener, so it also runs for those two dismissals and
 * for any other dismissal.
 */
package com.evvitec.helper53.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.elvishew.xlog.XLog
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.onClick
import com.evvitec.helper53.widget.util.createGradientButtonSelector
import com.evvitec.helper53.widget.util.createShape
import com.milavik.helper53.common.databinding.ResourceIconDialogBinding

class IconDialog(
    context: Context,
    var title: String?,
    var content: String?,
    var iconUrl: String?,
    var bgUrl: String?,
    var confirm: String?,
    var confirmAction: (() -> Unit)? = null,
    var cancelAction: (() -> Unit)? = null,
    var dismissAction: (() -> Unit)? = null
) :
    Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ResourceIconDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A transparent window background and a MATCH_PARENT size stop the default dialog frame
        // from showing, so the inflated layout draws its own white rounded card.
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }


        // Tapping close both dismisses the dialog and runs cancelAction; dismissAction still runs
        // through the dismiss listener.
        binding.closeIV.onClick {
            dismiss()
            cancelAction?.invoke()
        }

        binding.bgLayout.background = createShape(Color.WHITE, dpF(10))
        binding.confirmBtn.background = createGradientButtonSelector(context, cornerRadius = dpF(17))

        binding.titleTV.text = title
        // A null URL skips loading and leaves the view as the layout defines it.
        // DiskCacheStrategy.NONE keeps these images out of Glide's disk cache.
        bgUrl?.let {
            Glide.with(context).load(it)
                .apply(RequestOptions().transform(CenterInside(), RoundedCorners(1)))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.bg)
        }

        iconUrl?.let {
            Glide.with(context).load(it)
                .apply(RequestOptions().transform(CenterInside(), RoundedCorners(1)))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.bookIconIV)
        }

        binding.contentTV.text = content
        binding.confirmBtn.text = confirm
        binding.confirmBtn.onClick {
            dismiss()
            confirmAction?.invoke()
        }

        setOnDismissListener {
            dismissAction?.invoke()
        }

        XLog.e("IconDialog,iconUrl:$iconUrl bgUrl:$bgUrl")


    }

}
