/*
 * Reports listening progress for audio picture books: per-page durations, completions and a
 * once-per-section "listened" mark. When the user is really logged in, reports go straight to
 * ListenBookControlVm; otherwise each report is wrapped under "request" with a "requestTrigger"
 * tag and kept in NotLoginSaveDataPreferences. The requestNotLogin* methods later read those
 * stored lists, merge each into one batch request, and clear the stored list only on success. The
 * rate batch's success handler also writes local read-time and read-record rows through greenDAO.
 * READ_RATE_REPORT_TIME is shared state that throttles reportFinish.
 */
package com.melvonix.listenbook.utils

import com.brirafen.common.nonView.NetJavaListener
import com.brirafen.tools.preferences.ListenPreferences
import com.brirafen.tools.preferences.NotLoginSaveDataPreferences
import com.brirafen.tools.utils.CommonLogger
import com.brirafen.tools.utils.GsonUtil
import com.brirafen.tools.utils.Md5Util
import com.brirafen.tools.utils.UserUtils
import com.melvonix.listenbook.vm.ListenBookControlVm
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.jalrorix.commonlib.model.ReadDurationReportDetail
import com.jalrorix.commonlib.model.ReadDurationReportInfo
import com.jalrorix.commonlib.model.ReadRateReportInfo
import com.jalrorix.greendao.entity.ReadRecodeEntity
import com.jalrorix.greendao.entity.ReadTimeEntity
import com.jalrorix.tools.ActivityTracker
import com.jalrorix.util.Utils
import diyi.book.greendao.gen.ReadRecodeEntityDao
import diyi.book.greendao.gen.ReadTimeEntityDao
import dao.DaoManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * des：  有声绘本阅读量上报
 */
object ListenBookReportHelper {
    /**
     * Time in ms of the last completion report that was stored or answered; 0 means none yet, so
     * the first call always passes the 5-second check.
     */
    private var READ_RATE_REPORT_TIME: Long = 0L
    /**
     * Finish type that skips the throttle in reportFinish.
     */
    const val BOOK_FINISH_TYPE = 1// 绘本完成
    const val LISTEN_FINISH_TYPE = 2// 收听完成

    /**
     * 上报每页的浏览时长
     */
    fun reportDuration(
        book_id: String,
        section_id: Int,
        finish_status: Boolean,
        duration: Int
    ) {
        // Durations of 3 or less are dropped: duration 3 sends nothing, 4 is reported.
        if (duration > 3) {
            val bookItem = ReadDurationReportDetail(book_id, section_id, finish_status, duration)
            // Wraps the single item in a one-element list, the same shape the batched upload uses.
            val data = ReadDurationReportInfo(mutableListOf(bookItem))
            // Offline, only bookItem is stored, not the wrapper, so the batch upload adds such
            // entries one by one.
            if (!UserUtils.isRealLogin()) {
                val jsonObject = JsonObject()
                jsonObject.add(
                    "request",
                    GsonUtil.parseJsonString(GsonUtil.createGsonString(bookItem), JsonObject::class.java)
                )
                jsonObject.addProperty("requestTrigger", "reportDuration")
                NotLoginSaveDataPreferences.saveReadDurationReport(jsonObject)
                return
            }
            // Sent with no callback, so a failed send here is neither stored nor retried.
            ListenBookControlVm().readDurationReportVm(data)
        }
    }

    /**
     *上报完成量
     */
    fun reportFinish(
        book_id: String,
        last_section_id: Int,
        complete_section_ids: String,
        finish_type: Int,
        finish_status: Boolean,
    ) {
        // Other finish types go out at most once per 5000 ms after the last stamp. Example: stamp
        // 10000, LISTEN_FINISH_TYPE call at 14000 gives 4000, not above 5000, so it is skipped; a
        // call at 15001 passes.
        if (System.currentTimeMillis() - READ_RATE_REPORT_TIME > 5000 || finish_type == BOOK_FINISH_TYPE) {
            val data =
                ReadRateReportInfo(
                    book_id,
                    last_section_id,
                    complete_section_ids,
                    finish_type,
                    finish_status
                )
            if (!UserUtils.isRealLogin()) {
                val jsonObject = JsonObject()
                jsonObject.add(
                    "request",
                    GsonUtil.parseJsonString(GsonUtil.createGsonString(data), JsonObject::class.java)
                )
                jsonObject.addProperty("requestTrigger", "reportFinish")
                // Stored beside the request; the batch upload reads only "request".
                jsonObject.addProperty("bookid", book_id)
                NotLoginSaveDataPreferences.saveReadRateReport(jsonObject)
                // Stamping here throttles repeated offline calls as well.
                READ_RATE_REPORT_TIME = System.currentTimeMillis()
                return
            }
            // The stamp changes only when the call answers, on error or success, so calls made
            // while it is in flight are checked against the older stamp.
            ListenBookControlVm().readRateReportVm(data, object : NetJavaListener<Any> {
                override fun onError(e: Throwable?) {
                    READ_RATE_REPORT_TIME = System.currentTimeMillis()
                    CommonLogger.ifExecute(e?.message.toString())
                }

                override fun onSuccess(data: Any?) {
                    READ_RATE_REPORT_TIME = System.currentTimeMillis()
                }
            })
        }
    }

    /**
     * 上报听一遍绘本
     */
    fun reportReadSectionSuspendVM(
        bookId: String, sectionId: Int, contentId: String,
        netJavaListener: NetJavaListener<JsonObject>? = null
    ) {
        // Example: bookId " abc " and section 3 give "abc_3"; only bookId is trimmed.
        val saveKey = "${bookId.trim()}_$sectionId"
        //未上传成功的才上传听一遍
        if (!ListenPreferences.reportReadSectionFinishStringSetMMKV.contains(saveKey)) {
            val body = HashMap<String, Any>()
            body["content_id"] = contentId
            // section_id is sent as a string, not a number.
            body["section_id"] = "$sectionId"
            ListenBookControlVm().reportReadSectionSuspendVM(body, object :
                NetJavaListener<JsonObject> {
                override fun onError(e: Throwable?) {
                    netJavaListener?.onError(e)
                }

                override fun onSuccess(data: JsonObject?) {
                    netJavaListener?.onSuccess(data)
                    // The key is added only on success, so after an error the next call sends
                    // again. A new set is built and assigned, so the property's setter runs rather
                    // than the stored set being changed in place.
                    ListenPreferences.reportReadSectionFinishStringSetMMKV =
                        (ListenPreferences.reportReadSectionFinishStringSetMMKV + saveKey).toMutableSet()
                }

            })
        }

    }


    /**
     * 上报未登录状态下存储的阅读时长
     */
    fun requestNotLoginReadDurationReport() {
        val readDurationReportList = NotLoginSaveDataPreferences.getReadDurationReportList()
        if (readDurationReportList.isEmpty()) return
        val mainJsonObject = JsonObject()
        val bookItems = JsonArray()
        mainJsonObject.add("book_items", bookItems)
        // Entries whose "request" holds a "book_items" array have those items flattened into the
        // batch; other object requests are added as one item each. Entries with no "request", or a
        // non-object one, are skipped.
        for (json in readDurationReportList) {
            if (json.has("request")) {
                val second = json.get("request")
                if (second is JsonObject) {
                    if (second.has("book_items")) {
                        val third = second.get("book_items")
                        if (third is JsonArray) {
                            bookItems.addAll(third)
                            continue
                        }
                    }
                    bookItems.add(second)
                }
            }
        }
        ListenBookControlVm().readDurationReportMassVm(
            mainJsonObject,
            object : NetJavaListener<Any> {
                override fun onError(e: Throwable?) {
                    CommonLogger.ifExecute(e?.message.toString())
                }

                override fun onSuccess(data: Any?) {
                    CommonLogger.ifExecute(data.toString())
                    // Cleared only on success; after an error the stored entries stay for the next
                    // call.
                    NotLoginSaveDataPreferences.clearNotLoginReadDurationReport()
                }
            }
        )
    }

    fun requestNotLoginReadRateReport() {
        val readRateReportList = NotLoginSaveDataPreferences.getReadRateReportList()
        if (readRateReportList.isEmpty()) return
        val mainJsonObject = JsonObject()
        val dataArray = JsonArray()
        mainJsonObject.add("data", dataArray)
        for (json in readRateReportList) {
            if (json.has("request")) {
                // asJsonObject throws if a stored "request" is not a JSON object.
                dataArray.add(json.get("request").asJsonObject)
            }
        }
        ListenBookControlVm().readRateMassReportVm(
            mainJsonObject,
            object : NetJavaListener<Any> {
                override fun onError(e: Throwable?) {
                    CommonLogger.ifExecute(e?.message.toString())
                }

                override fun onSuccess(obj: Any) {
                    //上报成功后写入本地阅读时间和阅读记录
                    var readTimeEntityDao = DaoManager.getInstance().getDao(ReadTimeEntityDao::class.java)
                    var readRecodeEntityDao = DaoManager.getInstance().getDao(ReadRecodeEntityDao::class.java)
                    val sdf = SimpleDateFormat("yyyyMMdd", Locale.US)
                    // Walks the same array that was sent. Missing "bookId" or "_audioid" become
                    // "", and a missing start time becomes 0.
                    for (i in dataArray) {
                        if (i is JsonObject) {
                            val bookId: String = if (i.has("bookId")) {
                                i.get("bookId").asString
                            } else {
                                ""
                            }
                            val contentId: String = if (i.has("_audioid")) {
                                i.get("_audioid").asString
                            } else {
                                ""
                            }
                            val reportstarttime: Long =
                                if (i.has("reportstarttime")) i.get("reportstarttime").asLong else 0L
                            // Day string in yyyyMMdd, formatted in the device's default time zone.
                            val startTime = sdf.format(Date(reportstarttime))
                            var activeName = Utils.getUserId()
                            // Each row spans exactly one second, from reportstarttime to
                            // reportstarttime + 1000.
                            readTimeEntityDao.insertOrReplace(
                                ReadTimeEntity(
                                    activeName, bookId, reportstarttime, reportstarttime + 1000,
                                    startTime
                                )
                            )
                            activeName = Utils.getUserId()
                            readRecodeEntityDao.insertOrReplace(
                                ReadRecodeEntity(
                                    activeName,
                                    bookId,
                                    contentId
                                )
                            )
                            //清空未登录用户（userid为0）的阅读时间记录
                            val timeEntityList =
                                readTimeEntityDao.queryBuilder().where(
                                    ReadTimeEntityDao.Properties.Userid.eq(
                                        "0"
                                    )
                                ).build().list()
                            // Runs inside the item loop, so the userid "0" query and delete repeat
                            // once per item.
                            for (timeEntity in timeEntityList) {
                                readTimeEntityDao.delete(timeEntity)
                            }
                        }
                    }
                    // Cleared after every item's rows are written.
                    NotLoginSaveDataPreferences.clearNotLoginReadRateReport()
                }
            }
        )
    }

    /**
     * 上报未登录状态下存储的音频时长
     * 精准上报
     */
    fun requestNotLoginUserAudioDurationReport() {
        val userAudioDurationReportList = NotLoginSaveDataPreferences.getUserAudioDurationReportList()
        if (userAudioDurationReportList.isEmpty()) return
        val jsonObject = JsonObject()
        val dataArray = JsonArray()
        jsonObject.add("data", dataArray)
        jsonObject.addProperty("is_test", 0)
        // Stored entries are added whole, unlike the other batches, which unwrap "request".
        for (json in userAudioDurationReportList) {
            dataArray.add(json)
        }
        ListenBookControlVm().userAudioDurationMassReportVm(
            jsonObject,
            object : NetJavaListener<Any> {
                override fun onError(e: Throwable?) {
                    CommonLogger.ifExecute(e?.message.toString())
                }

                override fun onSuccess(obj: Any) {
                    // Template filled with the MD5 of each audio URL: user id 42 gives
                    // "42_rang_<md5>".
                    val key = "${Utils.getUserId()}_rang_%s"
                    for (i in dataArray) {
                        if (i is JsonObject) {
                            // A missing duration is stored as -1, and a missing URL is hashed as
                            // "".
                            val duration = if (i.has("duration")) i.get("duration").asInt else -1
                            val audioUrl = if (i.has("_mAudioUrl")) i.get("_mAudioUrl").asString else ""
                            val key1 = String.format(key, Md5Util.md5Hex(audioUrl))
                            ListenRangTimeReportHelper.setReportSP(key1, duration)

                            //移除未登录时记录的上报
                            val key2 = String.format("0_rang_%s", Md5Util.md5Hex(audioUrl))
                            // Removes the same URL's entry kept under user id "0".
                            ListenRangTimeReportHelper.setReportSPClear(key2)
                        }
                        NotLoginSaveDataPreferences.clearNotLoginUserAudioDurationReport()
                    }
                }
            }
        )
    }
}
