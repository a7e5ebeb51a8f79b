/*
 * Maps state types to text colors and builds a ColorStateList from them, using the same state sets
 * as DrawableCreator. A second addState for the same type replaces the earlier color.
 */
package com.syvora.shape.creator

import android.content.res.ColorStateList

class TextColorCreator {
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

    private val stateDrawableMap = HashMap<StateType, Int>()
    fun addState(state: StateType, color: Int): TextColorCreator {
        stateDrawableMap[state] = color
        return this
    }

    fun create(): ColorStateList{
        val colorArray = IntArray(stateDrawableMap.size)
        val stateSets = Array<IntArray>(stateDrawableMap.size){ IntArray(0)}

        // i indexes both arrays in step. sortedBy on a Boolean puts false first, so the keys
        // Enabled and Pressed come out as Pressed then Enabled, and the other keys keep the map's
        // iteration order.
        var i = 0
        // ColorStateList picks the first set that matches, so the general Enabled set goes last.
        stateDrawableMap.keys.sortedBy { it == StateType.Enabled }.forEach { t ->
            colorArray[i] = stateDrawableMap[t]!!
            stateSets[i] = getStateSet(t)
            i++
        }
        return ColorStateList(stateSets, colorArray)
    }



}
