/*
 * Builds a chainable confirm dialog with a message and up to two buttons. Each setter returns the
 * same instance, so calls can be strung together before show(). A button click runs the caller's
 * lambda, then the optional interface callback, then dismiss. When the dialog is created from an
 * AppCompatActivity, it watches that activity's lifecycle and closes itself on destroy if it is
 * still showing.
 */
package com.evvitec.helper53.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.SpannedString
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
import com.milavik.helper53.common.databinding.DCommonDialogBinding
import kotlin.properties.Delegates

class CommonDialog(context: Context) : Dialog(context, R.style.LightDialog), DefaultLifecycleObserver {

    private var binding: DCommonDialogBinding by Delegates.notNull()
    private var wsDialogInterface: WsDialogInterface? = null

    /**
     * This is null for any context that is not an AppCompatActivity, and then the calls in onStart
     * and onStop do nothing.
     */
    private val host = context as? AppCompatActivity

    init {
        binding = DCommonDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(0))
            // The width is the screen width minus 96 dp, so a 360 dp screen gives a 264 dp dialog.
            attributes.width = ScreenUtil.getScreenWidth(context) - this@CommonDialog.dp(96)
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
     * Registers the observer again on each start, because onStop removes it. The lifecycle
     * registry ignores an observer that is already present, so this call and the one from init do
     * not stack. onDestroy is only delivered while the observer is registered.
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
     * Replaces any earlier dismiss listener. It fires for button clicks, for the destroy path and
     * for any other dismissal.
     */
    fun addDisMissAction(onDismiss: () -> Unit): CommonDialog {
        setOnDismissListener { onDismiss.invoke() }
        return this
    }

    /**
     * Turns the dialog into a full-width panel pinned to the bottom of the screen, overriding the
     * width set in init.
     */
    fun layoutBottom(): CommonDialog {
        window?.apply {
            decorView.setPadding(0, 0, 0, 0)
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.dimAmount = 0.5f
            attributes.gravity = android.view.Gravity.BOTTOM
            // Writes the edited params back through the window setter so they take effect on the
            // window.
            attributes = attributes
        }
        return this
    }

    /**
     * Closes the dialog when the host activity is destroyed while the dialog is still visible.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        if (isShowing) {
            dismiss()
        }
    }

    fun setDialogInterface(listener: WsDialogInterface): CommonDialog {
        wsDialogInterface = listener
        return this
    }

    fun setMessage(message: CharSequence): CommonDialog {
        binding.tvMessage.text = message
        return this
    }

    /**
     * The analytics call runs last, after dismiss, with the clicked view.
     */
    fun setNegativeButton(text: CharSequence = "取消", function: (() -> Unit)? = null): CommonDialog {
        binding.btnNegative.text = text
        binding.btnNegative.setOnClickListener {
            function?.invoke()
            wsDialogInterface?.onCancelClicked()
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        return this
    }

    fun setPositiveButton(text: CharSequence = "确定", function: (() -> Unit)? = null): CommonDialog {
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
     * text. Its label and click action still come from setNegativeButton.
     */
    fun singleButton(): CommonDialog {
        binding.btnPositive.visibility = View.GONE
        binding.btnNegative.background = createGradientButtonSelector(context)
        binding.btnNegative.setTextColor(Color.WHITE)
        binding.tvMessage.typeface = Typeface.DEFAULT_BOLD
        return this
    }

    /**
     * Changes only the label and keeps the existing click listener. It returns nothing, so it
     * cannot be chained.
     */
    fun updateNegativeButtonText(text: String) {
        binding.btnNegative.text = text
    }

    fun updatePositiveButtonText(text: String) {
        binding.btnPositive.text = text
    }

    /**
     * Stores the spanned text as is, the same way as the CharSequence overload.
     */
    fun setMessage(spannedString: SpannedString): CommonDialog {
        binding.tvMessage.text = spannedString
        return this
    }

    /**
     * Resolves the string resource and delegates to the text overload, so the click behaviour is
     * the same.
     */
    fun setNegativeButton(@StringRes text: Int, function: (() -> Unit)? = null): CommonDialog {
        return setNegativeButton(text.toResString(context), function)
    }

    fun setPositiveButton(@StringRes text: Int, function: (() -> Unit)? = null): CommonDialog {
        return setPositiveButton(text.toResString(context), function)
    }

    fun setMessage(@StringRes text: Int): CommonDialog {
        return setMessage(text.toResString(context))
    }

}
