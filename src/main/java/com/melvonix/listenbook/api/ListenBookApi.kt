package com.melvonix.listenbook.api

import com.brirafen.lib_net.model.BookApiBaseModel
import com.google.gson.JsonObject
import com.jalrorix.commonlib.model.ReadDurationReportInfo
import com.jalrorix.commonlib.model.ReadRateReportInfo
import com.melvonix.listenbook.model.ListenBookDetailInfo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The listen-book calls on the book engine's host (ApiHandler.getBaseApi); UrlMelvonixInterceptor
 * moves the listed paths onto the gaze host.
 */
interface ListenBookApi {

    /** A book's listening detail: VIP state, read counts per chapter, the paper book. */
    @GET("/reading/listen_detail")
    suspend fun getBookDetail(@Query("bookid") bookId: String?): BookApiBaseModel<ListenBookDetailInfo>

    /** Listening time of one audio (its heard ranges). */
    @POST("/cube/user_audio_duration_report")
    suspend fun reportListenTime(@Body map: Map<String, @JvmSuppressWildcards Any>): BookApiBaseModel<Any>

    @POST("/cube/user_audio_duration_mass_report")
    suspend fun userAudioDurationMassReport(@Body json: JsonObject): BookApiBaseModel<Any>

    @POST("/reading/read_duration_report")
    suspend fun readDurationReport(@Body info: ReadDurationReportInfo): BookApiBaseModel<Any>

    /** The durations kept while signed out, sent together. */
    @POST("/reading/read_duration_mass_report")
    suspend fun readDurationReportMass(@Body json: JsonObject): BookApiBaseModel<Any>

    @POST("/reading/read_rate_report")
    suspend fun readRateReport(@Body info: ReadRateReportInfo): BookApiBaseModel<Any>

    @POST("/reading/read_rate_mass_report")
    suspend fun readRateMassReport(@Body json: JsonObject): BookApiBaseModel<Any>

    /** A section listened to in a book's section mode. */
    @POST("/cube/report_read_section")
    suspend fun reportReadSection(@Body map: HashMap<String, @JvmSuppressWildcards Any>): JsonObject
}
