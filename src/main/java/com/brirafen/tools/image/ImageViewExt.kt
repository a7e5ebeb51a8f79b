/*
 * Loads images into an ImageView through Glide. Every public loader passes its data to one of two
 * private builders: loadDrawable for static drawables, or loadGifWith for GIFs. Each builder
 * creates a fresh ImageRequest, runs the caller's configuration lambda on it, and copies the
 * fields that were set onto the Glide request before calling into(). glideClearDiskCache works on
 * its own and must be called from a coroutine.
 */
package com.brirafen.tools.image

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.brirafen.tools.extension.isAvailable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun ImageView.loadUrl(url: String?) {
    loadImage(url)
}

@JvmOverloads
fun ImageView.loadImage(url: String?, imageRequest: ImageRequest.() -> Unit = {}) {
    loadDrawable(url, imageRequest)
}

fun ImageView.loadCircle(data: Any?) {
    loadDrawable(data) {
        // The CircleCrop is applied through builder.transform in loadDrawable.
        transform = CircleCrop()
    }
}

fun ImageView.loadAny(data: Any?){
    // The empty lambda keeps every ImageRequest default.
    loadDrawable(data) {}
}

fun ImageView.loadResource(resId: Int) {
    loadDrawable(resId) {}
}

fun ImageView.loadGif(data: Any?) {
    loadGifWith(data) {}
}

suspend fun glideClearDiskCache(glide: Glide) {
    // Glide only clears the disk cache off the main thread
    withContext(Dispatchers.IO) {
        // The caller suspends until the IO dispatcher has finished clearing the disk cache.
        glide.clearDiskCache()
    }
}

private fun ImageView.loadDrawable(data: Any?, init: ImageRequest.() -> Unit) {
    // Returns before creating any request when the context is not available.
    if (!context.isAvailable()) return
    val request = ImageRequest()
    var builder = Glide.with(context)
        .asDrawable()
        .load(data)
        .apply {
            // The lambda must run before any field is read. Drawable placeholders and errors are
            // applied after the resource ids, so when both are set, the drawable call comes last.
            request.init()
            request.placeholderResId?.let { placeholder(it) }
            request.errorResId?.let { error(it) }
            request.placeholderDrawable?.let { placeholder(it) }
            request.errorDrawable?.let { error(it) }
        }
        .skipMemoryCache(request.skipMemoryCache)
        .diskCacheStrategy(request.diskCacheStrategy)
    // Only override the size when both dimensions are given
    if (request.requestWidth != null && request.requestHeight != null) {
        // For example, a width of 200 with a null height skips the override, and Glide sizes the
        // image from the view.
        builder = builder.override(request.requestWidth!!, request.requestHeight!!)
    }
    request.signature?.let { builder = builder.signature(it) }
    request.sizeMultiplier?.let { builder = builder.sizeMultiplier(it) }
    request.transform?.let { builder = builder.transform(it) }
    request.transitionOptions?.let { builder = builder.transition(it) }
    // The raw requestOptions are applied last, so any option they set overrides the matching one
    // chosen above.
    request.requestOptions?.let { builder = builder.apply(it) }
    builder.into(this)
}

private fun ImageView.loadGifWith(data: Any?, imageRequest: ImageRequest.() -> Unit) {
    if (!context.isAvailable()) return
    val request = ImageRequest()
    var builder = Glide.with(context)
        .asGif()
        .load(data)
        .apply {
            // Same steps as loadDrawable, except that the builder decodes the data as a GIF.
            request.imageRequest()
            request.placeholderResId?.let { placeholder(it) }
            request.errorResId?.let { error(it) }
            request.placeholderDrawable?.let { placeholder(it) }
            request.errorDrawable?.let { error(it) }
        }
        .skipMemoryCache(request.skipMemoryCache)
        .diskCacheStrategy(request.diskCacheStrategy)
    // Only override the size when both dimensions are given
    if (request.requestWidth != null && request.requestHeight != null) {
        builder = builder.override(request.requestWidth!!, request.requestHeight!!)
    }
    request.signature?.let { builder = builder.signature(it) }
    request.sizeMultiplier?.let { builder = builder.sizeMultiplier(it) }
    request.transform?.let { builder = builder.transform(it) }
    request.transitionOptions?.let { builder = builder.transition(it) }
    request.requestOptions?.let { builder = builder.apply(it) }
    builder.into(this)
}
