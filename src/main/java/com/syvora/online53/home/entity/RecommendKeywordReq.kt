package com.syvora.online53.home.entity

import com.evvitec.foundation.base.BaseRequest

/**
 * 获取搜索推荐关键词 请求参数
 */
data class RecommendKeywordReq(
    val keyword: String,
    val gradeId: String,
    val semesterId: String,
    val specialTypeId: Long?        // 专项ID
): BaseRequest()
