/*
 * Adapts a Glide bitmap target to plain callbacks, and either callback may be null and is then
 * skipped. A successful load hands the bitmap to callBack.
 */
package com.brirafen.tools.extension

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class BitmapTarget(
    private val callBack: ((Bitmap?) -> Unit)?,
    private val errorCallBack: ((Drawable?) -> Unit)?
) : SimpleTarget<Bitmap>() {
    override fun onLoadFailed(drawable: Drawable?) {
        super.onLoadFailed(drawable)
        // On failure callBack still runs, with null, so a caller that passes only callBack still
        // learns that the load ended.
        callBack?.invoke(null)
        errorCallBack?.invoke(drawable)
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        callBack?.invoke(resource)
    }
}
