/*
 * Public methods pick a target and hand off to private paths. The WeChat paths build a
 * WXMediaMessage and end in sendToWeChat, while the QQ paths build an ACTION_SEND intent for
 * sendToQQ. Null input either becomes empty text or ends the call silently. Webpage shares to
 * WeChat complete later, after Glide delivers the cover.
 */
package com.evvitec.wshelper.router.share

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 分享到微信（好友、朋友圈）和QQ
 * WeChat goes through its open SDK; QQ, whose SDK the app does not carry, through a share intent to
 * the QQ app.
 */
class ShareHelper private constructor() {

    companion object {
        /**
         * App id passed to both createWXAPI and registerApp on every send.
         */
        private const val WX_APP_ID = "YOUR_WX_APP_ID"
        private const val QQ_PACKAGE = "com.tencent.mobileqq"
        /**
         * Edge length in pixels of the square thumbnail, used for both the scaled bitmap and the
         * Glide override.
         */
        private const val THUMB_SIZE = 120

        /**
         * One instance, created on the first getInstance call; it has no fields, so sharing it
         * carries no state.
         */
        private val shared by lazy { ShareHelper() }

        @JvmStatic
        fun getInstance(): ShareHelper = shared
    }

    fun shareTextToWeChat(activity: Activity, text: String?) {
        // A null text is sent as an empty text object, while description keeps the raw null.
        val msg = WXMediaMessage(WXTextObject(text ?: ""))
        msg.description = text
        sendToWeChat(activity, msg, SendMessageToWX.Req.WXSceneSession)
    }

    fun shareImageToWeChat(activity: Activity, bitmap: Bitmap?) =
        shareImageToWx(activity, bitmap, SendMessageToWX.Req.WXSceneSession)

    fun shareImageToTimeline(activity: Activity, bitmap: Bitmap?) =
        shareImageToWx(activity, bitmap, SendMessageToWX.Req.WXSceneTimeline)

    fun shareWebpageUrlThumbToWeChat(activity: Activity, title: String?, description: String?, coverUrl: String?, url: String?) =
        shareWebpageToWx(activity, title, description, coverUrl, url, SendMessageToWX.Req.WXSceneSession)

    fun shareWebpageUrlThumbToTimeline(activity: Activity, title: String?, description: String?, coverUrl: String?, url: String?) =
        shareWebpageToWx(activity, title, description, coverUrl, url, SendMessageToWX.Req.WXSceneTimeline)

    fun shareTextToQQ(activity: Activity, text: String?) {
        sendToQQ(activity, Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text ?: ""))
    }

    fun shareImageToQQ(activity: Activity, bitmap: Bitmap?) {
        // With no bitmap there is no share: the call returns without feedback.
        bitmap ?: return
        // Writes the bitmap into the device image store to get a uri for the intent; a failed
        // insert ends the share.
        val path = MediaStore.Images.Media.insertImage(activity.contentResolver, bitmap, "share", null) ?: return
        sendToQQ(activity, Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.parse(path)))
    }

    fun shareWebpageToQQ(activity: Activity, title: String?, description: String?, coverUrl: String?, url: String?) {
        // Nulls and empty strings are dropped before joining: title A, description null and url u
        // give A and u on two lines.
        val text = listOfNotNull(title, description, url).filter { it.isNotEmpty() }.joinToString("\n")
        shareTextToQQ(activity, text)
    }

    private fun shareImageToWx(activity: Activity, bitmap: Bitmap?, scene: Int) {
        bitmap ?: return
        val msg = WXMediaMessage(WXImageObject(bitmap))
        // The thumbnail is squeezed to 120 by 120 regardless of the source's aspect ratio.
        msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true))
        sendToWeChat(activity, msg, scene)
    }

    /** The cover is loaded first and sent as the thumbnail; without it the page goes out bare. */
    private fun shareWebpageToWx(activity: Activity, title: String?, description: String?, coverUrl: String?, url: String?, scene: Int) {
        val msg = WXMediaMessage(WXWebpageObject(url ?: ""))
        msg.title = title
        msg.description = description
        if (coverUrl.isNullOrEmpty()) {
            sendToWeChat(activity, msg, scene)
            return
        }
        // The share goes out later from a Glide callback and is sent once whether the load
        // succeeds or fails. Glide ties the request to the activity, so if the activity is
        // destroyed first, the load is cleared and nothing is sent.
        Glide.with(activity).asBitmap().load(coverUrl).override(THUMB_SIZE, THUMB_SIZE)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    msg.setThumbImage(resource)
                    sendToWeChat(activity, msg, scene)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    sendToWeChat(activity, msg, scene)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    private fun sendToWeChat(activity: Activity, msg: WXMediaMessage, scene: Int) {
        val req = SendMessageToWX.Req()
        // The time suffix makes each transaction distinct unless two shares fall in the same
        // millisecond.
        req.transaction = "share" + System.currentTimeMillis()
        req.message = msg
        req.scene = scene
        // A fresh api object is created and registered for every send; nothing is kept between
        // shares.
        val api = WXAPIFactory.createWXAPI(activity, WX_APP_ID, false)
        api.registerApp(WX_APP_ID)
        api.sendReq(req)
    }

    private fun sendToQQ(activity: Activity, intent: Intent) {
        try {
            // setPackage limits the intent to QQ; if QQ is not installed, the exception is
            // swallowed and the share silently does nothing.
            activity.startActivity(intent.setPackage(QQ_PACKAGE))
        } catch (e: ActivityNotFoundException) {
        }
    }
}
