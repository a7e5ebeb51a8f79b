/*
 * Handles "/popSelf" by finishing the request's own context when it is an Activity, unlike
 * handlers that use the top activity; success is reported either way.
 */
package com.evvitec.wshelper.router.compact

import android.app.Activity
import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriRequest
import com.sankuai.waimai.router.core.UriResult

class ActionPopSelf : ActionProcessor {
    override val actionCode: String
        get() = "/popSelf"

    override fun handleAction(request: UriRequest, callback: UriCallback) {
        val context = request.context
        if (context is Activity) {
            context.finish()
        }
        callback.onComplete(UriResult.CODE_SUCCESS)

    }
}
