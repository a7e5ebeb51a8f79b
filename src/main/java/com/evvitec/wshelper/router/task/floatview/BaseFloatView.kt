/*
 * A FrameLayout base that makes itself clickable and routes each click to the listener set last;
 * with no listener, or after null is set, clicks do nothing.
 */
package com.evvitec.wshelper.router.task.floatview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 全局悬浮View的基类：点击时通知FloatViewListener
 */
open class BaseFloatView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr) {

    private var floatViewListener: FloatViewListener? = null

    init {
        isClickable = true
        setOnClickListener { floatViewListener?.onClick(this) }
    }

    fun setFloatViewListener(listener: FloatViewListener?) {
        floatViewListener = listener
    }
}
