/*
 * Wraps four SearchApi calls: book search, the user's search history, clearing that history, and
 * the search filter items. Each method forwards its request and returns the Resp as is. The
 * service is obtained lazily and shared by all four methods.
 */
package com.syvora.online53.ability.search

import com.syvora.online53.home.entity.DeleteHistoryRequest
import com.syvora.online53.home.entity.SearchBookRequest
import com.syvora.online53.home.entity.SearchBookResponse
import com.syvora.online53.home.entity.SearchHistoryResponse
import com.evvitec.foundation.base.BaseRequest
import com.evvitec.foundation.base.BaseResponse
import com.evvitec.foundation.http.Resp
import com.evvitec.foundation.http.RetrofitManager
import com.evvitec.wrongbook.model.SearchFilterResp

class SearchRepo {
    private val api by lazy { RetrofitManager.obtainService(SearchApi::class.java) }

    suspend fun find(req: SearchBookRequest): Resp<SearchBookResponse> =
        api.find(req)

    /**
     * searchHistory and searchFilterItems take a plain BaseRequest, because they carry no fields
     * of their own.
     */
    suspend fun searchHistory(req: BaseRequest): Resp<SearchHistoryResponse> =
        api.searchHistory(req)

    suspend fun searchFilterItems(req: BaseRequest): Resp<SearchFilterResp> =
        api.searchFilterItems(req)

    suspend fun clearSearchHistory(req: DeleteHistoryRequest): Resp<BaseResponse> =
        api.clearSearchHistory(req)
}
