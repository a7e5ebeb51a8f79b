/*
 * Shows a list of Specification items as selectable rows, each with its skuName and cycleTime, and
 * reports a tap on an unselected row to the caller by adapter position. ListAdapter diffs each
 * submitted list with Differ, and StudyVH inflates and holds the row binding that onBindViewHolder
 * fills.
 */
package com.syvora.online53.home.ui.goods.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.syvora.online53.databinding.AppItemStudyGoodsBinding
import com.syvora.online53.home.ui.goods.Specification
import com.evvitec.foundation.ext.onClick

class StudyItemAdapter(private val listener: (pos: Int) -> Unit) :
    ListAdapter<Specification, StudyItemAdapter.StudyVH>(Differ()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudyVH {
        return StudyVH(parent)
    }

    override fun onBindViewHolder(holder: StudyVH, position: Int) {
        val item = getItem(position)
        val itemViewBinding = holder.viewBinding
        itemViewBinding.actvName.text = item.skuName
        itemViewBinding.actvTime.text = item.cycleTime
        // The row's selected state comes only from the item, so a selection change shows on screen
        // only once a list whose items carry the new isSelected value is submitted.
        itemViewBinding.root.isSelected = item.isSelected
        itemViewBinding.root.onClick {
            // Only report clicks on items that are not already selected
            if (!itemViewBinding.root.isSelected) {
                listener.invoke(position)
            }
        }
    }

    class Differ : DiffUtil.ItemCallback<Specification>() {
        override fun areItemsTheSame(oldItem: Specification, newItem: Specification): Boolean {
            // Rows match by skuId, so an item whose other fields change is rebound in place rather
            // than removed and inserted.
            return oldItem.skuId == newItem.skuId
        }

        override fun areContentsTheSame(oldItem: Specification, newItem: Specification): Boolean {
            return oldItem == newItem
        }
    }

    class StudyVH(parent: ViewGroup,
                  val viewBinding: AppItemStudyGoodsBinding = AppItemStudyGoodsBinding
                      .inflate(LayoutInflater.from(parent.context), parent, false)) :
        RecyclerView.ViewHolder(viewBinding.root)

}
