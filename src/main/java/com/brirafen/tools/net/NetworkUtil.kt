package com.brirafen.tools.net

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.text.TextUtils
import android.webkit.CookieManager
import com.brirafen.tools.app.ActivityUtil
import com.brirafen.tools.utils.UserUtils
import com.jalrorix.util.network.WeakNetworkManager

/** Network state, the user agent and the web view's cookies for the back end's session. */
object NetworkUtil {

    @JvmStatic
    fun isNetworkConnected(): Boolean {
        val cm = ActivityUtil.application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** The SDK's user agent when set, else the system's. */
    @JvmStatic
    fun getUserAgent(): String {
        val ua = WeakNetworkManager.getInstance().userAgent
        return if (TextUtils.isEmpty(ua)) System.getProperty("http.agent") ?: "" else ua
    }

    /** Puts the signed-in user's session id into the cookies of the url. */
    @JvmStatic
    fun syncCookie(context: Context, url: String) {
        val sessionId = UserUtils.getSessionId()
        if (!TextUtils.isEmpty(sessionId)) {
            syncCookie(context, url, "sessionid=$sessionId")
        }
    }

    /** Stores a cookie (e.g. a Set-Cookie header) for the url. */
    @JvmStatic
    fun syncCookie(context: Context, url: String, cookie: String?) {
        if (TextUtils.isEmpty(cookie)) return
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setCookie(url, cookie)
        cookieManager.flush()
    }
}
