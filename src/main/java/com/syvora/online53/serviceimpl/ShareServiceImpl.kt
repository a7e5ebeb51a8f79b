/*
 * Carries out the router's share service. The bitmap variants build a WeChat web-page message
 * themselves. The QQ and cover-address variants hand their arguments to ShareHelper, reordered to
 * that helper's parameter order. Sharing to a friend and to moments differs only in the WeChat
 * scene passed to shareWebpage. Each WeChat send makes and registers a fresh API object, so no
 * state is kept between shares.
 */
package com.syvora.online53.serviceimpl

import android.app.Activity
import android.graphics.Bitmap
import com.sankuai.waimai.router.annotation.RouterService
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evvitec.wshelper.router.service.ShareService
import com.evvitec.wshelper.router.share.ShareHelper

/**
 * Shares a web page to WeChat (friend or moments) or QQ; the cover is a bitmap at hand or an
 * image address.
 */
@RouterService(interfaces = [ShareService::class], key = ["/wsShareService"], singleton = true)
class ShareServiceImpl : ShareService {

    override fun shareToVXFriend(activity: Activity, url: String, title: String, bitmap: Bitmap, des: String) =
        shareWebpage(activity, url, title, bitmap, des, SendMessageToWX.Req.WXSceneSession)

    override fun shareToVXPYQ(activity: Activity, url: String, title: String, bitmap: Bitmap, des: String) =
        shareWebpage(activity, url, title, bitmap, des, SendMessageToWX.Req.WXSceneTimeline)

    override fun shareToQQ(activity: Activity, qUrl: String, qCover: String, qDes: String, qTitle: String) =
        ShareHelper.getInstance().shareWebpageToQQ(activity, qTitle, qDes, qCover, qUrl)

    override fun shareToVXFriend(activity: Activity, url: String, title: String, des: String, coverUrl: String) =
        ShareHelper.getInstance().shareWebpageUrlThumbToWeChat(activity, title, des, coverUrl, url)

    override fun shareToVXPYQ(activity: Activity, url: String, title: String, des: String, coverUrl: String) =
        ShareHelper.getInstance().shareWebpageUrlThumbToTimeline(activity, title, des, coverUrl, url)

    private fun shareWebpage(activity: Activity, url: String, title: String, bitmap: Bitmap, des: String, scene: Int) {
        val msg = WXMediaMessage(WXWebpageObject(url))
        msg.title = title
        msg.description = des
        // The thumbnail is scaled to 120×120 pixels whatever the source size, which keeps the
        // message's image small.
        msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, 120, 120, true))
        val req = SendMessageToWX.Req()
        // A transaction built from the current time lets one request's reply be told from
        // another's.
        req.transaction = "share" + System.currentTimeMillis()
        req.message = msg
        req.scene = scene
        // The API object is created per share from the activity, and the app id is registered on
        // it before the request is sent.
        val api = WXAPIFactory.createWXAPI(activity, WX_APP_ID, false)
        api.registerApp(WX_APP_ID)
        api.sendReq(req)
    }

    companion object {
        private const val WX_APP_ID = "YOUR_WX_APP_ID"
    }
}
