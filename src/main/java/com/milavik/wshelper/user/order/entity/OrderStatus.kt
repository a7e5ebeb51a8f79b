/*
 * Pairs each order state with its integer code and turns a code back into display text; ALL(-1)
 * stands outside the real states.
 */
package com.milavik.wshelper.user.order.entity

import java.io.Serializable

/**
 * 订单状态枚举
 */

enum class OrderStatus(val code: Int) : Serializable {


    ALL(-1),
    WAIT_PAY(0),                       //待支付
    PAYED(1),                           //已支付(待发货)
    NOT_ARRIVE(2),                   //待收货
    COMPLETED(4),                      //已完成
    CANCELED(6),                       //已取消
    IN_SHIPMENT(7),                     //发货中
    AFTER_SALE(8),                       //售后
    REFUNDED(9);                       //已退款

    companion object {
        /**
         * This matches code values, not enum entries: for example, 7 (IN_SHIPMENT), 9, -1, unknown
         * codes and null all give an empty string.
         */
        fun getTextByCode(integer: Int?) = when (integer) {
            WAIT_PAY.code -> "待支付"
            PAYED.code -> "待发货"
            COMPLETED.code -> "已完成"
            NOT_ARRIVE.code -> "待收货"
            CANCELED.code -> "已取消"
            AFTER_SALE.code -> "售后"
            else -> ""
        }
    }


}
