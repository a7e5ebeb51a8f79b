/*
 * Models one dialog entry: an identifier, image URL and router.
 */
package com.evvitec.resource.book.bookdesc

import com.evvitec.foundation.base.BaseResponse

/**
 * All three fields are read-only and nullable.
 */
data class OverallDialogItem(
    val dialogId: String?,
    val imgUrl: String?,
    val router: String?,
): BaseResponse()
