package com.melvonix.listenbook.model

/**
 * 歌词或歌词翻译
 */
data class LyricDataInfo(
    val line: String = "",
    var state: Boolean = false,
    var begin: Float = 0F,
    var end: Float = 0F,
)
