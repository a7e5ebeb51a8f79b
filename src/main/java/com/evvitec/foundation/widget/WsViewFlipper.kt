/*
 * Rotates a list of single-line text rows one at a time and reports taps on a row's text to a
 * listener. updateData replaces all children with new TextViews, then sets auto start, a 3000 ms
 * interval and the in and out animations, and starts flipping. setDisplayedChild also gives the
 * child before the requested index a click listener that passes its text to the listener and
 * reports the click to the auto-track helper. The listener can be set either through the property
 * or through setFlipperListener.
 */
package com.evvitec.foundation.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.ViewFlipper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.evvitec.foundation.R
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.throttleClick

/**
 * 消息滚动
 *
 * @constructor
 *
 * @param context 上下文环境
 * @param attr 属性集
 */
class WsViewFlipper(context: Context, attr: AttributeSet) : ViewFlipper(context, attr) {

    /**
     * Flipper点击事件
     *
     */
    interface WsViewFlipperListener {
        /**
         * 点击事件
         *
         * @param text 被点击的文字
         */
        fun onFlipperClick(text: String)
    }

    /**
     * Read when a click happens, so it can be set or replaced after updateData.
     */
    var listener: WsViewFlipperListener? = null

    /**
     * 改变重载此方法主要目的是为了在此处再次添加直接点击事件，方便统计
     *
     * @param whichChild 需要展示的child
     */
    override fun setDisplayedChild(whichChild: Int) {
        // getChildAt returns null for an index out of range, such as -1 when child 0 is shown, and
        // then no listener is attached. The cast relies on the child being a TextView, which holds
        // for the children that updateData adds.
        getChildAt(whichChild - 1)?.setOnClickListener {
            listener?.onFlipperClick((it as TextView).text.toString())
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        super.setDisplayedChild(whichChild)
    }

    /**
     * 重新加载数据
     *
     * @param items 数据集
     */
    fun updateData(items: List<String>) {
        // An empty list leaves the flipper with no children and does not start flipping.
        removeAllViews()
        if (items.isEmpty())
            return
        items.forEach { title ->
            TextView(context).apply {
                text = title
                ellipsize = TextUtils.TruncateAt.END
                setLines(1)
                setTextColor(Color.parseColor("#CDCDCD"))
                setPadding(0, dp(6).toInt(), 0, dp(6).toInt())
                throttleClick { listener?.onFlipperClick(title) }
                // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height.
                addView(this, ViewGroup.LayoutParams(-1, -2))
            }
        }
        isAutoStart = true
        // Milliseconds between flips.
        flipInterval = 3000
        outAnimation = AnimationUtils.loadAnimation(context, R.anim.flipper_out)
        inAnimation = AnimationUtils.loadAnimation(context, R.anim.flipper_in)
        startFlipping()
    }

    /**
     * 设置WsViewFlipperListener的监听器
     *
     * @param listener 监听器
     */
    fun setFlipperListener(listener: WsViewFlipperListener) {
        this.listener = listener
    }
}
