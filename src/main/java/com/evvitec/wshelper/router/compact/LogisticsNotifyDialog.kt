/*
 * Shows a dimmed confirmation dialog with a title, a message and two buttons, configured by
 * chained calls that each return the same dialog. The constructor inflates the layout, sets the
 * window width and background, and registers the dialog as a lifecycle observer when the context
 * is an AppCompatActivity, so the dialog closes when that activity is destroyed. onCancel and
 * onSure replace the button click handlers, so they should be called after construction and before
 * the dialog is shown.
 */
package com.evvitec.wshelper.router.compact

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.wshelper.router.R
import com.evvitec.wshelper.router.databinding.DLogisticsDialogBinding
import kotlin.properties.Delegates

class LogisticsNotifyDialog(context: Context) : Dialog(context, R.style.LightDialog),
    LifecycleObserver {

    /**
     * The notNull delegate throws if this is read before the init block assigns it, so every
     * method depends on init having run.
     */
    private var binding by Delegates.notNull<DLogisticsDialogBinding>()

    init {
        binding = DLogisticsDialogBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }

        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes.apply {
                // dp(270) converts 270 density-independent pixels to pixels, so the window keeps
                // the same physical width on every screen.
                width = dp(270).toInt()
                dimAmount = 0.5f
            }
        }

        // Other Context types get no observer, so the dialog is not dismissed automatically when
        // their owner is destroyed.
        addLifecycle(context)

        binding.layoutLoading.background =
            createShape(com.milavik.helper53.common.R.color.white.toResColor(context), dpF(10))

        // This default only dismisses the dialog; onCancel replaces this handler.
        binding.btnNegative.onClick { dismiss() }
    }

    private fun addLifecycle(context: Context) {
        when (context) {
            is AppCompatActivity -> context.lifecycle.addObserver(this@LogisticsNotifyDialog)
        }
    }

    fun onCancel(text: String? = null, listener: (() -> Unit)? = null): LogisticsNotifyDialog {
        text?.let { binding.btnNegative.text = it }
        // The listener runs before dismiss, so it still sees the dialog as showing.
        binding.btnNegative.onClick {
            listener?.invoke()
            dismiss()
        }
        return this
    }

    fun onSure(text: String? = null, listener: (() -> Unit)? = null): LogisticsNotifyDialog {
        text?.let { binding.btnPositive.text = it }
        binding.btnPositive.onClick {
            listener?.invoke()
            dismiss()
        }
        return this
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun closeSelf() {
        // The isShowing check skips dismiss when the dialog was never shown or is already closed.
        if (isShowing) {
            dismiss()
        }
    }

    fun message(msg: String): LogisticsNotifyDialog {
        binding.tvMessage.text = msg
        return this
    }

    fun title(title: String): LogisticsNotifyDialog {
        binding.tvTitle.text = title
        return this
    }
}
