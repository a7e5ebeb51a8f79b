/*
 * Adapter for resource-file rows in which each item's showType picks a ResourceFileType. That type
 * supplies the layout inflated in onCreateViewHolder and the binding done in onBindViewHolder, and
 * it receives the click callback.
 */
package com.evvitec.resource.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvora.liteadapter.core.ViewHolder
import com.evvitec.resource.model.ResFileRespVo

class ResourceFileAdapter(
    val context: Context,
    val data: MutableList<ResFileRespVo>,
    private val itemCLick: (ResFileRespVo) -> Unit
) : RecyclerView.Adapter<ViewHolder>() {


    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        return data[position].showType
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refresh(items: List<ResFileRespVo>) {
        // data is the list passed to the constructor, so refresh changes the caller's list in
        // place and then redraws every row.
        data.clear()
        data.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemData = data[position]
        val type = ResourceFileType.matchType(itemData.showType)
        // The last-row flag is true only at index size-1, for example index 4 of 5 items.
        type.onBindView(context, itemData, holder, position == data.size -1, itemCLick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutId = ResourceFileType.matchType(viewType).layoutId
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(layoutId, parent, false)
        return ViewHolder(view)
    }


}
