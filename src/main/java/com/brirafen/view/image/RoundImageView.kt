/*
 * ShapeableImageView whose corners come from XML attributes or from code. It supports one shared
 * size, four separate sizes, or circle mode, where every corner is half the shorter measured side.
 * The init block reads the attributes and applies them through the four-size setCornerSize, then
 * pads the view for any stroke. onMeasure recomputes the circle radius after each measure. Each
 * path ends by building a new ShapeAppearanceModel with the cornerFamily fixed at inflation.
 */
package com.brirafen.view.image

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import diyi.book.R

/**
 * 圆角图片
 *
 */

class RoundImageView(
    context: Context, attrs: AttributeSet? = null
) :
    ShapeableImageView(context, attrs) {
    /**
     * This is read once in init and applies to all four corners.
     */
    private val cornerFamily: Int
    private var isCircleMode: Boolean
    /**
     * This holds the last uniform size, which lets the one-argument setCornerSize skip rebuilding
     * the shape when the value is unchanged.
     */
    private var cornerSize: Float
    private var topLeftCornerSize = 0f
    private var topRightCornerSize = 0f
    private var bottomLeftCornerSize = 0f
    private var bottomRightCornerSize = 0f
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (isCircleMode) {
            // For example, a measured size of 200x120 gives a radius of 60, so the short sides
            // become full semicircles.
            val minSize = measuredWidth.coerceAtMost(measuredHeight)
            setCornerSize((minSize / 2).toFloat())
        }
    }

    fun setCornerSize(cornerSize: Float) {
        if (this.cornerSize == cornerSize) return
        this.cornerSize = cornerSize
        setCornerSize(cornerSize, cornerSize, cornerSize, cornerSize)
    }

    /**
     * The default arguments leave omitted corners square. This overload does not update
     * cornerSize.
     */
    fun setCornerSize(
        topLeftCornerSize: Float = 0f,
        topRightCornerSize: Float = 0f,
        bottomLeftCornerSize: Float = 0f,
        bottomRightCornerSize: Float = 0f
    ) {
        this.topLeftCornerSize = topLeftCornerSize
        this.topRightCornerSize = topRightCornerSize
        this.bottomLeftCornerSize = bottomLeftCornerSize
        this.bottomRightCornerSize = bottomRightCornerSize
        shapeAppearanceModel = ShapeAppearanceModel.Builder()
            .setTopLeftCorner(cornerFamily, topLeftCornerSize)
            .setTopRightCorner(cornerFamily, topRightCornerSize)
            .setBottomLeftCorner(cornerFamily, bottomLeftCornerSize)
            .setBottomRightCorner(cornerFamily, bottomRightCornerSize)
            .build()
    }

    init {
        // These attributes must be read before calling recycle.
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView)
        // Rounded by default; 1 (CornerFamily.CUT) gives cut corners.
        cornerFamily = a.getInt(R.styleable.RoundImageView_r_corner_family, CornerFamily.ROUNDED)
        isCircleMode = a.getBoolean(R.styleable.RoundImageView_r_circle_mode, false)
        // getDimension returns pixels, so dp values from XML are already converted.
        cornerSize = a.getDimension(R.styleable.RoundImageView_r_corner_size, 0f)
        topLeftCornerSize = cornerSize
        topRightCornerSize = cornerSize
        bottomLeftCornerSize = cornerSize
        bottomRightCornerSize = cornerSize
        // Each corner attribute falls back to the shared r_corner_size. For example,
        // r_corner_size=8dp with r_top_left_corner_size=0dp gives one square corner and three
        // rounded ones.
        topLeftCornerSize =
            a.getDimension(R.styleable.RoundImageView_r_top_left_corner_size, cornerSize)
        topRightCornerSize =
            a.getDimension(R.styleable.RoundImageView_r_top_right_corner_size, topRightCornerSize)
        bottomLeftCornerSize = a.getDimension(
            R.styleable.RoundImageView_r_bottom_left_corner_size,
            bottomLeftCornerSize
        )
        bottomRightCornerSize = a.getDimension(
            R.styleable.RoundImageView_r_bottom_right_corner_size,
            bottomRightCornerSize
        )
        // This is the four-size overload, so cornerSize keeps the shared XML value.
        setCornerSize(
            topLeftCornerSize, topRightCornerSize,
            bottomLeftCornerSize, bottomRightCornerSize
        )
        a.recycle()
        if (strokeWidth != 0f) {
            // The image is inset by half the stroke width on every side. For example, a 5px stroke
            // gives 2px of padding after Int truncation.
            val padding = (strokeWidth / 2).toInt()
            setPadding(padding, padding, padding, padding)
        }
    }
}
