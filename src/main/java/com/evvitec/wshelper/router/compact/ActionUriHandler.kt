package com.evvitec.wshelper.router.compact

import annotation.UriRegex
import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriHandler
import com.sankuai.waimai.router.core.UriRequest

/**
 * uri 交互处理
 */
@UriRegex(priority = Int.MAX_VALUE, regex = "^wszs://action/.*")
class ActionUriHandler : UriHandler() {
    override fun handleInternal(request: UriRequest, callback: UriCallback) {
        // A URI with no path is looked up as an empty string.
        ActionProcessorManager.getProcessor(request.uri.path ?: "").handleAction(request, callback)
    }

    override fun shouldHandle(request: UriRequest): Boolean {
        return true
    }
}
