/*
 * Builds a StateListDrawable background that shows a different look for each view state. addState
 * runs a setup lambda on a new StateCreator and keeps the resulting State only if the lambda
 * returns true. addStroke and cornerSize set a stroke and corner radii that all states share.
 * create walks the kept States in the order they were added. It turns each color array into a
 * rectangle GradientDrawable, or else uses the supplied Drawable, and registers the result under
 * the state set for its StateType.
 */
package com.evvitec.helper53.widget.shape.creator

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable

class DrawableCreator {

    /**
     * States are kept in the order they were added, and a repeated StateType is kept too.
     * StateListDrawable uses the first set that matches, so add Pressed or Selected before
     * Enabled. Enabled (enabled, not selected) also matches a pressed view that is not selected.
     */
    private val stateDrawableMap = arrayListOf<State>()


    /**
     * When left at 0, no shared stroke is drawn, because createShape skips setStroke if the width
     * or the color is 0.
     */
    private var mStrokeColor = 0

    private var mStrokeWidth = 0

    /**
     * With one element, all corners get the same radius. With more, the array goes to cornerRadii,
     * which reads x and y values for each of the four corners.
     */
    private var cornerSizeArray: FloatArray? = null

    fun addState(state: StateType, stateCreator: (StateCreator.() -> Boolean)): DrawableCreator {
        val creator = StateCreator(state)
        // If the lambda returns false, the configured state is dropped.
        if (stateCreator(creator)) {
            stateDrawableMap.add(creator.create())
        }
        return this
    }

    fun addStroke(strokeWidth: Int, strokeColor: Int): DrawableCreator {
        mStrokeWidth = strokeWidth
        mStrokeColor = strokeColor
        return this
    }

    fun cornerSize(cornerSize: FloatArray?): DrawableCreator {
        cornerSizeArray = cornerSize
        return this
    }

    private fun getStateSet(type: StateType) = when (type) {
        // A negative attribute means that state must be absent.
        StateType.Enabled -> intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_selected)
        StateType.Pressed -> intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed)
        StateType.Disabled -> intArrayOf(-android.R.attr.state_enabled)
        StateType.Selected -> intArrayOf(android.R.attr.state_enabled, android.R.attr.state_selected)
        else -> IntArray(0)
    }

    fun create(): StateListDrawable {
        val drawable = StateListDrawable()
        stateDrawableMap.forEach {
            val stateDrawable = kotlin.run {
                // Colors take priority over the drawable. A per-state stroke color overrides
                // mStrokeColor. If both colors and drawable are null, the state is skipped.
                it.colors?.let { c ->
                    createShape(c, it.orientation, it.strokeColor ?: mStrokeColor, it.strokeWidth.zeroOrNullIfyOrNullIf(mStrokeWidth), cornerSizeArray)
                } ?: it.drawable
            }

            stateDrawable?.let { drawableTemp ->
                drawable.addState(getStateSet(it.state), drawableTemp)
            }
        }
        return drawable
    }

    //gradientColors:数组：单色：只有一个元素。
    //渐变色：两个或两个以上元素。
    fun createShape(gradientColors: IntArray, orientation: GradientDrawable.Orientation?, strokeColor: Int, strokeWidth: Int, cornerSizes: FloatArray? = null): GradientDrawable {
        return GradientDrawable().also {
            it.shape = GradientDrawable.RECTANGLE

            // For example, [red] gives a solid fill, and [red, blue] with a null orientation gives
            // a left-to-right linear gradient. An empty array sets no color.
            if (gradientColors.size == 1) {
                it.setColor(gradientColors[0])
            } else if (gradientColors.size > 1) {
                //设置背景的渐变色,当设置GradientType为LINEAR_GRADIENT时，才会显示渐变效果
                it.colors = gradientColors
                //渐变方向
                it.orientation = orientation ?: GradientDrawable.Orientation.LEFT_RIGHT
                //设置渐变类型(设置了Color集合，自动使用GradientType为LINEAR_GRADIENT)
                it.gradientType = GradientDrawable.LINEAR_GRADIENT
            }

            // If cornerSizes is null or empty, the corners stay square.
            if (cornerSizes?.size == 1) {
                it.cornerRadius = cornerSizes[0]
            } else if (cornerSizes?.size ?: 0 > 1) {
                it.cornerRadii = cornerSizes
            }

            // The stroke is applied only when both the width and the color are non-zero.
            if (strokeWidth != 0 && strokeColor != 0) {
                it.setStroke(strokeWidth, strokeColor)
            }
        }
    }
}
