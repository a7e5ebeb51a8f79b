/*
 * Handles the "/tabSelected53BookVC" action by posting the value 1 on the "action_change_home_tab"
 * bus event, then reports success to the router at once.
 */
package com.evvitec.wshelper.router.compact

import com.syvora.bus.BusUtils
import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriRequest
import com.sankuai.waimai.router.core.UriResult

class ActionChangeTab : ActionProcessor {
    override val actionCode: String
        get() = "/tabSelected53BookVC"

    override fun handleAction(request: UriRequest, callback: UriCallback) {
        BusUtils.post("action_change_home_tab", 1)
        callback.onComplete(UriResult.CODE_SUCCESS)
    }
}
