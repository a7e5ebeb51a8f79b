package com.milavik.wshelper.user.order.entity

import com.evvitec.foundation.base.BaseResponse

/**
 * 虚拟订单/充值详情
 */
data class VirtualOrderDetailsRespVO(
    val rechargeAccount: String,
    val rechargeAmount: String
) : BaseResponse()
