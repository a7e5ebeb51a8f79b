/*
 * Fills the whole view with the paint colour and then erases a rounded rectangle from it, leaving
 * a see-through window over the area passed to setHeightScope. The hardware layer is set up in
 * init so that the CLEAR transfer mode works inside the view's own layer. setHeightScope only
 * stores the padded bounds, and onDraw reads them on the next draw.
 */
package com.evvitec.helper53.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF

class GuideHeightView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    View(context, attrs, defStyle) {
    private val heightLightRect = RectF()

    private val paint: Paint
    private val clearMode by lazy(LazyThreadSafetyMode.NONE) {
        PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    init {
        // The CLEAR mode used in onDraw needs this layer, so that it erases pixels in the view's
        // layer and not the pixels behind the view.
        setLayerType(LAYER_TYPE_HARDWARE, null)
        paint = Paint().apply {
            color = -0x4d000000
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        }

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.run {
            drawColor(paint.color)
            // The paint switches to CLEAR only for the cut-out, and the mode is set back to null
            // straight after it.
            paint.xfermode = clearMode
            drawRoundRect(heightLightRect, dpF(12), dpF(12), paint)
            paint.xfermode = null
        }
    }

    fun setHeightScope(rect: Rect): Int {
        // Pads the given rect by 8dp on the left and right and by 12dp on the top and bottom. For
        // example, a bottom of 300px at 3x density becomes 336px, which is also the value
        // returned.
        heightLightRect.left = rect.left.toFloat() - dp(8)
        heightLightRect.top = rect.top.toFloat() - dp(12)
        heightLightRect.right = rect.right.toFloat() + dp(8)
        heightLightRect.bottom = rect.bottom.toFloat() + dp(12)
        return heightLightRect.bottom.toInt()
    }

}
