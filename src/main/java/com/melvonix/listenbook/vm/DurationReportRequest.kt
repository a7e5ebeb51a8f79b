/*
 * Sends one ReadDurationReportInfo object to readDurationReport when the suspending call() is
 * awaited from a coroutine, unlike the mass variants, which take a prebuilt JsonObject body.
 */
package com.melvonix.listenbook.vm

import com.brirafen.common.api.ApiHandler
import com.brirafen.lib_net.model.BookApiBaseModel
import com.melvonix.listenbook.api.ListenBookApi
import com.jalrorix.commonlib.model.ReadDurationReportInfo

/**
 *<pre>
 *     desc    :   上报时长
 *</pre>
 **/
class DurationReportRequest(private val info: ReadDurationReportInfo) {
    suspend fun call(): BookApiBaseModel<Any> {
        return ApiHandler.getBaseApi(ListenBookApi::class.java)
            .readDurationReport(info)
    }
}
