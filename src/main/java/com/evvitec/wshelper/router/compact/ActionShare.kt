/*
 * Handles the "/share" action by reading type, channel and content from the query string. It
 * shares an image or web page through ShareHelper, or saves an image to the gallery. Type "image"
 * carries the picture as base64 text, and type "url" carries title, description, cover image and
 * link. Channel "local" shows a ShareDialog and leaves the target to the tapped item; "wxSession",
 * "wxTimeline" and "qq" share at once. Each tap in the dialog first posts "action_share" on
 * BusUtils. The router callback gets CODE_SUCCESS whatever happened.
 */
package com.evvitec.wshelper.router.compact

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.syvora.bus.BusUtils
import com.blankj.utilcode.util.ActivityUtils
import com.elvishew.xlog.XLog
import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriRequest
import com.sankuai.waimai.router.core.UriResult
import com.evvitec.foundation.ext.createBitmapByBase64
import com.evvitec.foundation.util.ToastUtil
import com.evvitec.foundation.widget.ShareDialog
import com.evvitec.wshelper.router.share.ShareHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 分享
 */
class ActionShare : ActionProcessor {

    override val actionCode: String
        get() = "/share"

    override fun handleAction(request: UriRequest, callback: UriCallback) {
        // Dialogs and share calls need a foreground activity; with none, nothing is shared but the
        // request still reports success.
        val activity = ActivityUtils.getTopActivity()
        if (null != activity) {
            val channel = request.uri.getQueryParameter("channel")
            val currentShareNumber = request.uri.getQueryParameter("currentShareNumber")
            // Any other type value, including a missing one, does nothing.
            val type =
                    request.uri.getQueryParameter("type") //"url"为分享连接，"image"为分享图片

            //分享文件类型：图片格式
            if (type == "image") {
                // Decoded once and used by every image channel; it may be null, and only the
                // downloadImg channel checks for that.
                val imagebase64Str =
                        request.uri.getQueryParameter("imagebase64Str").createBitmapByBase64()
                if (channel == "local") {
                    ShareDialog(activity).run {
                        this.callback = object : ShareDialog.OnShareCallback {
                            override fun onItemClick(type: ShareDialog.ShareType) {
                                // Posted before the share call, with an empty string when
                                // currentShareNumber is missing, so listeners hear about every
                                // tap.
                                BusUtils.post("action_share", currentShareNumber ?: "")
                                when (type) {
                                    ShareDialog.ShareType.WX_PYQ -> ShareHelper.getInstance()
                                            .shareImageToTimeline(activity, imagebase64Str)
                                    ShareDialog.ShareType.WX_FRIEND -> ShareHelper.getInstance()
                                            .shareImageToWeChat(activity, imagebase64Str)
                                    // The WX_COLLECT item sends the image through the QQ share
                                    // call.
                                    ShareDialog.ShareType.WX_COLLECT -> ShareHelper.getInstance()
                                            .shareImageToQQ(activity, imagebase64Str)
                                    else -> {}
                                }
                            }
                        }
                        show()
                    }
                } else if (channel == "wxSession") {
                    // Direct channels skip the dialog and post no bus events.
                    ShareHelper.getInstance().shareImageToWeChat(activity, imagebase64Str)
                } else if (channel == "wxTimeline") {
                    ShareHelper.getInstance().shareImageToTimeline(activity, imagebase64Str)
                } else if (channel == "qq") {
                    ShareHelper.getInstance().shareImageToQQ(activity, imagebase64Str)
                } else if (channel == "downloadImg") {
                    // A failed base64 decode is only logged here; the user sees no toast.
                    if (imagebase64Str == null) {
                        XLog.e("action uri handler bitmap=null")
                    } else {
                        if (saveImageToGallery(activity, imagebase64Str)) {
                            ToastUtil.show("保存成功")
                        } else {
                            ToastUtil.show("保存图片失败")
                        }
                    }
                }
            } else if (type == "url") {
                val title = request.uri.getQueryParameter("title")
                val description = request.uri.getQueryParameter("description")
                val coverImage = request.uri.getQueryParameter("coverImage")
                val url = request.uri.getQueryParameter("url")
                // Optional; when present, a dialog tap also posts an "action_share_news" event
                // naming the chosen channel.
                val xqInfoId = request.uri.getQueryParameter("xqInfoId")

                if (channel == "local") {
                    ShareDialog(activity).run {
                        this.callback = object : ShareDialog.OnShareCallback {
                            override fun onItemClick(type: ShareDialog.ShareType) {
                                // Stays empty for dialog items other than the three handled below,
                                // and then goes into the news event empty.
                                var shareChannel = ""
                                BusUtils.post("action_share", currentShareNumber ?: "")
                                when (type) {
                                    ShareDialog.ShareType.WX_PYQ -> {
                                        shareChannel = "朋友圈"
                                        ShareHelper.getInstance().shareWebpageUrlThumbToTimeline(
                                            activity, title, description, coverImage, url
                                        )
                                    }
                                    ShareDialog.ShareType.WX_FRIEND -> {
                                        shareChannel = "微信好友"
                                        ShareHelper.getInstance().shareWebpageUrlThumbToWeChat(
                                            activity, title, description, coverImage, url
                                        )
                                    }
                                    ShareDialog.ShareType.WX_COLLECT -> {
                                        shareChannel = "QQ好友"
                                        ShareHelper.getInstance().shareWebpageToQQ(
                                            activity, title, description, coverImage, url
                                        )
                                    }
                                    else -> {}
                                }

                                // Posted after the share call. For example, tapping WX_FRIEND with
                                // xqInfoId=7 posts {"xqInfoId":"7","shareChannel":"微信好友"}.
                                if (!xqInfoId.isNullOrEmpty()) {
                                    BusUtils.post(
                                        "action_share_news",
                                        mapOf("xqInfoId" to xqInfoId, "shareChannel" to shareChannel)
                                    )
                                }
                            }
                        }
                        show()
                    }


                } else if (channel == "wxSession") {
                    ShareHelper.getInstance()
                            .shareWebpageUrlThumbToWeChat(
                                    activity,
                                    title,
                                    description,
                                    coverImage,
                                    url
                            )
                } else if (channel == "wxTimeline") {
                    ShareHelper.getInstance()
                            .shareWebpageUrlThumbToTimeline(
                                    activity,
                                    title,
                                    description,
                                    coverImage,
                                    url
                            )
                } else if (channel == "qq") {
                    ShareHelper.getInstance()
                            .shareWebpageToQQ(
                                    activity,
                                    title,
                                    description,
                                    coverImage,
                                    url
                            )
                } else if (channel == "downloadImg") {
                    // Here the url parameter is used as an image address and fetched with Glide
                    // rather than shared. The toast shows from the Glide callback after
                    // handleAction has already returned.
                    Glide.with(activity)
                            .asBitmap()
                            .load(url)
                            .into(object : CustomTarget<Bitmap>() {
                                override fun onResourceReady(
                                        resource: Bitmap,
                                        transition: Transition<in Bitmap>?
                                ) {
                                    if (saveImageToGallery(activity, resource)) {
                                        ToastUtil.show("保存成功")
                                    } else {
                                        ToastUtil.show("保存图片失败")
                                    }
                                }

                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                    // Any load failure shows this network message.
                                    ToastUtil.show("网络不可用，请检查网络设置")
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {
                                }
                            })

                }
            }


        }
        // Reached on every path, including when there is no activity or the type is unknown.
        callback.onComplete(UriResult.CODE_SUCCESS)
    }

    /**
     * 保存图片到相册
     *
     * @param context 上下文
     */
    fun saveImageToGallery(context: Context, bmp: Bitmap): Boolean {
        // Images go into a fixed "53" folder at the root of external storage.
        val appDir = File(
                Environment.getExternalStorageDirectory().absolutePath + File.separator + "53"
        )
        if (!appDir.exists()) {
            // The result of mkdir is ignored; if the folder is missing, FileOutputStream throws
            // and the method returns false.
            appDir.mkdir()
        }
        // File name is the current time in milliseconds plus ".jpg".
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        val file = File(appDir, fileName)
        try {
            val fos = FileOutputStream(file)
            //通过io流的方式来压缩保存图片
            val isSuccess: Boolean = bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
            //保存图片后发送广播通知更新数据库
            val uri = Uri.fromFile(file)
            // The scan broadcast is sent even when compress returned false; the return value still
            // comes from compress.
            context.sendBroadcast(
                    Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            uri
                    )
            )
            return isSuccess
        } catch (e: IOException) {
            e.printStackTrace()
            // Only IOException is caught here; any other exception goes up to the caller.
            return false
        }
    }
}
