/*
 * Collects the colors, drawable and stroke for one state type through chained setters and packs
 * them into a State on create. Each setter replaces what an earlier call set, and any value never
 * set stays null.
 */
package com.syvora.shape.creator

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

class StateCreator(val state: StateType) {
    private var colorList: IntArray? = null
    private var mOrientation: GradientDrawable.Orientation? = null
    /**
     * Orientation comes first and has a default, so callers that omit it must pass colorList by
     * name.
     */
    fun colors(mOrientation: GradientDrawable.Orientation? = null, colorList: IntArray?): StateCreator {
        this.colorList = colorList
        this.mOrientation = mOrientation
        return this
    }

    private var backgroundDrawable: Drawable? = null
    fun drawable(backgroundDrawable: Drawable?): StateCreator {
        this.backgroundDrawable = backgroundDrawable
        return this
    }

    private var strokeColor: Int? = null
    private var strokeWidth: Float? = null
    fun addStroke(strokeColor: Int?, strokeWidth: Float?): StateCreator {
        this.strokeColor = strokeColor
        this.strokeWidth = strokeWidth
        return this
    }

    fun create(): State {
        return State(state, colorList,mOrientation, backgroundDrawable, strokeColor, strokeWidth)
    }



}
