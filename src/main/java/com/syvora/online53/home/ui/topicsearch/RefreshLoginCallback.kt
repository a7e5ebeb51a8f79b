/*
 * Refreshes the topic detail activity after a successful login, and leaves it unchanged if the
 * login is cancelled.
 */
package com.syvora.online53.home.ui.topicsearch

import com.evvitec.wshelper.router.entity.UserEntity
import com.evvitec.wshelper.router.service.UserService

class RefreshLoginCallback(
    private val activity: TopicDetailActivity
) : UserService.Callback {
    override fun onSuccess(user: UserEntity) {
        activity.refresh()
    }

    override fun onCancel() {

    }
}
