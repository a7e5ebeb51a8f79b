/*
 * One refund record in a refund page, with its order and refund ids, status fields, price and unit
 * as text, and a nested RefundGoodsItem list.
 */
package com.milavik.wshelper.user.order.entity

import com.evvitec.foundation.base.BaseResponse

data class RefundPageItemRespVO(
    val applyTimeStr: String,
    val orderNo: Long,
    val refundGoodsRouter: String,
    val refundGoodsStatus: String,
    val refundGoodsStatusMsg: String,
    val refundId: Long,
    val unitStr: String,
    val refundPrice: String,
    val goodsList: List<RefundGoodsItem>
) : BaseResponse()
