/*
 * Binds one goods row inside an order's nested list: the CommodityRespVO texts, the cover picture,
 * the discount view and, through ReturnRemindTextBinding, the return-remind text. It also hands
 * the enclosing builder a GoodsItemClick that carries the parent order rather than the goods item.
 * GoodsItemClick ignores both of its arguments, so every goods row of one order opens the same
 * link.
 */
package com.milavik.wshelper.user.order

import android.widget.ImageView
import android.widget.TextView
import com.syvora.liteadapter.core.g_2
import com.syvora.liteadapter.core.i_2
import com.evvitec.foundation.ext.e_2
import com.evvitec.foundation.ext.k
import com.milavik.wshelper.user.R
import com.milavik.wshelper.user.order.entity.CommodityRespVO
import com.milavik.wshelper.user.order.entity.OrderVo

class GoodsItemBinder(
    private val builder: g_2<CommodityRespVO>,
    private val fragment: OrderStatusFragment,
    private val item: OrderVo
):Function3<i_2,CommodityRespVO,Int,Unit> {
    override fun invoke(itemHolder: i_2, subItem: CommodityRespVO, subPos: Int) {
        itemHolder.D(R.id.goodsNameTv,subItem.name)
            .D(R.id.unitPriceTv,subItem.singlePriceStr)
            .D(R.id.goodsNoTv,"x${subItem.buyQuantity}")
            .D(R.id.discountAmountTv,subItem.favorablePrice ?: "")
            val coverView = itemHolder.d(R.id.goodsCoverImg) as? ImageView
            if (coverView != null) {
                e_2.c(coverView,subItem.pic)
            }
            val goodsDiscountView = itemHolder.d(R.id.discountAmountTv) as? TextView
            // A favorablePrice of "  " is written to the view as that blank string, but k receives
            // false.
            if (goodsDiscountView != null) {
                // Discount is only shown when there is one
                goodsDiscountView.k(!subItem.favorablePrice.isNullOrBlank())
            }
            itemHolder.c(R.id.returnRemindTv, ReturnRemindTextBinding(subItem,fragment))
            builder.A(GoodsItemClick(item,fragment))
    }

}
