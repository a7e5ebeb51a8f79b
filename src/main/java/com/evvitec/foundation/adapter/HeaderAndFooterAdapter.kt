/*
 * Extends FooterAdapter with an optional header row at position 0 and makes the footer optional
 * too, shifting every data index by the header. mWithHeader and mWithFooter decide the item count,
 * the view type and the position-to-index mapping, so all three read the same flags. The subclass
 * creates and binds the header holder, while the footer still reuses the single inflated
 * footerView.
 */
package com.evvitec.foundation.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvitec.foundation.ext.onClick

abstract class HeaderAndFooterAdapter<headerHolder : RecyclerView.ViewHolder, VH : RecyclerView.ViewHolder, T>(
    context: Context
) : FooterAdapter<VH, T>(context) {
    var mWithHeader = true
    var mWithFooter = true
    abstract fun createHeaderViewHolder(context: Context, parent: ViewGroup?): headerHolder
    abstract fun bindHeaderHolder(holder: headerHolder)
    private fun isPositionHeader(position: Int): Boolean {
        return position == 0
    }

    private fun isPositionFooter(position: Int): Boolean {
        return position == itemCount - 1
    }

    /**
     * With both flags on and 3 elements the count is 5: header at 0, items at 1 to 3, footer at 4;
     * with both off it equals data.size.
     */
    override fun getItemCount(): Int {
        var count = data.size
        if (mWithHeader) {
            count++
        }
        if (mWithFooter) {
            count++
        }
        return count
    }

    override fun getItemViewType(position: Int): Int {
        // The header is tested first, so with both flags on and no data, position 0 is the header
        // and position 1 the footer.
        if (mWithHeader && isPositionHeader(position)) {
            return TYPE_HEADER
        }
        return if (mWithFooter && isPositionFooter(position)) {
            TYPE_FOOTER
        } else TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // firstItem and lastItem bound the data rows; with both flags on and 3 elements they are 1
        // and 3, and position 2 maps to data index 1.
        val firstItem = if (mWithHeader) 1 else 0
        val lastItem = if (mWithFooter) itemCount - 2 else itemCount - 1
        if (firstItem <= position && position <= lastItem) {
            holder.itemView.onClick {
                if (callBack != null) {
                    callBack!!.callback(data[if (mWithHeader) position - 1 else position])
                }
            }
        }
        when (getItemViewType(position)) {
            TYPE_HEADER -> {
                bindHeaderHolder(holder as headerHolder)
            }
            TYPE_FOOTER -> {
                bindFooterViewHolder(holder as FooterAdapter.FooterViewHolder, visibleFooterView)
            }
            TYPE_ITEM -> {
                // The same header shift as the click handler, so bindHolder receives an index into
                // data rather than an adapter position.
                bindHolder(holder as VH, if (mWithHeader) position - 1 else position)
            }
            else -> {
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return when (type) {
            TYPE_FOOTER -> {
                createFooterView(context, viewGroup)
                FooterAdapter.FooterViewHolder(footerView!!)
            }
            TYPE_ITEM -> createViewHolder(context, viewGroup)
            TYPE_HEADER -> createHeaderViewHolder(context, viewGroup)
            else -> createViewHolder(context, viewGroup)
        }
    }
}
