/*
 * Adds a user agent, the app version name, the channel and a Bearer token from the shared session
 * as headers on every request, then passes the rebuilt request down the OkHttp chain.
 */
package com.syvora.online53.base.network

import com.syvora.online53.utils.ChannelUtil
import com.syvora.util.AppExitHelper
import com.evvitec.helper53.widget.util.DeviceInfoUtil
import com.evvitec.wshelper.router.SessionPrefs
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {

    companion object {
        private const val HEADER_USER_AGENT = "userAgent"
        private const val HEADER_VERSION = "version"
        private const val HEADER_CHANNEL = "CHANNEL"
        private const val HEADER_AUTH_TOKEN = "AUTH-TOKEN"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        chain.request().apply {
            return chain.proceed(
                newBuilder().apply {
                    addHeader(HEADER_USER_AGENT, DeviceInfoUtil.getUserAgent())
                    addHeader(HEADER_VERSION, AppExitHelper.getAppVersionName())
                    addHeader(HEADER_CHANNEL, ChannelUtil.getChannel())
                    //token
                    SessionPrefs.getSharedInstance().token.let {
                        // addHeader appends rather than replaces, so a request that already has
                        // AUTH-TOKEN goes out with two values; let does not filter anything, and
                        // string templating would render a null token as "Bearer null".
                        addHeader(HEADER_AUTH_TOKEN, "Bearer $it")
                    }
                }.build()
            )
        }
    }
}
