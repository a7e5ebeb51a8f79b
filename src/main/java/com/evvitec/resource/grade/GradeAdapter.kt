/*
 * Displays a mixed list of section titles, period headers and selectable grade chips in a
 * RecyclerView. Each sealed ItemData subclass carries an ItemType whose ordinal is the view type,
 * so onCreateViewHolder picks the holder and onBindViewHolder fills it from the same item.
 * ListAdapter diffs each submitted list through Differ. The adapter never changes selection
 * itself: a chip's checked state comes only from the submitted Selector's selected flag.
 */
package com.evvitec.resource.grade

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.onClick
import com.evvitec.helper53.widget.util.SelectorState
import com.evvitec.helper53.widget.util.createSelector
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.helper53.widget.util.createTextColorSelector
import com.evvitec.resource.databinding.ResourceItemGradeBinding
import com.evvitec.resource.databinding.ResourceItemPeriodBinding
import com.evvitec.resource.databinding.ResourceItemTitleBinding

class GradeAdapter(private val clickListener: (ItemData.Selector) -> Unit) :
    ListAdapter<GradeAdapter.ItemData, RecyclerView.ViewHolder>(Differ()) {

    /**
     * The ordinal is decoded again in onCreateViewHolder, so both sides stay consistent if enum
     * entries are reordered.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is TitleVH) {
            holder.binding.actvTitle.text = item.name
            // The cast holds because a TitleVH is only created for the Title view type, which only
            // Title items report.
            holder.binding.actvDesc.text = (item as ItemData.Title).desc
        } else if (holder is PeriodVH) {
            holder.binding.nameTV.text = item.name
            holder.binding.nameTV.also {
                val params = it.layoutParams as ViewGroup.MarginLayoutParams
                // Only the period with index 0 loses its top gap, and every later period gets
                // 30dp. A non-Period item makes the safe cast yield null, which is not 0, so it
                // also gets 30dp.
                params.topMargin = if ((item as? ItemData.Period)?.index == 0) {
                    0
                } else {
                    holder.dp(30)
                }
                it.layoutParams = params
            }
        } else if (holder is GradeVH) {
            holder.binding.nameTV.apply {
                // Both the background and the text color selectors are rebuilt on every bind and
                // switch on the checked state set below.
                background = createSelector(
                    createShape(NORMAL_COLOR, holder.dpF(12)),
                    createShape(CHECK_COLOR, holder.dpF(12)),
                    SelectorState.Checked,
                )
            }
            holder.binding.nameTV.apply {
                setTextColor(
                    createTextColorSelector(
                        NORMAL_TEXT_COLOR,
                        CHECK_TEXT_COLOR,
                        SelectorState.Checked
                    )
                )
            }
            holder.binding.nameTV.setText(item.name)
            holder.binding.nameTV.setChecked((item as ItemData.Selector).selected)
            // Taps on the already selected chip are ignored. The lambda captures this bind's item,
            // so a rebind replaces it with the current one.
            holder.binding.nameTV.onClick {
                if (item.selected.not()) {
                    clickListener(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ItemType.Title.ordinal) {
            TitleVH(parent)
        } else if (viewType == ItemType.Period.ordinal) {
            PeriodVH(parent)
        } else {
            // Any view type other than Title or Period falls through to a grade chip.
            GradeVH(parent)
        }
    }

    class TitleVH(parent: ViewGroup, val binding: ResourceItemTitleBinding = ResourceItemTitleBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )) : RecyclerView.ViewHolder(binding.root)

    class PeriodVH(parent: ViewGroup, val binding: ResourceItemPeriodBinding = ResourceItemPeriodBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )) : RecyclerView.ViewHolder(binding.root)

    class GradeVH(parent: ViewGroup, val binding: ResourceItemGradeBinding = ResourceItemGradeBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )) : RecyclerView.ViewHolder(binding.root)

    /**
     * Title and Period pass their name as id, so two titles with equal names count as the same
     * item. A matching id between different subclasses then fails the contents check, because
     * data-class equality also compares the class.
     */
    class Differ : DiffUtil.ItemCallback<ItemData>() {
        override fun areItemsTheSame(oldItem: ItemData, newItem: ItemData): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ItemData, newItem: ItemData): Boolean {
            return oldItem == newItem
        }
    }

    sealed class ItemData(
        val type: ItemType,
        @Suppress("MemberVisibilityCanBePrivate")
        open val name: String,
        open val id: String,
    ) {
        data class Title(override val name: String, val desc: String) :
            ItemData(ItemType.Title, name, name)

        data class Period(override val name: String, val index: Int) :
            ItemData(ItemType.Period, name, name)

        /**
         * Unlike the other subclasses, Selector takes its id separately, so chips with equal names
         * can still be told apart.
         */
        data class Selector(
            override val name: String,
            override val id: String,
            val selected: Boolean,
            val shortName: String,
            @Suppress("MemberVisibilityCanBePrivate")
            val isSemester: Boolean,
        ) : ItemData(ItemType.Grade, name, id)
    }


    enum class ItemType {
        Period, Grade, Title
    }

    companion object {
        /**
         * The ARGB literals exceed Int range as Longs, so toInt keeps the same 32 bits as a color
         * int.
         */
        private val NORMAL_COLOR = 0xFFF8F8F8.toInt()
        private val CHECK_COLOR = 0xFFEAEBFB.toInt()
        private val NORMAL_TEXT_COLOR = 0xFF262626.toInt()
        private val CHECK_TEXT_COLOR = 0xFF5A60F0.toInt()
    }
}
