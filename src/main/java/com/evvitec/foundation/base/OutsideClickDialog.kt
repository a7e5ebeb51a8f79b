/*
 * Dialog that lets a caller intercept outside touches. While the dialog is showing, an ACTION_UP
 * beyond the decor view bounds plus touch slop, or an ACTION_OUTSIDE event, asks the listener. A
 * true answer consumes the event; otherwise Dialog's own handling runs.
 */
package com.evvitec.foundation.base

import android.app.Dialog
import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration

/**
 *
 * Dialog外点击事件拦截实现。
 */
class OutsideClickDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    private var onOutsideClickListener: (() -> Boolean)? = null

    private fun isOutOfBounds(context: Context, event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        // With a slop of 8 and a 300-pixel-wide decor view, x of 308 still counts as inside and
        // 309 as outside.
        val slop = ViewConfiguration.get(context).scaledWindowTouchSlop
        val decorView = window?.decorView
        return (x < -slop || y < -slop || x > (decorView?.width)!! + slop
                || y > decorView.height + slop)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isShowing) {
            // && binds tighter than ||, so ACTION_OUTSIDE counts with no bounds check.
            if (event.action == MotionEvent.ACTION_UP && isOutOfBounds(context, event) ||
                event.action == MotionEvent.ACTION_OUTSIDE
            ) {
                //监听返回true时拦截该点击事件
                if (onOutsideClickListener?.invoke() == true) {
                    return true
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * dialog 外屏 事件拦截
     */
    fun setOnOutsideClickListener(listener: () -> Boolean) {
        this.onOutsideClickListener = listener
    }
}
