package com.syvora.liteadapter.core

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the data list and keeps the RecyclerView told of each change.
 */
abstract class AbsAdapter<T>(val context: Context) : RecyclerView.Adapter<ViewHolder>() {

    val dataSet: MutableList<T> = mutableListOf()

    /** Position in the RecyclerView of the data item at [index]. */
    open fun adjustNotifyIndex(index: Int): Int = index

    override fun getItemCount(): Int = dataSet.size

    fun getItem(position: Int): T = dataSet[position]

    fun isEmpty(): Boolean = dataSet.isEmpty()

    fun getData(): MutableList<T> = dataSet

    fun items(): List<T> = dataSet

    /** Replaces the whole list. */
    open fun updateData(list: List<T>?) {
        dataSet.clear()
        if (list != null) dataSet.addAll(list)
        notifyDataSetChanged()
    }

    open fun addAll(list: List<T>?) {
        if (list.isNullOrEmpty()) return
        val start = dataSet.size
        dataSet.addAll(list)
        notifyItemRangeInserted(adjustNotifyIndex(start), list.size)
    }

    open fun add(item: T) {
        dataSet.add(item)
        notifyItemInserted(adjustNotifyIndex(dataSet.size - 1))
    }

    open fun add(position: Int, item: T) {
        dataSet.add(position, item)
        notifyItemInserted(adjustNotifyIndex(position))
    }

    open fun remove(position: Int) {
        dataSet.removeAt(position)
        notifyItemRemoved(adjustNotifyIndex(position))
    }

    /** Changes the item at [position] in place and redraws its row. */
    fun modify(position: Int, change: (T) -> Unit) {
        change(dataSet[position])
        notifyItemChanged(adjustNotifyIndex(position))
    }

    open fun clear() {
        dataSet.clear()
        notifyDataSetChanged()
    }
}
