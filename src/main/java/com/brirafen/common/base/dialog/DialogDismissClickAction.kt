/*
 * Click handler that dismisses through the given builder, printing and swallowing any exception
 * the dismiss throws.
 */
package com.brirafen.common.base.dialog

import android.view.View

class DialogDismissClickAction(private val builder: BaseDialog.Builder<out Any, out BaseDialog>) :
    (View) -> Unit {
    override fun invoke(view: View) {
        try {
            builder.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
