package com.brirafen.common.bean

/**
 * 点赞数据
 */
data class CampPunchUserLike(
    val obj_id: Int,
    val status: Int,
    val obj_type: String
)
