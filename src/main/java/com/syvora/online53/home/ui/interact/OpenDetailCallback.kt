package com.syvora.online53.home.ui.interact

import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.entity.UserEntity
import com.evvitec.wshelper.router.service.UserService

class OpenDetailCallback(
    private val fragment: PointsFirstFragment,
    private val resp: InteractionResp
) : UserService.Callback {
    /**
     * The router is read from resp only on success; does nothing if the fragment is detached.
     */
    override fun onSuccess(user: UserEntity) {
        val context = fragment.context ?: return
        AppRouter.open(context, resp.myStudyBeanRespVO.detailRouter)
    }

    /**
     * Cancelling leaves the detail page unopened.
     */
    override fun onCancel() {
    }
}
