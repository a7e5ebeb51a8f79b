/*
 * Request naming one wrongBookId, which defaults to null when omitted.
 */
package com.evvitec.wrongbook.model

data class QueryBkDetailRequest(
    var wrongBookId: String? = null
)
