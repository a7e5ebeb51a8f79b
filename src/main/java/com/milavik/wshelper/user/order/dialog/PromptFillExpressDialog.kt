/*
 * Shows a 270dp-wide confirm/cancel prompt whose message is rendered from HTML, and closes itself
 * before passing a button click to an optional WsDialogInterface. When built from an
 * AppCompatActivity, it observes that activity's lifecycle so that a destroy event dismisses the
 * dialog if it is still showing. The setters return the dialog, so calls can be chained before
 * show().
 */
package com.milavik.wshelper.user.order.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Html
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.syvora.liteadapter.core.LiteAdapter
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.helper53.widget.dialog.WsDialogInterface
import com.evvitec.helper53.widget.util.createShape
import com.milavik.helper53.common.R
import com.milavik.wshelper.user.databinding.DPromptFillExpressBinding
import com.milavik.wshelper.user.order.entity.Reason
import kotlin.properties.Delegates

class PromptFillExpressDialog(context: Context) : Dialog(context, R.style.LightDialog),
    LifecycleObserver {
    private lateinit var typeAdapter: LiteAdapter<Reason>
    private var wsDialogInterface: WsDialogInterface? = null

    /**
     * Reading this before init assigns it throws IllegalStateException, so inflation must stay the
     * first step of init.
     */
    private var binding: DPromptFillExpressBinding by Delegates.notNull()

    /**
     * This is null when the context is not an AppCompatActivity; the lifecycle hooks then do
     * nothing.
     */
    private val host = context as? AppCompatActivity

    init {
        binding = DPromptFillExpressBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The transparent background lets the bound layout set the visible shape; the layout
        // params change width and dim on the live window attributes.
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.attributes.also { lp ->
                lp.width = dp(270).toInt()
                lp.dimAmount = .5f
            }
        }

        // This first registration lets ON_DESTROY reach closeSelf even before the dialog is shown.
        addLifecycle(context)

        binding.layoutLoading.background = createShape(R.color.white.toResColor(context), dpF(10))

        // Each button dismisses first and then notifies the listener; with no listener set, a
        // click only closes the dialog.
        binding.btnNegative.throttleClick {
            dismiss()
            wsDialogInterface?.onCancelClicked()
        }

        binding.btnPositive.throttleClick {

            dismiss()
            wsDialogInterface?.onConfirmClicked()
        }


    }


    private fun addLifecycle(context: Context) {
        if (context is AppCompatActivity) {
            context.lifecycle.addObserver(this)
        }
    }

    override fun onStart() {
        super.onStart()
        host?.lifecycle?.addObserver(this)
    }

    /**
     * After removal, an activity destroy no longer calls closeSelf until onStart registers the
     * dialog again.
     */
    override fun onStop() {
        super.onStop()
        host?.lifecycle?.removeObserver(this)
    }

    /**
     * The isShowing guard skips dismiss when the dialog is already closed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun closeSelf() {
        if (isShowing) dismiss()
    }


    fun setDialogInterface(listener: WsDialogInterface): PromptFillExpressDialog {
        this.wsDialogInterface = listener
        return this
    }


    /**
     * The message is parsed as HTML, so tags in it are applied as formatting, not shown as text.
     */
    fun setMessage(message: String):PromptFillExpressDialog{
        binding.tvMessage.text= Html.fromHtml(message)
        return this
    }


}
