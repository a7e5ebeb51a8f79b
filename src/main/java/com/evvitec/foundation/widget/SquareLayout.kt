/*
 * Measures a ConstraintLayout as a square whose side is the width resolved from its width spec,
 * whatever height is offered.
 */
package com.evvitec.foundation.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 *
 * 正方形的布局，只要宽度发生变化，高度也会改变，高度永远和宽度一样
 */
class SquareLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With a default of 0, getDefaultSize gives the spec size for AT_MOST and EXACTLY and 0
        // for UNSPECIFIED.
        val width = getDefaultSize(0, widthMeasureSpec)
        val height = getDefaultSize(0, heightMeasureSpec)
        setMeasuredDimension(width, height)
        // Both dimensions are passed as EXACTLY measuredWidth, so the children lay out in a width
        // by width box.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY)
        )
    }
}
