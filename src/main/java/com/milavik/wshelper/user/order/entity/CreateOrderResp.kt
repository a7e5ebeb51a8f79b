/*
 * Response to order creation whose only field is a non-null router string.
 */
package com.milavik.wshelper.user.order.entity

import com.evvitec.foundation.base.BaseResponse

data class CreateOrderResp(
    val router: String
) : BaseResponse()
