/*
 * Builds a ColorStateList for text from one color per StateType. create sorts the entries so that
 * specific sets come before Enabled, then fills parallel arrays of state sets and colors.
 */
package com.evvitec.helper53.widget.shape.creator

import android.content.res.ColorStateList

class TextColorCreator {

    /**
     * Keyed by StateType, so calling addState again for the same state replaces its color.
     */
    private val stateDrawableMap = hashMapOf<StateType, Int>()

    fun addState(state: StateType, color: Int): TextColorCreator {
        stateDrawableMap[state] = color
        return this
    }

    private fun getStateSet(type: StateType) = when (type) {
        StateType.Enabled -> intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_selected)
        StateType.Pressed -> intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed)
        StateType.Disabled -> intArrayOf(-android.R.attr.state_enabled)
        StateType.Selected -> intArrayOf(android.R.attr.state_enabled, android.R.attr.state_selected)
        else -> IntArray(0)
    }

    fun create(): ColorStateList {
        // colorMap[i] is the color for statesArray[i]. With no states added, both arrays are
        // empty.
        val colorMap = IntArray(stateDrawableMap.size)
        val statesArray = Array(stateDrawableMap.size) { IntArray(0) }
        var index = 0
        // Entries are ordered so the general Enabled set (and any empty set) come after the more
        // specific ones, because ColorStateList uses the first matching set.
        val orderedEntries = stateDrawableMap.entries.sortedBy {
            // For example, adding Enabled and then Pressed yields the order Pressed, Enabled. A
            // pressed view that is not selected therefore gets the Pressed color. Entries with
            // equal keys keep the HashMap's iteration order.
            when (it.key) {
                StateType.Pressed, StateType.Selected, StateType.Disabled -> 0
                StateType.Enabled -> 1
                else -> 2
            }
        }
        for ((state, color) in orderedEntries) {
            colorMap[index] = color
            statesArray[index] = getStateSet(state)
            index++
        }

        return ColorStateList(statesArray, colorMap)
    }
}
