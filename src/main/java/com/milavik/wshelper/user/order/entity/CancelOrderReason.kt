/*
 * Response that wraps a list of Reason entries for cancelling orders.
 */
package com.milavik.wshelper.user.order.entity

import com.evvitec.foundation.base.BaseResponse

data class CancelOrderReason(val reasonList: List<Reason>) : BaseResponse() {
}
