/*
 * Sends analytics events and user properties to the shared Sensors Data SDK instance. traceEvent
 * drops null-valued entries and tracks the rest under the key's eventName. traceWithRequestServer
 * first fetches extra properties from a server in a GlobalScope coroutine, then optionally
 * transforms them and hands them to reqSuccess. It then merges them with the local params and
 * routes the result through traceEvent. reqApi is built only on the first server request.
 */
package com.evvitec.helper53.widget.trace

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.evvitec.foundation.config.ErrorHandlerKt.getIgnoreErrorHandler
import com.evvitec.foundation.http.RetrofitManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * RealTraceService
 *
 * 神策埋点统计服务类
 */
object RealTraceService : SensorsTraceService {

    /**
     * 与服务器端获取埋点数据的接口API
     */
    private val reqApi by lazy {
        RetrofitManager.obtainService(SensorsTraceApi::class.java)
    }

    /**
     * 设置用户信息
     */
    fun trackProfileSet(
        gender: String? = null,
        grade: String? = null,
        section: String? = null
    ) {
        // The early return happens only when all three are non-null and empty, so a call like
        // (null, "", "") still goes on and sends an empty profile.
        if (gender?.isEmpty() == true
            && grade?.isEmpty() == true
            && section?.isEmpty() == true
        ) {
            return
        }

        try {
            val jsonParams = JSONObject()
            // "0" becomes 女 (female), and any other non-empty value, such as "1" or "x", becomes 男
            // (male).
            gender?.run { if (isNotEmpty()) jsonParams.put("gender", if (gender == "0") "女" else "男") }
            grade?.run { if (isNotEmpty()) jsonParams.put("grade", this) }
            section?.run { if (isNotEmpty()) jsonParams.put("section", this) }

            SensorsDataAPI.sharedInstance().profileSet(jsonParams)
        } catch (e: Exception) {
            // Failures while building the JSON or calling the SDK are printed and swallowed, never
            // rethrown.
            e.printStackTrace()
        }
    }

    /**
     * 设置用户id
     */
    fun login(loginId: String): Unit = SensorsDataAPI.sharedInstance().login(loginId)

    override fun traceEvent(eventKey: TraceKey, params: Map<String, Any?>) {
        val transferParams = mutableMapOf<String, Any?>().also { paramMap ->
            params.forEach {
                // A key mapped to null is left out, not sent as JSON null: {a=1, b=null} is
                // tracked as {"a":1}.
                it.value?.run { paramMap[it.key] = this }
            }
        }

        val jsonObj = JSONObject(transferParams)
        SensorsDataAPI.sharedInstance().track(eventKey.eventName, jsonObj)
    }

    /**
     * 通过服务器数据埋点；开启协程异步请求服务器数据
     */
    override fun traceWithRequestServer(
        traceUrl: TraceUrl,
        eventKey: TraceKey?,
        localParams: Map<String, Any?>,
        interfaceParams: Map<String, String>?,
        transfer: ((Map<String, Any?>) -> Map<String, Any?>)?,
        reqSuccess: ((Map<String, Any?>) -> Unit)?,
        vararg removeKeys: String
    ) {
        GlobalScope.launch {
            try {
                // A null interfaceParams is sent as an empty map, and null response data is
                // treated as empty.
                reqApi.reqTraceParamsFromServer(traceUrl.url, interfaceParams ?: emptyMap()).data.let {
                    // Without transfer, the server data is discarded: reqSuccess gets an empty map
                    // and the event carries only localParams.
                    val transferParams = transfer?.invoke(it ?: emptyMap())
                    reqSuccess?.invoke(transferParams ?: emptyMap())
                    eventKey?.apply {
                        traceEvent(this, mutableMapOf<String, Any?>().also { paramsMap ->
                            paramsMap.putAll(transferParams ?: emptyMap())
                            // Local values are put after server values, so a local value wins on a
                            // clash. removeKeys runs last and can drop a key from either source.
                            paramsMap.putAll(localParams)
                            if (removeKeys.isNotEmpty()) {
                                removeKeys.forEach { paramsMap.remove(it) }
                            }
                        })
                    }
                }
            }catch (e: Exception) {
                // Any exception, from the request or from the callbacks, goes to the ignore
                // handler. Nothing is retried and no event is tracked.
                getIgnoreErrorHandler()(e)
            }
        }
    }
}
