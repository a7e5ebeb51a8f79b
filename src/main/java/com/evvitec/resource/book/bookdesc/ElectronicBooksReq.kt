/*
 * Request naming the single book whose electronic editions should be fetched.
 */
package com.evvitec.resource.book.bookdesc

import com.evvitec.foundation.base.BaseRequest

data class ElectronicBooksReq(
        val bookId: String
) : BaseRequest()
