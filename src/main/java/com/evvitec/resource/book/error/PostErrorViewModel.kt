/*
 * Loads feedback types, submits error reports and pages through the user's own earlier reports,
 * publishing each result through its own LiveData field. Each method hands launch a repo call plus
 * a callback that stores the response's data. currentPage is shared by refresh and load-more, so
 * refreshPostRecords resets paging before loadMoreRecords advances it.
 */
package com.evvitec.resource.book.error

import androidx.lifecycle.MutableLiveData
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.http.Resp

class PostErrorViewModel:BaseViewModel() {

    private val repo by lazy { PostErrorRepo() }

    val resFeetBackTypes:MutableLiveData<List<ResFeedBackTypes>> = MutableLiveData()
    val postResult:MutableLiveData<Boolean> = MutableLiveData()
    val postRecords:MutableLiveData<MyPostRecordResp> = MutableLiveData()

    var currentPage = 1
    val size = 3

    fun refreshPostRecords(){
        currentPage = 1
        launch({ repo.getMyPostRecords(MyPostRecordReq(currentPage, size)) }, {
            postRecords.value = it.data
        }, showLoading = false)
    }

    fun loadMoreRecords(){
        // Incremented before the request: starting from 1, the first call asks for page 2 with
        // size 3.
        currentPage+=1
        launch({ repo.getMyPostRecords(MyPostRecordReq(currentPage, size)) }, {
            // Replaces the previous value, so observers receive one page at a time.
            postRecords.value = it.data
        }, showLoading = false)
    }

    fun getFeetBackType(type:String){
        launch({ repo.getFeetBackType(type) }, {
            val data = it.data
            // A null list leaves resFeetBackTypes unchanged.
            if(data!=null){
                val temp:MutableList<ResFeedBackTypes> = ArrayList()
                data.forEach {
                    // Each fetched name starts unselected.
                    temp.add(ResFeedBackTypes(it, false))
                }
                resFeetBackTypes.value = temp as List<ResFeedBackTypes>?
            }
        }, showLoading = true)
    }

    fun postResError(req:PostErrorReq){
        launch({ repo.postResError(req) }, {
            postResult.value = it.data
        }, showLoading = true)
    }


}
