package com.brirafen.common.bean

/**
 * last_id defaults to 0
 */
data class PunchVideoListRequest(
    val sort_type: String? = null,
    val bookid: String? = null,
    val section_id: Int? = null,
    val last_id: Int? = 0,
    val page_size: Int = 0
)
