/*
 * Carries the required page number and a nullable order status for requesting a page of orders.
 */
package com.milavik.wshelper.user.order.entity

import com.evvitec.foundation.base.BaseRequest

data class OrderListRequest(
    var orderStatus: Int?, //	订单状态
    var page: Int//	required	页码
) : BaseRequest()
