package com.jalrorix.commonlib.model

/**
 * Description :上报阅读时长数据
 */
data class ReadDurationReportInfo(val book_items: MutableList<ReadDurationReportDetail>)
