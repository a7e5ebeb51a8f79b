package com.evvitec.helper53.widget.trace

import com.evvitec.foundation.http.Resp
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Asks the back end for an event's extra properties.
 */
interface SensorsTraceApi {
    @GET
    suspend fun reqTraceParamsFromServer(
        @Url url: String,
        @QueryMap params: Map<String, String>
    ): Resp<Map<String, Any?>>
}
