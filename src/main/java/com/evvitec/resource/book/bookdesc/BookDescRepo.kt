/*
 * Fetches a book's info by forwarding to a BookDescApi service that RetrofitManager creates on
 * first call.
 */
package com.evvitec.resource.book.bookdesc

import com.evvitec.foundation.http.RetrofitManager

class BookDescRepo {
    private val api by lazy { RetrofitManager.obtainService(BookDescApi::class.java) }

    suspend fun getBookInfo(req: BookDetailReq) = api.getBookInfo(req)
}
