/*
 * Wraps a JSON body and, when the suspending call() is awaited from a coroutine, sends it to the
 * userAudioDurationMassReport endpoint and returns the parsed base model.
 */
package com.melvonix.listenbook.vm

import com.brirafen.common.api.ApiHandler
import com.brirafen.lib_net.model.BookApiBaseModel
import com.melvonix.listenbook.api.ListenBookApi
import com.google.gson.JsonObject

/**
 *<pre>
 *     desc    :   上报时长
 *</pre>
 **/
class AudioDurationMassReportRequest(private val map: JsonObject) {
    suspend fun call(): BookApiBaseModel<Any> {
        return ApiHandler.getBaseApi(ListenBookApi::class.java)
            .userAudioDurationMassReport(map)
    }
}
