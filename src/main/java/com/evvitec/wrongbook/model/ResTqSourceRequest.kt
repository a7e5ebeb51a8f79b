/*
 * Request holding one wrongBookId that defaults to null, so it can be built empty.
 */
package com.evvitec.wrongbook.model

data class ResTqSourceRequest (
    var wrongBookId: String?=null
)
