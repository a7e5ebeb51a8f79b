/*
 * Request for num units of the SKU given by skuId.
 */
package com.milavik.wshelper.user.order.entity

import com.evvitec.foundation.base.BaseRequest

data class ConfirmOrderReq(
    val num: Int,
    val skuId: String
) : BaseRequest(){
}
