/*
 * Shows ConfigRespItem entries as selectable rows and passes a tap on a row that is not already
 * selected to actionUpdateParent. The adapter never changes isSelected itself. A new highlight
 * appears only after a new list is submitted. Differ then matches old and new rows by id and
 * compares their contents by equality.
 */
package com.evvitec.resource.selectgrade

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evvitec.foundation.ext.onClick
import com.evvitec.resource.databinding.ResourceDialogGradeAdapterItemBinding
import com.evvitec.resource.model.ConfigRespItem

class SelectSemesterAdapter(
    private val actionUpdateParent: (ConfigRespItem) -> Unit,
) : ListAdapter<ConfigRespItem, SelectSemesterAdapter.ItemVH>(Differ()) {

    class ItemVH(
        parent: ViewGroup,
        val binding: ResourceDialogGradeAdapterItemBinding = ResourceDialogGradeAdapterItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): ItemVH {
        return ItemVH(parent)
    }

    override fun onBindViewHolder(holder: ItemVH, pos: Int) {
        val data = getItem(pos)
        holder.binding.root.text = data.name
        holder.binding.root.isSelected = data.isSelected
        holder.binding.root.onClick {
            // Taps on the row that is already selected are ignored, so the callback fires only
            // when the choice changes.
            if (data.isSelected) return@onClick
            actionUpdateParent.invoke(data)
        }
    }

    class Differ : DiffUtil.ItemCallback<ConfigRespItem>() {
        override fun areItemsTheSame(oldItem: ConfigRespItem, newItem: ConfigRespItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ConfigRespItem, newItem: ConfigRespItem): Boolean {
            // This relies on ConfigRespItem's equals, so a changed isSelected rebinds the row only
            // if equality includes that flag.
            return oldItem == newItem
        }

    }
}
