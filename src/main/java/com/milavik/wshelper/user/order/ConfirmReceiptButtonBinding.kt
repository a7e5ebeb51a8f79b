/*
 * Chooses, per order, between two paths for the confirm-receipt button: p() plus a click lambda,
 * or c(). OrderItemBinder hands this binding to the holder for confirmReceiptBtn. The choice is
 * remade from the order's status and type each time invoke runs, so a virtual order with
 * NOT_ARRIVE status takes the c() path.
 */
package com.milavik.wshelper.user.order

import com.evvitec.foundation.ext.c
import com.evvitec.foundation.ext.o
import com.evvitec.foundation.ext.p
import com.syvora.shape.WsShapeButton
import com.milavik.wshelper.user.order.entity.OrderStatus
import com.milavik.wshelper.user.order.entity.OrderVo
import com.milavik.wshelper.user.order.entity.isVirtualGoods

class ConfirmReceiptButtonBinding(
    private val item:OrderVo,
    private val fragment: OrderStatusFragment
): Function1<WsShapeButton,Unit> {
    override fun invoke(it: WsShapeButton) {
       // Only physical goods that have not arrived yet can be confirmed as received
       if (item.orderStatus == OrderStatus.NOT_ARRIVE.code && !isVirtualGoods(item.orderType)){
           it.p()
           val click = ConfirmReceiptClick(fragment,item)
           // A new ConfirmReceiptClick is built on every invoke, so the lambda carries the order
           // bound to this row.
           it.o { view -> click(view) }
       }else{
           it.c()
       }
    }
}
