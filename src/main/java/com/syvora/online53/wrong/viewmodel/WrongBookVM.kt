/*
 * Holds the state of the wrong-book screens. Each public method builds or receives a request and
 * passes a repository call to the inherited launch helper. On success, it writes the unwrapped
 * payload into its own MutableLiveData for observers. Creating an export and checking an export's
 * status both write to wrongBookExportResponse, so an observer sees whichever reply was set last.
 * Saving questions also reports an add event to the trace service after the save result is
 * published.
 */
package com.syvora.online53.wrong.viewmodel

import androidx.lifecycle.MutableLiveData

import com.alibaba.fastjson.JSON
import com.syvora.online53.wrong.model.CheckExportStatusRequest
import com.syvora.online53.wrong.model.SearchWrongBookResponse
import com.syvora.online53.wrong.model.WrongBookExportRequest
import com.syvora.online53.wrong.model.WrongBookExportResponse
import com.syvora.online53.wrong.model.WrongBookIndexResponse
import com.syvora.online53.wrong.repository.WrongBookRepository
import com.syvora.online53.wrongbook.bean.SaveWrongBookRequest
import com.syvora.online53.wrongbook.bean.SaveWrongBookResponse
import com.syvora.online53.wrongbook.bean.UpgradeWrongBookCoverRequest
import com.syvora.online53.wrongbook.bean.WrongBookCoverResponse
import com.syvora.online53.wrongbook.bean.WrongBookDetailResponse
import com.syvora.online53.wrongbook.bean.WrongBookFolderRequest
import com.syvora.online53.wrongbook.bean.WrongBookTopicRequest
import com.syvora.online53.wrongbook.bean.WrongBookTopicResponse
import com.syvora.online53.wrongbook.bean.WrongBooklistRequest
import com.evvitec.foundation.base.BaseRequest
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.helper53.widget.trace.RealTraceService
import com.evvitec.helper53.widget.trace.TraceKey
import com.evvitec.helper53.widget.trace.TraceUrl
import com.evvitec.wshelper.router.share.SendEmailReq
import com.evvitec.wshelper.router.share.ShareRepo

class WrongBookVM : BaseViewModel() {

    private val repository = WrongBookRepository()

    private val shareRepo = ShareRepo()

    var searchWrongBookResponse = MutableLiveData<SearchWrongBookResponse>()

    var requestEnd = MutableLiveData<Boolean>()

    var wrongBookExportResponse = MutableLiveData<WrongBookExportResponse>()

    var exportWrongBookFailed = MutableLiveData<Boolean>()

    // region 分享 - email
    val sendEmailResult = MutableLiveData<Boolean>()
    // endregion

    var wrongBookIndexResponse = MutableLiveData<WrongBookIndexResponse>()

    var upgradeWrongBookCoverRequest = MutableLiveData<UpgradeWrongBookCoverRequest>()

    var wrongBookCoverResponse = MutableLiveData<WrongBookCoverResponse>()

    var wrongBookDetailResponse = MutableLiveData<WrongBookDetailResponse>()

    var saveWrongBookResponse = MutableLiveData<SaveWrongBookResponse>()

    /**
     * Folder details use the same response type as book details but a separate LiveData, so folder
     * observers and book-detail observers never receive each other's replies.
     */
    var wrongBookFolderResponse = MutableLiveData<WrongBookDetailResponse>()

    var wrongBookTopicResponse = MutableLiveData<WrongBookTopicResponse>()

    /**
     * Asks the server for the state of an export and feeds the same LiveData as exportWrongBook,
     * so one observer handles replies from both calls.
     */
    fun checkExportStatusRequest(request: CheckExportStatusRequest) {
        launch(block = {
            repository.checkExportStatusRequest(request)
        }, success = {
            it.data?.run {
                // A reply with null data leaves the previous value in place, so observers are not
                // notified.
                wrongBookExportResponse.value = this
            }
        }, failure = {
            exportWrongBookFailed.value = false
        }, showLoading = false)
    }

    fun exportWrongBook(request: WrongBookExportRequest) {
        launch(block = {
            repository.wrongBookExportRead(request)
        }, success = {
            it.data?.run {
                wrongBookExportResponse.value = this
            }
        }, failure = {
            exportWrongBookFailed.value = false
        }, showLoading = false)
    }

    fun sendEmail(req: SendEmailReq) {
        // Only block and success are passed positionally, so no failure callback touches
        // sendEmailResult. On success it receives it.data?.result, which is null when the reply
        // carries no data.
        launch({
            shareRepo.sendEmail(req)
        }, {
            sendEmailResult.value = it.data?.result
        }, showLoading = true)
    }

    // 错题本封面
    fun wrongBookCovers(request: BaseRequest) {
        launch(block = {
            repository.wrongBookCovers(request)
        }, success = {
            it.data?.run {
                wrongBookCoverResponse.value = this
            }
        }, showLoading = true)
    }

    // 错题本详情
    fun wrongBookDetail(bookId: String) {
        // The bare id is wrapped in a WrongBooklistRequest because the repository call takes a
        // request object rather than a string.
        val request = WrongBooklistRequest()
        request.bookId = bookId
        launch(block = {
            repository.wrongBookDetail(request)
        }, success = {
            it.data?.run {
                wrongBookDetailResponse.value = this
            }
        }, showLoading = true)
    }

    // 错题本文件夹详情
    fun wrongBookFolder(folderId: String) {
        val request = WrongBookFolderRequest()
        request.folderId = folderId
        launch(block = {
            repository.wrongBookFolder(request)
        }, success = {
            it.data?.run {
                wrongBookFolderResponse.value = this
            }
        }, showLoading = true)
    }

    // 保存错题
    fun wrongBookSave(request: SaveWrongBookRequest) {
        launch(block = {
            repository.wrongBookSave(request)
        }, success = {
            it.data?.run {
                // Observers get the save result before the trace runs, and nothing is tracked when
                // the reply's data is null.
                saveWrongBookResponse.value = this
                // 埋点
                val topicIdList = request.tqList.map { it.resTqId }
                // wrongBookId is read back from the LiveData that was just set, so it is this
                // reply's result. For example, a request with three tqList entries reports
                // exerciseNumber "3" and a JSON array of those three resTqId values.
                trackAddWrongBook(request.resMainId, saveWrongBookResponse.value?.result, request.grade,
                    request.subject, request.tqList.size, topicIdList)
            }
        }, showLoading = true)
    }

    // 错题本文件夹题目
    fun wrongBookTopic(folderId: String) {
        val request = WrongBookTopicRequest()
        request.folderId = folderId
        launch(block = {
            repository.wrongBookTopic(request)
        }, success = {
            it.data?.run {
                wrongBookTopicResponse.value = this
            }
        }, showLoading = true)
    }

    // 修改封面
    fun wrongBookUpgradeCover(request: UpgradeWrongBookCoverRequest) {
        // Success publishes the request that was sent, not the server reply, so observers learn
        // which cover change the server accepted.
        launch(block = {
            repository.wrongBookUpgradeCover(request)
        }, success = {
            upgradeWrongBookCoverRequest.value = request
        }, showLoading = true)
    }

    // 添加错题埋点上报
    private fun trackAddWrongBook(bookId: String?, wrongBookId: Long?, grade: String?, subject: String?,
                                  exerciseNumber: Int, topicIdList: List<String>) {
        val topicIdListJson = JSON.toJSONString(topicIdList)
        // A null bookId, grade or subject becomes an empty string, and a null wrongBookId becomes
        // "0", so every extend value is a non-null string. The topic ids travel as one JSON
        // string.
        val extend = mapOf("bookId" to (bookId ?: ""), "eventType" to TraceKey.ADD_WRONG_BOOK.eventName, "wrongBookId" to (wrongBookId ?: 0L).toString(),
            "grade" to (grade ?: ""), "subject" to (subject ?: ""), "exerciseNumber" to exerciseNumber.toString(), "topicIdList" to topicIdListJson)
        // An empty map is passed as the third argument, so all event fields travel in extend.
        RealTraceService.traceWithRequestServer(TraceUrl.URL_ER_QI_TRACE, TraceKey.ADD_WRONG_BOOK, emptyMap(), extend)
    }
}
