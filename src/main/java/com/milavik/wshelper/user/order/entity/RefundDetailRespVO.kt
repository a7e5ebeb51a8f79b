/*
 * Holds one refund's detail: order, reason, return shipping, contact, goods, images and process
 * steps.
 */
package com.milavik.wshelper.user.order.entity

import com.evvitec.foundation.base.BaseResponse

/**
 * canCancelRefundGoods, canSubmitDelivery and refundGoodsStatus are Int values rather than
 * Boolean, so callers compare numbers.
 */
data class RefundDetailRespVO(
    val address: String,
    val applyTimeStr: String,
    val contactInfo: String,
    val expressCompany: String,
    val feedback: String,
    val orderNo: String,
    val problemDescription: String,
    val reason: String,
    val refundGoodsStatus: Int,
    val refundId: String,
    val trackingNumber: String,
    val goodsList: List<RefundGoodsItem>,
    val imgList: List<String>,
    val refundProcessList: List<RefundProcess>,
    /**
     * 是否可以撤销退货申请
     */
    val canCancelRefundGoods: Int,
    /**
     * 是否可以提交寄回信息
     */
    val canSubmitDelivery: Int
) : BaseResponse()
