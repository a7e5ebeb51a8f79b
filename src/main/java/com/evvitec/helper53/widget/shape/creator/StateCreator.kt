/*
 * Acts as a mutable builder and is the receiver of the lambda passed to DrawableCreator.addState.
 * Each setter overwrites its field and returns this for chaining. create copies the current values
 * into a State, and fields never set stay null.
 */
package com.evvitec.helper53.widget.shape.creator

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

class StateCreator(val state: StateType) {
    private var colorList: IntArray? = null
    private var mOrientation: GradientDrawable.Orientation? = null

    private var backgroundDrawable: Drawable? = null

    private var strokeColor: Int? = null
    private var strokeWidth: Int? = null

    fun addStroke(strokeColor: Int?, strokeWidth: Int?): StateCreator {
        // A null value here makes DrawableCreator fall back to its shared stroke color.
        this.strokeColor = strokeColor
        this.strokeWidth = strokeWidth
        return this
    }

    /**
     * 颜色列表
     */
    fun colors(orientation: GradientDrawable.Orientation? = null, colors: IntArray?): StateCreator {
        // One color gives a solid fill and two or more give a gradient. A null orientation later
        // becomes left-to-right.
        colorList = colors
        mOrientation = orientation
        return this
    }

    /**
     * 设置背景Drawable
     */
    fun drawable(drawable: Drawable?): StateCreator {
        backgroundDrawable = drawable
        return this
    }

    fun create(): State {
        return State(state, colorList, mOrientation, backgroundDrawable, strokeColor, strokeWidth)
    }
}
