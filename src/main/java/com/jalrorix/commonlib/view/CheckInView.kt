/*
 * Shows a circular check-in badge whose radii, colors, bitmap and text size come from XML
 * attributes and are handed to a CheckInDrawable, which does all drawing and progress animation.
 * The view sizes itself to the external circle's diameter and passes the measure-spec sizes to the
 * drawable as bounds. Each progress call and each draw first attaches a callback, so the
 * drawable's invalidations redraw this view. Detaching from the window stops any running drawable
 * animation.
 */
package com.jalrorix.commonlib.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import diyi.book.R

class CheckInView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var issvg: Boolean = false
    var normalCircleColor: Int = Color.parseColor("#1A6D7278")
        set(value) {
            field = value
            // During init this setter runs before the drawable exists, so this line does nothing
            // there; init copies the color over after building the drawable.
            drawable?.normalCircleColor = value
            invalidate()
        }
    private var externalColor: Int = Color.parseColor("#FFD060")
    private var internalColor: Int = Color.parseColor("#43D8FF")
    private var externalCircleRadius: Float = 0f
    private var internalCircleRadius: Float = 0f
    private var circleRadius: Float = 0f
    private var ringWidth: Float = 0f
    private var bitmap: Bitmap? = null
    private var bitmapSize: Float = 0f
    private var textSize: Float = 0f
    private var drawable: CheckInDrawable? = null
    /**
     * Only invalidation is forwarded; schedule and unschedule requests are ignored.
     */
    private val callback = object : Drawable.Callback {
        override fun invalidateDrawable(who: Drawable) {
            invalidate()
        }

        override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        }

        override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        }

    }

    init {
        // With no attrs every field keeps its default, so radii, sizes and ring width stay 0.
        attrs?.parseAttrs(context, R.styleable.CheckInView) {
            externalCircleRadius = it.getDimension(R.styleable.CheckInView_civ_external_circle_radius, 0f)
            internalCircleRadius = it.getDimension(R.styleable.CheckInView_civ_internal_circle_radius, 0f)
            circleRadius = it.getDimension(R.styleable.CheckInView_civ_circle_radius, 0f)
            bitmapSize = it.getDimension(R.styleable.CheckInView_civ_bitmap_size, 0f)
            ringWidth = it.getDimension(R.styleable.CheckInView_civ_ring_width, 0f)
            issvg = it.getBoolean(R.styleable.CheckInView_civ_issvg, false)
            normalCircleColor = it.getColor(R.styleable.CheckInView_civ_normal_color, normalCircleColor)
            externalColor = it.getColor(R.styleable.CheckInView_civ_external_color, externalColor)
            internalColor = it.getColor(R.styleable.CheckInView_civ_internal_color, internalColor)
            // -1 marks a missing civ_drawable attribute, leaving bitmap null.
            val resId = it.getResourceId(R.styleable.CheckInView_civ_drawable, -1)
            if (resId != -1) {
                // BitmapFactory decodes only raster images, so vector resources are drawn into a
                // bitmap instead when civ_issvg is set.
                bitmap = if (issvg)
                    getBitmapFromVectorDrawable(context, resId)
                else
                    BitmapFactory.decodeResource(context.resources, resId)
            }
            textSize = it.getDimension(R.styleable.CheckInView_civ_text_size, 0f)
        }
        // Built after attribute parsing so the drawable receives the parsed radii and ring width.
        drawable = CheckInDrawable(externalCircleRadius, internalCircleRadius, ringWidth)
        drawable?.normalCircleColor = normalCircleColor
        drawable?.externalColor = externalColor
        drawable?.internalColor = internalColor
        drawable?.bitmapSize = bitmapSize
        drawable?.bitmap = bitmap
        drawable?.setTextSize(textSize)
    }

    /**
     * Example: default 120 with AT_MOST 100 gives 100, EXACTLY 300 gives 300, and UNSPECIFIED
     * gives 120.
     */
    private fun getMeasureSize(defaultSize: Int, measureSpec: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)
        return when (mode) {
            MeasureSpec.EXACTLY -> size
            MeasureSpec.AT_MOST -> {
                Math.min(defaultSize, size)
            }
            else -> defaultSize
        }
    }

    /**
     * A callback is attached only when none is set, so one already on the drawable is kept.
     */
    private fun setDrawableCallback() {
        if (drawable?.callback == null)
            drawable?.callback = callback
    }

    fun addAnimatorEndListener(animatorEndListener: (() -> Unit)) {
        drawable?.addAnimatorEndListener(animatorEndListener)
    }

    /**
     * The bitmap takes the drawable's intrinsic width and height, and the drawable is drawn to
     * fill it.
     */
    fun getBitmapFromVectorDrawable(context: Context, drawableId: Int): Bitmap? {
        val drawable = ContextCompat.getDrawable(context, drawableId)
        val bitmap = Bitmap.createBitmap(
            drawable!!.intrinsicWidth, drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    fun initProgress(externalProgress: Int, internalProgress: Int, externalMax: Int, internalMax: Int,
                     animate: Boolean) {
        setDrawableCallback()
        drawable?.initProgress(externalProgress, internalProgress, externalMax, internalMax, animate)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the drawable's animation once the view leaves the window.
        if (drawable != null && drawable?.isRunning()!!) {
            drawable?.stop()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        setDrawableCallback()
        // Skips drawing when no canvas is given.
        canvas ?: return
        drawable?.draw(canvas)
    }

    /**
     * Both dimensions default to the external diameter, so a 40px external radius asks for 80x80
     * unless the spec is EXACTLY.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            getMeasureSize((externalCircleRadius * 2).toInt(), widthMeasureSpec),
            getMeasureSize((externalCircleRadius * 2).toInt(), heightMeasureSpec)
        )
        // Bounds use the raw spec sizes, not the measured ones, so with AT_MOST 300 the drawable
        // gets 300 even when the view measures 80.
        drawable?.setBounds(0, 0, MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))
    }

    /**
     * Sets the drawable's text and bitmap; the bitmap is decoded with BitmapFactory whatever
     * civ_issvg says.
     */
    fun updateCheckInfo(@DrawableRes resId: Int, text: String = "") {
        drawable?.text = text
        drawable?.bitmap = BitmapFactory.decodeResource(resources, resId)
    }

    fun updateExternalProgress(externalProgress: Int) {
        setDrawableCallback()
        drawable?.updateExternalProgress(externalProgress)
    }

    fun updateInternalProgress(internalProgress: Int) {
        setDrawableCallback()
        drawable?.updateInternalProgress(internalProgress)
    }

    fun updateProgress(progress: Int, max: Int, animate: Boolean) {
        setDrawableCallback()
        drawable?.updateProgress(progress, max, animate)
    }

}
