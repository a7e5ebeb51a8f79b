package com.milavik.wshelper.user.order.entity

import com.evvitec.foundation.base.BaseResponse

/**
 * 物流运信息
 */
data class ShippingAddressInfo(
    val consigneeAddress: String?,
    val consigneeName: String?,
    val consigneePhone: String?, val courierName: String?, val courierNum: String?,
    val queryExpressRouter: String?
) : BaseResponse()
