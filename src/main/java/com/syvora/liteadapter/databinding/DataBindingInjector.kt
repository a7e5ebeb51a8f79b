/*
 * Binds each item by storing it in the layout's data-binding variable BR.data and running the
 * pending bindings at once.
 */
package com.syvora.liteadapter.databinding

import androidx.annotation.LayoutRes

import com.syvora.liteadapter.core.ViewHolder
import com.syvora.liteadapter.core.ViewInjector

import diyi.book.BR

class DataBindingInjector<D>(@LayoutRes layoutResId: Int) : ViewInjector<D>(layoutResId) {
    /**
     * The holder must be a DataBindingViewHolder or the cast throws; a null binding skips both
     * steps.
     */
    override fun bind(holder: ViewHolder, data: D, position: Int) {
        (holder as DataBindingViewHolder).binding?.setVariable(BR.data, data)
        holder.binding?.executePendingBindings()
    }
}
