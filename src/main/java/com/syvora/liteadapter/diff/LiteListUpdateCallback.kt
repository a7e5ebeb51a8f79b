/*
 * Forwards list diff results to the adapter as RecyclerView range notifications. Each list
 * position is first mapped through mAdapter.adjustNotifyIndex, while counts and payloads pass
 * through unchanged.
 */
package com.syvora.liteadapter.diff

import androidx.recyclerview.widget.ListUpdateCallback

import com.syvora.liteadapter.core.AbsAdapter

class LiteListUpdateCallback(private val mAdapter: AbsAdapter<*>) : ListUpdateCallback {
    override fun onChanged(position: Int, count: Int, payload: Any?) {
        mAdapter.notifyItemRangeChanged(mAdapter.adjustNotifyIndex(position), count, payload)
    }

    override fun onInserted(position: Int, count: Int) {
        mAdapter.notifyItemRangeInserted(mAdapter.adjustNotifyIndex(position), count)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        // Both ends of a move are mapped separately, since each is a list position.
        mAdapter.notifyItemMoved(mAdapter.adjustNotifyIndex(fromPosition), mAdapter.adjustNotifyIndex(toPosition))
    }

    override fun onRemoved(position: Int, count: Int) {
        mAdapter.notifyItemRangeRemoved(mAdapter.adjustNotifyIndex(position), count)
    }
}
