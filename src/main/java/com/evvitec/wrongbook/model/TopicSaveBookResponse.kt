/*
 * Save result holding a returned ID and action router string, both nullable.
 */
package com.evvitec.wrongbook.model

data class TopicSaveBookResponse(
    var actionRouter: String?,
    var id: String?
)
