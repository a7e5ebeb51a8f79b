/*
 * Immutable record of three optional strings, each null when omitted.
 */
package com.jalrorix.commonlib.model

data class BindPracticeFeedbackItem(
        val label: String? = null,
        val interaction_id: String? = null,
        val message: String? = null
)
