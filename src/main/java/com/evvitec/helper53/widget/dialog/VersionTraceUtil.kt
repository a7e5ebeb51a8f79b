/*
 * Sends an app version update tracking event through RealTraceService under
 * TraceKey.APP_VERSION_UPDATE. The event carries the chosen update method's label and a fixed
 * system value.
 */
package com.evvitec.helper53.widget.dialog

import com.evvitec.helper53.widget.trace.RealTraceService
import com.evvitec.helper53.widget.trace.TraceKey

object VersionTraceUtil {

    fun sensorsData(updateMethod: UpdateMethodType) {
        val map = mutableMapOf<String, String>()
        map["updateMethod"] = updateMethod.updateMethod
        map["equipmentSystem"] = "安卓"
        RealTraceService.traceEvent(TraceKey.APP_VERSION_UPDATE, map)
    }

    /**
     * Each constant carries the label sent as updateMethod.
     */
    enum class UpdateMethodType(val updateMethod: String) {
        REMIND("更新提醒"),
        MANUAL("手动更新"),
        TASK_CENTER("任务中心")
    }


}
