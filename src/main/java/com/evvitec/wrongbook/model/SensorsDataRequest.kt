/*
 * Holds an optional book ID, event type and topic ID, all defaulting to null.
 */
package com.evvitec.wrongbook.model

data class SensorsDataRequest(
    var bookId: String? = null,
    var eventType: String? = null,
    var topicId: String? = null
)
