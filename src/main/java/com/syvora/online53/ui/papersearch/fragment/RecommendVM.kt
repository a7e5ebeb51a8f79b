/*
 * Loads the paper types once when the model is made. It then serves paged recommendation lists
 * through LoadMoreVM's loadData, keeping the pages fetched so far in one list. Requests carry the
 * user's grade, read fresh from UserPrefs, and the region fixed at creation.
 */
package com.syvora.online53.ui.papersearch.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.syvora.online53.api.realQuestionApi
import com.syvora.online53.model.PaperRecommendRequest
import com.syvora.online53.model.PaperResponse
import com.syvora.online53.model.PaperType
import com.syvora.online53.model.PaperTypeRequest
import com.evvitec.foundation.base.LoadMoreVM
import com.evvitec.wshelper.router.UserPrefs

/** Recommended papers of the user's grade in one region, by paper type (one tab per type). */
class RecommendVM(private val regionId: String) : LoadMoreVM<PaperRecommendRequest>() {

    companion object {
        fun factory(regionId: String) = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = RecommendVM(regionId) as T
        }
    }

    private val api by lazy { realQuestionApi }
    /**
     * Read again on each use, so a changed grade reaches the next request; empty when no grade is
     * stored.
     */
    private val gradeId get() = UserPrefs.getUserInstance().getGradeId() ?: ""

    private val _paperTypeLiveData = MutableLiveData<List<PaperType>>()
    val paperTypeLiveData: LiveData<List<PaperType>> = _paperTypeLiveData

    private val _paperListLiveData = MutableLiveData<List<PaperResponse.Record>>()
    val paperListLiveData: LiveData<List<PaperResponse.Record>> = _paperListLiveData

    /**
     * A response without data leaves the type list unset.
     */
    init {
        launch({
            api.queryPaperTypeList(PaperTypeRequest(gradeId))
        }, { resp ->
            resp.data?.let { _paperTypeLiveData.value = it }
        })
    }

    fun getRequest(type: Int) = PaperRecommendRequest(gradeId, type, regionId)

    override fun loadData(request: PaperRecommendRequest) {
        launch({
            api.getRecommendPaperList(request)
        }, { resp ->
            val records = resp.data?.records ?: emptyList()
            // The first page replaces the list and later pages append: a first page [a, b], then
            // [c], gives [a, b, c].
            _paperListLiveData.value =
                if (request.isFirstPage) records else (_paperListLiveData.value ?: emptyList()) + records
            if (request.isFirstPage) onRefreshDataFinished() else onLoadMoreFinished()
            isLoadEnd(records.size)
        }, {
            // On failure the list stays as it was, but the matching finish call is still made.
            if (request.isFirstPage) onRefreshDataFinished() else onLoadMoreFinished()
        })
    }
}
