package com.evvitec.wshelper.router

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.syvora.util.StatusBarUtil
import com.elvishew.xlog.XLog
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.evvitec.foundation.Foundation
import com.evvitec.foundation.util.runOnMainThread
import com.evvitec.wshelper.router.service.WebViewService
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.json.JSONException
import java.util.concurrent.FutureTask

open class WSWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0): WebView(context, attrs, defStyleAttr){
    /**
     * Receives the title a page sends through the bridge's setTitle; it is invoked on the main
     * thread via runOnMainThread.
     */
    interface SetTitle{
        fun setTitle(title: String?)
    }

    /**
     * Implemented by the hosting screen. shareImage and showDownloadAlertView have default bodies,
     * so implementers may leave them out.
     */
    interface WszsWebViewCallback{
        fun onClickRoute(url: String?)
        fun onProgressChanged(process: Int)
        fun onReceivedTitle(title: String?)
        fun showBigPic(url:String)
        fun onPageFinished(url: String?)
        fun showFeedBackAlert()
        fun setStatusBar(color: Int, isLightColor: Boolean)
        fun showHideTitleBar(isShow: Boolean)
        fun logout()
        fun overLay(show: Boolean)
        fun closePage()
        fun shareImage(url: String?) {
            XLog.i("分享图片：$url")
        }

        fun showDownloadAlertView(fileSourceId: String, sourceType: Int) {}
    }

    /**
     * Resolved lazily by path "/webviewService", but init reads the user agent from it, so the
     * lookup already happens during construction and must succeed then.
     */
    private val webService: WebViewService by lazy {
        AppRouter.getService(WebViewService::class.java, "/webviewService")
    }

    var callback: WszsWebViewCallback?= null
    var setTitle: SetTitle?= null
    init {
        // JavaScript must be enabled for any of the bridge methods below to be reachable from the
        // page.
        settings.userAgentString = webService.getUserAgent()
        settings.javaScriptEnabled = true
        //原生的缩放控制
        settings.builtInZoomControls = false
        //自适应屏幕。
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        //将图片调整到适合webview的大小
        settings.useWideViewPort = true
        //缩放至屏幕的大小
        settings.loadWithOverviewMode = true
        //允许域存储storage
        settings.domStorageEnabled = true
        //允许ContentProvider
        settings.allowContentAccess = true
        //允许WebView使用File协议 访问文件系统
        settings.allowFileAccess = true
        // 启用应用缓存
        settings.setAppCacheEnabled(true)
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        webService.addWebViewBridge(this)
        webChromeClient = WszsWebChromeClient()
        webViewClient = WszsWebViewClient()
        // Pages reach the methods of JavascriptInterface as window.wszs.<name>(...); only methods
        // carrying the @JavascriptInterface annotation are exposed.
        addJavascriptInterface(JavascriptInterface(), "wszs")
    }

    /** 当前显示的是否是本应用自己的页面；JS 桥的线程上到主线程去读地址（WebView 只能在主线程调用） */
    fun showsAppPage(): Boolean = isAppPage(
        if (Looper.myLooper() == Looper.getMainLooper()) url
        else FutureTask { url }.also { Handler(Looper.getMainLooper()).post(it) }.get()
    )

    inner class WszsWebViewClient: WebViewClient(){
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            callback?.onPageFinished(url)
        }

        override fun shouldOverrideUrlLoading(webView: WebView?, request: WebResourceRequest?): Boolean {
            // If the request or its url is null, Kotlin's nullable toString yields "null", which
            // fails the scheme check and falls through to the default handling.
            val url = request?.url.toString()
            if (url.startsWith("wszs://")){
                AppRouter.open(context, url)
                callback?.onClickRoute(url)
                return true
            }
            return super.shouldOverrideUrlLoading(webView, request)
        }

        override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
            if (url != null && url.startsWith("wszs://")){
                AppRouter.open(context, url)
                callback?.onClickRoute(url)
                return true
            }
            return super.shouldOverrideUrlLoading(webView, url)
        }

    }

    inner class WszsWebChromeClient: WebChromeClient(){
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // Runs on every progress step, not only at 100, before the host is told the new value.
            webService.initJSMonitorX5(view, newProgress)
            callback?.onProgressChanged(newProgress)
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            callback?.onReceivedTitle(title)
        }
    }

    /**
     * 注册为 "wszs" 的 JS 桥接对象
     */
    inner class JavascriptInterface {
        /**
         * Expects a JSON object such as {"isShow":"1"}; any other value, or a missing key, hides
         * the bar. Non-object JSON fails the cast, and the resulting exception is caught and
         * printed.
         */
        @android.webkit.JavascriptInterface
        fun showHideTitleBar(param: String){
            try {
                val obj = JSON.parse(param) as JSONObject
                XLog.tag("js_call").i("showHideTitleBar = $obj")
                val isShow = obj.getString("isShow")
                post {
                    callback?.showHideTitleBar(isShow == "1")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Unlike showHideTitleBar, this calls the callback directly on the bridge thread without
         * posting to the main thread.
         */
        @android.webkit.JavascriptInterface
        fun closePage() {
            callback?.closePage()
        }

        @android.webkit.JavascriptInterface
        fun setStatusBar(json: String){
            try {
                val obj = JSON.parse(json) as JSONObject
                XLog.tag("js_call").i("setStatusBar = $obj")
                // A missing colour falls back to "#00000000", which is fully transparent. A value
                // like "#FF0000" parses to 0xFFFF0000. An unparsable string makes parseColor
                // throw, so the callback is skipped.
                val bgColor = obj.getString("bgColor") ?: "#00000000"
                val isLightColor = obj.getString("isLightColor")
                val color = Color.parseColor(bgColor)
                post {
                    callback?.setStatusBar(color, isLightColor == "1")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @android.webkit.JavascriptInterface
        fun showBigPic(url:String){
            callback?.showBigPic(url)
        }

        @android.webkit.JavascriptInterface
        fun logout() {
            callback?.logout()
        }

        @android.webkit.JavascriptInterface
        fun openPage(param: String) {
            XLog.tag("js_call").i("router:$param")

            try {
                val obj = JSON.parse(param) as JSONObject
                val router = obj.getString("router")
                // A missing "router" key makes `!!` throw; the catch below logs the message and
                // nothing opens.
                AppRouter.open(context, router!!)
            } catch (e: Exception) {
                e.printStackTrace()
                XLog.tag("js_call").e("openPage::${e.message}")
            }
        }

        @android.webkit.JavascriptInterface
        fun setTitle(title: String) {
            try {
                val obj = JSON.parse(title) as JSONObject
                // The title is extracted inside the runnable, so both the read and setTitle happen
                // on the main thread.
                runOnMainThread {
                    setTitle?.setTitle(obj.getString("title"))
                }
                XLog.tag("js_call").i("setTitle -> ${obj}")
            } catch (e: Exception) {
                e.printStackTrace()
                XLog.tag("js_call").e("setTitle::${e.message}")
            }
        }

        @android.webkit.JavascriptInterface
        fun deleteTopic(param: String): String = JSONObject().apply {
            try {
                val obj = JSON.parse(param) as JSONObject
                val id = obj.getString("id")
                webService.removeTopic(id!!)
                put("res", 1)

                XLog.tag("js_call").i("deleteTopic -> ${obj}")
            } catch (e: Exception) {
                put("res", 0)
                e.printStackTrace()
                XLog.tag("js_call").e("deleteTopic::${e.message}")
            }
        }.toJSONString()

        @android.webkit.JavascriptInterface
        fun getStatusBarHeight(): Int {
            return StatusBarUtil.getStatusBarHeight()
        }

        @android.webkit.JavascriptInterface
        fun showFeedBackAlert(param: String) {
            callback?.showFeedBackAlert()
        }

        @android.webkit.JavascriptInterface
        fun getToken(): String {
            // Returns {"token":...} only while the current page passes isAppPage, otherwise "{}".
            // showsAppPage blocks this bridge thread until the main thread has read the URL.
            val json = JSONObject()
            // token 只交给本应用自己的页面，页面里点开的外站拿不到
            if (showsAppPage()) json["token"] = UserPrefs.getUserInstance().token
            XLog.tag("js_call").i("getToken")
            return json.toJSONString()
        }

        @android.webkit.JavascriptInterface
        fun shareInvitePoster(param: String) {
            try {
                val obj = JSON.parse(param) as JSONObject
                // A missing "url" key gives null, which is passed on to shareImage unchanged.
                val url = obj.getString("url")
                callback?.shareImage(url)
                XLog.tag("js_call").i("overLay -> $obj")
            } catch (e: Exception) {
                e.printStackTrace()
                XLog.tag("js_call").e("overLay::${e.message}")
            }
        }

        @android.webkit.JavascriptInterface
        fun overLay(param: String) {
            try {
                val obj = JSON.parse(param) as JSONObject
                // getIntValue yields 0 for a missing key, so the overlay is shown only for exactly
                // 1 and hidden otherwise.
                val show = obj.getIntValue("show")

                callback?.overLay(show == 1)
                XLog.tag("js_call").i("overLay -> $obj")
            } catch (e: Exception) {
                e.printStackTrace()
                XLog.tag("js_call").e("overLay::${e.message}")
            }
        }

        @android.webkit.JavascriptInterface
        @Throws(JSONException::class)
        fun showDownloadAlertView(params: String) {
            // Uses org.json rather than fastjson, and there is no catch here. A malformed string
            // or a missing key throws a JSONException out of the bridge call, as declared by
            // @Throws.
            val jsonObject = org.json.JSONObject(params)
            val id = jsonObject.getString("fileSourceId")?: return
            val sourceType = jsonObject.getString("sourceType")?: return
            // sourceType must be an integer string, for example "2" becomes 2. A value like "abc"
            // returns without calling the host.
            val type = sourceType.toIntOrNull()?: return
            callback?.showDownloadAlertView(id, type)
        }

    }

    companion object {
        /** 本应用自己的页面：与网络策略的 Web 根地址（webHostUrl）协议相同，主机和端口相同或同属一个域名（如 m.、web.） */
        @JvmStatic
        fun isAppPage(url: String?): Boolean {
            // Any URL that is null, unparsable, or not http/https counts as foreign.
            val page = url?.toHttpUrlOrNull() ?: return false
            // Without a net policy or a webHostUrl, no page qualifies, so getToken returns "{}".
            val own = Foundation.globalConfig.netPolicyProvider?.netPolicy?.webHostUrl?.toHttpUrlOrNull() ?: return false
            return page.scheme == own.scheme && (page.host == own.host && page.port == own.port ||
                own.topPrivateDomain() != null && page.topPrivateDomain() == own.topPrivateDomain())
        }
    }
}
