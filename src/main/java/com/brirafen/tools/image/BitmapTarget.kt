package com.brirafen.tools.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Passes each loaded bitmap to the callback. Clearing the load calls nothing.
 */
class BitmapTarget(private val target: (resource: Bitmap) -> Unit) :
    CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        target(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // Called when the resource will no longer be displayed or retried.
    }
}
