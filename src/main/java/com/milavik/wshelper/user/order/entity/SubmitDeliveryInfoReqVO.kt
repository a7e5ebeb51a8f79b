package com.milavik.wshelper.user.order.entity

import com.evvitec.foundation.base.BaseRequest

/**
 * 提交物流信息请求 VO
 */
data class SubmitDeliveryInfoReqVO(
    val expressCompany: String,
    val refundId: String,
    val trackingNumber: String
): BaseRequest()
