package com.milavik.wshelper.user.order.entity

import com.evvitec.foundation.base.BaseResponse

/**
 * Class: [OrderRefundProgressResp]
 */
data class OrderRefundProgressResp(
    /**
     * 节点列表
     */
    val nodes: List<String>,
    /**
     * 退款说明
     */
    val refundMsg: String,
    /**
     * 进度列表
     */
    val schedules: List<Schedule>
) : BaseResponse()
