/*
 * Groups the goods lines of a refund application with its Reason list.
 */
package com.milavik.wshelper.user.order.entity

data class RefundApplyInfo(
    val items: List<RefundApplyGoodsItemRespVO>,
    val reasonList: List<Reason>
)
