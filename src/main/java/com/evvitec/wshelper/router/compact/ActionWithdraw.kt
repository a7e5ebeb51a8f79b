/*
 * Handles the withdraw route by asking WXManager for authorization, reading openid from the JSON
 * result and, when the request's successUrl passes WSWebView.isAppPage, opening that page in the
 * app webview with openid added to its query.
 */
package com.evvitec.wshelper.router.compact

import com.syvora.util.ActivityStackUtils
import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriRequest
import com.evvitec.foundation.manager.WXManager
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.WSWebView
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONObject
import java.net.URLEncoder

class ActionWithdraw : ActionProcessor {
    override val actionCode = "/withdraw_to_wx"

    override fun handleAction(request: UriRequest, callback: UriCallback) {
        WXManager.init()
        // The lambda gets the auth result, and the top activity is looked up only then, not when
        // the request arrives.
        WXManager.sendAuthReq { result ->
            val openId = JSONObject(result).optString("openid") ?: return@sendAuthReq
            val ctx = ActivityStackUtils.getTopActivity()
            if (ctx != null) {
                val uri = request.uri
                val redirectPath = uri.getQueryParameter("successUrl")
                // openid 只带给本应用自己的页面
                if (redirectPath != null && WSWebView.isAppPage(redirectPath)) {
                    val parsedUrl = redirectPath.toHttpUrl()
                    val newUrl = parsedUrl.newBuilder()
                        .addQueryParameter("openid", openId)
                        .build()

                    // Encoding keeps newUrl and its own query string together as the single value
                    // of the webview's url parameter.
                    val path = URLEncoder.encode(newUrl.toString())
                    AppRouter.openPath(ctx, "/webview?url=$path")
                }
            }
        }

        // This does not wait for the auth lambda, so the route reports 200 whether or not a page
        // is opened.
        callback.onComplete(200)
    }
}
