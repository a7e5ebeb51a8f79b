/*
 * Holds the order number that identifies which order a detail request is for, as a BaseRequest
 * subtype.
 */
package com.milavik.wshelper.user.order.entity

import com.evvitec.foundation.base.BaseRequest

data class OrderDetailReq(var orderNo: String):BaseRequest()
