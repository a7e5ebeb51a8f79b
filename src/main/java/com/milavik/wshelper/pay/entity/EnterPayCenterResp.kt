/*
 * Response for entering the pay center: order number, price text, remaining payment seconds and
 * selectable channels.
 */
package com.milavik.wshelper.pay.entity

import java.io.Serializable

data class EnterPayCenterResp(
        var orderNo: String,
        var router: String,
        //价格
        var actualPrice: String,
        //倒计时
        var waitingPayRemainTimeSecond: Int,
        var paymentMethodVOList: List<PayChannel>
) : Serializable
