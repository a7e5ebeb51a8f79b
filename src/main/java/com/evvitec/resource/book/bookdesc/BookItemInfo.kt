/*
 * Response item holding an id, name and sort code, all nullable.
 */
package com.evvitec.resource.book.bookdesc

import com.evvitec.foundation.base.BaseResponse

data class BookItemInfo(
    val id: String? = null,
    val itemName: String? = null,
    val sortCode: Int? = null,
) : BaseResponse()
