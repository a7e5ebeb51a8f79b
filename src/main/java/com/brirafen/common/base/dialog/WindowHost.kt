package com.brirafen.common.base.dialog

import android.view.Window
import android.view.WindowManager

/** Window settings of a dialog: size, offsets, gravity, animation and dimming. */
interface WindowHost {

    fun getWindow(): Window?

    var gravity: Int
        get() = getWindow()?.attributes?.gravity ?: 0
        set(value) {
            getWindow()?.setGravity(value)
        }

    var windowAnimations: Int
        get() = getWindow()?.attributes?.windowAnimations ?: 0
        set(value) {
            getWindow()?.setWindowAnimations(value)
        }

    fun setWidth(width: Int) = update { it.width = width }

    fun setHeight(height: Int) = update { it.height = height }

    fun setXOffset(offset: Int) = update { it.x = offset }

    fun setYOffset(offset: Int) = update { it.y = offset }

    fun setBackgroundDimAmount(amount: Float) = update { it.dimAmount = amount }

    fun setBackgroundDimEnabled(enable: Boolean) {
        if (enable) getWindow()?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        else getWindow()?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    private fun update(block: (WindowManager.LayoutParams) -> Unit) {
        val window = getWindow() ?: return
        val attributes = window.attributes
        block(attributes)
        window.attributes = attributes
    }
}
