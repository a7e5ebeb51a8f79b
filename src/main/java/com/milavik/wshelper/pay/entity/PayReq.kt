/*
 * Carries the order number, payment method code and optional coupon ids.
 */
package com.milavik.wshelper.pay.entity

data class PayReq(
    var orderNo: String,
    var payMethod: Int,
    var couponIdList: List<Int>?)
