package com.syvora.online53.model

/**
 * 搜索推荐
 */

data class SearchRecommendRequest(
    val gradeId: String,
    val regionId: String,
    val searchkey: String
)
