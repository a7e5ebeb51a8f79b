package com.evvitec.foundation.manager

import com.evvitec.foundation.Foundation
import com.evvitec.foundation.util.AppSPUtil
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import kotlin.concurrent.thread

/**
 * WeChat through its open SDK: sign-in (auth code, then the user's profile), pay and opening the
 * app. Results come back from WXEntryActivity / WXPayEntryActivity through WxResultReceiver.
 */
object WXManager {
    private var appId = ""
    private var appSecret = ""
    private var api: IWXAPI? = null

    fun setAppId(appId: String, appSecret: String) {
        this.appId = appId
        this.appSecret = appSecret
    }

    fun init() {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(Foundation.context, appId, true).also { it.registerApp(appId) }
        }
    }

    private fun api(): IWXAPI {
        init()
        return api!!
    }

    fun isInstalled(): Boolean = api().isWXAppInstalled

    fun openApp(): Boolean = api().openWXApp()

    /** Asks WeChat to sign in; the callback gets the user's profile JSON (openid, unionid, nickname ...). */
    fun sendAuthReq(callback: (String) -> Unit) {
        WxResultReceiver.register { if (it is String) callback(it) }
        api().sendReq(SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = "wszs_login"
        })
    }

    /** Sends a pay request signed by the server; the result code arrives through WxResultReceiver. */
    fun pay(order: com.evvitec.foundation.manager.entity.OrderPayInfo, callback: (Int) -> Unit): Boolean {
        WxResultReceiver.register { if (it is Int) callback(it) }
        val sent = api().sendReq(PayReq().apply {
            appId = order.appid
            partnerId = order.partnerId
            prepayId = order.prepayId
            packageValue = order.packageValue
            nonceStr = order.nonceStr
            timeStamp = order.timeStamp
            sign = order.sign
        })
        if (!sent) WxResultReceiver.unRegister()
        return sent
    }

    /** The setting that names WeChat's sign-in server (a stand-in on this machine in runs and tests). */
    const val KEY_API_HOST = "wx_api_host"

    /** Exchanges a sign-in code for a token, reads the user's profile and hands it on. */
    fun requestAccessToken(code: String) {
        thread {
            val profile = try {
                val client = OkHttpClient()
                val host = AppSPUtil.getString(KEY_API_HOST, "https://api.weixin.qq.com/")
                val token = JSONObject(get(client, "${host}sns/oauth2/access_token?appid=$appId&secret=$appSecret&code=$code&grant_type=authorization_code"))
                get(client, "${host}sns/userinfo?access_token=${token.getString("access_token")}&openid=${token.getString("openid")}")
            } catch (e: Exception) {
                ""
            }
            WxResultReceiver.sendLoginResult(profile)
        }
    }

    private fun get(client: OkHttpClient, url: String): String =
        client.newCall(Request.Builder().url(url).build()).execute().use { it.body?.string() ?: "" }
}
