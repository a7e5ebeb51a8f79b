/*
 * Data binding adapters that load a URL into an ImageView through Glide, with optional placeholder
 * and error drawables, one of them circle-cropping the result; the ImageView extension forwards to
 * the plain adapter for use from code.
 */
package com.evvitec.foundation.binding

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * requireAll = false lets a layout set any subset of these attributes; missing ones arrive as
 * null.
 */
@BindingAdapter(
    value = ["bind_url", "bind_place_holder", "bind_error"],
    requireAll = false
)
fun loadImage(imageView: ImageView, url: String?, @DrawableRes placeHolder: Int? = null, @DrawableRes error: Int? = null) {
    // A null placeholder or error drawable is passed to Glide as resource id 0.
    Glide.with(imageView.context).load(url).apply(
        RequestOptions()
            .placeholder(placeHolder ?: 0)
            .error(error ?: 0)
    ).into(imageView)
}

@BindingAdapter(
    value = ["bind_url_circle", "bind_place_holder", "bind_error"],
    requireAll = false
)
fun loadImageCircle(imageView: ImageView, url: String?, @DrawableRes placeHolder: Int?, @DrawableRes error: Int?) {
    Glide.with(imageView.context).load(url).apply(
        RequestOptions()
            .placeholder(placeHolder ?: 0)
            .error(error ?: 0)
            .circleCrop()
    ).into(imageView)
}

/** The receiver form that callers use: imageView.loadImage(url, placeholder). */
@JvmName("loadInto")
fun ImageView.loadImage(url: String?, @DrawableRes imgDefaultType: Int? = null, @DrawableRes error: Int? = null) =
    loadImage(this, url, imgDefaultType, error)
