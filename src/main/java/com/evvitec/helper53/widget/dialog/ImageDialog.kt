/*
 * Shows a modal card with an image loaded from a URL, an HTML-formatted message, a close control
 * and one positive button. Callers configure it through chained setters that each return the
 * dialog. The window is transparent, dimmed by half and fixed at 310 dp wide. When built from an
 * AppCompatActivity, the dialog observes that activity's lifecycle while started and dismisses
 * itself on ON_DESTROY. Close and positive clicks notify the optional WsDialogInterface and then
 * dismiss.
 */
package com.evvitec.helper53.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.elvishew.xlog.XLog
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.toResString
import com.evvitec.helper53.widget.ext.checkEndSpace
import com.milavik.helper53.common.R
import com.milavik.helper53.common.databinding.DImageDialogBinding
import kotlin.properties.Delegates
import html.HtmlHelper

class ImageDialog(context: Context) : Dialog(context, R.style.LightDialog), LifecycleObserver {

    /**
     * Assigned once in init; reading it before then throws, so every setter depends on init having
     * run first.
     */
    private var _binding :DImageDialogBinding by Delegates.notNull()
    private var wsDialogInterface: WsDialogInterface? = null
    /**
     * Non-null only when the constructor context is an AppCompatActivity; other contexts get no
     * lifecycle-driven dismissal.
     */
    private var lifecycleOwner: AppCompatActivity? = null

    init {
        _binding = DImageDialogBinding.inflate(layoutInflater)
        setContentView(_binding.root)
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = attributes
            params.dimAmount = 0.5f
            params.width = 310.dp.toInt()

        }
        addLifecycle(context)

        // throttleClick guards against rapid repeat taps, and the listener hears about the cancel
        // before the dialog dismisses.
        _binding.close.throttleClick {
            wsDialogInterface?.onCancelClicked()
            this.dismiss()
        }
    }
    private fun addLifecycle(context: Context) {
        if (context is AppCompatActivity) {
            lifecycleOwner = context
            context.lifecycle.addObserver(this)
        }
    }

    override fun onStart() {
        super.onStart()
        // The Lifecycle registry ignores an observer that is already added, so this only restores
        // what onStop removed.
        lifecycleOwner?.lifecycle?.addObserver(this)
    }

    override fun onStop() {
        super.onStop()
        // While stopped, the dialog no longer receives ON_DESTROY, so closeSelf only runs for a
        // started dialog.
        lifecycleOwner?.lifecycle?.removeObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun closeSelf() {
        // The isShowing check avoids dismissing a dialog that is already gone.
        if (this.isShowing) {
            this.dismiss()
        }
    }

    fun setDialogInterface(listener: WsDialogInterface):ImageDialog{
        wsDialogInterface = listener
        return this
    }
    fun setImageUrl(imageUrl: String?):ImageDialog{
        // A null or blank URL leaves the image view untouched. Otherwise Glide decodes a Bitmap
        // tied to the dialog context, shows it on success and shows a default mipmap on failure.
        imageUrl?.run {
            if (isNotBlank()){
                Glide.with(context).asBitmap().load(this).into(object :CustomTarget<Bitmap>(){
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        _binding.image.setImageResource(R.mipmap.icon_default_image_dialog)
                    }
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        _binding.image.setImageBitmap(resource)
                    }
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
            }
        }
        return this
    }


    fun setMessage(message: CharSequence) :ImageDialog{
        XLog.e("message:$message")
       // The text is parsed as HTML. The result must be non-null and a SpannableStringBuilder for
       // the cast below, or this throws; checkEndSpace is then applied before display.
       var  spanned = HtmlHelper.fromHtml(message.toString(), 256)

        _binding.tvMessage.text = (spanned!! as SpannableStringBuilder).checkEndSpace()

        return this
    }

    fun setMessage(resId: Int): ImageDialog {
        return setMessage(resId.toResString(context))
    }

    fun setPositiveButton(
        text: CharSequence = "确定",
        function: (() -> Unit)? = null
    ) :ImageDialog{
        _binding.btnPositive.text = text
        // The caller's lambda runs first, then the interface callback, then dismiss, so both
        // callbacks run while the dialog is still showing.
        _binding.btnPositive.setOnClickListener {
            function?.invoke()
            wsDialogInterface?.onConfirmClicked()
            this.dismiss()
        }
        return this
    }

    /**
     * Changes only the label; the click handler set earlier stays in place.
     */
    fun updatePositiveButtonText(text:String){
        _binding.btnPositive.text = text
    }

    fun setPositiveButton(resId: Int, function: (() -> Unit)? = null):ImageDialog {
        return setPositiveButton(resId.toResString(context), function)
    }
}
