/*
 * One e-book row: display name, read-count text, the route opened on tap, and an icon.
 */
package com.evvitec.resource.book.bookdesc

import com.evvitec.foundation.base.BaseResponse

data class ElectronicBooksItem(
    val name: String,
    val readNumStr: String,
    val router: String,
    val icon: String
) : BaseResponse()
