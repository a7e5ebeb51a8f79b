/*
 * When radius is above zero, the view clips its own drawing to a rounded rectangle of the view's
 * size before the ImageView draws its picture. Setting radius, either directly or through
 * setCornerRadius, schedules a redraw.
 */
package com.evvitec.foundation.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView whose picture is clipped to rounded corners of [radius] px (0: square corners).
 */
class RadiusImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var radius: Float = 0f
        set(value) {
            field = value
            // Invalidating makes the next onDraw rebuild the clip with the new radius.
            invalidate()
        }

    fun setCornerRadius(radius: Int) {
        this.radius = radius.toFloat()
    }

    /**
     * The path and the rect are reused on every draw, so onDraw allocates nothing.
     */
    private val clip = Path()
    private val rect = RectF()

    override fun onDraw(canvas: Canvas) {
        if (radius > 0f) {
            rect.set(0f, 0f, width.toFloat(), height.toFloat())
            clip.reset()
            clip.addRoundRect(rect, radius, radius, Path.Direction.CW)
            // clipPath limits only what is drawn after it, so it has to come before super.onDraw.
            // The background is drawn before onDraw and is not clipped.
            canvas.clipPath(clip)
        }
        super.onDraw(canvas)
    }
}
