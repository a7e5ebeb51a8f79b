/*
 * Reports the soft keyboard height by watching the decor view's global layouts. On each layout it
 * compares the visible frame height with the decor height, and a ratio below 0.8 counts as shown.
 * block runs only when that state flips, receiving the height on show and 0 on hide. The height is
 * measured at the first show and kept for this instance. activity must be an Activity, and the
 * caller must remove the returned listener.
 */
package com.evvitec.helper53.widget.util

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.ViewTreeObserver
import android.view.Window
import com.syvora.util.StatusBarUtil

class SoftKeyBoardHeightUtil(val activity: Context) {
    private val tag = SoftKeyBoardHeightUtil::class.java.simpleName
    private var keyboardHeight = 0
    private var isVisibleForLast = false

    /**
     * 键盘状态监听
     *
     * @param window
     * @param block
     */
    fun listenKeyBoardStateChange(window: Window, block: (keyboardHeight: Int) -> Unit): ViewTreeObserver.OnGlobalLayoutListener {
        val viewDecor = window.decorView
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            viewDecor.getWindowVisibleDisplayFrame(r)
            val h = r.bottom - r.top
            val t: Int = viewDecor.height
            val visible = h.toDouble()/t < 0.8
            val activityHeight: Int =
                t - if (StatusBarUtil.isNavigationBarShown(activity as Activity)) StatusBarUtil.getNavigationBarHeight() else 0
            if (visible != isVisibleForLast) {
                if (visible) {
                    if (keyboardHeight<=0) {
                        // Example: a decor height of 2000, a navigation bar shown with height 100
                        // and a visible height of 1200 give a ratio of 0.6, and a height of 1900 -
                        // 1200 = 700.
                        keyboardHeight = activityHeight-h
                    }
                    block(keyboardHeight)
                } else {
                    block(0)
                }
            }
            isVisibleForLast = visible
        }
        viewDecor.viewTreeObserver.addOnGlobalLayoutListener(listener)
        return listener
    }
}
