package com.syvora.online53.home.ui.interact

import com.evvitec.foundation.base.BaseResponse

/**
 * 积分记录
 */
data class PointDetailRespVO(
    val pages: Int,
    val records: List<PointRecord>,
) : BaseResponse()
