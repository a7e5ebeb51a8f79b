/*
 * Makes a text view behave as if it were always focused: isFocused always answers true, and
 * focus-loss events from the view or its window are never passed to the superclass, so the
 * superclass only ever hears that focus was gained.
 */
package com.brirafen.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 重写后固定跑马灯
 */
class MarqueeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
    }

    /**
     * 返回结果为true即可
     */
    override fun isFocused(): Boolean {
        return true
    }

    // 只在获得焦点时交给父类处理
    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        if (focused) {
            super.onFocusChanged(focused, direction, previouslyFocusedRect)
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        if (hasWindowFocus) {
            // Always passes true; this branch is only reached when hasWindowFocus is true.
            super.onWindowFocusChanged(true)
        }
    }
}
