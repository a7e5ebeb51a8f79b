/*
 * Buffers three kinds of report records as JSON objects while the user is not logged in. Each kind
 * is kept both as a JSON array string in the "not_login_save_data" MMKV store and as an in-memory
 * list. The first get or save call for a kind parses the stored string into its list, guarded by
 * that kind's init flag. Later saves append to the list and rewrite the whole array string from
 * it. Clearing blanks the string and empties the list but leaves the flag false, so the list is
 * not reloaded.
 */
package com.brirafen.tools.preferences

import com.brirafen.tools.utils.GsonUtil
import com.brirafen.tools.utils.StringUtil
import com.google.gson.JsonObject
import com.tencent.mmkv.MMKV

/**
 * 未登录时状态下的报告
 */
object NotLoginSaveDataPreferences : BasePreference() {
    override val kv: MMKV = MMKV.mmkvWithID("not_login_save_data")

    /**
     * Stored JSON array text for each report kind; it is rewritten in full on every save.
     */
    private var userAudioDurationReport: String? by mmkvString()
    private var readRateReport: String? by mmkvString()
    private var readDurationReport: String? by mmkvString()

    // 上报数据列表
    private var initReadDurationReport = true
    private var readDurationReportList: MutableList<JsonObject> = ArrayList()

    private var initReadRateReport = true
    private var readRateReportList: MutableList<JsonObject> = ArrayList()

    private var initUserAudioDurationReport = true
    private var userAudioDurationReportList: MutableList<JsonObject> = ArrayList()

    //清除
    fun clearNotLoginReadDurationReport() {
        readDurationReport = ""
        readDurationReportList.clear()
    }

    //清除
    fun clearNotLoginReadRateReport() {
        readRateReport = ""
        readRateReportList.clear()
    }

    //清除
    fun clearNotLoginUserAudioDurationReport() {
        userAudioDurationReport = ""
        userAudioDurationReportList.clear()
    }


    //组装获取
    fun getReadDurationReportList(): MutableList<JsonObject> {
        if (initReadDurationReport) {
            initReadDurationReport = false
            // Parsing is skipped when StringUtil.stringIsNotEmpty rejects the stored string, for
            // example after a clear, so the list starts empty.
            if (StringUtil.stringIsNotEmpty(readDurationReport)) {
                readDurationReportList.addAll(
                    GsonUtil.toList(
                        readDurationReport,
                        JsonObject::class.java
                    )
                )
            }
        }
        // Returns the live list, not a copy; changes made through it are persisted only when a
        // later save rewrites the string.
        return readDurationReportList
    }

    //存入组装
    fun saveReadDurationReport(jsonObject: JsonObject) {
        if (initReadDurationReport) {
            initReadDurationReport = false
            if (StringUtil.stringIsNotEmpty(readDurationReport)) {
                readDurationReportList.addAll(
                    GsonUtil.toList(
                        readDurationReport,
                        JsonObject::class.java
                    )
                )
            }
        }
        // Example: with two records stored, the first save loads 2, appends the new one and writes
        // back an array of 3.
        readDurationReportList.add(jsonObject)
        readDurationReport = GsonUtil.createGsonString(readDurationReportList)
    }

    //存入组装
    fun saveReadRateReport(jsonObject: JsonObject) {
        if (initReadRateReport) {
            initReadRateReport = false
            if (StringUtil.stringIsNotEmpty(readRateReport)) {
                readRateReportList.addAll(
                    GsonUtil.toList(
                        readRateReport,
                        JsonObject::class.java
                    )
                )
            }
        }
        // Stamps the current epoch millis as reportstarttime on the caller's object, replacing any
        // existing value of that name, before storing it.
        jsonObject.addProperty("reportstarttime", System.currentTimeMillis())
        readRateReportList.add(jsonObject)
        readRateReport = GsonUtil.createGsonString(readRateReportList)
    }

    //存入组装
    fun saveUserAudioDurationReport(jsonObject: Map<String, Any>) {
        if (initUserAudioDurationReport) {
            initUserAudioDurationReport = false
            if (StringUtil.stringIsNotEmpty(userAudioDurationReport)) {
                userAudioDurationReportList.addAll(
                    GsonUtil.toList(
                        userAudioDurationReport,
                        JsonObject::class.java
                    )
                )
            }
        }
        // The map is serialized to JSON text and parsed back into a JsonObject so it matches the
        // list's element type.
        userAudioDurationReportList.add(GsonUtil.changeGsonToBean(gsonString = GsonUtil.createGsonString(jsonObject), JsonObject::class.java))
        userAudioDurationReport = GsonUtil.createGsonString(userAudioDurationReportList)
    }

    //获取
    fun getReadRateReportList(): MutableList<JsonObject> {
        if (initReadRateReport) {
            initReadRateReport = false
            if (StringUtil.stringIsNotEmpty(readRateReport)) {
                readRateReportList.addAll(
                    GsonUtil.toList(
                        readRateReport,
                        JsonObject::class.java
                    )
                )
            }
        }
        return readRateReportList
    }

    //获取
    fun getUserAudioDurationReportList(): MutableList<JsonObject> {
        if (initUserAudioDurationReport) {
            initUserAudioDurationReport = false
            if (StringUtil.stringIsNotEmpty(userAudioDurationReport)) {
                userAudioDurationReportList.addAll(
                    GsonUtil.toList(
                        userAudioDurationReport,
                        JsonObject::class.java
                    )
                )
            }
        }
        return userAudioDurationReportList
    }
}
