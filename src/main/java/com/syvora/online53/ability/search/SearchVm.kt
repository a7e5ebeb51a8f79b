/*
 * Bridges the search screen to SearchRepo: each request method runs its repository call through
 * the base class's launch helper and sets the returned data on a matching LiveData for observers.
 */
package com.syvora.online53.ability.search

import androidx.lifecycle.MutableLiveData
import com.syvora.online53.home.entity.DeleteHistoryRequest
import com.syvora.online53.home.entity.SearchBookRequest
import com.syvora.online53.home.entity.SearchBookResponse
import com.syvora.online53.home.entity.SearchHistoryResponse
import com.evvitec.foundation.base.BaseRequest
import com.evvitec.foundation.base.BaseResponse
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.wrongbook.model.SearchFilterResp

class SearchVm:BaseViewModel() {
    /**
     * Created on first use, so the repository is built only when a request is made.
     */
    private val repo: SearchRepo by lazy { SearchRepo() }

    val findResp = MutableLiveData<SearchBookResponse>()
    fun find(req: SearchBookRequest) {
        launch({ repo.find(req) }, {
            // Only non-null data is set, so a response without data leaves observers on their
            // previous value.
            it.data?.let { data -> findResp.value = data }
        })
    }

    val searchHistoryResp = MutableLiveData<SearchHistoryResponse>()
    fun searchHistory(req: BaseRequest) {
        launch({ repo.searchHistory(req) }, {
            it.data?.let { data -> searchHistoryResp.value = data }
        })
    }

    val searchFilterItemsResp = MutableLiveData<SearchFilterResp>()
    fun searchFilterItems(req: BaseRequest) {
        launch({ repo.searchFilterItems(req) }, {
            it.data?.let { data -> searchFilterItemsResp.value = data }
        })
    }


    val clearSearchHistoryResp = MutableLiveData<BaseResponse>()
    fun clearSearchHistory(req: DeleteHistoryRequest) {
        launch({ repo.clearSearchHistory(req) }, {
            // Same rule here: a deletion whose response has no data triggers no update.
            it.data?.let { data -> clearSearchHistoryResp.value = data }
        })
    }


}
