/*
 * Wraps BookApi for its callers. Most methods forward their arguments unchanged and return the
 * same response. A few build the request map from typed arguments under the server's key names,
 * and two camp-task helpers return only the response's data. The Retrofit service is created from
 * ApiHandler.getBaseApi on the first call and reused by every later call.
 */
package diyi.book.api

import com.brirafen.common.api.ApiHandler
import com.brirafen.common.bean.UserClickReadCountInfo
import com.brirafen.common.common.ResourceConfigReportUrls
import com.jalrorix.commonlib.model.StudyTimeBea
import com.jalrorix.greendao.entity.ReciteInfo
import diyi.book.bean.MarkNoteRequestData
import diyi.book.bean.TongjiEditTagBean

/**
 * WisdomComponentVm 的接口入口：把调用方的参数整理成 BookApi 的请求。
 */
class BookApiHandler {
    /**
     * by lazy uses its default synchronized mode, so concurrent first calls still create only one
     * service.
     */
    private val api: BookApi by lazy { ApiHandler.getBaseApi(BookApi::class.java) }

    suspend fun followEvalReport(map: MutableMap<String, Any>) = api.followEvalReport(map)

    suspend fun followEvalGetResult(map: MutableMap<String, Any>) = api.followEvalGetResult(map)

    suspend fun bookReciteEvalReport(map: MutableMap<String, Any>) = api.bookReciteEvalReport(map)

    /**
     * Returns the Observable untouched; the request starts only when the caller subscribes to it.
     */
    fun bookReciteEvalGetResult(map: MutableMap<String, Any>) = api.bookReciteEvalGetResult(map)

    suspend fun practiceEvalReport(map: MutableMap<String, Any>) = api.practiceEvalReport(map)

    suspend fun bookPageRecordReport(map: MutableMap<String, Any>) = api.bookPageRecordReport(map)

    suspend fun hasAnswerPassword() = api.hasAnswerPassword()

    suspend fun postUserClickReadCount(info: UserClickReadCountInfo) = api.postUserClickReadCount(info)

    suspend fun get6to1Data(bookid: String, pageNo: Int, sectionId: String?) = api.get6to1Data(bookid, pageNo, sectionId)

    suspend fun getEnergyInfo(bookid: String) = api.getEnergyInfo(bookid)

    suspend fun getNoteNodeInfo(url: String) = api.getNoteNodeInfo(url)

    suspend fun getAnalysisNodeInfo(url: String) = api.getAnalysisNodeInfo(url)

    suspend fun interactGetVideo(map: MutableMap<String, Any>) = api.interactGetVideo(map)

    suspend fun interactReport(map: MutableMap<String, Any>) = api.interactReport(map)

    suspend fun interactValid(map: MutableMap<String, Any>) = api.interactValid(map)

    /**
     * Builds the one-entry body {"interaction_node_id": id}; the next three helpers do the same
     * with their own single key.
     */
    suspend fun interactionLike(interactionNodeId: String) =
        api.interactionLike(mutableMapOf("interaction_node_id" to interactionNodeId))

    suspend fun qlibGuaguaKaReport(answerNodeId: String) =
        api.qlibGuaguaKaReport(mutableMapOf("answer_node_id" to answerNodeId))

    suspend fun qlibClearAnswerCurrentPagePracticDelete(analysisNodeIds: String) =
        api.qlibClearAnswerCurrentPagePracticDelete(mutableMapOf("analysis_node_ids" to analysisNodeIds))

    suspend fun qlibClearAnswerBook(bookid: String) = api.qlibClearAnswerBook(mutableMapOf("bookid" to bookid))

    suspend fun reciteReportData(evalInfo: ReciteInfo) = api.reciteReportData(evalInfo)

    suspend fun dashboardIsDyStaff() = api.dashboardIsDyStaff()

    suspend fun dyBookUpdateVideoTime(map: Map<String, Any>) = api.dyBookUpdateVideoTime(map)

    suspend fun sendTongjiData(bean: TongjiEditTagBean) = api.sendTongjiData(bean)

    suspend fun sendMarkNoteData(data: MarkNoteRequestData) = api.sendMarkNoteData(data)

    suspend fun getPrevOrNext(url: String) = api.getPrevOrNext(url)

    suspend fun campTaskCompleted(map: MutableMap<String, Any?>) = api.campTaskCompleted(map)

    /**
     * Packs the typed arguments into the map overload under the server's keys, with pageNo sent as
     * page_id. It returns only the response's data and drops the wrapper. The map allows null
     * values so that sectionId can be null.
     */
    suspend fun campTaskCompleted(behavior: String, bookid: String, sectionId: String?, pageNo: Int, cycleTaskId: Int) =
        campTaskCompleted(
            mutableMapOf(
                "behavior" to behavior,
                "bookid" to bookid,
                "section_id" to sectionId,
                "page_id" to pageNo,
                "cycle_task_id" to cycleTaskId
            )
        ).data

    suspend fun getStudyCampTask(map: MutableMap<String, Any?>) = api.getStudyTaskData(map)

    /**
     * Follows the same pattern for task info: bookId goes as bookid and campProductId as
     * camp_product_id, sent as query parameters, and only data is returned.
     */
    suspend fun getStudyTaskData(bookId: String, sectionId: String?, campProductId: Int) =
        getStudyCampTask(mutableMapOf("bookid" to bookId, "section_id" to sectionId, "camp_product_id" to campProductId)).data

    suspend fun postStudyTime(bean: StudyTimeBea) = api.postStudyTime(bean)

    /**
     * The address is read from ResourceConfigReportUrls on each call, so a change to it applies
     * from the next report.
     */
    suspend fun postPageTimeReport(map: MutableMap<String, Any>) =
        api.postPageTimeReport(ResourceConfigReportUrls.pageDurationReportUrl, map)
}
