/*
 * Lets any implementer that exposes an optional Window adjust its animation, dimming, size,
 * gravity and offset. Every setter does nothing when window is null, and the getters fall back to
 * -1 or 0 in that case. The size and offset setters edit the current layout attributes in place
 * and then assign them back to the window.
 */
package com.brirafen.common.base.dialog

import android.view.Window
import android.view.WindowManager
import androidx.annotation.FloatRange
import androidx.annotation.StyleRes

interface DialogWindow {

    val window: Window?

    fun setWindowAnimations(@StyleRes styleAnimation: Int) {
        window?.setWindowAnimations(styleAnimation)
    }

    @StyleRes
    fun getWindowAnimations():Int{
        // Returns -1 when there is no window, so callers cannot mistake it for a real style
        // resource.
        return window?.let { it.attributes.windowAnimations }?:-1
    }

    fun getGravity(): Int {
        return window?.attributes?.gravity ?: 0
    }

    fun setDimBehind(open: Boolean) {
        if (open) {
            window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        } else {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    fun setDimAmount(@FloatRange(from = 0.0, to = 1.0) value: Float) {
        window?.setDimAmount(value)
    }

    fun setHeight(value: Int) {
        window?.let {
            it.attributes?.also { wm -> wm.height = value }
            // Assigning the edited attributes back is what makes the window apply the new height;
            // editing the object alone does not notify it.
            it.attributes = it.attributes
        }
    }

    fun setWidth(value: Int) {
        window?.let {
            it.attributes?.also { wm -> wm.width = value }
            it.attributes = it.attributes
        }
    }

    fun setWindowGravity(gravity: Int) {
        window?.setGravity(gravity)
    }

    fun setX(x: Int) {
        window?.let {
            it.attributes?.also { wm -> wm.x = x }
            it.attributes = it.attributes
        }
    }

    fun setY(y: Int) {
        window?.let {
            it.attributes?.also { wm -> wm.y = y }
            it.attributes = it.attributes
        }
    }

}
