/*
 * Sends analytics events to the Sensors Data SDK and logs each payload. Callers can track directly
 * through traceEvent, or through traceEventWithRequestServer, which fetches extra properties from
 * the server on a coroutine, merges the caller's params over them, drops the listed keys, rewrites
 * subject, grade and grades into list fields, and then calls traceEvent. The repository is created
 * once, on the first server request, and shared by later calls.
 */
package com.evvitec.wrongbook.sensors

import com.elvishew.xlog.XLog
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.evvitec.foundation.config.ErrorHandlerKt.getIgnoreErrorHandler
import com.evvitec.wrongbook.repository.SensorsRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

object WrongBookSensorsService {
    private val sensorBaseModel : SensorsRepository by lazy { SensorsRepository() }

    /**
     * 请求服务器获取参数
     */
    suspend fun getParamsFormServer(map:Map<String,String>):Map<String,Any>{
        // A response with no data gives an empty map, so the event is still tracked with only the
        // caller's params.
        val resp = sensorBaseModel.checkSensorsData(map)
        return resp.data ?: emptyMap()
    }


    /**
     * 按钮操作日志
     *
     * @param type 按钮区块
     * @param appendProperty 按钮名称
     * @param operateWay 操作方式
     */
    fun buttonOperate(type: String?, appendProperty: String?, operateWay: String?) {
        // Null arguments stay in the map here; traceEvent drops them, so absent fields are simply
        // left out of the event.
        traceEvent("button_operate", mutableMapOf(
                "type" to type,
                "appendProperty" to appendProperty,
                "operateWay" to operateWay,
                "platform" to "APP"
        ))
    }



    /**
     * 跟踪事件
     *
     * 可以不请求服务器，来跟踪事件
     *
     * @param eventKey 事件名称
     * @param params 事件参数
     */
    fun traceEvent(eventKey: String, params: Map<String, Any?>) {
        // Null values are removed before the JSON is built, e.g. {type="a", operateWay=null}
        // becomes {"type":"a"}.
        val properties = params.filterValues { it != null }
        val jsonObject = JSONObject(properties)
        SensorsDataAPI.sharedInstance().track(eventKey, jsonObject)
        // The log tag includes the event key, so each event's payload can be found on its own in
        // the log.
        XLog.tag("shence_${eventKey}").json(jsonObject.toString())
    }

    /**
     * 跟踪事件
     *
     * 跟参数自带的参数可以合并后，移除 removeKeys，最后跟踪事件
     *
     * @param eventKey 事件名称
     * @param params 事件参数
     * @param map 请求服务器接口时传递的参数
     * @param removeKeys 需要移除的参数
     */
    fun traceEventWithRequestServer(
            eventKey: String,
            params: Map<String, Any?>,
            map: Map<String, String>?,
            vararg removeKeys: String) {
        //切换线程
        GlobalScope.launch {
            // Caller params are added after the server data, so a caller value wins on the same
            // key, and removeKeys is applied after both, so it can strip keys from either source.
            // Any exception in the request or the rewriting goes to the ignore-error handler, and
            // the event is then not tracked.
            try {
                //向服务器请求数据
                val serverData = getParamsFormServer(map ?: emptyMap())
                //合并到新的 Map 中
                val mutableMap: MutableMap<String, Any?> = mutableMapOf()
                //添加到新的 Map 中
                mutableMap.putAll(serverData)
                //添加到新的 Map 中
                mutableMap.putAll(params)
                //移除 removeKeys
                removeKeys.forEach { mutableMap.remove(it) }
                //判断是否有 subject
                if (mutableMap.containsKey("subject")) {
                    //改成一个数组
                    val subject = mutableMap["subject"]
                    // A single subject is wrapped as a one-element array, e.g. subject="math"
                    // becomes subjectList=["math"].
                    val jsonArray = JSONArray()
                    jsonArray.put(subject)
                    mutableMap["subjectList"] = jsonArray
                    //移除旧版的 subject
                    mutableMap.remove("subject")
                }
                //判断是否有 grade
                if (mutableMap.containsKey("grade")) {
                    //改成一个数组
                    val grade = mutableMap["grade"]
                    // Same rewrite for grade, e.g. grade="3" becomes gradeList=["3"].
                    val jsonArray = JSONArray()
                    jsonArray.put(grade)
                    mutableMap["gradeList"] = jsonArray
                    //移除旧版的 grade
                    mutableMap.remove("grade")
                }
                //判断是否有 grades
                if (mutableMap["grades"] != null) {
                    //改成一个数组
                    val grades = mutableMap["grades"] as List<String>
                    // This runs after the grade step, so a non-null grades list replaces any
                    // gradeList built from grade; the value is cast to a List of strings.
                    val jsonArray = JSONArray()
                    for (grade in grades) {
                        jsonArray.put(grade)
                    }
                    mutableMap["gradeList"] = jsonArray
                    mutableMap.remove("grades")
                }
                //跟踪事件
                traceEvent(eventKey, mutableMap)
            } catch (e: Exception) {
                //忽略错误
                getIgnoreErrorHandler().invoke(e)
            }
        }

    }


}
