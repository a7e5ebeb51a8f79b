package com.milavik.wshelper.user.order

import com.evvitec.wshelper.router.b_2
import com.milavik.wshelper.user.order.entity.CommodityRespVO
import com.milavik.wshelper.user.order.entity.OrderVo

class GoodsItemClick(
    private val item: OrderVo,
    private val fragment: OrderStatusFragment
):(Int, CommodityRespVO)->Unit {
    /**
     * Every goods row of an order opens the same order-level router link.
     */
    override fun invoke(p1: Int, p2: CommodityRespVO) {
       // With an empty router the click does nothing.
       if (item.router.length == 0) return
       // The target page is told it was opened from the order list
       val link = "${item.router}&lastPage=我的订单"
        b_2.e(fragment.requireContext(),link)
    }
}
