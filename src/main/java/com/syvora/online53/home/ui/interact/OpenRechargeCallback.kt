package com.syvora.online53.home.ui.interact

import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.entity.UserEntity
import com.evvitec.wshelper.router.service.UserService

class OpenRechargeCallback(
    private val fragment: PointsFirstFragment,
    private val resp: InteractionResp
) : UserService.Callback {
    /**
     * Does nothing if the fragment is detached when the user check succeeds.
     */
    override fun onSuccess(user: UserEntity) {
        val context = fragment.context ?: return
        AppRouter.open(context, resp.myStudyBeanRespVO.rechargeRouter)
    }

    /**
     * Cancelling does nothing; the recharge page stays closed.
     */
    override fun onCancel() {

    }
}
