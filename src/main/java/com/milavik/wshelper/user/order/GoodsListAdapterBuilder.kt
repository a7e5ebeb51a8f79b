/*
 * Configures the nested goods-list builder: each CommodityRespVO is registered with layout
 * v_order_info and with a GoodsItemBinder. That binder gets this same builder, so it can attach
 * GoodsItemClick to it.
 */
package com.milavik.wshelper.user.order

import com.syvora.liteadapter.core.g_2
import com.milavik.wshelper.user.R
import com.milavik.wshelper.user.order.entity.CommodityRespVO
import com.milavik.wshelper.user.order.entity.OrderVo

class GoodsListAdapterBuilder(
    private val fragment: OrderStatusFragment,
    private val item:OrderVo
): Function1<g_2<CommodityRespVO>,Unit> {
    override fun invoke(builder: g_2<CommodityRespVO>) {
        builder.G(R.layout.v_order_info, GoodsItemBinder(builder,fragment,item))
    }

}
