/*
 * Runs the network calls for a detail screen and exposes their results to observers. Each request
 * method builds or forwards a request, runs the matching repository call through the launch helper
 * from BaseViewModel, and on success writes the response's data into that call's own LiveData.
 * Most calls pass showLoading = true. The tag and note updates pass an empty success handler, so
 * their responses are discarded. Export keeps two copies of its request: one set before the call
 * and one set only after it succeeds.
 */
package com.evvitec.wrongbook.viewModel

import androidx.lifecycle.MutableLiveData
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.http.Resp
import com.evvitec.wrongbook.model.BookChapterResponse
import com.evvitec.wrongbook.model.ExportRequest
import com.evvitec.wrongbook.model.QueryBkDetailRequest
import com.evvitec.wrongbook.model.QueryBkDetailResponse
import com.evvitec.wrongbook.model.QueryTopicFromBookRequest
import com.evvitec.wrongbook.model.QueryTopicFromBookResponse
import com.evvitec.wrongbook.model.ResTqSourceRequest
import com.evvitec.wrongbook.model.ResTqSourceResponseItem
import com.evvitec.wrongbook.model.TopicSaveBookRequest
import com.evvitec.wrongbook.model.TopicSaveBookResponse
import com.evvitec.wrongbook.model.WrongBookBookChapters
import com.evvitec.wrongbook.repository.SensorsRepository
import com.evvitec.wrongbook.repository.WrongBookDetailRepository
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.service.SensorsDataService
import org.json.JSONException
import org.json.JSONObject

class WrongBookDetailViewModel : BaseViewModel() {
    val repository = WrongBookDetailRepository()
    val sensorsRepository = SensorsRepository()
    /**
     * Set only in export's success handler, so it always matches the value currently in
     * wrongBookExportResponse.
     */
    var exportByResTqIdListRequest: ExportRequest? = null
    /**
     * Set before the export call starts, so it keeps the latest attempt even when that call fails.
     */
    var lastExportRequest: ExportRequest? = null

    /**
     * Fetched from AppRouter by its service path on first access, then reused.
     */
    private val trackService: SensorsDataService by lazy {
        AppRouter.getService(
            SensorsDataService::class.java, "/wsSensorsService"
        )
    }


    var bookChaptersLiveData: MutableLiveData<BookChapterResponse> = MutableLiveData()

    var queryBkDetailResponse: MutableLiveData<QueryBkDetailResponse> = MutableLiveData()

    var resTqSourceResponse: MutableLiveData<List<ResTqSourceResponseItem>> = MutableLiveData()

    var queryTopicFromBookResponse: MutableLiveData<QueryTopicFromBookResponse> =
        MutableLiveData()

    var topicSaveBookResponse: MutableLiveData<TopicSaveBookResponse> = MutableLiveData()


    var wrongBookExportResponse: MutableLiveData<String> = MutableLiveData()


    /**
     * Callers can pass showLoading = false to refresh the chapters without showing the loading
     * indicator.
     */
    fun bookDetailChapter(bookId: String, cheBieId: String, showLoading: Boolean = true) {
        val request = WrongBookBookChapters(bookId, cheBieId)
        launch({ repository.bookDetailChapter(request) }, {
            bookChaptersLiveData.value = it.data
        }, showLoading = showLoading)
    }


    fun exportRequest(exportWrongBookRequestBody: ExportRequest?) {

        // Recorded ahead of launch so the attempted request survives a failed call.
        this.lastExportRequest = exportWrongBookRequestBody

        launch({ repository.exportRequest(exportWrongBookRequestBody) }, {
            exportByResTqIdListRequest = exportWrongBookRequestBody
            wrongBookExportResponse.value = it.data
        }, showLoading = true)
    }

    /**
     * Copies every top-level key of the object into a new map, casting each value to String; for
     * example {"a":"1"} gives {a=1}, and an empty object gives an empty map rather than null. A
     * JSONException discards the partial map and returns null.
     */
    fun getMap(jsonObject: JSONObject): HashMap<String, String>? {
        var valueMap: HashMap<String, String>? = null
        try {
            val keyIter: Iterator<String> = jsonObject.keys()
            var key: String
            var value: String
            valueMap = HashMap()
            while (keyIter.hasNext()) {
                key = keyIter.next()
                value = jsonObject.get(key) as String
                valueMap[key] = value
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            return null
        }
        return valueMap
    }


    fun queryBkDetail(wkBkId: String?) {
        val request = QueryBkDetailRequest()
        request.wrongBookId = wkBkId
        launch({ repository.queryBkDetail(request) }, {
            queryBkDetailResponse.value = it.data
        }, showLoading = true)
    }

    /**
     * The finally callback is handed to launch as is; the default does nothing.
     */
    fun queryTopic(
        request: QueryTopicFromBookRequest?,
        finally: () -> Unit = {}
    ) {
        launch({ repository.queryTopic(request) }, {
            queryTopicFromBookResponse.value = it.data
        }, finally = finally, showLoading = true)
    }

    fun resTqSource(wkBkId: String?) {
        val request = ResTqSourceRequest()
        request.wrongBookId = wkBkId
        launch({ repository.resTqSource(request) }, {
            resTqSourceResponse.value = it.data
        }, showLoading = true)
    }

    fun topicSaveBookRequest(request: TopicSaveBookRequest?) {
        launch({ repository.topicSaveBookRequest(request) }, {
            topicSaveBookResponse.value = it.data
        }, showLoading = true)
    }

    //给题目打标签
    fun updateTagsQuestionsRequest(list: MutableList<String>, position: Int) {
        // Sends all the given ids with one shared tag value, and position is used as that tag.
        launch({ repository.updateTags(mapOf("resTqIds" to list, "tag" to position)) }, {})
    }

    //给题目写笔记
    fun updateNoteQuestionsRequest(topicId: String, topicNote: String) {
        // Sends one id with its note text as a map, and nothing is read back.
        launch({ repository.updateNote(mapOf("resTqId" to topicId, "note" to topicNote)) }, {})
    }
}
