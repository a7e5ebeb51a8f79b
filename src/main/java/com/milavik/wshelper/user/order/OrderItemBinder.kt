/*
 * Binds one order row: the header texts, the amount, the confirm-receipt and remind-send buttons
 * through their binding classes, the discount amount, and a nested RecyclerView of the order's
 * goods. The nested adapter is built from GoodsListAdapterBuilder. It is stored on the fragment
 * through goodsAdapterInit and is read back through goodsAdapter() instead of being held in a
 * local.
 */
package com.milavik.wshelper.user.order

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvora.liteadapter.core.i_2
import com.milavik.wshelper.user.R
import com.milavik.wshelper.user.order.entity.OrderVo
import n2.a_2

class OrderItemBinder(private val fragment: OrderStatusFragment):Function3<i_2,OrderVo,Int,Unit> {
    override fun invoke(holder: i_2, item: OrderVo, index: Int) {
        holder.D(R.id.orderIdTv,"订单编号:${item.orderNo}")
            .D(R.id.orderStatusTv, item.orderStatusStr)
            .D(R.id.exchangTimeTv, item.exchangeDate?:"")
            .c(R.id.realAmountTv, RealAmountBinding(item))
            .c(R.id.confirmReceiptBtn, ConfirmReceiptButtonBinding(item,fragment))
            .c(R.id.remindSendBtn, RemindSendButtonBinding(item,fragment))
        val discountView = holder.d(R.id.discountAmountTv) as? TextView
        if (discountView != null) {
            discountView.text = item.discountAmount.toString()
        }
        val goodsList = holder.d(R.id.goodsListRv) as? RecyclerView
        // This must run before the goodsAdapter() calls below, because those calls are what attach
        // the adapter to the RecyclerView and pass it commodityResps.
        fragment.goodsAdapterInit(a_2.b(fragment.requireContext(),GoodsListAdapterBuilder(fragment,item)))
        if (goodsList != null) {
            goodsList.layoutManager = LinearLayoutManager(fragment.context,RecyclerView.VERTICAL,false)
        }
        if (goodsList != null) {
            goodsList.adapter = fragment.goodsAdapter()
        }
        fragment.goodsAdapter()?.g(item.commodityResps)
    }
}
