/*
 * Forwards a header tap to the refund dialog's toggleAll when invoked.
 */
package com.milavik.wshelper.user.order.refund

internal class HeaderSetClickedAction(private val dialog: RefundOrderDialog) :Function0<Unit> {
    override fun invoke() {
        dialog.toggleAll()
    }
}
