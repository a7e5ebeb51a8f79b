package com.brirafen.tools.image

import android.widget.ImageView

/**
 * Static face of the ImageView extensions in ImageViewExt.kt, for callers that load an image by
 * url with ImageLoader.loadImage / ImageLoader.load.
 */
object ImageLoader {

    @JvmStatic
    fun loadImage(imageView: ImageView?, url: String?) {
        imageView?.loadImage(url)
    }

    @JvmStatic
    fun load(imageView: ImageView?, data: Any?) {
        imageView?.loadAny(data)
    }
}
