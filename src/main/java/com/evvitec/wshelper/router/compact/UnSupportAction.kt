/*
 * Action processor that does no work itself and passes every request on with onNext.
 */
package com.evvitec.wshelper.router.compact

import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriRequest

class UnSupportAction : ActionProcessor {
    override val actionCode = "UnSupportAction"

    override fun handleAction(request: UriRequest, callback: UriCallback) {
        callback.onNext()
    }
}
