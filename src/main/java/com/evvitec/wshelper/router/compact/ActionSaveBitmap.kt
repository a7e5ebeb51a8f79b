/*
 * Handles "/save_bitmap" by loading the url query parameter with Glide and saving the bitmap to
 * the album as JPEG. handleAction starts saveBitmap in the activity's lifecycleScope, and
 * saveBitmap suspends until Glide reports the load result. A failed load or save shows a toast; a
 * successful save shows no message.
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
import com.sankuai.waimai.router.core.UriResult
import com.evvitec.foundation.util.showToast
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ActionSaveBitmap : ActionProcessor {
    override val actionCode: String
        get() = "/save_bitmap"

    private suspend fun saveBitmap(context: Context, url: String): Boolean {
        // Turns Glide's callbacks into a suspend result. It is true when the bitmap loaded and
        // save2Album returned non-null, and false when loading failed.
        return suspendCoroutine { emitter ->
            Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {

                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    emitter.resume(false)
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {

                    // The save happens inside the Glide callback, so the coroutine resumes only
                    // after save2Album has returned.
                    emitter.resume(ImageUtils.save2Album(resource, Bitmap.CompressFormat.JPEG) != null)
                }

            })
        }
    }


    override fun handleAction(request: UriRequest, callback: UriCallback) {
        val imgUrl = request.uri.getQueryParameter("url")
        // Nothing is saved when the url parameter is missing or when the request context is not an
        // AppCompatActivity.
        imgUrl?.let {
            (request.context as? AppCompatActivity)?.let {
                // lifecycleScope cancels the coroutine when the activity is destroyed.
                it.lifecycleScope.launch {
                    val isSuccess = saveBitmap(request.context, imgUrl)
                    if (!isSuccess) {
                        showToast("保存图片失败")
                    }
                }
            }
        }
        // Completes right away, before the image is loaded or saved, so the result code does not
        // reflect the outcome of the save.
        callback.onComplete(UriResult.CODE_SUCCESS)
    }
}
