/*
 * Bundles ad, points, commodity page, study-bean and search data into one response.
 */
package com.syvora.online53.home.ui.interact

import com.evvitec.foundation.base.BaseResponse

/**
 * Only findAdByPositionRespVo and recommendSearch accept null, and recommendSearch defaults to
 * null when omitted.
 */
data class InteractionResp(
    val findAdByPositionRespVo	:FindAdByPositionRespVo ?,
    val myPointsRespVO	:MyPointsRespVO,
    val pointsCommodityPage	:PointsCommodityPage,
    val myStudyBeanRespVO	:MyStudyBeanRespVO ,
    val recommendSearch:RecommendSearch ?=null
):BaseResponse()
