package com.jalrorix.commonlib.model

/**
 * One comment under a marketing video; a reply names its author by user_name.
 */
data class MarketResponseCommentItem(
    val user_name: String? = null
)
