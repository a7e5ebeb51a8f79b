/*
 * Shows a centered 128 dp square modal with a message and a loading indicator that runs only while
 * the dialog is up. The binding is inflated on first use by init. show and updateMessage change
 * the text, and dismissal or window detach stops the indicator.
 */
package com.evvitec.foundation.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.evvitec.foundation.R
import com.evvitec.foundation.databinding.DLoadingDialogBinding
import com.evvitec.foundation.ext.dp

class LoadingDialog private constructor(context: Context, themeResId: Int) :
    Dialog(context, themeResId) {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        DLoadingDialogBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * A null or empty message keeps the previous text. The indicator starts after super.show has
     * attached the window.
     */
    fun show(message: String? = null) {
        if (!message.isNullOrEmpty()) {
            binding.tvMessage.text = message
        }
        super.show()
        binding.avi.show()
        binding.avi.visibility = View.VISIBLE
    }

    /**
     * Ignored unless the dialog is showing and the message is non-empty.
     */
    fun updateMessage(message: String) {
        if (isShowing && message.isNotEmpty()) {
            binding.tvMessage.text = message
        }
    }

    init {
        setContentView(binding.root)
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        window?.apply {
            attributes.gravity = Gravity.CENTER
            val lp = attributes
            lp.dimAmount = 0.5f
            lp.width = dp(128).toInt()
            lp.height = dp(128).toInt()
        }
    }

    override fun dismiss() {
        binding.avi.hide()
        super.dismiss()
    }

    override fun onDetachedFromWindow() {
        binding.avi.hide()
        super.onDetachedFromWindow()
    }

    companion object {
        /**
         * Every instance made here gets the LightProgressDialog style.
         */
        fun create(context: Context): LoadingDialog =
            LoadingDialog(context, R.style.LightProgressDialog)
    }
}
