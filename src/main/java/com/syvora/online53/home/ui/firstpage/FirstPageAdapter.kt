/*
 * RecyclerView adapter whose view types are the items' type values. FloorBuilder supplies, for
 * each type, both the layout to inflate and the binding logic. The type returned by
 * getItemViewType comes back as viewType in onCreateViewHolder, so the same value selects the
 * floor in both calls.
 */
package com.syvora.online53.home.ui.firstpage

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.syvora.liteadapter.core.ViewHolder

class FirstPageAdapter(
    val context: Context,
    private val fm: FragmentManager,
    val data: MutableList<LayoutItemBean>,
) : RecyclerView.Adapter<ViewHolder>() {


    override fun getItemViewType(position: Int): Int {
        return data[position].type
    }

    fun refresh(data: List<LayoutItemBean>) {
        // The constructor's list is emptied and refilled in place, and every row is then redrawn.
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val lb = data[position]
        FloorBuilder.getFloor(lb.type).onBindView(context, lb, holder, fm)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The view is not attached to the parent, because RecyclerView attaches holder views
        // itself.
        val view = LayoutInflater.from(parent.context).inflate(FloorBuilder.getFloor(viewType).layoutId,parent,false)
        return ViewHolder(view)
    }

}
