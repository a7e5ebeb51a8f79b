/*
 * Loads book search pages and filter options, publishing both through read-only LiveData. Paging
 * requests arrive in loadData, where a first page replaces the list and later pages are appended
 * to it. Every path, failure included, ends by signalling either refresh or load-more completion.
 */
package com.evvitec.resource.book.searchbook

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvitec.foundation.base.LoadMoreVM

class SearchBookVm : LoadMoreVM<SearchBookReq>() {

    private val repo by lazy { SearchBookRepo() }

    private val _searchBookResult = MutableLiveData<List<SearchBookRecord>>()

    val searchBookResult: LiveData<List<SearchBookRecord>>
        get() = _searchBookResult

    private val _searchConditions = MutableLiveData<SearchConfigsResp>()
    val searchConditions: LiveData<SearchConfigsResp>
        get() = _searchConditions

    fun getSearchConditions(req: SearchConfigsReq) {
        launch {
            // Filter options are published only when the response carries data.
            repo.getSearchConditions(req).data?.let {
                _searchConditions.value = it
            }
        }.showLoading().start()
    }

    override fun loadData(request: SearchBookReq) {
        launch {
            // A missing body yields an empty list, so isLoadEnd is passed 0.
            val list = repo.searchBook(request).data?.records ?: listOf()
            isLoadEnd(list.size)
            if (request.isFirstPage) {
                _searchBookResult.value = list
                onRefreshDataFinished()
            } else {
                // Copies the current list before appending, so a new list instance is published.
                val tempList = searchBookResult.value ?: mutableListOf()
                val mergeList = tempList.toMutableList().apply {
                    addAll(list)
                }
                _searchBookResult.value = mergeList
                onLoadMoreFinished()
            }
        }.failure {
            // 接口失败后，也要根据分页的情况显示不同的状态
            if (request.isFirstPage) {
                onRefreshDataFinished()
            } else {
                onLoadMoreFinished()
            }
        }.start()
    }
}
