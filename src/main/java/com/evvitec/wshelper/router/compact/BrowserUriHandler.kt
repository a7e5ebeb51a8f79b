/*
 * Opens http and https URIs by starting an ACTION_VIEW intent on the request's context. It reports
 * 200 when startActivity returns and 500 when it throws, for example when no app can open the
 * link.
 */
package com.evvitec.wshelper.router.compact

import android.content.Intent
import android.net.Uri
import annotation.UriRegex
import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriHandler
import com.sankuai.waimai.router.core.UriRequest

/**
 * web uri 交互
 */
@UriRegex(regex = "^http(s)?://.*")
class BrowserUriHandler : UriHandler() {
    override fun handleInternal(request: UriRequest, callback: UriCallback) {
        try {
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            val url: Uri = request.uri
            intent.data = url
            request.context.startActivity(intent)
            callback.onComplete(200)
        } catch (e: Exception) {
            callback.onComplete(500)
        }
    }

    override fun shouldHandle(request: UriRequest): Boolean {
        // No further filtering: any request that reaches this handler is handled.
        return true
    }
}
