/*
 * Passes book searches and filter-condition lookups straight to SearchBookApi, whose Retrofit
 * service is created on the first call.
 */
package com.evvitec.resource.book.searchbook

import com.evvitec.foundation.http.RetrofitManager

class SearchBookRepo {
    private val api by lazy { RetrofitManager.obtainService(SearchBookApi::class.java) }

    suspend fun searchBook(req: SearchBookReq) = api.searchBook(req)

    suspend fun getSearchConditions(req: SearchConfigsReq) = api.getSearchConditions(req)
}
