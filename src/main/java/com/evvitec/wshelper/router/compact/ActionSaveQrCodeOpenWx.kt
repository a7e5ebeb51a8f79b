/*
 * Handles the "/save_wxqrcode" action by downloading the image at the "url" query parameter,
 * saving it to the photo album, and then opening WeChat, or showing a failure toast if saving
 * failed. saveBitmap turns Glide's callbacks into a suspend call, so handleAction can run
 * save-then-open in order inside the activity's lifecycleScope.
 */
package com.evvitec.wshelper.router.compact

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.blankj.utilcode.util.ImageUtils
import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriRequest
import com.evvitec.foundation.ext.toResString
import com.evvitec.foundation.manager.WXManager
import com.evvitec.foundation.util.showToast
import com.evvitec.wshelper.router.R
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

//点击二维码保存，并跳转微信
class ActionSaveQrCodeOpenWx : ActionProcessor {
    override val actionCode: String = "/save_wxqrcode"

    override fun handleAction(request: UriRequest, callback: UriCallback) {
        // Without a "url" parameter nothing is saved and no toast appears, but the request is
        // still completed with 200.
        val imgUrl = request.uri.getQueryParameter("url")
        if (null != imgUrl) {
            val activity = request.context
            // The coroutine needs a lifecycleScope, so a context that is not an AppCompatActivity
            // skips the whole action without any message.
            if(activity is AppCompatActivity){
                activity.lifecycleScope.launch {
                    val isSaved = saveBitmap(request.context, imgUrl)
                    if(!isSaved){
                        showToast("保存图片失败")
                    }else{
                        //打开微信
                        openWx()
                    }
                }
            }
        }
        // Runs as soon as the coroutine is launched, so 200 means the action was accepted, not
        // that the image was saved.
        callback.onComplete(200)
    }

    private fun openWx() {
        // init is called on each open, before isInstalled and openApp are used.
        WXManager.init()
        if (!WXManager.isInstalled()) {
            showToast(R.string.wx_not_install.toResString())
        }else{
            WXManager.openApp();
        }
    }

    private suspend fun saveBitmap(context: Context, imgUrl: String): Boolean {
        // Suspends until Glide calls onLoadFailed or onResourceReady, and each of them resumes
        // with the outcome.
        return suspendCoroutine { continuation ->
            Glide.with(context)
                    .asBitmap()
                    .load(imgUrl)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            continuation.resume(false)
                        }

                        override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                        ) {
                            // A null path from save2Album becomes false, which shows the "save
                            // failed" toast.
                            val path = ImageUtils.save2Album(resource, Bitmap.CompressFormat.JPEG)
                            continuation.resume(path != null)
                        }

                        // Nothing to release because the bitmap is not kept after saving.
                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
        }
    }
}
