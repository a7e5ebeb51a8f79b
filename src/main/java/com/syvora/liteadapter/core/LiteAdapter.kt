/*
 * Builds a RecyclerView adapter from calls rather than subclasses: register adds row kinds, the
 * two listener setters store tap handlers, and each returns the adapter so the calls chain.
 * onCreateViewHolder inflates the layout of the injector picked by view type, and onBindViewHolder
 * hands the item to that same injector and then sets the click handlers. All registration must
 * happen before rows are created.
 */
package com.syvora.liteadapter.core

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter put together from calls instead of subclasses: register gives the row
 * layout and its binder, itemClickListener the tap on a row. Rows take the first registered
 * injector.
 */
open class LiteAdapter<T>(context: Context) : AbsAdapter<T>(context) {

    /**
     * The index in this list is the view type. With getItemViewType fixed at 0 here, only the
     * first injector is used, and creating a row with none registered throws.
     */
    private val injectors = mutableListOf<ViewInjector<T>>()
    private var clickListener: ((Int, T) -> Unit)? = null
    private var longClickListener: ((Int, T) -> Unit)? = null

    fun register(@LayoutRes layoutId: Int, bind: (ViewHolder, T, Int) -> Unit): LiteAdapter<T> {
        injectors.add(ViewInjector(layoutId, bind))
        return this
    }

    fun register(injector: ViewInjector<T>): LiteAdapter<T> {
        injectors.add(injector)
        return this
    }

    fun itemClickListener(listener: (position: Int, item: T) -> Unit): LiteAdapter<T> {
        clickListener = listener
        return this
    }

    fun itemLongClickListener(listener: (position: Int, item: T) -> Unit): LiteAdapter<T> {
        longClickListener = listener
        return this
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(injectors[viewType].layoutResId, parent, false)
        return ViewHolder(view)
    }

    override fun getItemViewType(position: Int): Int = 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // The binder is chosen through getItemViewType, so a subclass that overrides it picks the
        // binder as well as the layout.
        injectors[getItemViewType(position)].bind(holder, item, position)
        clickListener?.let { l ->
            holder.itemView.setOnClickListener {
                // The position is read when the tap happens, not taken from the bind, so a row
                // shifted by later inserts or removes reports its current index. NO_POSITION, a
                // row that is leaving, is ignored.
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) l(pos, getItem(pos))
            }
        }
        longClickListener?.let { l ->
            holder.itemView.setOnLongClickListener {
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) l(pos, getItem(pos))
                // Returning true consumes the long press, so the click handler does not also run.
                true
            }
        }
    }
}
