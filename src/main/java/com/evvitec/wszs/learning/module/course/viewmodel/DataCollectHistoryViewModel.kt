/*
 * A paged loader for data-collection history that fetches 10 records per page through
 * DataCollectHistoryRepository and publishes them as LiveData. refresh starts again from page 1
 * and posts to historyData, while loadMore asks for the next page and posts to loadMoreData. Once
 * the server reports its last page, loadMore only signals noMore. A successful delete triggers a
 * refresh.
 */
package com.evvitec.wszs.learning.module.course.viewmodel

import androidx.lifecycle.MutableLiveData
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.config.ErrorHandlerKt.getToastErrorHandler
import com.evvitec.foundation.http.Resp
import com.evvitec.wszs.learning.module.course.entity.DataCollectHistoryResp
import com.evvitec.wszs.learning.module.course.entity.DataHistoryByDay
import com.evvitec.wszs.learning.module.course.repository.DataCollectHistoryRepository

class DataCollectHistoryViewModel:BaseViewModel() {


    private val model by lazy { DataCollectHistoryRepository() }

    val historyData = MutableLiveData<List<DataHistoryByDay>>()
    val loadMoreData = MutableLiveData<List<DataHistoryByDay>>()
    private val deleteResult = MutableLiveData<Void>()
    private val requestError = MutableLiveData<Void>()
    private val noMore = MutableLiveData<Void>()

    private val size = 10
    /**
     * The last page loaded successfully; a failed loadMore leaves it unchanged, so the same page
     * is asked for again.
     */
    private var current = 1
    private var hasMore = true

    private fun getHistory(page:Int,pageSize:Int,isLoadMore:Boolean){
        // Only load-more calls are blocked here, since refresh resets hasMore first.
        if (!hasMore && isLoadMore){
            noMore.value = null
            return
        }

        // Example: with current 2 and pages 3, loadMore asks for page 3, the response's current 3
        // equals pages 3, hasMore turns false and current becomes 3.
        launch(
            block = {
                model.getDataHistory(page,pageSize)
            },
            success = {
                if (it.data?.current == it.data?.pages) hasMore = false
                if (isLoadMore) current = page
                if (isLoadMore) loadMoreData.value = it.data?.records ?: listOf()
                else historyData.value = it.data?.records ?: listOf()
            },
            failure = {
                getToastErrorHandler()(it)
                requestError.value = null
            }
        )
    }

    fun deleteDataHistory(ids:List<String>){
        launch(
            block = {
                model.deleteDataHistory(ids)
            },
            success = {
                if (it.data == true) {
                    deleteResult.value = null
                    // Reloads from page 1 so the list no longer shows the deleted records.
                    refresh()
                }
            }
        )
    }

    fun getNoMore() = noMore

    fun getRequestError() = requestError

    fun loadMore(){
        getHistory(current + 1,size,true)
    }

    fun refresh(){
        current = 1
        hasMore = true
        getHistory(current,size,false)
    }


}
