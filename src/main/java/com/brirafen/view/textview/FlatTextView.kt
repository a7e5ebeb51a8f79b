/*
 * Draws a text view whose background is a GradientDrawable built from XML attributes: a solid or
 * two-color gradient fill, one of four shapes, uniform or per-corner radii and an optional stroke.
 * When press feedback is enabled, that drawable is wrapped in a RippleDrawable. The init block
 * reads the attributes into fields, and onMeasure rebuilds the shared lazy drawable from them on
 * every pass. onLayout measures one compound drawable plus the text, pads the view and stores the
 * content size so onDraw can translate the canvas to center that block. The public setters change
 * fields and patch the live shape layer through updateDrawable.
 */
package com.brirafen.view.textview

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import com.brirafen.tools.extension.dp2px
import com.brirafen.tools.extension.parseAttrs
import com.brirafen.tools.extension.resolveColor
import diyi.book.R
import kotlin.math.ceil

class FlatTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    /**
     * 默认的color色值
     */
    private val defaultColor: Int = Color.WHITE
    /**
     * Picks the GradientDrawable shape in onMeasure: 0 rectangle, 1 oval, 2 line, 3 ring; any
     * other value leaves the shape as it was.
     */
    private var mShapeMode = 0
    /**
     * One shape drawable, reused by onMeasure, the setters and the ripple's content layer, so a
     * change to it shows in both background modes.
     */
    private val normalGradientDrawable: GradientDrawable by lazy { GradientDrawable() }
    private var mStrokeColor = 0
    private var mStrokeWidth = 0
    private var mCornerRadius = 0

    /** 文字是否居中显示 */
    private var mContentCenter: Boolean = true
    /**
     * Solid fill, used only when the start or end gradient color is still white.
     */
    private var mFillColor: Int = defaultColor
    /**
     * Ripple color; without the attribute it falls back to the theme's colorControlHighlight.
     */
    private var mPressedColor = 0
    /**
     * Bit mask of the companion corner flags; -1 means a single radius on every corner.
     */
    private var mCornerPosition = -1
    /**
     * When true, the background is wrapped in a ripple and the view is made clickable.
     */
    private var mActiveEnable = false

    // 起始点
    private var mStartColor: Int = Color.WHITE

    // 终点
    private var mEndColor: Int = Color.WHITE

    // 方向，0 为上下，1 为左右
    private var mOrientation: Int = 0

    /**
     * Index into compoundDrawables (0 left, 1 top, 2 right, 3 bottom); a negative value turns the
     * centering off.
     */
    private var mDrawablePosition = -1 // 图片显示的位置
    /**
     * Drawable width plus gap plus text width, set in onLayout; it stays 0 until a left or right
     * drawable is measured.
     */
    private var contentWidth: Float = 0f
    private var contentHeight: Float = 0f

    /**
     * Attributes are read only when attrs is non-null, so a view created in code keeps the field
     * defaults.
     */
    init {
        attrs?.let {
            it.parseAttrs(context, R.styleable.FlatTextView) {
                mShapeMode = getInt(R.styleable.FlatTextView_shapeMode, 0)
                mContentCenter = getBoolean(R.styleable.FlatTextView_flat_content_center, true)
                mShapeMode = getInt(R.styleable.FlatTextView_shapeMode, 0)
                mFillColor = getColor(R.styleable.FlatTextView_flat_fillColor, defaultColor)
                mPressedColor = getColor(R.styleable.FlatTextView_flat_pressedColor, resolveHighlightColor())
                mStrokeColor = getColor(R.styleable.FlatTextView_flat_strokeColor, 0)
                mStrokeWidth = getDimensionPixelSize(R.styleable.FlatTextView_flat_strokeWidth, 0)
                mCornerRadius = getDimensionPixelSize(R.styleable.FlatTextView_flat_cornerRadius, 0)
                mCornerPosition = getInt(R.styleable.FlatTextView_flat_cornerPosition, -1)
                mActiveEnable = getBoolean(R.styleable.FlatTextView_flat_activeEnable, false)
                mDrawablePosition = getInt(R.styleable.FlatTextView_flat_drawablePosition, -1)
                // --------------渐变色相关↓--------------
                mStartColor = getColor(R.styleable.FlatTextView_flat_startColor, defaultColor)
                mEndColor = getColor(R.styleable.FlatTextView_flat_endColor, defaultColor)
                mOrientation = getColor(R.styleable.FlatTextView_flat_orientation, 0)
                // --------------渐变色相关↑--------------
            }
        }
    }

    /**
     * Builds the eight-value radii array GradientDrawable expects, an x and y radius per corner in
     * the order top-left, top-right, bottom-right, bottom-left. Example: mCornerRadius 8 and mask
     * 5 (TOP_LEFT and BOTTOM_RIGHT) give [8,8,0,0,8,8,0,0].
     */
    private fun getCornerRadiusByPosition(): FloatArray {
        val radiusArray = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
        val cornerRadius = mCornerRadius.toFloat()

        if (containsFlag(mCornerPosition, TOP_LEFT)) {
            radiusArray[0] = cornerRadius
            radiusArray[1] = cornerRadius
        }

        if (containsFlag(mCornerPosition, TOP_RIGHT)) {
            radiusArray[2] = cornerRadius
            radiusArray[3] = cornerRadius
        }

        if (containsFlag(mCornerPosition, BOTTOM_RIGHT)) {
            radiusArray[4] = cornerRadius
            radiusArray[5] = cornerRadius
        }

        if (containsFlag(mCornerPosition, BOTTOM_LEFT)) {
            radiusArray[6] = cornerRadius
            radiusArray[7] = cornerRadius
        }
        return radiusArray
    }

    /**
     * With a left or right drawable, the canvas shifts right by half the unused width, so the
     * drawable and text sit centered as one block; width 300 and contentWidth 180 shift it by 60.
     * A top or bottom drawable shifts it down by half the unused height instead.
     */
    public override fun onDraw(canvas: Canvas) {
        if (contentWidth > 0 && (mDrawablePosition == 0 || mDrawablePosition == 2)) {
            canvas.translate(((width - contentWidth) / 2f), 0f)
            super.onDraw(canvas)
            return
        }
        if (contentHeight > 0 && (mDrawablePosition == 1 || mDrawablePosition == 3)) {
            canvas.translate(0f, ((height - contentHeight) / 2f))
        }
        super.onDraw(canvas)
    }

    /**
     * Runs after the superclass has placed the view, so width, height, lineCount and paint already
     * hold values for the size sums below.
     */
    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (mDrawablePosition >= 0) {
            compoundDrawables
            // When no drawable is set at that position, nothing is measured and the previous
            // content size is kept.
            compoundDrawables[mDrawablePosition]?.let {
                val compoundDrawablePadding = compoundDrawablePadding
                when (mDrawablePosition) {
                    0, 2 -> {
                        contentWidth = if (mDrawablePosition == 0) {
                            it.intrinsicWidth + paint.measureText(text.toString()) + compoundDrawablePadding
                        } else {
                            it.intrinsicWidth + paint.measureText(text.toString()) + compoundDrawablePadding
                        }
                        setPadding(0, 0, (width - contentWidth).toInt(), 0)
                    }
                    1, 3 -> {
                        val drawableHeight: Int = it.intrinsicHeight
                        val fontMetrics = paint.fontMetrics
                        // Line height is descent minus ascent, rounded up; ascent -30.2 and
                        // descent 8.1 give 39.
                        val textHeight = ceil((fontMetrics.descent.toDouble() - fontMetrics.ascent)).toFloat()
                        // Sums every text line, the extra spacing between lines, the drawable
                        // height and the gap to it.
                        contentHeight = textHeight * lineCount + (lineCount - 1) * lineSpacingExtra + drawableHeight + compoundDrawablePadding
                        setPadding(0, 0, 0, (height - contentHeight).toInt())
                    }
                }
            }
        }
        // Gravity is reassigned on every layout, so while mContentCenter is true any other gravity
        // is overwritten.
        if (mContentCenter) {
            gravity = Gravity.CENTER
        }

        if (mActiveEnable) {
            isClickable = true
        }
    }

    /**
     * Rebuilds and reassigns the background on every measure pass from the current fields, so the
     * setters' stored values are applied again here.
     */
    @SuppressLint("DrawAllocation")
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // White serves as the unset marker: a gradient is drawn only when both colors differ from
        // white, otherwise the solid fill is used.
        if (mStartColor != defaultColor && mEndColor != defaultColor) {
            normalGradientDrawable.setColors(intArrayOf(mStartColor, mEndColor))
            when (mOrientation) {
                0 -> normalGradientDrawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
                1 -> normalGradientDrawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
            }
        } else {
            normalGradientDrawable.setColor(mFillColor)
        }

        when (mShapeMode) {
            0 -> normalGradientDrawable.shape = GradientDrawable.RECTANGLE
            1 -> normalGradientDrawable.shape = GradientDrawable.OVAL
            2 -> normalGradientDrawable.shape = GradientDrawable.LINE
            3 -> normalGradientDrawable.shape = GradientDrawable.RING
        }
        // -1 gives one radius to all corners; any other value is treated as a corner mask.
        when (mCornerPosition) {
            -1 -> normalGradientDrawable.cornerRadius = mCornerRadius.toFloat()
            else -> normalGradientDrawable.cornerRadii = getCornerRadiusByPosition()
        }
        // A stroke color of 0 means no stroke is set in this pass.
        if (mStrokeColor != 0) {
            normalGradientDrawable.setStroke(mStrokeWidth, mStrokeColor)
        }

        // With a null mask layer, the ripple is confined to the shape drawn by the content layer.
        background = if (mActiveEnable) {
            RippleDrawable(ColorStateList.valueOf(mPressedColor), normalGradientDrawable, null)
        } else {
            normalGradientDrawable
        }
    }

    /**
     * Turns press feedback on after construction by wrapping the shared shape drawable in a ripple
     * of mPressedColor.
     */
    fun setShapeActiveEnable() {
        mActiveEnable = true
        isClickable = true
        val colorStateList = ColorStateList.valueOf(mPressedColor)
        val drawable = normalGradientDrawable
        background = RippleDrawable(colorStateList, drawable, null)
    }

    /**
     * The field keeps a whole pixel count for the next measure pass, while the live drawable gets
     * the exact float at once.
     */
    fun setShapeCornerRadius(shapeCornerRadius: Float) {
        mCornerRadius = shapeCornerRadius.toInt()
        updateDrawable {
            it?.cornerRadius = shapeCornerRadius
        }
    }

    fun setShapeFillColor(@ColorInt fillColor: Int) {
        mFillColor = fillColor
        updateDrawable {
            it?.setColor(mFillColor)
        }
    }

    fun setShapeFillColorInt(@ColorInt fillColor: Int) {
        mFillColor = fillColor
        updateDrawable {
            it?.setColor(mFillColor)
        }
    }

    /**
     * Resolves a color resource. A width of 0 keeps the previous stroke width; any other value
     * goes through dp2px and is truncated to Int.
     */
    fun setShapeStorkColor(@ColorRes storkColorId: Int, storkWidth: Float = 0f) {
        when {
            storkWidth != 0.0f -> mStrokeWidth = context.dp2px(storkWidth).toInt()
        }
        mStrokeColor = context.resolveColor(storkColorId)
        updateDrawable {
            it?.setStroke(mStrokeWidth, mStrokeColor)
        }
    }

    fun setShapeStorkColorInt(@ColorInt storkColor: Int, storkWidth: Float = 0f) {
        when {
            storkWidth != 0.0f -> mStrokeWidth = context.dp2px(storkWidth).toInt()
        }
        mStrokeColor = storkColor
        updateDrawable {
            it?.setStroke(mStrokeWidth, mStrokeColor)
        }
    }

    /**
     * True when every bit of flag is also set in origin; origin 5 with flag 4 gives 5, true, but
     * with flag 2 gives 7, false.
     */
    private fun containsFlag(origin: Int, flag: Int): Boolean = ((flag or origin) == origin)

    /**
     * Reads the theme's colorControlHighlight, defaulting to transparent, and recycles the
     * TypedArray before returning.
     */
    private fun resolveHighlightColor(): Int {
        val typedArray = context.obtainStyledAttributes(intArrayOf(android.R.attr.colorControlHighlight))
        val color = typedArray.getColor(0, Color.TRANSPARENT)
        typedArray.recycle()
        return color
    }

    private fun updateDrawable(function: (GradientDrawable?) -> Unit) {
        // Changes go to the shape layer, which is the background itself or the ripple's content.
        var drawable = background as? GradientDrawable ?: normalGradientDrawable
        function(drawable)
        // Outside ripple mode the patched drawable is assigned as background so it is shown; in
        // ripple mode the ripple already holds normalGradientDrawable.
        if (!mActiveEnable) background = drawable
    }

    /**
     * Corner bits combined in mCornerPosition and tested by getCornerRadiusByPosition through
     * containsFlag.
     */
    private companion object {
        @Deprecated("")
        const val TOP_LEFT: Int = 1 shl 0

        @Deprecated("")
        const val TOP_RIGHT: Int = 1 shl 1

        @Deprecated("")
        const val BOTTOM_RIGHT: Int = 1 shl 2

        @Deprecated("")
        const val BOTTOM_LEFT: Int = 1 shl 3
    }
}
