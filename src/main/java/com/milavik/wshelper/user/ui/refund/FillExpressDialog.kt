/*
 * Collects a return-shipment tracking number and courier name in a fixed-width dialog, then passes
 * them to an IFillOrderExpress listener. Text watchers validate the number against `pattern`,
 * toggle each field's clear icon, and call submitEnable to dim or enable the confirm button. Focus
 * listeners hide a clear icon whenever its field loses focus. When the context is an
 * AppCompatActivity, the dialog observes that activity's lifecycle, so the activity's destruction
 * dismisses a dialog that is still showing.
 */
package com.milavik.wshelper.user.ui.refund

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.InputFilter
import android.text.InputType
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.onTextChanged
import com.evvitec.foundation.ext.setVisible
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.showToast
import com.evvitec.helper53.widget.util.createShape
import com.milavik.helper53.common.R
import com.milavik.wshelper.user.databinding.DFillExpressBinding
import kotlin.properties.Delegates

class FillExpressDialog @JvmOverloads constructor(context: Context) :
        Dialog(context, R.style.LightDialog),
        LifecycleObserver {
    /**
     * Assigned once in init before any listener uses it; reading it before then would throw.
     */
    private var binding: DFillExpressBinding by Delegates.notNull()
    /**
     * Nullable so both buttons still dismiss the dialog when setDialogInterface was never called.
     */
    private var wsDialogInterface: IFillOrderExpress? = null

    /**
     * matches() needs the whole text to fit, so "SF123" passes while "SF-123" or "SF 123" shows
     * the warning.
     */
    val pattern = Regex("[a-zA-Z0-9]+")
    /**
     * Null for any non-activity context, which turns the onStart and onStop observer calls into
     * no-ops.
     */
    private val host = context as? AppCompatActivity

    init {
        binding = DFillExpressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val lp = it.attributes
            // Changes the window's live attributes object in place, fixing the width at 270 dp
            // converted by dp().
            lp.width = dp(270).toInt()
            lp.dimAmount = 0.5f
        }
        addLifecycle(context)
        binding.layoutLoading
                .setBackground(createShape(toResColor(R.color.white, context), dpF(10)))

        binding.btnNegative.throttleClick {
            // The dialog dismisses before the cancel callback runs.
            dismiss()
            wsDialogInterface?.onCancelClicked()
        }

        binding.expressNumEt.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        // AllCaps upper-cases typed letters, so lowercase never reaches the pattern check even
        // though the pattern allows it.
        binding.expressNumEt.filters = arrayOf<InputFilter>(InputFilter.AllCaps())

        binding.btnPositive.throttleClick {
            val num = binding.expressNumEt.text.toString()
            // This re-checks both fields on the click, independent of the dimmed state set by
            // submitEnable.
            if(num.isBlank()) {
                "请填写快递单号".showToast()
                return@throttleClick
            }
            val company = binding.expressCompanyEt.text.toString()
            if(company.isBlank()) {
                "请填写快递公司名称".showToast()
                return@throttleClick
            }
            dismiss()
            // The callback gets the number first and the company second.
            wsDialogInterface?.onConfirmClicked(num, company)
        }
        // The button starts dimmed because both fields start empty.
        binding.btnPositive.alpha = 0.4f
        binding.expressNumEt.onTextChanged {
            val str = it.toString()
            // Blank text hides the warning rather than flagging it as invalid.
            if(str.isBlank()) {
                binding.layoutWarring.gone()
            }
            else if(!str.matches(pattern)) {
                binding.layoutWarring.visible()
            } else {
                binding.layoutWarring.gone()
            }
            // This uses isNotEmpty, so a whitespace-only number still shows its clear icon, while
            // the company icon uses isNullOrBlank.
            binding.clearExpressNumEtImg.setVisible(str.isNotEmpty())
            submitEnable()
        }
        binding.expressCompanyEt.onTextChanged {
            binding.clearExpressCompanyImg.setVisible(!it.isNullOrBlank())
            submitEnable()
        }

        binding.expressCompanyEt.setOnFocusChangeListener { v, hasFocus ->
            if(hasFocus) {
                binding.clearExpressCompanyImg.setVisible(!binding.expressCompanyEt.text.isNullOrBlank())
            } else {
                binding.clearExpressCompanyImg.gone()
            }
        }
        binding.expressNumEt.setOnFocusChangeListener { v, hasFocus ->
            if(hasFocus) {
                binding.clearExpressNumEtImg.setVisible(!binding.expressNumEt.text.isNullOrBlank())
            } else {
                binding.clearExpressNumEtImg.gone()
            }
        }

        binding.clearExpressCompanyImg.throttleClick {
            // Clearing the text fires the text watcher, which hides the icon and re-runs
            // submitEnable.
            binding.expressCompanyEt.setText("")
        }

        binding.clearExpressNumEtImg.throttleClick {
            binding.expressNumEt.setText("")
        }
    }

    private fun addLifecycle(context: Context) {
        if (context is AppCompatActivity) {
            context.lifecycle.addObserver(this)
        }
    }

    override fun onStart() {
        super.onStart()
        // Re-registers the observer after onStop removed it, so a dialog shown again still reacts
        // to the activity's destruction.
        host?.lifecycle?.addObserver(this)
    }

    override fun onStop() {
        super.onStop()
        host?.lifecycle?.removeObserver(this)
    }

    private fun submitEnable() {
        // Clickable only when both fields hold non-blank text; alpha then mirrors that state as 1
        // or 0.4.
        binding.btnPositive.isClickable = !binding.expressNumEt.text.isNullOrBlank()
                && !binding.expressCompanyEt.text.isNullOrBlank()
        binding.btnPositive.alpha = if(binding.btnPositive.isClickable) 1f else 0.4f
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun closeSelf() {
        if (isShowing) {
            dismiss()
        }
    }

    /**
     * Returns the dialog so setting the listener can be chained with show().
     */
    fun setDialogInterface(listener: IFillOrderExpress): FillExpressDialog {
        wsDialogInterface = listener
        return this
    }
}
