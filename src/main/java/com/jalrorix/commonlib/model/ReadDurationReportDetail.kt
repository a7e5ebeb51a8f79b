package com.jalrorix.commonlib.model

/**
 * Description :上报阅读时长的 详细数据对象
 */
data class ReadDurationReportDetail(val bookid: String,
                                    val chapter_id: Int,
                                    val is_free: Boolean,
                                    val times: Int
)
