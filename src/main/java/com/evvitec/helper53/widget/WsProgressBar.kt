/*
 * Draws a circular progress indicator: a full circle in the round colour, with an arc or wedge on
 * top in the progress colour, sized by progress relative to max. All settings come from XML
 * attributes read once in init. After that, only progress and max can change. The progress setter
 * asks for a redraw, and onDraw recomputes the geometry from the view's width on every pass.
 */
package com.evvitec.helper53.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.milavik.helper53.common.R

class WsProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint: Paint

    //Circle color
    private val roundColor: Int

    //Circle line width
    private val roundWidth: Float

    //Progress color
    private val progressColor: Int

    //Progress line width
    private val progressWidth: Float

    //Maximum progress value
    private var max: Int

    //Current progress
    var progress = 0
        set(value) {
            if (value < 0) {
                return
            }
            field = if (value > max) {
                max
            } else {
                value
            }
            // postInvalidate lets progress be set from a background thread.
            postInvalidate()
        }

    //The style of the progress
    private val style: Int

    /**
     * In canvas degrees 0 points right and angles run clockwise, so the default of 90 starts the
     * arc at the bottom.
     */
    private val startAngle: Int

    init {
        val mTypedArray =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.WsProgressBar,
                defStyleAttr,
                0
            )
        paint = Paint()
        roundColor = mTypedArray.getColor(R.styleable.WsProgressBar_ws_roundColor, Color.RED)
        roundWidth = mTypedArray.getDimension(R.styleable.WsProgressBar_ws_roundWidth, 5f)
        progressColor =
            mTypedArray.getColor(R.styleable.WsProgressBar_ws_progressColor, Color.GREEN)
        // If no progress width is given, it matches the ring width.
        progressWidth = mTypedArray.getDimension(R.styleable.WsProgressBar_ws_progressWidth, roundWidth)
        max = mTypedArray.getInteger(R.styleable.WsProgressBar_ws_max, 100)
        style = mTypedArray.getInt(R.styleable.WsProgressBar_ws_roundProgress_style, STROKE)
        startAngle = mTypedArray.getInt(R.styleable.WsProgressBar_ws_startAngle,90)
        mTypedArray.recycle()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Only width is used, so the circle is centred at (width/2, width/2) whatever the height.
        val centre = width / 2 //centre of container

        // Taking off half the stroke keeps the whole ring inside the view. Width 200 with a 10px
        // stroke gives centre 100 and radius 95.
        val radius = (centre - roundWidth / 2).toInt() //radius,
        // Minus half of circle line width ,to support for all the width of circle
        paint.strokeWidth = roundWidth //wireframe width
        paint.color = roundColor //wireframe color
        paint.isAntiAlias = true //antialiasing
        // Paint starts in FILL style, so a style value other than the two constants draws a filled
        // circle here.
        when (style) {
            STROKE -> {
                paint.style = Paint.Style.STROKE
            }
            FILL -> {
                paint.style = Paint.Style.FILL_AND_STROKE
            }
        }
        canvas.drawCircle(
            centre.toFloat(),
            centre.toFloat(),
            radius.toFloat(),
            paint
        ) //paint outer circle
        paint.strokeWidth = progressWidth
        paint.color = progressColor
        val oval = RectF(
            (centre - radius).toFloat(),
            (centre - radius).toFloat(),
            (centre + radius).toFloat(),
            (centre + radius).toFloat()
        )
        // Integer arithmetic truncates: progress 25 of 100 gives 90 degrees, and progress 1 of 3
        // gives 120. The check for zero avoids dividing by zero.
        val sweepAngle = if (max == 0) 0 else progress * 360 / max
        when (style) {
            STROKE -> {
                // With useCenter set to false, only the arc outline along the ring is drawn.
                canvas.drawArc((oval), startAngle.toFloat(), sweepAngle.toFloat(), false, paint)
                //Arc，drawPath also works
            }
            FILL -> {
                // With useCenter set to true, a pie wedge is drawn from the centre.
                canvas.drawArc(
                    (oval), startAngle.toFloat(), sweepAngle.toFloat(),
                    true, paint
                )
            }
        }
    }

    fun setMax(max: Int) {
        // Throws IllegalArgumentException for negative values. Zero is allowed, and onDraw then
        // draws no progress.
        require(max >= 0) { "max not less than 0" }
        this.max = max
    }

    companion object {

        //Solid
        const val FILL = 1

        //Hollow
        const val STROKE = 0
    }
}
