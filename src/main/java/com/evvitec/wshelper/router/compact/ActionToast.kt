/*
 * Handles "/toast" by showing the "message" query parameter as a toast, then completing with 200.
 */
package com.evvitec.wshelper.router.compact

import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriRequest
import com.evvitec.foundation.util.showToast

class ActionToast : ActionProcessor {
    override val actionCode: String = "/toast"

    override fun handleAction(request: UriRequest, callback: UriCallback) {
        showToast(request.uri.getQueryParameter("message"))
        callback.onComplete(200)
    }
}
