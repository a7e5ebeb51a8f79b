/*
 * Adds a data-binding step to the view-binding adapter: on every bind, the row's item is set into
 * the binding variable varId and pending bindings run at once.
 */
package com.brirafen.common.base.adapter

import androidx.databinding.ViewDataBinding

open class BaseDataBindingAdapter<T, VB : ViewDataBinding>(
    private val varId: Int,
    dataList: List<T>
) : BaseViewBindingAdapter<T, VB>(dataList) {


    override fun VB.onBindingViewHolder(item: T, position: Int) {

    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<VB>, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.binding.setVariable(varId, dataList[position])
        holder.binding.executePendingBindings()
    }

}
