/*
 * Sends one ReadRateReportInfo object to readRateReport when the suspending call() is awaited from
 * a coroutine, returning the parsed base model.
 */
package com.melvonix.listenbook.vm

import com.brirafen.common.api.ApiHandler
import com.brirafen.lib_net.model.BookApiBaseModel
import com.melvonix.listenbook.api.ListenBookApi
import com.jalrorix.commonlib.model.ReadRateReportInfo

class RateReportRequest(private val info: ReadRateReportInfo) {
    suspend fun call(): BookApiBaseModel<Any> {
        return ApiHandler.getBaseApi(ListenBookApi::class.java)
            .readRateReport(info)
    }
}
