/*
 * Holds a JSON body for a mass duration report; the suspending call() must be awaited from a
 * coroutine and returns the model from readDurationReportMass.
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
class DurationReportMassRequest(private val map: JsonObject) {
    suspend fun call(): BookApiBaseModel<Any> {
        return ApiHandler.getBaseApi(ListenBookApi::class.java).readDurationReportMass(map)
    }
}
