/*
 * Describes a payment result: order number and status, price, product and display fields such as
 * button, public account and QR code. It is Serializable so it can be passed whole, and nullable
 * fields may be absent. The two flags are read from paymentStatus.
 */
package com.milavik.wshelper.pay.entity

import java.io.Serializable

data class AfterPaySuccessResp(
    /**
     * 订单号.
     */
    var orderNo: String?,
    /**
     * 订单状态.
     * 0-待支付，1-支付成功（到账），2-支付失败.
     */
    var paymentStatus: Int,
    /**
     * 优惠券信息.
     */
    var couponVO: List<Any>?,
    /**
     * 按钮名称.
     */
    var buttonName: String?,
    /**
     * 公众号名称.
     */
    var publicName: String?,
    /**
     * 当前页面路由.
     */
    var orderRouter: String,
    /**
     * 支付金额.
     */
    var price: String,
    /**
     * 公众号描述.
     */
    var publicDesc: String?,
    /**
     * 产品名称.
     */
    var productName: String,
    /**
     * 二维码链接.
     */
    var qrcUrl: String,
    var productType: Int,
    /**
     * 当前页面来由.
     */
    var purchaseSourceEnum: Int,
    var purchaseSource: String?
) : Serializable {

    /**
     * True only for status 1. Status 0, waiting, makes both flags false.
     */
    val isPaySuccess: Boolean
        get() = paymentStatus == PAY_SUCCESS

    val isPayFail: Boolean
        get() = paymentStatus == PAY_FAIL

    /**
     * Any paymentStatus outside 0 to 2 matches no constant, so both flags stay false.
     */
    companion object {
        const val WAIT_PAY = 0
        const val PAY_SUCCESS = 1
        const val PAY_FAIL = 2
    }
}
