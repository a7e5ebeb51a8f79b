/*
 * Base RecyclerView adapter over a replaceable list. Each row's binding is inflated from the
 * subclass's generic type. Binding work goes to extension hooks on that binding: a required one
 * for full binds and an optional one for payload binds.
 */
package com.brirafen.common.base.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.brirafen.tools.utils.ViewBindingUtil

abstract class BaseViewBindingAdapter<T, VB : ViewBinding>(
    var dataList: List<T> = ArrayList()
) : RecyclerView.Adapter<BaseBindingViewHolder<VB>>() {

    lateinit var context: Context


    override fun getItemCount(): Int {
        return dataList.size
    }


   abstract fun VB.onBindingViewHolder(item: T, position: Int)

    open fun VB.onBindingViewHolder(item: T, position: Int, payloads: List<Any>) {

    }

    @SuppressLint("NotifyDataSetChanged")
    fun setNewData(newList: List<T>) {
        // List equality is structural, so a new list with equal elements in the same order skips
        // the full refresh.
        if (newList != dataList) {
            dataList = newList
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        position: Int
    ): BaseBindingViewHolder<VB> {
        // Taken from the first parent seen and then kept.
        if (!::context.isInitialized) {
            context = parent.context
        }
        return BaseBindingViewHolder(
            ViewBindingUtil.inflateWithGeneric<VB>(this, parent),
        )
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<VB>, position: Int) {
        // The hook receives the holder's absolute adapter position, not the position argument.
        holder.binding.onBindingViewHolder(dataList[position], holder.absoluteAdapterPosition)
    }

    /**
     * payload 不会重建viewHolder
     */
    override fun onBindViewHolder(holder: BaseBindingViewHolder<VB>, position: Int,payloads: List<Any>) {
        // With empty payloads, super falls back to the full bind. Otherwise only the payload hook
        // runs, and it does nothing unless overridden.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        }else{
            holder.binding.onBindingViewHolder(dataList[position], holder.absoluteAdapterPosition,payloads)
        }
    }

}
