package com.brirafen.common.event

/**
 * 热搜
 */
data class HotSearchEvent(
    val key: String
)
