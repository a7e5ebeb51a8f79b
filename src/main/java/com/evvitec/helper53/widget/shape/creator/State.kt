/*
 * Holds one state's settings as produced by StateCreator.create and read by
 * DrawableCreator.create.
 */
package com.evvitec.helper53.widget.shape.creator

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

data class State(val state: StateType, val colors: IntArray?, val orientation: GradientDrawable.Orientation?, val drawable: Drawable?, val strokeColor: Int?, val strokeWidth: Int?) {

    /**
     * Equality compares only state, colors (by content) and orientation. States that differ only
     * in drawable or stroke values count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as State

        if (state != other.state) return false
        if (!colors.contentEquals(other.colors)) return false
        if (orientation != other.orientation) return false

        return true
    }

    override fun hashCode(): Int {
        var result = state.hashCode()
        // contentHashCode matches the contentEquals used in equals. A null array hashes to 0.
        result = 31 * result + colors.contentHashCode()
        result = 31 * result + (orientation?.hashCode() ?: 0)
        return result
    }
}
