/*
 * Data binding adapters that let layout expressions load images into ImageViews and set View
 * visibility. setImageUrl passes its bound values into the loadImage configuration block, and the
 * other adapters map a Boolean or a raw visibility Int onto View.visibility.
 */
package com.brirafen.view.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.brirafen.tools.image.ImageRequest
import com.brirafen.tools.image.loadImage
import com.brirafen.tools.image.loadCircle

/**
 * 使用方法：<ImageView app:imageUrl="@{User.avatar}" app:roundedCorner="@{10}"/>
 * 其中User.avatar为用户头像的url
 * @roundedCorner 代表的是圆角的大小
 */
@BindingAdapter(
    value = ["imageUrl", "placeholder", "error", "roundedCorner"],
    requireAll = false
)
fun ImageView.setImageUrl(
    url: String?,
    placeHolder: Drawable?,
    error: Drawable?,
    roundedCorner: Float
) {
    loadImage(url) {
        // The radius is truncated to Int, so 0.5 means no rounding. CenterCrop runs before
        // RoundedCorners, so the corners are cut from the cropped image.
        if (roundedCorner.toInt() > 0) {
            transform = (
                MultiTransformation(
                    CenterCrop(),
                    RoundedCorners(roundedCorner.toInt())
                )
            )
        }
        placeholderDrawable = placeHolder
        errorDrawable = error
    }
}

/**
 * 设置圆形图片
 */
@BindingAdapter(value = ["circleImageUrl"])
fun ImageView.setCircleImageUrl(url: String?) {
 loadCircle(url)
}

@BindingAdapter("isGone")
fun View.isGone(gone: Boolean) {
    // Neither Boolean adapter uses INVISIBLE. A hidden view is always GONE.
    visibility = if (gone) View.GONE else View.VISIBLE
}

@BindingAdapter("visibleOrGone")
fun View.visibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}


@BindingAdapter("visibleStatus")
fun View.visibleStatus(visibility: Int ) {
    // The Int is applied as is, so it should be View.VISIBLE, INVISIBLE or GONE.
    this.visibility = visibility
}
