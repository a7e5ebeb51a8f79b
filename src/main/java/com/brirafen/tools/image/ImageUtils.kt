package com.brirafen.tools.image

import android.widget.ImageView

/**
 * The listen-book control's image loads: the control's background picture and the book cover,
 * both by url through Glide (ImageViewExt).
 */
object ImageUtils {

    @JvmStatic
    fun loadBackground(imageView: ImageView?, url: String?) {
        imageView?.loadImage(url)
    }

    @JvmStatic
    fun loadCover(imageView: ImageView?, url: String?) {
        imageView?.loadImage(url)
    }
}
