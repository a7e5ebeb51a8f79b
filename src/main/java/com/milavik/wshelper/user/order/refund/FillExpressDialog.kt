/*
 * Shows a dialog that collects an express tracking number and a courier company name, then passes
 * both to a FillExpressListener on confirm or reports a cancel. The init block inflates the
 * layout, sizes the window and wires text watchers, focus listeners and debounced clicks. Both
 * text watchers call updateConfirmButton, which dims the confirm button until both fields hold
 * non-blank text. When built from an AppCompatActivity, the dialog observes that activity's
 * lifecycle and dismisses itself on ON_DESTROY. Callers chain setListener before showing; without
 * a listener, confirm and cancel only dismiss.
 */
package com.milavik.wshelper.user.order.refund

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.InputFilter
import android.text.InputType
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.evvitec.foundation.ext.ResExt
import com.evvitec.foundation.ext.addAfterTextChangedListener
import com.evvitec.foundation.ext.hide
import com.evvitec.foundation.ext.setDebouncedClick
import com.evvitec.foundation.ext.setVisible
import com.evvitec.foundation.ext.show
import com.evvitec.foundation.util.ToastUtil
import com.evvitec.helper53.widget.util.DrawableUtil
import com.milavik.helper53.R
import com.milavik.wshelper.user.databinding.DFillExpressBinding
import kotlin.properties.Delegates

class FillExpressDialog(context: Context) : Dialog(context, R.style.LightDialog), LifecycleObserver {

    private var binding: DFillExpressBinding by Delegates.notNull()
    /**
     * matches needs the whole string to be ASCII letters and digits, so "SF123" passes while "SF
     * 123" or "SF-1" shows the warning layout.
     */
    val pattern: Regex = "[a-zA-Z0-9]+".toRegex()

    private var wsDialogInterface: FillExpressListener? = null

    /**
     * Null when the context is not an AppCompatActivity, in which case onStart and onStop leave
     * lifecycles untouched.
     */
    private val host = context as? AppCompatActivity

    init {
        binding = DFillExpressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes.apply {
                width = ResExt.dp(270).toInt()
                dimAmount = 0.5f
            }
        }
        // Registering here covers the time before the first show; after that, onStop removes the
        // observer and onStart adds it again.
        registerLifecycleObserver(context)

        // 背景
        binding.contentLayout.background = DrawableUtil.roundRect(
            ResExt.color(R.color.white, context),
            ResExt.dp(this, 10)
        )

        // 取消按钮
        binding.btnNegative.setDebouncedClick(listener = CancelClickListener())

        // 快递号
        binding.expressNumEt.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        // AllCaps turns typed and pasted letters to upper case, so the pattern check only ever
        // sees upper-case letters.
        binding.expressNumEt.filters = arrayOf(InputFilter.AllCaps())

        // 确认按钮
        binding.btnPositive.setDebouncedClick(listener = ConfirmClickListener())
        // Only alpha is set here, so before the first edit a tap still reaches
        // ConfirmClickListener, which rejects empty fields with a toast.
        binding.btnPositive.alpha = 0.4f

        binding.expressNumEt.addAfterTextChangedListener(
            listener = ExpressNumTextWatcher()
        )

        binding.expressCompanyEt.addAfterTextChangedListener(
            listener = ExpressCompanyTextWatcher()
        )

        binding.expressCompanyEt.setOnFocusChangeListener { view, hasFocus ->
            onCompanyFocusChanged(view, hasFocus)
        }

        binding.expressNumEt.setOnFocusChangeListener { view, hasFocus ->
            onExpressNumFocusChanged(view, hasFocus)
        }

        binding.clearExpressCompanyImg.setDebouncedClick(listener = ClearCompanyClickListener())

        binding.clearExpressNumEtImg.setDebouncedClick(listener = ClearExpressNumClickListener())
    }

    /**
     * On gaining focus, the clear icon appears only if there is text to clear; losing focus always
     * hides it.
     */
    private fun onCompanyFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            binding.clearExpressCompanyImg.setVisible(!binding.expressCompanyEt.text.isNullOrBlank())
        } else {
            binding.clearExpressCompanyImg.hide()
        }
    }

    private fun onExpressNumFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            binding.clearExpressNumEtImg.setVisible(!binding.expressNumEt.text.isNullOrBlank())
        } else {
            binding.clearExpressNumEtImg.hide()
        }
    }

    /**
     * Runs when the host activity is destroyed and dismisses the dialog if it is still visible.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun closeSelf() {
        if (isShowing) {
            dismiss()
        }
    }

    private fun registerLifecycleObserver(context: Context) {
        if (context !is AppCompatActivity) return
        context.lifecycle.addObserver(this)
    }

    override fun onStart() {
        super.onStart()
        host?.lifecycle?.addObserver(this)
    }

    override fun onStop() {
        super.onStop()
        host?.lifecycle?.removeObserver(this)
    }

    /**
     * Returns this so calls chain, e.g. FillExpressDialog(ctx).setListener(l).show().
     */
    fun setListener(listener: FillExpressListener): FillExpressDialog {
        this.wsDialogInterface = listener
        return this
    }

    private fun updateConfirmButton() {
        // Clickable only when both fields are non-blank: number "SF1" with company "  " gives
        // false and alpha 0.4. The pattern warning plays no part, so "SF-1" still enables the
        // button.
        binding.btnPositive.isClickable = !binding.expressNumEt.text.isNullOrBlank()
                && !binding.expressCompanyEt.text.isNullOrBlank()
        binding.btnPositive.alpha = if (binding.btnPositive.isClickable) 1f else 0.4f
    }

    private inner class CancelClickListener : (View) -> Unit {
        override fun invoke(view: View) {
            // The dialog is dismissed before the listener runs, so onCancel sees it closed.
            dismiss()
            wsDialogInterface?.onCancel()
        }
    }

    private inner class ConfirmClickListener : (View) -> Unit {
        override fun invoke(view: View) {
            // Values are passed as typed, untrimmed; blank checks repeat here because the button
            // can be tapped before any edit sets isClickable.
            val expressNum = binding.expressNumEt.text.toString()
            if (expressNum.isBlank()) {
                ToastUtil.show("请填写快递单号")
                return
            }
            val expressCompany = binding.expressCompanyEt.text.toString()
            if (expressCompany.isBlank()) {
                ToastUtil.show("请填写快递公司名称")
                return
            }
            dismiss()
            wsDialogInterface?.onConfirm(expressNum, expressCompany)
        }
    }

    private inner class ExpressNumTextWatcher : (CharSequence?) -> Unit {
        override fun invoke(text: CharSequence?) {
            val content = text.toString()
            // Blank input hides the warning instead of flagging it.
            if (content.isNotBlank()) {
                if(!pattern.matches(content)) {
                    binding.layoutWarring.show()
                } else {
                    binding.layoutWarring.hide()
                }
            } else {
                binding.layoutWarring.hide()
            }

            // Uses isNotEmpty, so a spaces-only number still shows the clear icon, unlike the
            // company field, which uses isNullOrBlank.
            binding.clearExpressNumEtImg.setVisible(content.isNotEmpty())

            updateConfirmButton()
        }
    }

    private inner class ExpressCompanyTextWatcher : (CharSequence?) -> Unit {
        override fun invoke(text: CharSequence?) {
            binding.clearExpressCompanyImg.setVisible(!text.isNullOrBlank())

            updateConfirmButton()
        }
    }

    private inner class ClearCompanyClickListener : (View) -> Unit {
        override fun invoke(view: View) {
            // Emptying the field lets ExpressCompanyTextWatcher hide this icon and dim the confirm
            // button again.
            binding.expressCompanyEt.setText("")
        }
    }

    private inner class ClearExpressNumClickListener : (View) -> Unit {
        override fun invoke(view: View) {
            // Emptying the number also runs ExpressNumTextWatcher, which hides the warning and the
            // clear icon.
            binding.expressNumEt.setText("")
        }
    }
}
