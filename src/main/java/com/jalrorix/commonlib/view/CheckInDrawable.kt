/*
 * Draws two concentric progress rings over faint base circles, with an optional centre bitmap, a
 * dot at the top of each ring and optional text, and animates changes in ring progress. Callers
 * first set maximums and starting values through initProgress, then call updateProgress. Both
 * paths clamp and record the previous value, then setProgress either copies the targets straight
 * into mExternalProgress and mInternalProgress or starts one ValueAnimator per ring. Each
 * animator's update callback writes those two fields and invalidates, and draw turns them into
 * sweep angles.
 */
package com.jalrorix.commonlib.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.text.TextPaint

class CheckInDrawable(
        //外环半径
        private val externalRadius: Float,
        //内环半径
        private val internalRadius: Float,
        //绘制线条宽度
        private val ringWidth: Float,
        //打勾勾bitmap
        var bitmap: Bitmap? = null,
        //Bitmap大小
        var bitmapSize: Float = 0F
) : Drawable(), Animatable {
    //圆环
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    //bitmap
    private val bitmapPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    //text
    private val textPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    //小白点
    private val pointpaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Colour of the full background circles drawn under both arcs.
     */
    var normalCircleColor: Int = Color.parseColor("#1A6D7278")

    //外环颜色
    var externalColor: Int = Color.parseColor("#FFD060")

    //内环颜色
    var internalColor: Int = Color.parseColor("#43D8FF")

    //文本
    var text: String = ""

    //外环最大值
    private var externalMaxValue = 0
    //外环当前进度
    private var externalProgress = 0
    //上一次的进度
    private var lastExternalProgress = 0
    //最新进度过度到当前进度的值
    private var mExternalProgress: Int

    //内环最大值
    private var internalMaxValue = 0
    //内环当前进度
    private var internalProgress = 0
    //上一次的进度
    private var lastInternalProgress = 0
    //最新进度过度到当前进度的值
    private var mInternalProgress: Int


    /**
     * Set by initProgress and cleared by updateProgress. While true, an animated ring grows from 0
     * rather than from its previous value.
     */
    private var isInit = true

    /**
     * Each animator only yields a 0 to 1 fraction. startAnimator's callback maps that fraction
     * onto progress values.
     */
    private val externalAnimator = ValueAnimator.ofFloat(0F, 1F)
    private val internalAnimator = ValueAnimator.ofFloat(0F, 1F)

    /**
     * A single slot: each call replaces the previous listener. It fires when either animator ends,
     * so one animated update can invoke it twice.
     */
    private var animatorEndListener: (() -> Unit)? = null

    init {
        mExternalProgress = externalProgress
        mInternalProgress = internalProgress
        // Rings are drawn as strokes, while the start dots are filled circles.
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = ringWidth
        pointpaint.style = Paint.Style.FILL
        pointpaint.strokeWidth = ringWidth / 2
    }

    fun addAnimatorEndListener(animatorEndListener: () -> Unit) {
        this.animatorEndListener = animatorEndListener
    }

    //绘制圆弧 半径 扫过角度
    private fun drawArc(canvas: Canvas, radius: Float, process: Float) {
        pointpaint.strokeCap = Paint.Cap.ROUND
        val x = bounds.exactCenterX()
        val y = bounds.exactCenterY()
        // The stroke is centred on the path, so insetting by half the width keeps the ring inside
        // radius. For example, radius 100 with ringWidth 10 gives a path radius of 95 and an outer
        // edge at 100.
        val radiusSize = radius - ringWidth / 2
        // -90° starts the sweep at 12 o'clock, the same spot where startPoint puts its dot.
        canvas.drawArc(RectF(x - radiusSize, y - radiusSize, x + radiusSize, y + radiusSize), -90F, process, false, paint)
    }

    //绘制外环
    private fun drawExternalArc(canvas: Canvas) {
        paint.color = externalColor
        drawArc(canvas, externalRadius, calculateAngle(mExternalProgress, externalMaxValue))
    }

    //绘制内环
    private fun drawInternalArc(canvas: Canvas) {
        paint.color = internalColor
        drawArc(canvas, internalRadius, calculateAngle(mInternalProgress, internalMaxValue))
    }

    //按进度所在区间取动画时长，最长600ms
    private fun getDurationByPercentage(progress: Int, maxProgress: Int): Long {
        var percentage = 1.0f
        // Integer division picks the bucket. With max 100 and progress 30, 30 is not below 25 but
        // is below 50, so the duration is 0.5 × 600 = 300 ms. Progress of 75 or more gets the full
        // 600 ms.
        if (progress < maxProgress / 4) {
            percentage = 0.25f
        } else if (progress < maxProgress / 2) {
            percentage = 0.5f
        } else if (progress < maxProgress * 3 / 4) {
            percentage = 0.75f
        }
        return (percentage * 600f).toLong()
    }

    /**
     * Later draws cover earlier ones: base circles, then arcs, bitmap, dots and text.
     */
    override fun draw(canvas: Canvas) {
        val x = bounds.exactCenterX()
        val y = bounds.exactCenterY()
        //绘制底色圆圈
        paint.color = normalCircleColor
        canvas.drawCircle(x, y, externalRadius - ringWidth / 2, paint)
        canvas.drawCircle(x, y, internalRadius - ringWidth / 2, paint)
        //绘制外环
        drawExternalArc(canvas)
        //绘制内环
        drawInternalArc(canvas)
        //绘制圆心图片
        bitmap?.run {
            canvas.drawTickBitmap(this, x, y, bitmapSize, bitmapPaint)
        }
        //绘制内点
        startPoint(canvas, true)
        //绘制外点
        startPoint(canvas, false)
        //绘制文本
        if (text.isNotEmpty()) {
            textPaint.color = Color.WHITE
            // Passes the outer ring's top and bottom y values along with the centre x.
            canvas.drawCellText(text, y - externalRadius, y + externalRadius, x, textPaint)
        }
    }

    private fun setExternalProgress(progress: Int) {
        // The old value is saved before clamping so that animations can start from where the ring
        // was.
        lastExternalProgress = externalProgress
        externalProgress = progress.coerceAtMost(externalMaxValue)
    }

    private fun setInternalProgress(progress: Int) {
        lastInternalProgress = internalProgress
        internalProgress = progress.coerceAtMost(internalMaxValue)
    }

    /**
     * Only the ring paint is affected; bitmap, dot and text paints keep their own alpha.
     */
    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    fun setTextSize(textSize: Float) {
        textPaint.textSize = textSize
    }

    /**
     * The result follows the ring paint's alpha alone.
     */
    override fun getOpacity(): Int {
        return when (paint.alpha) {
            0 -> PixelFormat.TRANSPARENT
            255 -> PixelFormat.OPAQUE
            else -> PixelFormat.TRANSLUCENT
        }
    }

    /**
     * Replays both animators with whatever duration and update callback they were last given.
     */
    override fun start() {
        externalAnimator.start()
        internalAnimator.start()
    }

    override fun stop() {
        externalAnimator.cancel()
        internalAnimator.cancel()
    }

    override fun isRunning(): Boolean {
        return externalAnimator.isRunning || internalAnimator.isRunning
    }

    /**
     * 更新外环进度
     */
    fun updateExternalProgress(progress: Int) {
        setExternalProgress(progress)
        startAnimator(externalAnimator, getDurationByPercentage(externalProgress, externalMaxValue)) {
            // Example: last 20, new 60, fraction 0.5 gives 20 + 40 × 0.5 = 40. In the isInit case
            // it gives 60 × 0.5 = 30, growing from zero.
            mExternalProgress = (if (isInit) externalProgress * it else lastExternalProgress + ((externalProgress - lastExternalProgress) * it)).toInt()
        }
        // startAnimator has already cancelled any running animation before this point. A listener
        // from the previous call is therefore still attached when that cancel triggers its end
        // callback.
        externalAnimator.removeAllListeners()
        externalAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {
                animatorEndListener?.invoke()
            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationStart(animator: Animator) {

            }
        })
    }

    /**
     * 更新内环进度
     */
    fun updateInternalProgress(progress: Int) {
        setInternalProgress(progress)
        startAnimator(internalAnimator, getDurationByPercentage(internalProgress, internalMaxValue)) {
            mInternalProgress = (if (isInit) internalProgress * it else lastInternalProgress + ((internalProgress - lastInternalProgress) * it)).toInt()
        }
        internalAnimator.removeAllListeners()
        internalAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {
                animatorEndListener?.invoke()
            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationStart(animator: Animator) {

            }
        })
    }

    /**
     * 初始化时使用，默认初始为0
     */
    fun initProgress(externalProgress: Int, externalMaxValue: Int, internalProgress: Int, internalMaxValue: Int, animate: Boolean) {
        // The maximums are stored before the progress setters run, so clamping uses the new
        // limits.
        this.externalMaxValue = externalMaxValue
        this.internalMaxValue = internalMaxValue

        setExternalProgress(externalProgress)
        setInternalProgress(internalProgress)

        isInit = true

        setProgress(animate)
    }

    /**
     * 更新进度百分比
     */
    fun updateProgress(externalProgress: Int, internalProgress: Int, animate: Boolean) {
        setExternalProgress(externalProgress)
        setInternalProgress(internalProgress)

        isInit = false

        setProgress(animate)
    }

    private fun setProgress(animate: Boolean) {
        if (animate) {
            // The internal ring is started before the external one.
            updateInternalProgress(internalProgress)
            updateExternalProgress(externalProgress)
        } else {
            // Without animation, the displayed values jump straight to the clamped targets and a
            // single redraw is requested.
            mExternalProgress = externalProgress
            mInternalProgress = internalProgress
            invalidateSelf()
        }
    }

    /**
     * 最多360°
     */
    private fun calculateAngle(progress: Int, maxValue: Int): Float {
        // Example: progress 25 of 100 gives 90°. Because setters clamp progress to the maximum, a
        // non-negative progress never sweeps past 360°. A maximum of 0 draws no arc.
        return if (maxValue == 0) 0F else progress * 360F / maxValue
    }

    /**
     * 开始动画
     */
    private fun startAnimator(animator: ValueAnimator, duration: Long, callback: (Float) -> Unit) {
        if (animator.isRunning) {
            animator.cancel()
        }
        animator.duration = duration
        // Clearing the old update listener keeps a single callback writing the displayed value.
        animator.removeAllUpdateListeners()
        animator.addUpdateListener {
            callback(it.animatedValue as Float)
            invalidateSelf()
        }
        animator.start()
    }

    private fun startPoint(canvas: Canvas, eternal: Boolean) {
        val x = bounds.exactCenterX()
        val y = bounds.exactCenterY()
        pointpaint.color = if (eternal) internalColor else externalColor
        // The dot's centre sits half a ring width below the ring's outer top edge, which is the
        // start of the arc. Its radius is half the ring width, so it covers the stroke's start.
        // When eternal is true, the dot takes the inner ring's radius and colour.
        canvas.drawCircle(x, y - (if (eternal) internalRadius else externalRadius) + ringWidth / 2, ringWidth / 2, pointpaint)
    }
}
