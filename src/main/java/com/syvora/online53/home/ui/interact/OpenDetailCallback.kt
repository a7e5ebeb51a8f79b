package com.syvora.online53.home.ui.interact

import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.entity.UserEntity
import com.evvitec.wshelper.router.service.UserService

class OpenDetailCallback(
    private val fragment: PointsFirstFragment,
    private val resp: InteractionResp
) : UserService.Callback {
    /**
     * The router is read from resp only on success; requireContext throws if detached.
     */
    override fun onSuccess(user: UserEntity) {
        AppRouter.open(fragment.requireContext(), resp.myStudyBeanRespVO.detailRouter)
    }

    /**
     * Cancelling leaves the detail page unopened.
     */
    override fun onCancel() {
    }
}
