/*
 * Wraps a nullable list of dialog entries as a response.
 */
package com.evvitec.resource.book.bookdesc

import com.evvitec.foundation.base.BaseResponse

/**
 * The list may be null, but its elements are non-null.
 */
data class OverallDialogResponse(
    val dialogList: List<OverallDialogItem>?,
) : BaseResponse()
