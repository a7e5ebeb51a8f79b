package com.milavik.wshelper.user.order.entity

import java.io.Serializable

/**
 * 订单类型：实物商品 / 虚拟商品
 */
enum class OrderType(val code: Int) : Serializable {
    REAL_GOODS(1),
    VIRTUAL_GOODS(2)
}

/** Kotlin form of OrderDetailReqKt.isVirtualGoods, as its Kotlin callers call it. */
fun Int.isVirtualGoods(): Boolean = OrderDetailReqKt.isVirtualGoods(this)
