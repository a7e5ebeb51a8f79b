package com.syvora.online53.home.ui.interact

import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.entity.UserEntity
import com.evvitec.wshelper.router.service.UserService

class OpenRechargeCallback(
    private val fragment: PointsFirstFragment,
    private val resp: InteractionResp
) : UserService.Callback {
    /**
     * requireContext throws if the fragment is detached when the user check succeeds.
     */
    override fun onSuccess(user: UserEntity) {
        AppRouter.open(fragment.requireContext(), resp.myStudyBeanRespVO.rechargeRouter)
    }

    /**
     * Cancelling does nothing; the recharge page stays closed.
     */
    override fun onCancel() {

    }
}
