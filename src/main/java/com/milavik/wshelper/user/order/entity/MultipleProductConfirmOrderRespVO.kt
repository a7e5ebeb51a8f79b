/*
 * Multi-product version of ConfirmOrderResp: it adds a product name, a list of payment methods and
 * a list of SKUs instead of a single one; the shipping address stays nullable and can be
 * reassigned.
 */
package com.milavik.wshelper.user.order.entity

import com.evvitec.foundation.base.BaseResponse
import com.milavik.wshelper.user.entity.PayMethod

data class MultipleProductConfirmOrderRespVO(
    val productName: String,
    val router: String,
    val shipping: String,
    var shippingAddressVo: ShippingAddressVo?,
    val totalPriceStr: String,
    val totalPrice: String,
    val unitStr: String,
    val paymentMethodVOList: List<PayMethod>,
    val skuVos: List<SkuVo>,
) : BaseResponse()
