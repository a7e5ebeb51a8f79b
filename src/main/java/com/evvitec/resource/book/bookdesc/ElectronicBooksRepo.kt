/*
 * Fetches electronic books by forwarding the request to an ElectronicBooksApi service created on
 * first call.
 */
package com.evvitec.resource.book.bookdesc

import com.evvitec.foundation.http.RetrofitManager

class ElectronicBooksRepo {
    private val api by lazy { RetrofitManager.obtainService(ElectronicBooksApi::class.java) }

    suspend fun getEBooks(req: ElectronicBooksReq) = api.getEBooks(req)
}
