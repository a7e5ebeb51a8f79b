package com.evvitec.wshelper.router.task

import com.evvitec.foundation.base.BaseResponse

/**
 * 一键领取所有积分
 */
data class ReceiveAllPointsResp(
    val btnText: String,
    val topIcon: String,
    val titleIcon: String,
    val showContent: String,
    val clickRouter: String,
) : BaseResponse()
