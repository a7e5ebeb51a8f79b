package com.brirafen.tools.image

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Passes each loaded drawable to the callback. Clearing the load calls nothing.
 */
class DrawableTarget(private val target: (resource: Drawable) -> Unit) : CustomTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        target(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // Called when the resource will no longer be displayed or retried.
    }

}
