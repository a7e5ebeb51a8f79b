/*
 * Backs a wrong-book screen with three network actions, each run through the base class's launch
 * with loading shown. The topic list, the re-export and the deletion each write their result into
 * their own LiveData field for views to observe. The export action also records which request
 * produced the latest export result.
 */
package com.evvitec.wrongbook.viewModel

import androidx.lifecycle.MutableLiveData
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.http.Resp
import com.evvitec.wrongbook.model.DeleteTopicByResTqIdsRequest
import com.evvitec.wrongbook.model.ExportRequest
import com.evvitec.wrongbook.model.WrongBookTopicListRequest
import com.evvitec.wrongbook.model.WrongBookTopicListResponse
import com.evvitec.wrongbook.repository.WrongBookDetailRepository
import com.evvitec.wrongbook.repository.WrongBookRepository

class WrongTopicViewModel : BaseViewModel() {
    private val wrongBookRepository = WrongBookRepository()
    val repository = WrongBookDetailRepository()

    /**
     * Set before the call starts, so it holds the last attempted request even if that export never
     * succeeds.
     */
    var lastExportRequest :ExportRequest? = null
    /**
     * Only assigned in the success block, so it is the request behind the value currently in
     * wrongBookExportResponse.
     */
    var exportByResTqIdListRequest: ExportRequest? = null
    var wrongBookExportResponse = MutableLiveData<String>()

    var wrongTopicResponse = MutableLiveData<WrongBookTopicListResponse>()

    //错题重新导出
    fun exportRequest(request: ExportRequest?) {
        lastExportRequest = request
        launch({
            repository.exportRequest(request)
        }, {
            val response = it.data
            exportByResTqIdListRequest = request
            wrongBookExportResponse.value = response
        }, showLoading = true)
    }

    //错题列表
    fun wrongBookTopicList(request: WrongBookTopicListRequest?, `finally`: () -> Unit = {}) {
        // The caller's finally lambda is handed through to launch rather than run here.
        launch({
            wrongBookRepository.wrongBookTopicList(request)
        }, {
            wrongTopicResponse.value = it.data
        }, finally = `finally`, showLoading = true)
    }

    //删除之后通知刷新
    var deleteTopicByResTqIds = MutableLiveData<Int>()
    /**
     * Starts at 1 and grows by one per successful delete, so each notification posts a distinct
     * value.
     */
    private var deleteCount = 1
    fun deleteTopicByResTqIds(resTqIds: List<String>?) {
        val request=DeleteTopicByResTqIdsRequest(resTqIds)
        launch({
            wrongBookRepository.deleteTopicByResTqIds(request )
        }, {
            // Post-increment, so the first success posts 1 and leaves the counter at 2, and the
            // next posts 2.
            deleteTopicByResTqIds.value = deleteCount++
        }, showLoading = true)
    }


}
