package com.melvonix.listenbook.model

import java.util.ArrayList

/**
 * 每日一听
 */
data class DailySelectionInfo(
    val command: String?,
    val list: ArrayList<DailySelectionItem>?
)
