/*
 * Draws a light-grey track and an orange arc whose sweep follows the value passed to setProgress,
 * redrawing on each change.
 */
package com.brirafen.view.viewpager

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * 圆环进度（听书悬浮窗的播放进度），进度 0..100
 */
class CircularProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val stroke = 3 * resources.displayMetrics.density
    private val backPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        color = Color.LTGRAY
    }
    /**
     * Paint(backPaint) copies the stroke style and width, so only the colour differs.
     */
    private val progressPaint = Paint(backPaint).apply { color = Color.rgb(0xFF, 0x8A, 0x00) }
    private val oval = RectF()
    private var progress = 0

    fun setProgress(progress: Int) {
        this.progress = progress.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        oval.set(stroke / 2, stroke / 2, width - stroke / 2, height - stroke / 2)
        canvas.drawArc(oval, 0f, 360f, false, backPaint)
        // Progress 40 sweeps 144 degrees clockwise from the top.
        canvas.drawArc(oval, -90f, 360f * progress / 100, false, progressPaint)
    }
}
