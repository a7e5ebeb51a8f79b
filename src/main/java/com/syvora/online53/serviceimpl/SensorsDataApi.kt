/*
 * Declares the POST call that fetches the shared properties for tracking events.
 */
package com.syvora.online53.serviceimpl

import com.evvitec.foundation.http.Resp
import retrofit2.http.Body
import retrofit2.http.POST

interface SensorsDataApi {
    //埋点公共属性
    @POST("zs-bs-api/buriedpoint/params")
    suspend fun getParams(@Body map: Map<String, String>): Resp<Map<String, Any>>
}
