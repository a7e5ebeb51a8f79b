/*
 * Event with an optional sectionInfo string that defaults to null.
 */
package com.brirafen.common.event

data class HomePreReviewMenuEvent(
    val sectionInfo: String? = null
)
