/*
 * Builds a chainable dialog with a title, a message with adjustable alignment, and up to two
 * buttons. Each setter returns the same instance so calls can be strung together before show(). A
 * click runs the caller's lambda, then the optional interface callback, then dismiss. When the
 * dialog is created from an AppCompatActivity, it follows that activity's lifecycle and closes
 * itself on destroy if it is still showing.
 */
package com.evvitec.helper53.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.toResString
import com.evvitec.foundation.util.ScreenUtil
import com.evvitec.helper53.widget.util.createGradientButtonSelector
import com.milavik.helper53.common.R
import com.milavik.helper53.common.databinding.DCommonV2DialogBinding
import kotlin.properties.Delegates

class CommonV2Dialog(context: Context) : Dialog(context, R.style.LightDialog), DefaultLifecycleObserver {

    private var binding: DCommonV2DialogBinding by Delegates.notNull()
    private var wsDialogInterface: WsDialogInterface? = null

    /**
     * This is null unless the context is an AppCompatActivity; in that case onStart and onStop
     * skip the observer calls.
     */
    private val host = context as? AppCompatActivity

    init {
        binding = DCommonV2DialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(0))
            // The width is the screen width minus 80 dp, so a 360 dp screen gives a 280 dp dialog.
            attributes.width = ScreenUtil.getScreenWidth(context) - this@CommonV2Dialog.dp(80)
            attributes.dimAmount = 0.5f
        }
        addLifecycle(context)
    }

    private fun addLifecycle(context: Context?) {
        if (context is AppCompatActivity) {
            context.lifecycle.addObserver(this)
        }
    }

    /**
     * Registers the observer again on each start, because onStop removes it. Adding an observer
     * that is already present is ignored, so this call does not duplicate the registration from
     * init.
     */
    override fun onStart() {
        super<Dialog>.onStart()
        host?.lifecycle?.addObserver(this)
    }

    override fun onStop() {
        super<Dialog>.onStop()
        host?.lifecycle?.removeObserver(this)
    }

    /**
     * Replaces any previous dismiss listener. It runs for button clicks, for the destroy path and
     * for every other dismissal.
     */
    fun addDisMissAction(onDismiss: () -> Unit): CommonV2Dialog {
        setOnDismissListener { onDismiss.invoke() }
        return this
    }

    /**
     * Switches to a full-width panel at the bottom edge, overriding the width from init.
     */
    fun layoutBottom(): CommonV2Dialog {
        window?.apply {
            decorView.setPadding(0, 0, 0, 0)
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.dimAmount = 0.5f
            attributes.gravity = android.view.Gravity.BOTTOM
            // Reassigning the params through the window setter applies the edits to the window.
            attributes = attributes
        }
        return this
    }

    /**
     * Closes the dialog if the host activity is destroyed while the dialog is still visible.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        if (isShowing) {
            dismiss()
        }
    }

    fun setDialogInterface(listener: WsDialogInterface): CommonV2Dialog {
        wsDialogInterface = listener
        return this
    }

    fun setDialogTitle(title: CharSequence): CommonV2Dialog {
        binding.actvTitle.text = title
        return this
    }

    /**
     * Every call sets the gravity, so leaving out the argument resets the message to left
     * alignment.
     */
    fun setMessage(message: CharSequence, gravity: Int = android.view.Gravity.LEFT): CommonV2Dialog {
        binding.tvMessage.text = message
        binding.tvMessage.gravity = gravity
        return this
    }

    /**
     * The analytics call runs last, after dismiss, with the clicked view.
     */
    fun setNegativeButton(text: CharSequence = "取消", function: (() -> Unit)? = null): CommonV2Dialog {
        binding.btnNegative.text = text
        binding.btnNegative.setOnClickListener {
            function?.invoke()
            wsDialogInterface?.onCancelClicked()
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        return this
    }

    fun setPositiveButton(text: CharSequence = "确定", function: (() -> Unit)? = null): CommonV2Dialog {
        binding.btnPositive.text = text
        binding.btnPositive.setOnClickListener {
            function?.invoke()
            wsDialogInterface?.onConfirmClicked()
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        return this
    }

    /**
     * Hides the positive button and restyles the negative one as the only filled button with white
     * text. Its label and action still come from setNegativeButton.
     */
    fun singleButton(): CommonV2Dialog {
        binding.btnPositive.visibility = View.GONE
        binding.btnNegative.background = createGradientButtonSelector(context)
        binding.btnNegative.setTextColor(Color.WHITE)
        binding.tvMessage.typeface = Typeface.DEFAULT_BOLD
        return this
    }

    /**
     * Changes only the label and keeps the existing listener. It returns nothing, so it cannot be
     * chained.
     */
    fun updateNegativeButtonText(text: String) {
        binding.btnNegative.text = text
    }

    fun updatePositiveButtonText(text: String) {
        binding.btnPositive.text = text
    }

    /**
     * Resolves the string resource and delegates, so the click behaviour matches the text
     * overload.
     */
    fun setNegativeButton(@StringRes text: Int, function: (() -> Unit)? = null): CommonV2Dialog {
        return setNegativeButton(text.toResString(context), function)
    }

    fun setPositiveButton(@StringRes text: Int, function: (() -> Unit)? = null): CommonV2Dialog {
        return setPositiveButton(text.toResString(context), function)
    }

    /**
     * Goes through the default gravity, so this overload also left-aligns the message.
     */
    fun setMessage(@StringRes text: Int): CommonV2Dialog {
        return setMessage(text.toResString(context))
    }

}
