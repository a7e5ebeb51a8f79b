package com.evvitec.resource.book.bookdesc

import com.evvitec.foundation.base.BaseRequest

/**
 * Every field is a required non-null string with no default.
 */
data class BookDetailReq(
    val bookId: String,
    val gradeId: String,
    val semesterId: String,
    val readResourceType: String,
    val readResourceSource: String
) : BaseRequest()
