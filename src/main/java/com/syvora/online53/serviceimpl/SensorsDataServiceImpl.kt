/*
 * Connects SensorsDataService to the Sensors Analytics SDK. User identity and profile fields go
 * straight to the shared SDK instance. Events are tracked with null values dropped and are logged
 * under a per-event tag. traceWithRequestServer first fetches extra parameters from a server API,
 * then merges them with the caller's and tracks the result in the background.
 */
package com.syvora.online53.serviceimpl

import com.elvishew.xlog.XLog
import com.sankuai.waimai.router.annotation.RouterService
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.evvitec.foundation.config.ErrorHandlerKt.getIgnoreErrorHandler
import com.evvitec.foundation.http.check
import com.evvitec.foundation.http.RetrofitManager
import com.evvitec.wshelper.router.service.SensorsDataService
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

@RouterService(interfaces = [SensorsDataService::class],
    key = ["/wsSensorsService"],
    singleton = true)
class SensorsDataServiceImpl : SensorsDataService {

    /**
     * Built on first use, so the Retrofit service is only obtained once server parameters are
     * requested.
     */
    private val api by lazy { RetrofitManager.obtainService(SensorsDataApi::class.java) }

    override suspend fun getParamsFormServer(map: Map<String, String>?): Map<String, Any> {
        // A null request map is sent as an empty one, and a response with null data yields an
        // empty map.
        return api.getParams(map ?: mapOf()).check().data ?: mapOf()
    }

    override fun login(loginId: String) {
        SensorsDataAPI.sharedInstance().login(loginId)
    }

    override fun refreshVipStatus(vipStatus: Boolean) {
        SensorsDataAPI.sharedInstance().profileSet("vip", vipStatus)
    }

    override fun refreshUserSource(source: String?) {
        source?.let { SensorsDataAPI.sharedInstance().profileSet("source", it) }
    }

    override fun refreshUserGradeSection(grade: String?, section: String?) {
        // Grade and section are checked separately, so a null or empty value skips only its own
        // profile update.
        grade?.takeIf { it.isNotEmpty() }?.let { SensorsDataAPI.sharedInstance().profileSet("grade", it) }
        section?.takeIf { it.isNotEmpty() }?.let { SensorsDataAPI.sharedInstance().profileSet("section", it) }
    }

    override fun trace2(eventKey: String, params: Map<String, Any>) {
        val map: MutableMap<String, Any> = mutableMapOf<String, Any>().apply {
            // Entries with a null value are dropped before the JSONObject is built.
            putAll(params.mapNotNull { if (it.value != null) it.key to it.value!! else null })
        }
        val jsonObject = JSONObject(map)
        SensorsDataAPI.sharedInstance().track(eventKey, jsonObject)
        XLog.tag("shence_$eventKey").json("$jsonObject")
    }

    override fun traceWithRequestServer(eventKey: String, params: Map<String, Any>, map: Map<String, String>?, vararg removeKeys: String) {
        GlobalScope.launch {
            try {
                getParamsFormServer(map).let { serverParams ->
                    mutableMapOf<String, Any>().apply {
                        putAll(serverParams)
                        putAll(params)
                        if (removeKeys.isNotEmpty()) {
                            removeKeys.forEach { removeKey -> remove(removeKey) }
                        }
                        trace2(eventKey, this)
                    }
                }
            } catch (e: Exception) {
                // Failures in fetching or tracking go to this handler instead of escaping the
                // coroutine.
                getIgnoreErrorHandler()(e)
            }
        }
    }
}
