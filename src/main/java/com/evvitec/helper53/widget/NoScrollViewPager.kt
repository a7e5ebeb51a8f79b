/*
 * A ViewPager that ignores all touch input while its flag is set, so swiping cannot change pages.
 */
package com.evvitec.helper53.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NoScrollViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ViewPager(context, attrs) {
    /**
     * Starts as true, so swiping stays blocked until forbidScroll(false) is called.
     */
    private var isForbidScroll = true
    fun forbidScroll(isForbidScroll: Boolean) {
        this.isForbidScroll = isForbidScroll
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Returning false means the pager neither takes touches from its children nor handles them
        // itself.
        return if (isForbidScroll) {
            false
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (isForbidScroll) {
            false
        } else {
            super.onTouchEvent(ev)
        }
    }
}
