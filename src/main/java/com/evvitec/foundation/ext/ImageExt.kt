/*
 * Puts images into an ImageView, either as one of two drawable resources picked by a selected
 * flag, or as a Glide request for a String or Uri. Each Glide request turns on every disk cache
 * level and can add a placeholder, a transformation or an option set. Each Glide loader first
 * returns without loading when the view's context is a BaseActivity that is finishing. A separate
 * String extension turns Base64 text into a Bitmap.
 */
package com.evvitec.foundation.ext

import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.request.RequestOptions
import com.evvitec.foundation.base.BaseActivity

/**
 * A true selected shows selectedRes, and false shows normalRes.
 */
fun ImageView.image(selected: Boolean, selectedRes: Int, normalRes: Int) {
    setImageResource(if (!selected) normalRes else selectedRes)
}

/**
 * Null or empty text returns before Glide is called, so whatever the view already shows stays in
 * place.
 */
fun ImageView.load(s: String?) {
    if (s.isNullOrEmpty()) {
        return
    }
    context?.let {
        if (it is BaseActivity<*, *> && it.isFinishing) {
            return
        }
    }
    // DiskCacheStrategy.ALL keeps both the fetched data and the decoded, transformed result on
    // disk.
    Glide.with(context).load(s).diskCacheStrategy(DiskCacheStrategy.ALL).into(this)
}

/** The function form NewsShowStyle calls: load(imageView, url, placeholder). */
@JvmName("loadInto")
fun load(imageView: ImageView, url: String, placeholder: Int) = imageView.load(url, placeholder)

fun ImageView.load(url: String, placeholder: Int) {
    context?.let {
        if (it is BaseActivity<*, *> && it.isFinishing) {
            return
        }
    }
    Glide.with(context).load(url).placeholder(placeholder).diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(this)
}

fun ImageView.load(url: String, placeholder: Int, transform: BitmapTransformation) {
    context?.let {
        if (it is BaseActivity<*, *> && it.isFinishing) {
            return
        }
    }
    Glide.with(context).load(url)
        .apply(RequestOptions.bitmapTransform(transform))
        .placeholder(placeholder)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(this)
}

fun ImageView.load(url: Uri, placeholder: Int, transform: BitmapTransformation) {
    context?.let {
        if (it is BaseActivity<*, *> && it.isFinishing) {
            return
        }
    }
    Glide.with(context).load(url)
        .apply(RequestOptions.bitmapTransform(transform))
        .placeholder(placeholder)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(this)
}

/**
 * options is applied first, so the diskCacheStrategy call after it replaces any cache strategy set
 * in options.
 */
fun ImageView.load(url: String, options: RequestOptions) {
    context?.let {
        if (it is BaseActivity<*, *> && it.isFinishing) {
            return
        }
    }
    Glide.with(context).load(url)
        .apply(options)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(this)
}

/**
 * The image that a page hands over as Base64 text (with or without a "data:image/...;base64,"
 * prefix), or null when the text is empty or no image.
 */
fun String?.createBitmapByBase64(): android.graphics.Bitmap? {
    if (isNullOrEmpty()) return null
    val bytes = try {
        // substringAfter returns the whole text when "base64," is absent, so plain Base64 and
        // prefixed data text both decode.
        android.util.Base64.decode(substringAfter("base64,"), android.util.Base64.DEFAULT)
    } catch (e: IllegalArgumentException) {
        return null
    }
    return android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
}
