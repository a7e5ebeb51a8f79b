/*
 * Holds the fields of an order-payment response and checks that the required ones are non-empty
 * before use.
 */
package com.evvitec.foundation.manager.entity

/**
 * 下单接口数据解析使用
 *
 */
data class OrderPayInfo(
    var appid: String,
    var partnerId: String,
    var prepayId: String,
    var packageValue:String="Sign=WXPay",
    var nonceStr:String,
    var timeStamp:String,
    var sign:String
) {
    /**
     * Returns false at the first empty required field. packageValue is not checked, so its default
     * or any other value passes.
     */
    fun checkParamsNotEmpty(): Boolean {
        if (appid.isEmpty()) return false
        if (partnerId.isEmpty()) return false
        if (prepayId.isEmpty()) return false
        if (nonceStr.isEmpty()) return false
        if (timeStamp.isEmpty()) return false
        if (sign.isEmpty()) return false
        return true
    }
}
