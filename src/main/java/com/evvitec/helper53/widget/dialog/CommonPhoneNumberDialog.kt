/*
 * A fluent dialog shows a title, an optional message and a phone number above one or two buttons,
 * on a transparent window 270dp wide with the background dimmed by half. Every setter writes into
 * the binding inflated at construction and returns the dialog, so calls can be chained in any
 * order before show. A button click runs the caller's lambda, then the shared WsDialogInterface,
 * then dismisses. When built from an AppCompatActivity, the dialog watches that activity's
 * lifecycle and dismisses itself when the activity is destroyed.
 */
package com.evvitec.helper53.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.toResString
import com.evvitec.foundation.ext.visible
import com.milavik.helper53.common.R
import com.milavik.helper53.common.databinding.DCommonPhoneNumberDialogBinding

class CommonPhoneNumberDialog(context: Context) : Dialog(context, R.style.LightDialog),
    LifecycleObserver {

    private lateinit var binding: DCommonPhoneNumberDialogBinding

    /**
     * Optional listener shared by both buttons; while null, a click only runs the per-button
     * lambda and dismisses.
     */
    private var wsDialogInterface: WsDialogInterface? = null

    /**
     * Null for any context that is not an AppCompatActivity, which turns the lifecycle
     * registration in onStart and onStop into a no-op.
     */
    private val host = context as? AppCompatActivity

    init {
        // Inflation has to come first, because every setter writes into this binding.
        binding = DCommonPhoneNumberDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The attributes are read, changed and assigned back, so the window applies the 0.5 dim
        // and the fixed 270dp width.
        val attributes = window?.attributes
        attributes?.dimAmount = 0.5f
        attributes?.width = 270.dp.toInt()
        window?.attributes = attributes
        addLifecycle(context)
    }

    private fun addLifecycle(context: Context) {
        if (context is AppCompatActivity) {
            context.lifecycle.addObserver(this)
        }
    }

    /**
     * The observer is added on each start and removed on stop, so the activity's lifecycle holds
     * the dialog only while it is started.
     */
    override fun onStart() {
        super.onStart()
        host?.lifecycle?.addObserver(this)
    }

    override fun onStop() {
        super.onStop()
        host?.lifecycle?.removeObserver(this)
    }

    /**
     * Runs when the host activity is destroyed; the isShowing check means a dialog that is already
     * gone is not dismissed again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun closeSelf() {
        if (isShowing) {
            dismiss()
        }
    }

    fun setDialogInterface(listener: WsDialogInterface): CommonPhoneNumberDialog {
        this.wsDialogInterface = listener
        return this
    }

    /**
     * Besides setting the text, this reveals the phone line and the message block; setPhoneNumber
     * only reveals the number itself.
     */
    fun setMessage(message: CharSequence): CommonPhoneNumberDialog {
        binding.messageTv.text = message
        binding.phoneLine.visible()
        binding.messageLayout.visible()
        return this
    }

    fun setNegativeButton(
        text: CharSequence = "取消",
        function: (() -> Unit)? = null
    ): CommonPhoneNumberDialog {
        binding.btnNegative.text = text
        // The caller's lambda runs before the listener's onCancelClicked, and the dialog is
        // dismissed after both.
        binding.btnNegative.setOnClickListener {
            function?.invoke()
            wsDialogInterface?.onCancelClicked()
            dismiss()
        }
        return this
    }

    fun setPhoneNumber(phoneNumber: CharSequence): CommonPhoneNumberDialog {
        binding.phoneTv.text = phoneNumber
        binding.phoneTv.visible()
        return this
    }

    fun setPositiveButton(
        text: CharSequence = "确定",
        function: (() -> Unit)? = null
    ): CommonPhoneNumberDialog {
        binding.btnPositive.text = text
        binding.btnPositive.setOnClickListener {
            function?.invoke()
            wsDialogInterface?.onConfirmClicked()
            dismiss()
        }
        return this
    }

    fun setTitleTxt(message: CharSequence): CommonPhoneNumberDialog {
        binding.titleTv.text = message
        return this
    }

    fun setTitleTxt(@StringRes resId: Int): CommonPhoneNumberDialog {
        return setTitleTxt(resId.toResString(context))
    }

    /**
     * Hides the positive button and its divider, leaving only the negative button, which is
     * labelled through setNegativeButton.
     */
    fun singleButton(): CommonPhoneNumberDialog {
        binding.btnPositive.visibility = View.GONE
        binding.divider.visibility = View.GONE
        return this
    }

    /**
     * Changes only the label, without chaining and without touching the click handler, so it can
     * be used after show.
     */
    fun updateNegativeButtonText(text: String) {
        binding.btnNegative.text = text
    }

    fun updatePositiveButtonText(text: String) {
        binding.btnPositive.text = text
    }

    fun setNegativeButton(
        @StringRes resId: Int,
        function: (() -> Unit)? = null
    ): CommonPhoneNumberDialog {
        return setNegativeButton(resId.toResString(context), function)
    }

    /**
     * Takes the same string-resource conversion as the other Int overloads.
     */
    fun setPhoneNumber(resId: Int): CommonPhoneNumberDialog {
        return setPhoneNumber(resId.toResString(context))
    }

    fun setPositiveButton(
        @StringRes resId: Int,
        function: (() -> Unit)? = null
    ): CommonPhoneNumberDialog {
        return setPositiveButton(resId.toResString(context), function)
    }

    fun setMessage(@StringRes resId: Int): CommonPhoneNumberDialog {
        return setMessage(resId.toResString(context))
    }
}
