/*
 * Posts a mutable HashMap through reportReadSection; unlike the other requests, the suspending
 * call() returns a raw JsonObject, not a base model.
 */
package com.melvonix.listenbook.vm

import com.brirafen.common.api.ApiHandler
import com.melvonix.listenbook.api.ListenBookApi
import com.google.gson.JsonObject

class ReadSectionReportRequest(private val map: HashMap<String, Any>) {
    suspend fun call(): JsonObject {
        return ApiHandler.getBaseApi(ListenBookApi::class.java)
            .reportReadSection(map)
    }
}
