/*
 * On a successful user check, records a task-list trace with its source, opens the task center
 * path and logs a button click; cancel is ignored.
 */
package com.syvora.online53.home.ui.interact

import com.evvitec.helper53.widget.trace.RealTraceService
import com.evvitec.helper53.widget.trace.TraceKey
import com.evvitec.helper53.widget.trace.UnifyEventTracer
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.entity.UserEntity
import com.evvitec.wshelper.router.service.UserService

class TaskCenterCallback(private val fragment: PointsFirstFragment) : UserService.Callback {
    override fun onSuccess(user: UserEntity) {
        // Without an activity, the method returns before any tracing or navigation.
        val activity = fragment.activity ?: return
        val param = LinkedHashMap<String, String>()
        param["source"] = "积分商城"
        RealTraceService.traceEvent(TraceKey.APP_TASK_LIST, param)
        AppRouter.openPath(activity, "/interation_task_center")
        UnifyEventTracer.traceBtnClick("赚积分", "点击","")
    }

    override fun onCancel() {
    }
}
