package com.brirafen.tools.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Sets the loaded drawable as background and resizes the view's height to keep the drawable's aspect ratio.
 */
class RatioBackgroundTarget(private val imageView: ImageView) : CustomTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // Posted so measuredWidth is read after the view has been laid out.
        imageView.post {
            val width = resource.intrinsicWidth
            val height = resource.intrinsicHeight
            // Scales height by the same factor as width: a 540×300 drawable in a 1080-wide view
            // gives factor 2.0 and height 600.
            val factor = imageView.measuredWidth * 1.0f / width
            imageView.layoutParams.apply {
                val h = (height * factor).toInt()
                this.height = h
                imageView.layoutParams = this
                imageView.invalidate()
            }
            imageView.background = resource
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // Called when the resource will no longer be displayed or retried.
    }

}
