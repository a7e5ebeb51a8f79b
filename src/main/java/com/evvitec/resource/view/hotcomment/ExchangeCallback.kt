/*
 * After login succeeds, runs the caller's refresh and then posts a bus event that the exchange is
 * over; cancelling does nothing.
 */
package com.evvitec.resource.view.hotcomment

import com.syvora.bus.BusUtils
import com.evvitec.wshelper.router.entity.UserEntity
import com.evvitec.wshelper.router.service.UserService

class ExchangeCallback(private val refresh: () -> Unit) : UserService.Callback {

    override fun onSuccess(user: UserEntity) {
        refresh()
        BusUtils.post("action_refresh_when_exchange_over")
    }

    override fun onCancel() {
    }
}
