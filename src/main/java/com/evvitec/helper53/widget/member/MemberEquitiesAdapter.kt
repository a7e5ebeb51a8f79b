/*
 * Shows member equity entries, each an image and a title, in a RecyclerView. Every cell is forced
 * to a fixed width given at construction. Assigning items redraws the whole list, and a tap passes
 * the entry's position and data to itemClickListener, if one is set.
 */
package com.evvitec.helper53.widget.member

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.helper53.widget.member.data.MemberEquitiesItemData
import com.milavik.helper53.common.databinding.ItemMemberEquitiesBinding

class MemberEquitiesAdapter(private var itemWidth: Int) :
    RecyclerView.Adapter<MemberEquitiesAdapter.ViewHolder>() {

    var items: List<MemberEquitiesItemData> = mutableListOf()
        set(value) {
            field = value
            // Every assignment refreshes all rows, but changing the current list in place sends no
            // notice, so assign a new list to show changes.
            notifyDataSetChanged()
        }

    class ViewHolder(val binding: ItemMemberEquitiesBinding) :
        RecyclerView.ViewHolder(binding.root)

    var itemClickListener: ((position: Int, data: MemberEquitiesItemData) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        items[position].also { data ->
            holder.binding.image.load(data.image)
            holder.binding.title.text = data.title

            holder.itemView.throttleClick {
                // The position is captured at bind time, so it indexes this adapter's items, not
                // any larger list they were cut from.
                itemClickListener?.invoke(position, data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemMemberEquitiesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ).also {
            // This replaces the width from the inflated layout with the width supplied by the
            // owner.
            it.binding.root.layoutParams.width = itemWidth
        }
    }

}
