/*
 * Asks for topics by bookId, folderId and current; any of them may be null.
 */
package com.evvitec.wrongbook.model

data class QueryTopicFromBookRequest(

    var bookId: String?,

    var folderId: String?,

    var current: Int?
)
