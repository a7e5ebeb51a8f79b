/*
 * Response data for one ad position: a nullable GoodsRecommend list, plus the position string and
 * an integer style.
 */
package com.syvora.online53.home.ui.interact

import com.evvitec.foundation.base.BaseResponse

data class FindAdByPositionRespVo(
    val advertisingSpacerListRespVo: List<GoodsRecommend>?,
    val position: String,
    val style: Int
) : BaseResponse()
