package com.melvonix.listenbook.model

/** A lyric file as its URL returns it: retcode "SUCC" and the timed lines. */
data class LyricInfo(
    val retcode: String = "",
    val data: MutableList<LyricDataInfo> = mutableListOf(),
)
