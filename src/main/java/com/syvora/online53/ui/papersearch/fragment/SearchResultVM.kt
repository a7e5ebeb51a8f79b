/*
 * Holds three streams for the search screen: history from SearchHistoryUtil, suggestions from the
 * API, and paged results through LoadMoreVM. A search first records its words in the history and
 * then restarts paging with a new request. loadData merges each page into one list. The region is
 * fixed at creation, and the grade is read from UserPrefs on each request.
 */
package com.syvora.online53.ui.papersearch.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.syvora.online53.api.realQuestionApi
import com.syvora.online53.model.PaperResponse
import com.syvora.online53.model.PaperSearchRequest
import com.syvora.online53.model.SearchRecommendRequest
import com.syvora.online53.utils.SearchHistoryUtil
import com.evvitec.foundation.base.LoadMoreVM
import com.evvitec.wshelper.router.UserPrefs

/**
 * Paper search in one region: the words typed so far suggest search words, a search lists the
 * papers page by page, and the words searched are kept as a history, newest first.
 */
class SearchResultVM(private val regionId: String) : LoadMoreVM<PaperSearchRequest>() {

    companion object {
        /**
         * Key naming this screen's history in SearchHistoryUtil.
         */
        private const val HISTORY_PAGE = "real_paper_search"

        fun factory(regionId: String) = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = SearchResultVM(regionId) as T
        }
    }

    private val api by lazy { realQuestionApi }
    private val history = SearchHistoryUtil(HISTORY_PAGE)
    private val gradeId get() = UserPrefs.getUserInstance().getGradeId() ?: ""

    private val _searchHistoryLiveData = MutableLiveData<List<String>>()
    val searchHistoryLiveData: LiveData<List<String>> = _searchHistoryLiveData

    /** Each suggestion as (typed words, suggested words). */
    private val _searchRecommendLiveData = MutableLiveData<List<Pair<String, String>>>()
    val searchRecommendLiveData: LiveData<List<Pair<String, String>>> = _searchRecommendLiveData

    private val _paperListLiveData = MutableLiveData<List<PaperResponse.Record>>()
    val paperListLiveData: LiveData<List<PaperResponse.Record>> = _paperListLiveData

    fun getSearchHistory() {
        _searchHistoryLiveData.value = history.queryAll()
    }

    /** Removes one word, or with all the whole history. */
    fun clearHistorySearch(text: String?, all: Boolean) {
        // The history LiveData is not pushed here; getSearchHistory reads the store again. A null
        // text without all removes nothing.
        if (all) history.removeAll() else if (text != null) history.remove(text)
    }

    /**
     * Each suggestion is paired with the typed words: words "math" and data ["math exam", "math
     * final"] give [("math", "math exam"), ("math", "math final")]. A response with no data gives
     * an empty list.
     */
    fun obtainRecommendSearch(words: String) {
        launch({
            api.getSearchRecommendList(SearchRecommendRequest(gradeId, regionId, words))
        }, { resp ->
            _searchRecommendLiveData.value = (resp.data ?: emptyList()).map { words to it }
        })
    }

    fun searchPaper(words: String) {
        // The words are recorded before the request, so a failing search still stays in the
        // history.
        history.add(words)
        refreshData(PaperSearchRequest(gradeId, regionId, words))
    }

    override fun loadData(request: PaperSearchRequest) {
        launch({
            api.searchPaperList(request)
        }, { resp ->
            val records = resp.data?.records ?: emptyList()
            // The first page replaces the list and later pages append. On failure the finish call
            // still ends the refresh or load-more.
            _paperListLiveData.value =
                if (request.isFirstPage) records else (_paperListLiveData.value ?: emptyList()) + records
            if (request.isFirstPage) onRefreshDataFinished() else onLoadMoreFinished()
            isLoadEnd(records.size)
        }, {
            if (request.isFirstPage) onRefreshDataFinished() else onLoadMoreFinished()
        })
    }
}
