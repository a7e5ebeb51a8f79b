/*
 * Posts a resource comment and fetches comment score tags, publishing each result through
 * LiveData; both calls run in the base view model's launch with a loading indicator.
 */
package com.evvitec.resource.viewModel

import androidx.lifecycle.MutableLiveData

import com.evvitec.foundation.base.BaseViewModel

class ResCommentViewModel : BaseViewModel() {

    val isPostSuccess: MutableLiveData<Boolean> = MutableLiveData()
    val commentTags: MutableLiveData<Map<String, List<String>>> = MutableLiveData()

    fun postResComment(req: CommentResReq) {
        launch {
            val resp = resCommentApi.postResComment(req)
            // Null data returns early, leaving the LiveData unchanged, so observers get no update.
            isPostSuccess.value = resp.data ?: return@launch
        }.showLoading().start()
    }

    fun scoreTag() {
        launch {
            val resp = resCommentApi.scoreTag()
            commentTags.value = resp.data ?: return@launch
        }.showLoading().start()
    }

}
