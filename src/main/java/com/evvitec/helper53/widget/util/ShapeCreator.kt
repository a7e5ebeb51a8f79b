package com.evvitec.helper53.widget.util

import android.graphics.Color
import android.graphics.drawable.GradientDrawable

/**
 * A rectangle filled with [color], or with the gradient [colors] along [orientation] when given;
 * corners of [cornerRadius] px, or per corner from the 8 values of [cornerRadii]; a stroke when
 * [strokeColor] is given.
 */
fun createShape(
    color: Int = Color.TRANSPARENT,
    cornerRadius: Float = 0f,
    cornerRadii: FloatArray? = null,
    strokeWidth: Int = 0,
    strokeColor: Int? = null,
    colors: IntArray? = null,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
): GradientDrawable = GradientDrawable().apply {
    shape = GradientDrawable.RECTANGLE
    if (colors != null) {
        this.orientation = orientation
        this.colors = colors
    } else {
        setColor(color)
    }
    if (cornerRadii != null) this.cornerRadii = cornerRadii else this.cornerRadius = cornerRadius
    if (strokeColor != null) setStroke(strokeWidth, strokeColor)
}
