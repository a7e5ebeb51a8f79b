package com.melvonix.listenbook.model

/**
 * 听绘本时间时长限制
 */
data class ListenRangInfo(
    var isListen: Boolean = false
)
