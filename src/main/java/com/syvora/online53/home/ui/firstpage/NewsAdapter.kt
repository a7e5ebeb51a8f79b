/*
 * Shows a list of news materials, with the view type taken from each item's coverStyle.
 * NewsShowStyle.matchType turns that number into a style that gives the layout on create and binds
 * the item on bind. The adapter edits the list it is given: addAll appends, updateData replaces,
 * and both redraw the whole list.
 */
package com.syvora.online53.home.ui.firstpage

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvora.liteadapter.core.ViewHolder

class NewsAdapter(
    val context: Context,
    val data: MutableList<MaterialBean>
) : RecyclerView.Adapter<ViewHolder>() {


    fun addAll(list: List<MaterialBean>) {
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = data.size

    /**
     * A null coverStyle counts as 0, the same default onBindViewHolder uses.
     */
    override fun getItemViewType(position: Int) = data[position].coverStyle ?: 0

    fun updateData(list: List<MaterialBean>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        val type = NewsShowStyle.matchType(item.coverStyle ?: 0)
        type.onBindView(context, item, holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val type = NewsShowStyle.matchType(viewType)
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(type.layoutId, parent, false)
        )
    }

}
