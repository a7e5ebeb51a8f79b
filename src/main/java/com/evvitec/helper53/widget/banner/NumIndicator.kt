/*
 * Draws a page counter such as "3/5" for a banner inside a fixed-size rounded box. Both onMeasure
 * and onDraw read the shared indicator config and stop early when there are fewer than two pages,
 * so a banner with one item or none keeps the base size and shows no counter.
 */
package com.evvitec.helper53.widget.banner

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.spF
import com.youth.banner.indicator.BaseIndicator

class NumIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : BaseIndicator(context, attrs, defStyleAttr) {

    init {
        mPaint.textSize = spF(13)
        mPaint.textAlign = Paint.Align.CENTER
    }

    private val indicatorWidth: Int = dp(40)
    private val indicatorHeight: Int = dp(22)

    private val radius: Int = dp(2)

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val count = config.indicatorSize
        if (count <= 1) return
        val rectF = RectF(0f, 0f, indicatorWidth.toFloat(), indicatorHeight.toFloat())

        mPaint.color = Color.parseColor("#80000000")
        canvas.drawRoundRect(rectF, radius.toFloat(), radius.toFloat(), mPaint)

        // The zero-based position is shifted by one for display, so currentPosition 2 with count 5
        // gives "3/5".
        val value = "${(config.currentPosition + 1)}/$count"
        mPaint.color = Color.WHITE
        val fontMetrics = mPaint.fontMetrics

        // Moves from the rect's centre to the baseline that centres the glyph box. With top -14
        // and bottom 4, the offset is 18/2 - 4 = 5, so the text baseline sits 5px below centre.
        val baseline = rectF.centerY() + ((fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom)
        canvas.drawText(value, rectF.centerX(), baseline, mPaint)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val count = config.indicatorSize
        if (count <= 1) return

        // Ignores the incoming measure specs and always uses the 40x22 dp box.
        setMeasuredDimension(indicatorWidth, indicatorHeight)
    }
}
