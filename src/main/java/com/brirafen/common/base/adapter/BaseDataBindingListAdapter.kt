/*
 * Does the same data-binding step as the plain data-binding adapter, but over a DiffUtil-managed
 * list. After the subclass hook runs, getItem(position) is set into varId and the bindings execute
 * immediately.
 */
package com.brirafen.common.base.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil

open class BaseDataBindingListAdapter<T, VB : ViewDataBinding>(
    callback: DiffUtil.ItemCallback<T>, private val varId: Int
) : BaseViewBindingListAdapter<T, VB>(callback) {

    override fun VB.onBindingViewHolder(
        item: T, position: Int
    ) {

    }


    override fun onBindViewHolder(holder: BaseBindingViewHolder<VB>, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.binding.setVariable(varId, getItem(position))
        holder.binding.executePendingBindings()
    }


}
