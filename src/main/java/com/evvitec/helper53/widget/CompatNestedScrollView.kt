/*
 * Extends NestedScrollView so that one Kotlin lambda receives each scroll change, after the base
 * class has handled it.
 */
package com.evvitec.helper53.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * NestedScrollView that reports scroll changes through a plain callback.
 */
class CompatNestedScrollView @JvmOverloads constructor(
    context: Context,
    attributesSet: AttributeSet? = null,
    style: Int = 0
) : NestedScrollView(context, attributesSet, style) {

    private var compatOnScrollListener: ((x: Int, y: Int, oldX: Int, oldY: Int) -> Unit)? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Runs after super, so the listener sees the position already applied; with no listener
        // set, nothing happens.
        compatOnScrollListener?.invoke(l, t, oldl, oldt)
    }

    /**
     * Replaces any earlier listener, since only one is held.
     */
    fun setCompatOnScrollChangeListener(listener: (x: Int, y: Int, oldX: Int, oldY: Int) -> Unit) {
        compatOnScrollListener = listener
    }
}
