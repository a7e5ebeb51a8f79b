/*
 * Pay-status request body carrying only the order number as a Long.
 */
package com.milavik.wshelper.user.entity.request

data class PayStatusReq(
        val orderNo: Long // 订单号
)
