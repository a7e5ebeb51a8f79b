/*
 * Animates a horizontal line that sweeps down the view and restarts at the top, driven by a redraw
 * loop that schedules itself. Each onDraw paints the line at laserLineTop and then calls
 * moveLaserSpeed. moveLaserSpeed advances the line by laserLineMoveSpeed and posts a delayed
 * invalidate, which produces the next onDraw. laserLineTop is kept in the same parent-relative
 * space as top and bottom, and drawing converts it to the view's own canvas.
 */
package com.syvora.online53.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.evvitec.foundation.ext.dp

class ScannerLine @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    //制定一个点大小
    private val POINT_SIZE = 6
    /**
     * One Paint is shared by all drawing, so each draw method sets color and style before use.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val frameCornerColor = Color.WHITE
    /**
     * This is an opaque ARGB value; toInt keeps the bit pattern as a negative Int, which is the
     * form color ints take.
     */
    private val laserLineColor = 0xFFE1FFFF.toInt()

    private val frameCornerWidth = dp(2)

    private val frameCornerLength = dp(15)

    private val laserLineHeight = dp(2)

    //每次刷新界面的时候，移动的距离
    private val laserLineMoveSpeed = 6

    /**
     * Holds the line position in the same space as top and bottom. The value 0 means "not started
     * yet" and is replaced by top on the first move.
     */
    private var laserLineTop = 0

    /**
     * Milliseconds between frames. It is 0 until first computed and is never recomputed
     * afterwards, so a later height change keeps the old delay.
     */
    private var animationDelay = 0



    private fun drawFrameCorner(canvas: Canvas) {
        paint.color = frameCornerColor
        paint.style = Paint.Style.FILL
        //左上角
        canvas.drawRect(
            (left - frameCornerWidth).toFloat(),
            top.toFloat(),
            left.toFloat(),
            (top + frameCornerLength).toFloat(),
            paint
        )
        canvas.drawRect(
            (left - frameCornerWidth).toFloat(),
            (top - frameCornerWidth).toFloat(),
            (left + frameCornerLength).toFloat(),
            top.toFloat(),
            paint
        )

        //右上角
        canvas.drawRect(
            right.toFloat(),
            top.toFloat(),
            (right + frameCornerWidth).toFloat(),
            (top + frameCornerLength).toFloat(),
            paint
        )
        canvas.drawRect(
            (right - frameCornerLength).toFloat(),
            (top - frameCornerWidth).toFloat(),
            (right + frameCornerWidth).toFloat(),
            top.toFloat(),
            paint
        )

        //左下角
        canvas.drawRect(
            (left - frameCornerWidth).toFloat(),
            (bottom - frameCornerLength).toFloat(),
            left.toFloat(),
            bottom.toFloat(),
            paint
        )
        canvas.drawRect(
            (left - frameCornerWidth).toFloat(),
            bottom.toFloat(),
            (left + frameCornerLength).toFloat(),
            (bottom + frameCornerWidth).toFloat(),
            paint
        )

        //右下角
        canvas.drawRect(
            right.toFloat(),
            (bottom - frameCornerLength).toFloat(),
            (right + frameCornerWidth).toFloat(),
            bottom.toFloat(),
            paint
        )
        canvas.drawRect(
            (right - frameCornerLength).toFloat(),
            bottom.toFloat(),
            (right + frameCornerWidth).toFloat(),
            (bottom + frameCornerWidth).toFloat(),
            paint
        )
    }

    /**
     * 绘制移动扫描线
     */
    private fun drawLaserLine(canvas: Canvas) {
        paint.style = Paint.Style.FILL
        paint.color = laserLineColor
        // Subtracting top maps the parent-space position into the canvas, whose y is 0 at the
        // view's top edge; the line spans the full width.
        canvas.drawRect(
            0f,
            (laserLineTop - top).toFloat(),
            width.toFloat(),
            (laserLineTop - top + laserLineHeight).toFloat(),
            paint
        )
    }

    /**
     * Advances the line one step and schedules the next frame, so drawing keeps itself running
     * without an external timer.
     */
    private fun moveLaserSpeed() {
        if (laserLineTop == 0) {
            laserLineTop = top
        }
        laserLineTop += laserLineMoveSpeed
        //扫描线移动到底部了，则让它又从顶部继续移动
        if (laserLineTop >= bottom) {
            laserLineTop = top
        }
        if (animationDelay == 0) {
            // Chosen so that a full top-to-bottom sweep lasts about one second: with a height of
            // 600 px, 1000 * 6 / 600 gives 10 ms per 6 px step, and 100 steps cover the height.
            // For 700 px, 8.57 truncates to 8 ms, so the sweep runs slightly faster.
            animationDelay = (1000f * laserLineMoveSpeed / (bottom - top)).toInt()
        }
        //只刷新我们绘制的矩形区域，尽可能提高效率
        postInvalidateDelayed(
            animationDelay.toLong(),
            left - POINT_SIZE,
            top - POINT_SIZE,
            right + POINT_SIZE,
            bottom + POINT_SIZE
        )
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawLaserLine(canvas)
        // Drawing happens before moving, so each frame shows the position computed by the previous
        // frame.
        moveLaserSpeed()
    }
}
