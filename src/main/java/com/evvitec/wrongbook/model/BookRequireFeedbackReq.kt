/*
 * Paging query where current and size must be passed but may be null, and keyWord defaults to
 * null.
 */
package com.evvitec.wrongbook.model

data class BookRequireFeedbackReq(
    var current: Int?,
    var keyWord:String? = null,
    var size: Int?
)
