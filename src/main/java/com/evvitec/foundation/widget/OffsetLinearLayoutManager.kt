/*
 * Reports a vertical scroll offset for a RecyclerView whose rows can differ in height.
 * onLayoutCompleted records the height of each visible row by adapter position in heightMap, and
 * computeVerticalScrollOffset adds up the recorded heights of the rows above the first visible
 * one, plus how far that row has scrolled past the top. Heights stay in the map across layouts, so
 * a row that has never been laid out counts as zero.
 */
package com.evvitec.foundation.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.HashMap

/**
 * Y偏差线性布局
 *
 * @constructor
 *
 * @param context 上下文环境
 */
open class OffsetLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    // 申明一个put(Integer, Integer)的Map集合对象
    private val heightMap = HashMap<Int, Int>()

    /**
     * Y偏差
     *
     * @param state 状态
     * @return 数值
     */
    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        // With no children there is nothing to measure, so the offset is 0.
        if(childCount == 0){
            return 0
        }
        return try {
            val firstVisiblePosition = findFirstVisibleItemPosition()// 获取屏幕最上方可以见item的position

            val view = findViewByPosition(firstVisiblePosition)
            var distance = 0
            // Example: rows 0 to 2 recorded at 100, 120 and 80, and row 3 first visible with top
            // -30, gives 300 + 30 = 330. A position never recorded adds 0, and a first position of
            // -1 runs the loop zero times.
            for (p in 0 until firstVisiblePosition)
                distance += heightMap[p] ?: 0
            if (view != null)
                distance -= view.top

            distance
        } catch (e: Exception) {
            // Any exception while computing yields an offset of 0.
            0
        }
    }

    /**
     * 当布局完成的时候取到可显示的投的position的每一项的高度
     * 计算高度的时候只计算到布局完成的item，以上的不需要且 到当前item的高度为到当前的动画过度时候动画高度的缓冲，
     * 布局完成的item距离顶部高度其实只有底部的高度了。
     *
     * @param state state对象
     */
    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        val firstVisiblePosition = findFirstVisibleItemPosition()
        val lastVisiblePosition = findLastVisibleItemPosition()
        // A -1 from either lookup means no row is visible, so nothing is recorded.
        if (firstVisiblePosition < 0 || lastVisiblePosition < 0 || lastVisiblePosition < firstVisiblePosition)
            return
        for (p in firstVisiblePosition..lastVisiblePosition)
            // Each visible position is overwritten with its latest height, and entries for
            // positions outside this range are kept.
            findViewByPosition(p)?.let {
                heightMap[p] = it.height
            }
    }
}
