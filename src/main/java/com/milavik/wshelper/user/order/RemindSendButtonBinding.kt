/*
 * Chooses the remind-send button's path per order. A status equal to OrderStatus.PAYED.code takes
 * p() with a RemindSendClick, and any other status takes c(). Unlike the confirm-receipt binding,
 * the goods type is not checked.
 */
package com.milavik.wshelper.user.order

import com.evvitec.foundation.ext.c
import com.evvitec.foundation.ext.o
import com.evvitec.foundation.ext.p
import com.syvora.shape.WsShapeButton
import com.milavik.wshelper.user.order.entity.OrderStatus
import com.milavik.wshelper.user.order.entity.OrderVo

class RemindSendButtonBinding(
    private val item: OrderVo,
    private val fragment: OrderStatusFragment
):Function1<WsShapeButton,Unit> {
    override fun invoke(it: WsShapeButton) {
        if (item.orderStatus == OrderStatus.PAYED.code){
            it.p()
            val click = RemindSendClick(fragment,item)
            it.o { view -> click(view) }
        }else{
            it.c()
        }
    }
}
