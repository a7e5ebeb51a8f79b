package com.jalrorix.commonlib.model

/**
 * Description :阅读进度接口的 上报数据结构
 */
data class ReadRateReportInfo(val bookid: String,
                              val section_count: Int,
                              val complete_section_ids: String,
                              val finish_type: Int,
                              val is_have_audio: Boolean)
