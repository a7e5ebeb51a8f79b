/*
 * One page of refund results, with the total, the page count and the records.
 */
package com.milavik.wshelper.user.order.entity

import com.evvitec.foundation.base.BaseResponse

data class RefundPageRespVO(
    val total: Int,
    val pages: Int,
    val records: List<RefundPageItemRespVO>
) : BaseResponse()
