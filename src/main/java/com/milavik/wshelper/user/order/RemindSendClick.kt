/*
 * On click, passes only the order number to the fragment's mViewModel through i, with no dialog
 * first.
 */
package com.milavik.wshelper.user.order

import android.view.View
import com.milavik.wshelper.user.order.entity.OrderVo

class RemindSendClick(
    private val fragment: OrderStatusFragment,
    private val item:OrderVo
):(View)->Unit {
    override fun invoke(it: View) {
        fragment.mViewModel.i(item.orderNo)
    }
}
