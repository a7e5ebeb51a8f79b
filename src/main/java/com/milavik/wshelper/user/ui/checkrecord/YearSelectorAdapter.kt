/*
 * Shows a list of years as selectable pills and reports a tapped year through listener. Each item
 * is a (year, selected) pair. DiffUtil treats two items as the same entry when their years match,
 * and rebinds an entry when its selected flag changes. Binding sets the text, applies the selected
 * or normal colors, and attaches the click handler.
 */
package com.milavik.wshelper.user.ui.checkrecord

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.setRadius
import com.milavik.wshelper.user.databinding.UserItemYearBinding

class YearSelectorAdapter(val listener: (Int) -> Unit) :
    ListAdapter<Pair<Int, Boolean>, YearSelectorAdapter.YearVH>(Differ()) {
    /**
     * The year is the identity, so only a change in the selected flag counts as changed content.
     */
    class Differ : DiffUtil.ItemCallback<Pair<Int, Boolean>>() {
        override fun areItemsTheSame(
            oldItem: Pair<Int, Boolean>,
            newItem: Pair<Int, Boolean>
        ) = oldItem.first == newItem.first

        override fun areContentsTheSame(
            oldItem: Pair<Int, Boolean>,
            newItem: Pair<Int, Boolean>
        ) = oldItem.second == newItem.second
    }

    /**
     * The binding is inflated unattached because RecyclerView adds the view itself.
     */
    class YearVH(
        parent: ViewGroup,
        val binding: UserItemYearBinding = UserItemYearBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ) = YearVH(parent)

    override fun onBindViewHolder(
        holder: YearVH,
        position: Int
    ) {
        val pair = getItem(position)
        holder.binding.apply {
            root.setRadius(dpF(14))
            root.text = pair.first.toString()
            // Selected and unselected years differ only in text and background color.
            if (pair.second) {
                root.setTextColor(0xff5a60f0.toInt())
                root.setBackgroundColor(0xfff7e4f9.toInt())
            } else {
                root.setTextColor(0xff333333.toInt())
                root.setBackgroundColor(0xfff5f5f5.toInt())
            }
            // The handler is replaced on each bind, so a recycled view reports the year it
            // currently shows.
            root.onClick { listener(pair.first) }
        }
    }
}
