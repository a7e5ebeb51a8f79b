package com.syvora.liteadapter.core

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * The LiteAdapter that buildAdapterEx builds, and SectionAdapter extends. Besides one row kind
 * for all items, it takes one row kind per item class (register<D>), picked by each item's class.
 */
open class LiteAdapterEx<T>(context: Context) : LiteAdapter<T>(context) {

    private val types = mutableListOf<Class<*>>()

    private val footers = mutableListOf<View>()

    /** Adds [view] as a row after the items; with [notify] the list shows it at once. */
    fun addFooter(view: View, notify: Boolean) {
        footers.add(view)
        if (notify && !showsEmpty()) notifyItemInserted(itemCount - 1)
    }

    private var emptyView: View? = null

    /** Shown as the only row while the adapter holds no items. */
    fun setEmptyView(view: View) {
        emptyView = view
        notifyDataSetChanged()
    }

    private fun showsEmpty() = dataSet.isEmpty() && emptyView != null

    override fun getItemCount(): Int = if (showsEmpty()) 1 else dataSet.size + footers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = when {
        viewType == EMPTY -> ViewHolder(emptyView!!)
        viewType >= FOOTER -> ViewHolder(footers[viewType - FOOTER])
        else -> super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (position < dataSet.size) super.onBindViewHolder(holder, position)
    }

    inline fun <reified D : Any> register(@LayoutRes layoutId: Int, noinline bind: (ViewHolder, D, Int) -> Unit): LiteAdapterEx<T> =
        registerType(D::class.javaObjectType, layoutId, bind)

    fun <D> registerType(type: Class<D>, @LayoutRes layoutId: Int, bind: (ViewHolder, D, Int) -> Unit): LiteAdapterEx<T> {
        types.add(type)
        super.register(layoutId) { holder, item, position -> bind(holder, type.cast(item) as D, position) }
        return this
    }

    private var finder: ((T, Int, Int) -> Int)? = null

    /** Picks the row kind (index of its register call) from the item, its position and the item count. */
    fun injectorFinder(finder: (item: T, position: Int, itemCount: Int) -> Int): LiteAdapterEx<T> {
        this.finder = finder
        return this
    }

    override fun getItemViewType(position: Int): Int {
        if (showsEmpty()) return EMPTY
        if (position >= dataSet.size) return FOOTER + position - dataSet.size
        val item = getItem(position)
        finder?.let { return it(item, position, dataSet.size) }
        return types.indexOfFirst { it.isInstance(item) }.coerceAtLeast(0)
    }

    private companion object {
        const val FOOTER = 100_000
        const val EMPTY = 99_999
    }
}
