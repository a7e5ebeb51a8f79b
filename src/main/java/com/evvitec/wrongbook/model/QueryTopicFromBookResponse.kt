/*
 * Reply to a topic query: a nullable total and a non-null topic list.
 */
package com.evvitec.wrongbook.model

data class QueryTopicFromBookResponse(

    var total: Int?,

    var wrongBookBkTqList: List<WrongBookTopicListItem>
)
