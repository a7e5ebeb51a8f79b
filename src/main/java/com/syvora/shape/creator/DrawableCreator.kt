/*
 * Builds a StateListDrawable from per-state entries. addState configures a StateCreator and keeps
 * its State only when the block returns true. create turns each kept State into either its own
 * drawable or a rectangular GradientDrawable that uses the shared stroke and corner settings. A
 * StateListDrawable shows the first entry that matches, so the order of addState calls decides
 * which state wins.
 */
package com.syvora.shape.creator

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable

class DrawableCreator{
    /**
     * A negative attribute means "not in that state", so Enabled matches only unselected enabled
     * views, and the empty else set matches every state.
     */
    private fun getStateSet(type: StateType): IntArray {
        return when (type) {
            StateType.Enabled -> intArrayOf(
                    android.R.attr.state_enabled,
                    -android.R.attr.state_selected
            )
            StateType.Pressed -> intArrayOf(
                    android.R.attr.state_enabled,
                    android.R.attr.state_pressed
            )
            StateType.Disabled -> intArrayOf(
                    -android.R.attr.state_enabled
            )
            StateType.Selected -> intArrayOf(
                    android.R.attr.state_enabled,
                    android.R.attr.state_selected
            )
            else -> intArrayOf()
        }
    }

    private val stateDrawableMap = ArrayList<State>()
    fun addState(state: StateType, stateCreator: StateCreator.() -> Boolean): DrawableCreator {
        val stateCreatorX = StateCreator(state)
        stateCreator.invoke(stateCreatorX).also {
            if (it){
                stateDrawableMap.add(stateCreatorX.create())
            }
        }
        return this
    }
    private var mStrokeWidth = 0f
    private var mStrokeColor = 0
    fun addStroke(mStrokeWidth: Float, mStrokeColor: Int): DrawableCreator {
        this.mStrokeWidth = mStrokeWidth
        this.mStrokeColor = mStrokeColor
        return this
    }

    private var cornerSizeArray: FloatArray? = null
    fun cornerSize(cornerSizeArray: FloatArray?): DrawableCreator {
        this.cornerSizeArray = cornerSizeArray
        return this
    }


    fun create(): StateListDrawable {
        val drawable = StateListDrawable()
        stateDrawableMap.forEach {
           // Colors take precedence over the drawable, and an entry with neither yields null and
           // is skipped.
           var stateDrawable = if (it.colors == null) it.drawable else {
                // A non-null per-state stroke color wins, while a null or 0f per-state width falls
                // back to the creator width, e.g. null with 3f gives 3f.
                createShape(
                        it.colors,
                        it.orientation,
                        it.strokeColor ?: mStrokeColor,
                        it.strokeWidth.zeroOrNullIfyOrNullIf(mStrokeWidth),
                        cornerSizeArray
                )
            }
            stateDrawable?.also { drawableX ->
                drawable.addState(
                        getStateSet(it.state),
                        drawableX
                )
            }
        }
        return drawable
    }


    fun createShape(gradientColors: IntArray, orientation: GradientDrawable.Orientation?, strokeColor: Int, strokeWidth:Float, cornerSizeArray: FloatArray? = null): GradientDrawable{
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        // One color gives a solid fill and two or more give a linear gradient that defaults to
        // left-to-right. An empty array sets no fill.
        if (gradientColors.size == 1) {
            drawable.setColor(gradientColors[0])
        }else if (gradientColors.size > 1) {
            drawable.colors = gradientColors
            drawable.orientation = orientation ?: GradientDrawable.Orientation.LEFT_RIGHT
            drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        }
        // A single value is one radius for all corners. A longer array goes to cornerRadii, which
        // GradientDrawable reads as eight values, two per corner.
        if (cornerSizeArray?.size == 1){
            drawable.cornerRadius = cornerSizeArray[0]
        }else if ((cornerSizeArray?.size ?: 0) > 1){
            drawable.cornerRadii = cornerSizeArray
        }
        // A zero color also disables the stroke, and the width is truncated, so 2.7f draws a
        // 2-pixel line.
        if (strokeWidth != 0f && strokeColor != 0) {
            drawable.setStroke(strokeWidth.toInt(), strokeColor)
        }
        return drawable
    }



}

private fun Float?.zeroOrNullIfyOrNullIf(strokeWidth: Float): Float {
    return if (this == null || this == 0f) strokeWidth
    else this
}
