/*
 * Holds one page of orders in records, plus the total page count in pages.
 */
package com.milavik.wshelper.user.order.entity

import com.evvitec.foundation.base.BaseResponse

data class OrderListResp(
    val pages: Int,               //页数

    var records: MutableList<OrderVo> //订单list
) : BaseResponse()
