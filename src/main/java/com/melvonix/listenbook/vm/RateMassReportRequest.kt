/*
 * Holds a JSON body for the mass reading-rate report and, when the suspending call() is awaited,
 * returns the model from readRateMassReport.
 */
package com.melvonix.listenbook.vm

import com.brirafen.common.api.ApiHandler
import com.brirafen.lib_net.model.BookApiBaseModel
import com.melvonix.listenbook.api.ListenBookApi
import com.google.gson.JsonObject

class RateMassReportRequest(private val map: JsonObject) {
    suspend fun call(): BookApiBaseModel<Any> {
        return ApiHandler.getBaseApi(ListenBookApi::class.java)
            .readRateMassReport(map)
    }
}
