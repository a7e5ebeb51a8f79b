/*
 * Keeps a 1-based page counter and loads pages of 10 search records from AiRepository, posting
 * them to searchTqPageRet. refresh resets the counter to 1 and loadMore raises it before each
 * request. Any failure rolls the counter back where possible and fires requestError.
 */
package com.evvitec.resource.ui.topic

import androidx.lifecycle.MutableLiveData
import com.evvitec.foundation.base.BasePageRequest
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.util.SingleLiveEvent
import com.evvitec.resource.model.AiSearchRecordRespVO
import com.evvitec.resource.model.LongIdReqVO
import com.evvitec.resource.model.SearchTqDetail
import com.evvitec.resource.repository.AiRepository

class SolveTopicVM : BaseViewModel() {
    private val model by lazy { AiRepository() }
    val searchTqPageRet = MutableLiveData<AiSearchRecordRespVO>()
    val searchTqDetailRetData = MutableLiveData<SearchTqDetail>()
    val requestError = SingleLiveEvent<Void>()

    private var page = 1

    private fun getPage() {
        val request = BasePageRequest(page, 10)
        launch({ model.aiSearchTqPage(request) }, {
            searchTqPageRet.value = it.data
        }, {
            // Rolling back lets the next loadMore ask for the same page again, e.g. a failed page
            // 3 leaves page at 2 so the retry requests 3.
            if (page > 1) page -= 1
            requestError.call()
        })
    }

    fun currentPage() = page

    fun loadDetail(id: Long) {
        launch({ model.aiSearchTqDetail(LongIdReqVO(id)) }, {
            searchTqDetailRetData.value = it.data
        }, {
            // Detail failures fire the same requestError as page failures, so observers of that
            // event cannot tell which request failed.
            requestError.call()
        })
    }
    
    fun loadMore() {
        page += 1
        getPage()
    }
    
    fun refresh() {
        page = 1
        getPage()
    }
}
