/*
 * Builds book-resource tracking events and sends them through RealTraceService, and defines path
 * strings prefixed with "source=" for the source argument. trackEvent turns all of its arguments
 * into a string-valued event map. It then builds a smaller, typed parameter map whose keys depend
 * on the event kind. It passes both maps to traceWithRequestServer along with two callbacks. Only
 * ReadMaterial supplies the second callback, which reads a grade from the map it receives and
 * sends it as a profile update.
 */
package com.syvora.online53.utils

import com.google.gson.internal.LinkedTreeMap
import com.evvitec.helper53.widget.trace.RealTraceService
import com.evvitec.helper53.widget.trace.TraceKey
import com.evvitec.helper53.widget.trace.TraceReqType
import com.evvitec.helper53.widget.trace.TraceUrl

object SensorsDataUtil {

    /**
     * The source4 to source7 strings below are built from these paths. For example, source4 is
     * "source=/resources/detail/video".
     */
    const val SOURCE_DETAIL = "/resources/detail"
    const val SOURCE_VIDEO = "/resources/detail/video"
    const val SOURCE_AUDIO = "/resources/detail/audio"
    const val SOURCE_IMAGE = "/resources/detail/image"

    /**
     * 首页
     */
    const val source1 = "source=/index"

    /**
     * 搜索页
     */
    const val source2 = "source=/search"

    /**
     * 扫描
     */
    const val source3 = "source=/scan"

    /**
     * 视频
     */
    const val source4 = "source=$SOURCE_VIDEO"

    /**
     * 音频
     */
    const val source5 = "source=$SOURCE_AUDIO"

    /**
     * 图片
     */
    const val source6 = "source=$SOURCE_IMAGE"

    /**
     * 详情
     */
    const val source7 = "source=$SOURCE_DETAIL"
    /**
     * 书架
     */
    const val source9 = "source=/bookshelf"



    /**
     * 事件追踪
     * @param eventName 事件名称
     * @param resId 书籍id或资源id
     * @param qrcId 二维码id或子二维码id
     * @param source 上一页面来源
     * @param isLike 喜欢or不喜欢
     * @param type 事件类型
     * @param number 次数
     */
    fun trackEvent(
        eventName: TraceKey,
        resId: String,
        sourceType: String = "",
        qrcId: String = "",
        type: TraceReqType = TraceReqType.TYPE_RESOURCE,
        isLike: Boolean = false,
        source: String? = null,
        number: Int = 0,
        length: Long = 0
    ) {
        // Every value is turned into a string here, so a null source becomes "" and isLike, length
        // and number appear as text such as "false" or "0". All keys are present whatever the
        // event.
        val eventMap = mapOf(
            "eventName" to eventName.eventName,
            "id" to resId,
            "type" to type.type,
            "isLike" to isLike.toString(),
            "source" to (source ?: ""),
            "qrcId" to qrcId,
            "sourceType" to sourceType,
            "length" to length.toString(),
            "number" to number.toString(),
        )
        // This callback is passed on for every event. When invoked, it takes the bookResInfo entry
        // of the given map and casts it to Gson's LinkedTreeMap, and the cast throws if that entry
        // is missing or of another type.
        var trace1: ((eventParamMap: Map<String, Any?>) -> Map<String, Any?>)? =
            { it["bookResInfo"] as LinkedTreeMap<String, Any> }

        // This stays null except for ReadMaterial.
        var trace2: ((eventParamMap: Map<String, Any?>) -> Unit)? = null

        // Unlike eventMap, this map keeps native types (Boolean, Int, Long) and only carries keys
        // that suit the event, so other events send just sourceType. For example, ExitReadMaterial
        // with type TYPE_BOOK_DETAIL, number 3 and length 120 yields sourceType, number 3 and
        // length 120; with any other type, number is left out.
        var params: Map<String, Any> = mapOf("sourceType" to sourceType)
        when (eventName) {
            TraceKey.ReadMaterial -> {
                params = params + ("source" to (source ?: ""))
                // Gender is always sent empty, and the grade entry is cast to String, so the cast
                // throws if grade is absent or not a string.
                trace2 = {
                    RealTraceService.trackProfileSet(
                        gender = "",
                        grade = it["grade"] as String
                    )
                }
            }
            TraceKey.LikeMaterial -> {
                params = params + ("isLike" to isLike)
            }
            TraceKey.ExitReadMaterial ->{
                if(type == TraceReqType.TYPE_BOOK_DETAIL)
                {params = params + ("number" to number)}
                params = params + ("length" to length)
            }
            else -> {}
        }
        RealTraceService.traceWithRequestServer(TraceUrl.BOOK_RESOURCE, eventName, params, eventMap,
            trace1, trace2)
    }
}
