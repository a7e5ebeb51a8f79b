/*
 * Shows a list of help entries as rows, each with a name and a divider line. Tapping a row opens
 * that entry's router target through AppRouter. Callers fill or replace data directly and must
 * notify the adapter themselves, because nothing here triggers a refresh.
 */
package com.milavik.wshelper.user.mine.servicecenter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvitec.foundation.ext.invisible
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.visible
import com.evvitec.wshelper.router.AppRouter
import com.milavik.wshelper.user.databinding.MineHelperCenterHelperListItemBinding
import com.milavik.wshelper.user.entity.Help

class HelpCenterHelperListAdapter :
    RecyclerView.Adapter<HelpCenterHelperListAdapter.ViewHolder>() {

    inner class ViewHolder(val itemBinding: MineHelperCenterHelperListItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    /**
     * Backing list read by index in onBindViewHolder, so it must not shrink without a matching
     * notify call.
     */
    var data: MutableList<Help> = ArrayList()

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.itemBinding.nameTv.text = item.name
        holder.itemBinding.itemLayout.onClick {
            // A row whose router is null stays clickable but does nothing when tapped.
            item.router?.let {
                AppRouter.open(holder.itemView.context, it)
            }
        }
        // The check uses equals against the last element, not the position, so any row whose item
        // equals the last one also hides its divider. The list cannot be empty here because a
        // position is being bound.
        if (data.last() == item) {
            holder.itemBinding.line.invisible()
        } else {
            holder.itemBinding.line.visible()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = MineHelperCenterHelperListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(view)
    }
}
