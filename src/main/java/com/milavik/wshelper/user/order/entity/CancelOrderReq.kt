/*
 * Request that names an order number and a chosen reason id.
 */
package com.milavik.wshelper.user.order.entity

import com.evvitec.foundation.base.BaseRequest

data class CancelOrderReq(
        val orderNo: String,
        val reasonId: Long
) : BaseRequest(){
}
