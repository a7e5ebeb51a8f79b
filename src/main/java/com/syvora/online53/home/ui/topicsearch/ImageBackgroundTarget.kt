/*
 * A Glide target that sets the loaded drawable as the background of the detail activity's img
 * view.
 */
package com.syvora.online53.home.ui.topicsearch

import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ImageBackgroundTarget(
    private val activity: TopicDetailActivity
) : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        activity.binding.img.background = resource
    }

    /**
     * Clearing the load leaves the current background untouched.
     */
    override fun onLoadCleared(placeholder: Drawable?) {

    }
}
