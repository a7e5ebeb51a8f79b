/*
 * Read-only bundle of a list of MarketResponseCommentItem entries alongside an integer comment
 * count, a first_time string and a page size.
 */
package com.jalrorix.commonlib.model

data class MarketResponseCommentListData(
    val comments: List<MarketResponseCommentItem>,
    val comment_count: Int,
    val first_time: String,
    val page_size: Int
)
