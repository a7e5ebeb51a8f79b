/*
 * A LinearLayoutManager that reports its vertical scroll offset from measured item heights rather
 * than the base estimate. When a child attaches, a one-shot global-layout listener stores the
 * child's height in heightMap under its position. listeners holds each pending listener so that
 * detaching can remove it before it fires. computeVerticalScrollOffset sums the cached heights
 * above the first visible item and subtracts that item's top.
 */
package com.brirafen.tools.recycle

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brirafen.tools.utils.Logger

class OffsetLinearLayoutManager @JvmOverloads constructor(context: Context?, private val debug: Boolean = true) :
    LinearLayoutManager(context), RecyclerView.OnChildAttachStateChangeListener {
    private val heightMap: MutableMap<Int, Int> = HashMap()
    private val listeners: MutableMap<Int, ViewTreeObserver.OnGlobalLayoutListener> = HashMap()

    // Offset = cached heights of all items above the first visible one, minus that item's top
    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        // Without children there is no first visible item, so the offset is 0.
        if (childCount == 0) {
            return 0
        }
        var rtOffset = 0
        try {
            val firstVisiablePosition = findFirstVisibleItemPosition()
            val topView = findViewByPosition(firstVisiablePosition)
            if (debug) Logger.d("firstVisiablePosition = $firstVisiablePosition")
            var heightSum = 0
            if (firstVisiablePosition > 0) {
                for (i in 0 until firstVisiablePosition) {
                    // Unmeasured positions add 0; for example, heights 100 and 120 above position
                    // 2, with its top at -30, give 220 - (-30) = 250.
                    heightSum += heightMap[i] ?: 0
                    if (debug) Logger.d("+ item[" + i + "] height: " + heightMap[i])
                }
            }
            rtOffset = heightSum - (topView?.top ?: 0)
        } catch (e: Exception) {
            if (debug) e.printStackTrace()
        }
        return rtOffset
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onChildViewAttachedToWindow(view: View) {
        val pos = getPosition(view)
        // Positions that already have a height are skipped, so each height is recorded once.
        if (heightMap.containsKey(pos)) {
            return
        }
        val listener: ViewTreeObserver.OnGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            // The listener removes itself before recording, so only the first layout pass after
            // attaching sets the height.
            view.viewTreeObserver.removeOnGlobalLayoutListener(listeners.remove(pos))
            heightMap[pos] = view.height
            if (debug) {
                Logger.d("-----${pos}----height=${view.height}")
            }
        }
        listeners[pos] = listener
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    override fun onChildViewDetachedFromWindow(view: View) {
        val pos = getPosition(view)
        // Drops a listener that has not fired yet, so a view detached before layout records
        // nothing.
        view.viewTreeObserver.removeOnGlobalLayoutListener(listeners.remove(pos))
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            // Exceptions from the base layout pass are printed and swallowed instead of
            // propagating.
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)
    }
}
