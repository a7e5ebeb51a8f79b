package com.evvitec.wshelper.router.compact

import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriRequest

/**
 * Contract for a named action: actionCode names the action and handleAction runs it.
 */
interface ActionProcessor {
    val actionCode: String

    /**
     * The method returns nothing, so the outcome is reported through callback.
     */
    fun handleAction(request: UriRequest, callback: UriCallback)
}
