/*
 * Holds one refunded goods line: count, name, picture, price text and service information.
 */
package com.milavik.wshelper.user.order.entity

data class RefundGoodsItem(
    val count: Int,
    val goodsName: String,
    val pic: String,
    val price: String,
    val serviceInfo: String
)
