/*
 * Recommendation response with optional ad info, the recommended items and the purchase state.
 */
package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseResponse

data class PracticeRecommendRespVO(
    val adInfo: String?,
    val itemList: List<PracticeRecommendItemRespVO>,
    val isBuy: Int=0,
    val buyRouter: String, // 课程
) : BaseResponse()
