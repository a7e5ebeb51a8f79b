/*
 * Smoothly scrolls a RecyclerView so a target position lands at its top, shifted by an offset.
 * smoothMoveToPosition picks a strategy from the visible range; for targets outside that range, it
 * scrolls them into view and stores the target and offset. The listener added in init then repeats
 * the call once scrolling goes idle, clearing mShouldScroll first so that one idle event triggers
 * one retry.
 */
package com.brirafen.tools.recycle

import androidx.recyclerview.widget.RecyclerView

class SmoothScrollUtil(private val mRecyclerView: RecyclerView) {

    private var mShouldScroll: Boolean = false
    private var mToPosition: Int = 0
    private var mToOffset: Int = 0

    init {
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // A pending request resumes only after the scroll has fully stopped.
                if (mShouldScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mShouldScroll = false
                    smoothMoveToPosition(mToPosition, mToOffset)
                }
            }
        })
    }

    fun smoothMoveToPosition(toPosition: Int, offset: Int) {
        // 第一个可见位置
        val firstItem: Int =
            mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0))
        // 最后一个可见位置
        val lastItem: Int =
            mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.childCount - 1))
        when {
            toPosition < firstItem -> {
                // 如果跳转位置在第一个可见位置之前，就smoothScrollToPosition可以直接跳转
                mRecyclerView.smoothScrollToPosition(toPosition)
                // Only a non-zero offset needs the idle retry; with zero, the first scroll alone
                // is used.
                if (offset != 0) {
                    mToPosition = toPosition
                    mToOffset = offset
                    mShouldScroll = true
                }
            }
            toPosition <= lastItem -> {
                // 跳转位置在第一个可见项之后，最后一个可见项之前
                // smoothScrollBy来滑动到指定位置
                val movePosition: Int = toPosition - firstItem
                // Converts the adapter position to a child index; for example, firstItem 5 and
                // toPosition 7 give child 2, whose top plus the offset is the scroll distance.
                if (movePosition >= 0 && movePosition < mRecyclerView.childCount) {
                    val top: Int = mRecyclerView.getChildAt(movePosition).top
                    mRecyclerView.smoothScrollBy(0, top + offset)
                }
            }
            else -> {
                // 如果要跳转的位置在最后可见项之后，则先调用smoothScrollToPosition将要跳转的位置滚动到可见位置
                // 再通过监听器去监听到达跳转位置后，通过smoothScrollBy来滑动到指定位置
                mRecyclerView.smoothScrollToPosition(toPosition)
                mToPosition = toPosition
                mToOffset = offset
                mShouldScroll = true
            }
        }
    }
}
