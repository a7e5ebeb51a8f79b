/*
 * ListAdapter counterpart of the view-binding adapter. DiffUtil works out the list changes, rows
 * inflate from the generic binding type, and binding goes through the subclass's extension hook.
 */
package com.brirafen.common.base.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import com.brirafen.tools.utils.ViewBindingUtil

abstract class BaseViewBindingListAdapter<T, VB : ViewBinding>(
    callback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, BaseBindingViewHolder<VB>>(callback) {

    /**
     * 更新item数据
     * @param list List<T>
     */
     fun refreshList(list: List<T>){
        // Submits a copy because ListAdapter ignores a list that is the same instance it already
        // holds, so in-place edits would otherwise never be diffed.
        super.submitList(list.toMutableList())
    }


    override fun onBindViewHolder(holder: BaseBindingViewHolder<VB>, position: Int) {
        holder.binding.onBindingViewHolder(getItem(position), holder.absoluteAdapterPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<VB> {
        return BaseBindingViewHolder(
            ViewBindingUtil.inflateWithGeneric<VB>(this, parent),
        )
    }


   abstract fun VB.onBindingViewHolder(item: T, position: Int)

}
