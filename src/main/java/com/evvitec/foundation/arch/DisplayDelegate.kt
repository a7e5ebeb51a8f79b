/*
 * Keeps the context from init and at most one loading dialog, built by the first showLoadingDialog
 * and reused by later show and update calls. onDestroy dismisses it and drops the reference, so a
 * later show builds a new one.
 */
package com.evvitec.foundation.arch

import android.content.Context
import com.evvitec.foundation.util.showToast
import com.evvitec.foundation.widget.LoadingDialog

/**
 * The default display delegate: tips as toasts, loading as the foundation's LoadingDialog,
 * created on first use and dismissed on destroy.
 */
open class DisplayDelegate : IDisplayDelegate {

    private var ctx: Context? = null
    private var loadingDialog: LoadingDialog? = null

    override fun init(context: Context) {
        ctx = context
    }

    /**
     * Any call that needs a context before init throws.
     */
    override fun getContext(): Context = ctx ?: throw IllegalStateException("init was not called")

    override fun showTips(message: String?) = showToast(message)

    override fun showLoadingDialog(message: String?) {
        val dialog = loadingDialog ?: LoadingDialog.create(getContext()).also { loadingDialog = it }
        dialog.show(message)
    }

    override fun updateLoadingMessage(message: String) {
        // Does nothing until a dialog has been created.
        loadingDialog?.updateMessage(message)
    }

    override fun dismissLoadingDialog() {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    override fun onDestroy() {
        dismissLoadingDialog()
        loadingDialog = null
    }
}
