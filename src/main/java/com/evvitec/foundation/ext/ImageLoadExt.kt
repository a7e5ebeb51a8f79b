/*
 * An extension form of the binding package's loadImage that passes this view and the URL, with the
 * one placeholder given twice.
 */
package com.evvitec.foundation.ext

import android.widget.ImageView
import androidx.annotation.DrawableRes

/**
 * 加载网络图片，placeholder 为加载中与失败时的占位图
 */
fun ImageView.loadImage(url: String?, @DrawableRes placeholder: Int? = null) {
    com.evvitec.foundation.binding.loadImage(this, url, placeholder, placeholder)
}
