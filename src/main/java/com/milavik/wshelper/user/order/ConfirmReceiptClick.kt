/*
 * On click, hands DialogHelper.a the fragment's context, a question, two button labels and a
 * ConfirmReceiptDialogAction bound to the same fragment and order.
 */
package com.milavik.wshelper.user.order

import android.view.View
import com.evvitec.helper53.widget.dialog.DialogHelper
import com.milavik.wshelper.user.order.entity.OrderVo

class ConfirmReceiptClick(
    private val fragment: OrderStatusFragment,
    private val item:OrderVo
):(View)->Unit {
    override fun invoke(it: View) {
        DialogHelper.a(
            fragment.requireContext(),
            "是否确认收货?",
            "确认",
            "取消",
            ConfirmReceiptDialogAction(fragment,item)
        )
    }

}
