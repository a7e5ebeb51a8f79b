/*
 * Draws a white filled shape the size of the view, flat along the bottom edge, whose top-left and
 * top-right ends are either rounded with a blockCorner-radius arc or flared into an S-shaped curve
 * that runs down to the bottom corner. isLeft and isRight choose the curve per side and request a
 * redraw, and onDraw rebuilds the shared path from scratch each time.
 */
package com.syvora.ztablayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

internal class CardTabIndicator
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr:
    Int = 0
) : View(
    context,
    attrs,
    defStyleAttr
) {

    private val path: Path = Path()

    val paint: Paint = Paint().also {
        it.color = Color.WHITE
        it.style = Paint.Style.FILL
        it.isAntiAlias = true
    }

    // Half the paint's stroke width at construction, used as an inset; later stroke changes do not
    // update it.
    private val strokeWidth = paint.strokeWidth / 2

    private val blockCorner = context.dpF(12)

    private fun addCorner(
        x: Float,
        y: Float,
        radius : Float,
        leftSide : Boolean
    ) {

        // Quarter arc from the box's left midpoint (180°) to its top (270°); with no inset and a
        // 12 px radius the box is 0,0 to 24,24, starting where the preceding lineTo ended.
        if (leftSide) {
            path.arcTo(
                x + radius - radius,
                y + strokeWidth - radius,
                x + radius + radius ,
                y + strokeWidth + radius,
                180f,
                90f,
                false
            )
        } else {
            path.arcTo(
                x - strokeWidth - radius,
                y + radius - radius,
                x - strokeWidth + radius,
                y + radius + radius,
                270f,
                90f,
                false
            )
        }
    }

    // Each curve spans three times x horizontally with both control points at 1.5 times x, e.g. x
    // = 12 on the left runs from (0, height) to (36, 0); the right one mirrors it down to the
    // bottom-right corner.
    private fun addCurve(x: Float,leftSide: Boolean,canvas: Canvas) {

        if (leftSide) {
            path.cubicTo(
                x * 1.5f,
                height - strokeWidth,
                x * 1.5f,
                strokeWidth,
                strokeWidth + 3 * x,
                strokeWidth
            )
        } else {
            path.cubicTo(
                width - x * 1.5f,
                strokeWidth,
                width - x * 1.5f,
                height - strokeWidth,
                width - strokeWidth,
                height - strokeWidth
            )
        }
    }


    private var mCurveInLeft = false
    private val isCurveInLeft get() = mCurveInLeft

    private var mCurveInRight = false
    private val isCurveInRight get() = mCurveInRight
    fun isLeft(mCurveInLeft:Boolean){
        this.mCurveInLeft = mCurveInLeft
        invalidate()
    }
    fun isRight(mCurveInRight:Boolean){
        this.mCurveInRight = mCurveInRight
        invalidate()
    }
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        path.reset()

        path.moveTo(strokeWidth, height - strokeWidth)

        if (isCurveInLeft) {

            addCurve(blockCorner,true,canvas)
        } else {

            path.lineTo(strokeWidth, blockCorner)

            addCorner(strokeWidth,blockCorner,blockCorner,true)
        }

        if (isCurveInRight) {
            // The top edge stops three blockCorner widths from the right, so the curve that
            // follows ends exactly at the bottom-right corner.
            val x = width - (blockCorner * 3)

            path.lineTo(x, strokeWidth)

            addCurve(blockCorner,false,canvas)
        } else {
            val x = width - blockCorner

            path.lineTo(x, strokeWidth)

            addCorner(x,strokeWidth,blockCorner,false)

            path.lineTo(width - strokeWidth, height - strokeWidth)
        }

        // Runs back along the bottom edge to the starting point before closing.
        path.lineTo(strokeWidth, height - strokeWidth)
        path.close()

        canvas.drawPath(path, paint)
    }
}
