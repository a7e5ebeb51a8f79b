/*
 * Clips any image to a rounded shape whose corners scale with the view's size instead of being
 * fixed pixel radii.
 */
package com.brirafen.view.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.ShapeAppearanceModel

/**
 * 圆形图片（听书封面）
 */
class CircleImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ShapeableImageView(context, attrs) {
    init {
        // Corners are half of the bounds, so a 120 px square gets 60 px radii and becomes a full
        // circle.
        shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCornerSizes(RelativeCornerSize(0.5f)).build()
    }
}
