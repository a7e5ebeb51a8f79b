/*
 * Backs a RecyclerView list with a mutable data list followed by one footer row at the end. Item
 * rows are built and bound by the subclass through createViewHolder and bindHolder. The footer is
 * inflated once from view_footer and kept in footerView. onBindViewHolder also gives each item row
 * a click handler that passes its element to callBack. setNoMore and resetFooter switch the footer
 * between its loading area and its no-more text, and addData appends and redraws the list.
 */
package com.evvitec.foundation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvitec.foundation.R
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.setVisible

abstract class FooterAdapter<VH : RecyclerView.ViewHolder, T> :
    RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate the footer and passed to the subclass's createViewHolder.
     */
    var context: Context
    /**
     * Stays null until the first footer holder is created, so setNoMore and resetFooter change
     * nothing before then; once inflated it is reused for every later footer holder.
     */
    var footerView: View? = null
    /**
     * Read only when the footer row is bound, so a change shows only after that row is rebound.
     */
    var visibleFooterView = true
    var data: MutableList<T> = ArrayList()
    var callBack: CallBack<T>? = null
    private var hasMore = true

    constructor(context: Context) : this(context, null)
    constructor(context: Context, callBack: CallBack<T>?) : super() {
        data.clear()
        this.context = context
        this.callBack = callBack
    }

    override fun getItemCount(): Int {
        // The extra row is the footer, so an empty list still counts 1 and shows only the footer;
        // with 3 elements, positions 0 to 2 are items and 3 is the footer.
        return data.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1) TYPE_FOOTER else TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer position is skipped because it has no element; the lambda captures position
        // at bind time and reads data at that index when clicked.
        if (position < itemCount - 1) {
            holder.itemView.onClick {
                if (callBack != null) {
                    callBack!!.callback(data[position])
                }
            }
        }
        when (getItemViewType(position)) {
            TYPE_FOOTER -> {
                // The casts rely on onCreateViewHolder having built the holder type that matches
                // each view type.
                bindFooterViewHolder(holder as FooterViewHolder, visibleFooterView)
            }
            TYPE_ITEM -> {
                bindHolder(holder as VH, position)
            }
            else -> {
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return when (type) {
            TYPE_FOOTER -> {
                createFooterView(context, viewGroup)
                // Each footer holder wraps the same footerView instance.
                FooterViewHolder(footerView!!)
            }
            TYPE_ITEM -> createViewHolder(context, viewGroup)
            else -> createViewHolder(context, viewGroup)
        }
    }

    /**
     * Both lookups tolerate a layout that lacks either id, because findViewById results are
     * null-checked.
     */
    fun setNoMore() {
        hasMore = false
        if (footerView != null) {
            val ll_loading = footerView!!.findViewById<View>(R.id.ll_loading)
            ll_loading?.visibility = View.GONE
        }
        if (footerView != null) {
            val tv_no_more = footerView!!.findViewById<View>(R.id.tv_no_more)
            tv_no_more?.visibility = View.VISIBLE
        }
    }

    fun resetFooter() {
        if (footerView != null) {
            val ll_loading = footerView!!.findViewById<View>(R.id.ll_loading)
            ll_loading?.visibility = View.VISIBLE
        }
        if (footerView != null) {
            val tv_no_more = footerView!!.findViewById<View>(R.id.tv_no_more)
            tv_no_more?.visibility = View.GONE
        }
        hasMore = true
    }

    fun addData(data: List<T>) {
        this.data.addAll(data)
        // Appends to the existing list and redraws every row rather than only the inserted range.
        notifyDataSetChanged()
    }

    fun clear() {
        // Empties the list without notifying the adapter, so old rows stay on screen until the
        // next notify call.
        data.clear()
    }

    abstract fun createViewHolder(context: Context, parent: ViewGroup?): VH
    abstract fun bindHolder(holder: VH, position: Int)

    class FooterViewHolder(view: View) :
        RecyclerView.ViewHolder(view)

    fun bindFooterViewHolder(holder: FooterViewHolder, visibility: Boolean) {
        holder.itemView.setVisible(visibility)
    }

    fun createFooterView(context: Context, viewGroup: ViewGroup?) {
        if (footerView == null) {
            footerView = LayoutInflater.from(context).inflate(R.layout.view_footer, viewGroup, false)
        }
    }

    interface CallBack<W> {
        fun callback(w: W)
    }

    companion object {
        /**
         * Not returned by this class; HeaderAndFooterAdapter uses it for its first row.
         */
        const val TYPE_HEADER = 1000
        const val TYPE_FOOTER = 1001
        const val TYPE_ITEM = 1002
    }
}
