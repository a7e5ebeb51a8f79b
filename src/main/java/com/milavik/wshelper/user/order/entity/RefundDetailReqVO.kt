/*
 * Request body that carries only the refundId whose refund detail is wanted.
 */
package com.milavik.wshelper.user.order.entity

import com.evvitec.foundation.base.BaseRequest

data class RefundDetailReqVO(
    val refundId: String
): BaseRequest()
