package com.syvora.liteadapter.advenced

import android.content.Context
import com.syvora.liteadapter.core.LiteAdapterEx
import com.syvora.liteadapter.core.ViewHolder
import com.syvora.liteadapter.entity.SelectableItem
import com.syvora.liteadapter.loadmore.DefaultLoadMoreFooter

/**
 * A list whose items can be selected, with a load-more footer: when the footer comes into view
 * the next page is asked for, until [noMore].
 */
open class MultiSelectAdapter<T : SelectableItem>(context: Context) : LiteAdapterEx<T>(context) {

    val mDataSet: MutableList<T> get() = dataSet

    private var footer: DefaultLoadMoreFooter? = null
    private var onLoadMore: (() -> Unit)? = null
    private var loading = false
    private var hasMore = true

    open fun selectAll() {
        dataSet.forEach { it.isSelected = true }
        notifyDataSetChanged()
    }

    fun enableLoadMore(footer: DefaultLoadMoreFooter, onLoadMore: () -> Unit) {
        this.footer = footer
        this.onLoadMore = onLoadMore
        addFooter(footer, false)
    }

    /** The page asked for has come (or failed): the footer may ask for the next one. */
    fun loadMoreCompleted() {
        loading = false
        hasMore = true
        footer?.showIdle()
    }

    fun noMore() {
        loading = false
        hasMore = false
        footer?.showNoMore()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val load = onLoadMore ?: return
        if (position == dataSet.size && dataSet.isNotEmpty() && hasMore && !loading) {
            loading = true
            footer?.showLoading()
            holder.itemView.post(load)
        }
    }
}
