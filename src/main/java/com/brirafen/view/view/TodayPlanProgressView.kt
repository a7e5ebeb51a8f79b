/*
 * A custom View draws a ring: a full background circle in one color, plus a second-color arc that
 * starts at the top (−90°) and sweeps clockwise. Stroke width and both colors are read once from
 * styled attributes, with defaults, and baked into two Paints. onMeasure derives the center,
 * radius and arc bounds from the measured size. setMax turns currentLeft/total into a sweep angle
 * and animates the arc toward it.
 */
package com.brirafen.view.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.brirafen.tools.extension.dpToPx
import diyi.book.R

/**
 * 环形进度条，两种颜色搭配
 */
class TodayPlanProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    //进度条宽度
    private var progressWidth = dpToPx(7f)

    //进度圆弧所在的矩形
    private val outerRectF = RectF()

    //未走过的颜色和走过的颜色
    private var unDerColor: Int = 0
    private var outColor: Int = 0
    //和颜色相关
    private var underPaint: Paint? = null
    private var outerPaint: Paint? = null
    //圆环半径
    private var outerRadius = 0f

    private var mEnergySweep = 0f
    private var centerX = 0f
    private var centerY = 0f
    /**
     * Until setMax runs, onDraw paints only the background circle.
     */
    private var canDraw = false
    /**
     * Set only when currentLeft is nonzero, so calls with zero keep being accepted and later calls
     * are ignored.
     */
    private var isMaxSet = false


    init {
        // 获取属性
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.TodayStudyProcessView,
            defStyleAttr, defStyleRes
        )

        progressWidth = a.getDimensionPixelOffset(
            R.styleable.TodayStudyProcessView_circleWidth,
            dpToPx(7f).toInt()
        ).toFloat()

        unDerColor = a.getColor(R.styleable.TodayStudyProcessView_underColor, Color.parseColor("#ECF0F0"))
        outColor = a.getColor(R.styleable.TodayStudyProcessView_outerColor, Color.parseColor("#6FE6B0"))
        a.recycle()

        // Runs after the attributes are read, because the paints copy the color and width values.
        initPaint()
    }


    private fun initPaint() {
        underPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = unDerColor }
        underPaint?.style = Paint.Style.STROKE
        underPaint?.strokeCap = Paint.Cap.ROUND
        underPaint?.strokeWidth = progressWidth

        outerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = outColor }
        outerPaint?.style = Paint.Style.STROKE
        outerPaint?.strokeCap = Paint.Cap.ROUND
        outerPaint?.strokeWidth = progressWidth
    }

    /**
     * 显示进度条动画
     */
    private fun showProgressAnimation(percent: Float) {
        // The value goes from 0 to 1 over 1000 ms, and each frame sets the sweep to percent × v.
        val animator = ValueAnimator.ofFloat(0f, 1f).setDuration(1000)
        animator.start()
        animator.addUpdateListener { animation ->
            val v: Float = animation.animatedValue as Float
            // For example, percent 180 at v 0.5 gives a 90° arc.
            mEnergySweep = percent * v
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.drawCircle(centerX, centerY, outerRadius, underPaint!!)
        if (canDraw) {
            canvas?.drawArc(outerRectF, -90f, mEnergySweep, false, outerPaint!!)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val hSize: Int = measuredWidth
        val vSize: Int = measuredHeight
        centerX = hSize / 2f
        centerY = vSize / 2f
        // Only the width is used. Width 200 px with progressWidth 20 gives center 100 and radius
        // 80, so the stroke spans 70–90 px from the center.
        outerRadius = centerX - progressWidth

        outerRectF.set(
            centerX - outerRadius, centerY - outerRadius, centerX + outerRadius,
            centerY + outerRadius
        )
    }


    /**
     * 设置进度，初始进度值为当前进度  传过来的是个进度值，我们要根据比例换算为弧度值来显示
     */
    fun setMax(currentLeft: Int, total: Int) {
        if (isMaxSet) {
            return
        }
        isMaxSet = currentLeft != 0
        canDraw = false
        // Examples: 3 of 4 gives 270°, currentLeft ≥ total gives 360°, and a zero in either value
        // gives 1°.
        val targetSweep =
            if (currentLeft == 0 || total == 0) 1f else if (currentLeft >= total) 360f else 1f * currentLeft / total * 360
        mEnergySweep = targetSweep
        canDraw = true
        showProgressAnimation(targetSweep)
    }

};
