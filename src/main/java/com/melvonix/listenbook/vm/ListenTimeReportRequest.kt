/*
 * Sends a plain key-value map as the listen-time report through reportListenTime; call() is
 * suspending, so it must be awaited from a coroutine.
 */
package com.melvonix.listenbook.vm

import com.brirafen.common.api.ApiHandler
import com.brirafen.lib_net.model.BookApiBaseModel
import com.melvonix.listenbook.api.ListenBookApi

/**
 *<pre>
 *     desc    :   上报时长
 *</pre>
 **/
class ListenTimeReportRequest(private val map: Map<String, Any>) {
    suspend fun call(): BookApiBaseModel<Any> {
        return ApiHandler.getBaseApi(ListenBookApi::class.java)
            .reportListenTime(map)
    }
}
