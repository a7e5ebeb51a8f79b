/*
 * Payload for creating an order: a required SKU list plus an optional recharge account, address id
 * and remarks, which all default to null.
 */
package com.milavik.wshelper.user.order.entity

import com.evvitec.foundation.base.BaseResponse

data class CreateOrderReq(
    var accountRecharge: String? = null,
    var addressId: String? = null,
    var remarks: String? = null,
    var productReqVoList: List<SkuEntity>
) : BaseResponse()
