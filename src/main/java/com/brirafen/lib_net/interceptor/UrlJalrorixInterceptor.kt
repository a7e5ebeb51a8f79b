/*
 * Rebuilds each outgoing OkHttp request before it is sent and syncs any returned set-cookie value
 * into the WebView cookie store. intercept first optionally upgrades the URL with applySsl, then
 * sets identity, language, time-zone, content-type and SDK-token headers, then builds a Cookie
 * header from CookieManager and the user's session id. Last, it checks the URL against dyApis and
 * may move it to a prefixed host. If anything but an IOException fails on the way, a second,
 * reduced request is built that keeps only the User-Agent, the ssl upgrade and the host rewrite.
 */
package com.brirafen.lib_net.interceptor

import android.content.Context
import android.text.TextUtils
import android.webkit.CookieManager
import app.support.AppPrefs
import com.brirafen.tools.app.AppUtil
import com.brirafen.tools.extension.DebugExtensions
import com.brirafen.tools.net.NetworkUtil
import com.brirafen.tools.preferences.AppPreferences
import com.brirafen.tools.utils.LOG
import com.brirafen.tools.utils.UserUtils
import java.io.IOException
import java.util.TimeZone
import jalrorix.sdk.SDKController
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Rewrites every outgoing request: it forces https on jalrorix hosts when ssl is set, adds device,
 * language, time-zone and SDK token headers, adds the WebView cookie with a session id, and moves
 * listed /dy/ paths onto a "dy." host.
 */
class UrlJalrorixInterceptor constructor(private val context: Context, private val ssl: Boolean, private val ua: String) : Interceptor {
    /**
     * Entries are matched as substrings of the whole URL string, so "/dy/vip" also matches a URL
     * holding "/dy/vip_buy". Every entry leads to the same rewrite, so which one matches first
     * does not change the result.
     */
    private val dyApis = mutableListOf<String>()

    /**
     * Runs while the object is built, so the list is full before the first intercept call.
     */
    init {
        init()
    }
    private fun init() {
        dyApis.add("/dy/dyhome")
        dyApis.add("/dy/book_list")
        dyApis.add("/dy/resource_config")
        dyApis.add("/dy/report_openbook")
        dyApis.add("/dy/my_orderbooks")
        dyApis.add("/dy/buy_book")
        dyApis.add("/dy/get_oral_exercises")
        dyApis.add("/dy/learning_duration")
        dyApis.add("/dy/read_listen")
        dyApis.add("/dy/listen_book_list")
        dyApis.add("/dy/listen_book_detail")
        dyApis.add("/dy/vip")
        dyApis.add("/dy/vip_detail_info")
        dyApis.add("/dy/report_grade")
        dyApis.add("/dy/vip_show_book_list")
        dyApis.add("/dy/book_description")
        dyApis.add("/dy/vip_buy")
        dyApis.add("/dy/vip_books")
        dyApis.add("/dy/dy_vip_open_clickread")
        dyApis.add("/dy/access_token")
        dyApis.add("/dy/nb_order_webhook")
        dyApis.add("/dy/create_dy_vip_product")
        dyApis.add("/dy/app_action")
        dyApis.add("/dy/go_listen_book")
        dyApis.add("/dy/get_buy_tips")
        dyApis.add("/dy/webpage")
        dyApis.add("/dy/get_nb_orders")
        dyApis.add("/dy/book_character_list")
        dyApis.add("/dy/dictation_page")
        dyApis.add("/dy/freeclick")
        dyApis.add("/dy/book_mall")
        dyApis.add("/dy/hotwords")
        dyApis.add("/dy/search_fuzzy")
        dyApis.add("/dy/search")
        dyApis.add("/dy/nb_user_info")
        dyApis.add("/dy/my_order_listen_books")
        dyApis.add("/dy/paper_book_list")
        dyApis.add("/dy/book_mall_datail_top")
        dyApis.add("/dy/create_paper_book_product")
        dyApis.add("/dy/get_dy_product_info")
        dyApis.add("/dy/sysconfig")
        dyApis.add("/dy/book_update_time")
        dyApis.add("/dy/get_gaze/dashboard/user_book_preview/shelf_list/")
        dyApis.add("/dy/get_gaze/dashboard/user_book_preview/add_shelf/")
        dyApis.add("/dy/get_gaze/dashboard/user_book_preview/delete_shelf/")
        dyApis.add("/dy/book_engine")
        dyApis.add("/dy/set_interface")
        dyApis.add("/dy/get_magicbook_initialize")
        dyApis.add("/dy/dy_initialize")
        dyApis.add("/dy/belong_yuedu")
    }

    /**
     * A null URL is returned as null. Any other URL comes back unchanged unless it is http, its
     * host contains the checked domain and it starts with none of the listed prefixes. Only then
     * is the scheme switched to https.
     */
    fun applySsl(url: HttpUrl?): HttpUrl? {
        var url = url
        if (url != null && url.scheme == "http") {
            if (url.host.contains("jalrorix.com")) {
                if (!url.host.startsWith("nms") && !url.host.startsWith("oa")
                    && !url.host.startsWith("private") && !url.host.startsWith("justing") && !url.host.startsWith("vschool-pre")) {
                    LOG.w("apply https to: " + url.host)
                    url = url.newBuilder()?.scheme("https")?.build()
                }
            }
        }
        return url
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response: Response? = null
        try {
            // applySsl returns null only for a null input, and a request URL is never null, so the
            // assertion holds here.
            val url = if (ssl) applySsl(request.url)!! else request.url
            url.toString()
            val url_str: String
            // header() replaces any value of the same name, so headers set by the caller are
            // overwritten. The SDK token is read from preferences on every call and is sent as an
            // empty string when it is not stored.
            val client = request.newBuilder().header("User-Agent", ua).header("deviceid", AppUtil.deviceID).url(url).header("nblang", AppUtil.getLanguage()) //请求语言(国际化)
                .header("nbtz", TimeZone.getDefault().id)
                .header("Content-Type", "application/json;charset=utf-8")
                .header(SDK_TOKEN, AppPrefs.getStringValue(context, "sdk_token", ""))
                .method(request.method, request.body)

            //add Cookie
            val cookieManager = CookieManager.getInstance()
            // The lookup uses the URL after the https change, so cookies stored under the http
            // form are not returned here.
            var cookie = cookieManager.getCookie(url.toString())
            if (!TextUtils.isEmpty(cookie)) {
                // For a logged-in user the cookie always ends up holding exactly one sessionid
                // pair, placed first, carrying the current session id.
                if (UserUtils.isLogin()) {
                    // Without a sessionid, the store is synced once and read again before the
                    // session id is prepended.
                    if (!TextUtils.isEmpty(cookie) && !cookie.contains("sessionid")) {
                        NetworkUtil.syncCookie(context, url.toString())
                        cookie = cookieManager.getCookie(url.toString())
                    }
                    if (!TextUtils.isEmpty(cookie) && !cookie.contains("sessionid")) {
                        cookie = "sessionid=" + UserUtils.getSessionId() + ";" + cookie
                    } else if (TextUtils.isEmpty(cookie) || cookie.contains("sessionid")) { //存在;sessionid= ;
                        cookie = cookie.replace("sessionid=;".toRegex(), "")
                        cookie = cookie.replace(("sessionid=" + UserUtils.getSessionId() + ";").toRegex(), "")
                        cookie = cookie.replace(("sessionid=" + UserUtils.getSessionId()).toRegex(), "")
                        cookie = "sessionid=" + UserUtils.getSessionId() + ";" + cookie
                    }
                }
                // A logged-out user sends the stored cookie unchanged.
                client.header("Cookie", cookie)
            } else {
                // With no stored cookie, a cookie is built only for logged-in users on jalrorix or
                // melvonix hosts. Other requests go out without a Cookie header.
                if (!UserUtils.isLogin() || !isGazeAndNami(url.host)) {
                } else {
                    // Syncing first lets a cookie stored by NetworkUtil be read back before any
                    // fallback to a session-id-only cookie is used.
                    NetworkUtil.syncCookie(context, url.toString())
                    cookie = cookieManager.getCookie(url.toString())
                    if (!TextUtils.isEmpty(cookie) && !cookie.contains("sessionid")) {
                        cookie = "sessionid=" + UserUtils.getSessionId() + ";" + cookie
                    } else if (TextUtils.isEmpty(cookie)) {
                        cookie = "sessionid=" + UserUtils.getSessionId() + ";"
                    } else if (!cookie.contains("sessionid")) {
                        cookie = "sessionid=" + UserUtils.getSessionId() + ";" + cookie
                    }
                    client.header("Cookie", cookie)
                }
            }
            //addCookie end
            url_str = url.toString()
            run {
                for (api in dyApis) {
                    if (url_str.contains(api)) {
                        if (SDKController.DEBUG) {
                            if (AppPreferences.previewEnv) {
                                // Setting a new URL on the builder replaces the one set earlier
                                // but keeps the headers already added.
                                client.url(url_str.replace("//150.", "//dypre."))
                            } else {
                                if (AppPreferences.testEnv) {
                                    client.url(url_str.replace("//wweb", "//dev"))
                                } else {
                                    if (!url_str.contains("//dev") && !url_str.contains("//dy"))
                                        client.url(url_str.replace("//", "//dy."))
                                }
                            }
                        } else {
                            if (!url_str.contains("//dy"))
                                client.url(url_str.replace("//", "//dy."))
                        }
                        // Only the first matching entry applies, so the URL is rewritten at most
                        // once.
                        break
                    }
                }
            }
            val newRequest = client.build()
            LOG.i(">>>>>>>>url: " + newRequest.url)
            val url_string = newRequest.url.toString()
            // An IOException thrown here is rethrown by the catch below, so the fallback request
            // is not sent for network failures.
            response = chain.proceed(newRequest)
            var _cookie: String?
            if (response.header("set-cookie") != null) {
                _cookie = response.header("set-cookie")
                NetworkUtil.syncCookie(context, url_string, _cookie)
            }

        } catch (e: Exception) {
            // An I/O failure from chain.proceed is passed on to the caller. Any other failure in
            // the first attempt is logged and then handled by the fallback below.
            if (e is IOException) throw e
            e.printStackTrace()
            // Only debug builds with the test environment on send this report.
            if (SDKController.DEBUG && AppPreferences.testEnv) DebugExtensions.report("user_Agent")
            LOG.d("UrlHostCookieInterceptor----->$e")
        }

        // The fallback starts again from the untouched request. It sends no device, language,
        // time-zone, token or cookie headers. Exceptions thrown while building or sending it go
        // straight to the caller.
        if (null == response) {
            val _request = chain.request()
            val url = if (ssl) applySsl(_request.url)!! else _request.url
            val client = _request.newBuilder().header("User-Agent", ua).url(url)
            val url_str = url.toString()
            run {
                for (api in dyApis) {
                    if (url_str.contains(api)) {
                        if (SDKController.DEBUG) {
                            if (AppPreferences.previewEnv) {
                                client.url(url_str.replace("//150.", "//dypre."))
                            } else {
                                if (AppPreferences.testEnv) {
                                    client.url(url_str.replace("//wweb", "//dev"))
                                } else {
                                    if (!url_str.contains("//dev") && !url_str.contains("//dy"))
                                        client.url(url_str.replace("//", "//dy."))
                                }
                            }
                        } else {
                            if (!url_str.contains("//dy"))
                                client.url(url_str.replace("//", "//dy."))
                        }
                        break
                    }
                }
            }
            // The set-cookie header of this response is not synced.
            return chain.proceed(client.build())
        }
        return response
    }

    /**
     * Checks by substring, so any host containing either name matches, and an empty host returns
     * false.
     */
    fun isGazeAndNami(urlString: String): Boolean {
        return (!TextUtils.isEmpty(urlString)
                && (urlString.contains("jalrorix") || urlString.contains("melvonix")))
    }

    companion object {
        const val SDK_WEB_TOKEN = "sut"
        /**
         * Header name for the value stored under the "sdk_token" preference key.
         */
        const val SDK_TOKEN = "X-SUT"
    }
}
