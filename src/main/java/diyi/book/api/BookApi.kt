/*
 * Declares the reader's study endpoints as a Retrofit service. They cover follow-read, recite and
 * practice reports and results, page records, energy, note and analysis nodes, video interaction,
 * likes, answer clearing, timing reports and camp tasks. Most methods are suspend functions that
 * return the parsed body directly, either as a raw JsonObject or wrapped in CommonBaseModel or
 * BookApiBaseModel. bookReciteEvalGetResult is the one method that returns an RxJava Observable.
 * Methods marked @Url take their address from the caller instead of a fixed path. BookApiHandler
 * wraps each method one to one.
 */
package diyi.book.api

import com.brirafen.common.bean.StudyCampTaskDialogInfo
import com.brirafen.common.bean.UserClickReadCountInfo
import com.brirafen.lib_net.model.BookApiBaseModel
import com.brirafen.lib_net.model.CommonBaseModel
import com.google.gson.JsonObject
import com.jalrorix.commonlib.model.StudyTimeBea
import com.jalrorix.greendao.entity.ReciteInfo
import diyi.book.bean.AnalysisNodeInfo
import diyi.book.bean.ControllerDotStatusRes
import diyi.book.bean.MarkNoteRequestData
import diyi.book.bean.MarkNoteResponeData
import diyi.book.bean.NoteNodeInfo
import diyi.book.bean.StudyCampTaskInfo
import diyi.book.bean.TongjiEditTagBean
import diyi.book.bean.VideoInteractRes
import diyi.book.bean.VideoInteractValidRes
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * 点读书本里的学习接口（跟读、背诵、练习、视频互动、笔记、打卡营、学习时长 ...）。
 */
interface BookApi {
    /**
     * The map goes out as the JSON body, so its keys must be the server's field names; the result
     * is read back through followEvalGetResult.
     */
    @POST("/cube/follow_eval/report")
    suspend fun followEvalReport(@Body map: MutableMap<String, Any>): JsonObject

    /**
     * This is a GET, so the map's entries are sent as query parameters, not as a body.
     */
    @GET("/cube/follow_eval/get_result")
    suspend fun followEvalGetResult(@QueryMap map: MutableMap<String, Any>): JsonObject

    @POST("/cube/book_recite_record/list_report")
    suspend fun bookReciteEvalReport(@Body map: MutableMap<String, Any>): JsonObject

    /**
     * This is not a suspend function: it yields an Observable, so the Retrofit instance needs an
     * RxJava call adapter, and nothing is sent until the Observable is subscribed.
     */
    @GET("/cube/book_recite_record/get_result")
    fun bookReciteEvalGetResult(@QueryMap map: MutableMap<String, Any>): Observable<JsonObject>

    @POST("/cube/practice_eval/report")
    suspend fun practiceEvalReport(@Body map: MutableMap<String, Any>): JsonObject

    @POST("/cube/user_bookpage_record")
    suspend fun bookPageRecordReport(@Body map: MutableMap<String, Any>): JsonObject

    @GET("/dashboard/dy_users/has_answer_password/")
    suspend fun hasAnswerPassword(): JsonObject

    @POST("/study/post_click_read")
    suspend fun postUserClickReadCount(@Body info: UserClickReadCountInfo): CommonBaseModel<Any?>

    @GET("/cube/super_node_data")
    suspend fun get6to1Data(
        @Query("bookid") bookid: String,
        @Query("page_id") pageNo: Int,
        @Query("section_id") sectionId: String?
    ): BookApiBaseModel<ControllerDotStatusRes>

    @GET("/cube/energy_history/user_book_daily_energy")
    suspend fun getEnergyInfo(@Query("bookid") bookid: String): JsonObject

    @GET
    suspend fun getNoteNodeInfo(@Url url: String): NoteNodeInfo

    @GET
    suspend fun getAnalysisNodeInfo(@Url url: String): AnalysisNodeInfo

    @GET("/cube/video_interact/get_video_interact")
    suspend fun interactGetVideo(@QueryMap map: MutableMap<String, Any>): CommonBaseModel<VideoInteractRes>

    @POST("/cube/video_interact/report_interact")
    suspend fun interactReport(@Body map: MutableMap<String, Any>): CommonBaseModel<Any>

    @GET("/cube/node_video_interact_info")
    suspend fun interactValid(@QueryMap map: MutableMap<String, Any>): CommonBaseModel<VideoInteractValidRes>

    @POST("/cube/interaction_like")
    suspend fun interactionLike(@Body map: MutableMap<String, Any>): CommonBaseModel<Any>

    @POST("/cube/post_open_answer_record")
    suspend fun qlibGuaguaKaReport(@Body map: MutableMap<String, Any>): CommonBaseModel<Any>

    @POST("/cube/user_practice_record/practic_delete")
    suspend fun qlibClearAnswerCurrentPagePracticDelete(@Body map: MutableMap<String, Any>): CommonBaseModel<Any>

    @POST("/cube/user_practice_record/book_practic_delete")
    suspend fun qlibClearAnswerBook(@Body map: MutableMap<String, Any>): CommonBaseModel<Any>

    /**
     * The ReciteInfo database entity is serialised whole as the body.
     */
    @POST("/cube/report_recite_eval")
    suspend fun reciteReportData(@Body evalInfo: ReciteInfo): JsonObject

    @GET("/dashboard/dy_users/is_dy_staff/")
    suspend fun dashboardIsDyStaff(): JsonObject

    /**
     * This method takes a read-only Map, unlike the other map-bodied calls.
     */
    @POST("/cube/user_video_duration_report")
    suspend fun dyBookUpdateVideoTime(@Body map: Map<String, Any>): JsonObject

    @POST("/cube/user_exercise_statistic_report/")
    suspend fun sendTongjiData(@Body bean: TongjiEditTagBean): BookApiBaseModel<Any>

    @POST("/cube/note_node/save_note")
    suspend fun sendMarkNoteData(@Body data: MarkNoteRequestData): BookApiBaseModel<MarkNoteResponeData>

    @GET
    suspend fun getPrevOrNext(@Url url: String): StudyCampTaskInfo

    @POST("/cube/camp_task/complete")
    suspend fun campTaskCompleted(@Body map: MutableMap<String, Any?>): CommonBaseModel<StudyCampTaskDialogInfo>

    @GET("/cube/camp_task/task_info")
    suspend fun getStudyTaskData(@QueryMap map: MutableMap<String, Any?>): CommonBaseModel<StudyCampTaskInfo>

    @POST("/study/post_user_book_daily_duration")
    suspend fun postStudyTime(@Body bean: StudyTimeBea): JsonObject

    @POST
    suspend fun postPageTimeReport(@Url url: String, @Body map: MutableMap<String, Any>): JsonObject
}
