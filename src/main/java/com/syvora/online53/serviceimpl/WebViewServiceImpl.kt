/*
 * Implements the web view service that the router registers under "/webviewService" as a
 * singleton, delegating each call: bridge setup and JS monitoring to NBSWebChromeX5Client, the
 * user agent to DeviceInfoUtil and topic removal to TopicHelper.
 */
package com.syvora.online53.serviceimpl

import com.syvora.online53.wrongbook.helper.TopicHelper
import com.networkbench.agent.impl.instrumentation.NBSWebChromeX5Client
import com.sankuai.waimai.router.annotation.RouterService
import com.tencent.smtt.sdk.WebView
import com.evvitec.helper53.widget.util.DeviceInfoUtil
import com.evvitec.wshelper.router.service.WebViewService

@RouterService(interfaces = arrayOf(WebViewService::class), key = ["/webviewService"], singleton = true)
class WebViewServiceImpl : WebViewService {
    override fun addWebViewBridge(view: WebView) {
        NBSWebChromeX5Client.addWebViewBridge(view)
    }

    override fun getUserAgent(): String {

        return DeviceInfoUtil.getUserAgent()
    }

    /**
     * webView may be null and is passed on unchanged together with the timeout.
     */
    override fun initJSMonitorX5(webView: WebView?, timeout: Int) {
        NBSWebChromeX5Client.initJSMonitorX5(webView, timeout)
    }

    override fun removeTopic(id: String) {

        TopicHelper.removeTopic(id)
    }
}
