package com.evvitec.foundation.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import kotlin.math.min

/**
 * 根据最大高度限制 ScrollView 的滚动范围
 *
 * @constructor
 *
 * @param context 上下文环境
 * @param attr 属性集
 */
class MaxHeightScrollView(context: Context, attr: AttributeSet) : ScrollView(context, attr) {
    private var maxHeight = 0

    fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
    }

    /**
     * 测量大小的时候当高度超过最大高度限制则以最大高度为准
     *
     * @param widthMeasureSpec 宽度维度
     * @param heightMeasureSpec 高度维度
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A positive maxHeight caps the height at the parent's offer (or at maxHeight when the
        // parent sets no limit) and lets the content wrap AT_MOST that size. For example,
        // maxHeight 600 with a 900 spec allows at most 600. Zero or less passes the spec through
        // unchanged.
        super.onMeasure(
                widthMeasureSpec,
                if (maxHeight > 0) MeasureSpec.makeMeasureSpec(
                        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) maxHeight
                        else min(maxHeight, MeasureSpec.getSize(heightMeasureSpec)),
                        MeasureSpec.AT_MOST)
                else heightMeasureSpec)
    }
}
