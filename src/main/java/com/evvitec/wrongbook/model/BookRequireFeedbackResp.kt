package com.evvitec.wrongbook.model

/**
 * 教材需求Bean
 */
data class BookRequireFeedbackResp(
    val records: List<BookRequireFeedbackRecord>,
    val total: Int,
    val size: Int,
    val searchCount: Boolean,
    val pages: Int
)
