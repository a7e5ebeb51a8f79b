package com.syvora.liteadapter.core

import androidx.annotation.LayoutRes

/**
 * One row kind: the layout it inflates and how an item is bound to it.
 */
open class ViewInjector<D>(@LayoutRes val layoutResId: Int, private val binder: ((ViewHolder, D, Int) -> Unit)? = null) {
    open fun bind(holder: ViewHolder, data: D, position: Int) {
        binder?.invoke(holder, data, position)
    }
}
