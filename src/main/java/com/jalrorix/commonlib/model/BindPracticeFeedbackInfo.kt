/*
 * Immutable record of a correctness flag, two ids and optional feedback items.
 */
package com.jalrorix.commonlib.model

data class BindPracticeFeedbackInfo(
        val is_correct: Boolean,
        val analysis_id: Long,
        val position_id: Int,
        val list: List<BindPracticeFeedbackItem>? = null)
