/*
 * On a successful user check, opens the points detail path in the fragment's activity and records
 * a button click; cancel does nothing.
 */
package com.syvora.online53.home.ui.interact

import com.evvitec.helper53.widget.trace.UnifyEventTracer
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.entity.UserEntity
import com.evvitec.wshelper.router.service.UserService

class ShowPointsDetailCallback(private val fragment: PointsFirstFragment) : UserService.Callback {
    override fun onSuccess(user: UserEntity) {
        // With no activity, the return skips both navigation and tracing.
        AppRouter.openPath(fragment.activity ?: return, "/interation_score_list")
        UnifyEventTracer.traceBtnClick("积分明细", "点击","")
    }

    override fun onCancel() {}
}
