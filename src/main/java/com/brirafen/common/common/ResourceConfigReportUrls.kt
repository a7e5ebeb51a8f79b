/*
 * Holds the page-duration report URL taken from a JSON config. parsePageDurationReportUrl looks
 * for the object report_urls, then its field page_duration_report_url, and stores that value in
 * pageDurationReportUrl.
 */
package com.brirafen.common.common

import com.google.gson.JsonObject

object ResourceConfigReportUrls {
    private const val REPORT_URLS = "report_urls"
    private const val PAGE_DURATION_REPORT_URL = "page_duration_report_url"

    // 资源页面打点上报接口
    var pageDurationReportUrl = ""
    fun parsePageDurationReportUrl(`object`: JsonObject?) {
        // If any level is missing, the earlier value is kept. asString can throw when the field is
        // not a primitive, and the catch below also keeps the earlier value.
        try {
            if (`object` != null) {
                if (`object`.has(REPORT_URLS)) {
                    val report_urls = `object`[REPORT_URLS]
                    if (report_urls.isJsonObject) {
                        val `object` = report_urls.asJsonObject
                        if (`object`.has(PAGE_DURATION_REPORT_URL)) {
                            pageDurationReportUrl =
                                `object`[PAGE_DURATION_REPORT_URL].asString
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
