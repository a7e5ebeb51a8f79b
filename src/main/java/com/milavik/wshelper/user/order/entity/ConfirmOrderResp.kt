/*
 * Response for confirming a single-SKU order, holding price strings, shipping text and a router
 * value; only the shipping address is nullable and can be reassigned.
 */
package com.milavik.wshelper.user.order.entity

import com.evvitec.foundation.base.BaseResponse

data class ConfirmOrderResp(
    val router: String,
    val shipping: String,
    var shippingAddressVo: ShippingAddressVo?,
    val totalPriceStr: String,
    val totalPrice: String,
    val unitStr: String,
    val skuVo: SkuVo,
) : BaseResponse()
