/*
 * Shows one flat MineStudy list in which section titles and course entries are interleaved.
 * getItemViewType maps each item's class to a view type, onCreateViewHolder turns that type into
 * the matching holder, and onBindViewHolder fills it. Clicking a course row opens
 * CourseListActivity with that course's orderNo. Differ lets ListAdapter compute list changes by
 * id and equality.
 */
package com.evvitec.hustudy.ui.mine

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.setRadius
import com.evvitec.hustudy.databinding.HsItemMineCourseBinding
import com.evvitec.hustudy.databinding.HsItemMineTitleBinding
import com.evvitec.hustudy.model.MineStudy
import com.evvitec.hustudy.model.StudyBean
import com.evvitec.hustudy.model.TitleBean
import com.evvitec.hustudy.ui.courselist.CourseListActivity

class CourseListAdapter : ListAdapter<MineStudy, RecyclerView.ViewHolder>(Differ()) {

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so it compiles only because StudyBean and TitleBean cover
        // every MineStudy.
        return when (getItem(position)) {
            is StudyBean -> 0
            is TitleBean -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Both the holder and the item type are checked, so a mismatched pair leaves the row
        // unbound instead of failing a cast.
        if (holder is StudyVH) {
            if (item is StudyBean) {
                holder.viewBinding.run {
                    actvStudyTitle.text = "${item.title} ${item.cycleName}"
                    actvStudyTime.text = "课程时间: ${item.cycleTime}"

                    wsivStudyCover.load(item.cover)
                    wsivStudyCover.setRadius(dpF(4))

                    // The listener is set on every bind, so a recycled row opens the orderNo of
                    // the item it currently shows.
                    root.onClick {
                        CourseListActivity.start(it.context, item.orderNo)
                    }
                }
            }
        } else if (holder is TitleVH) {
            if (item is TitleBean) {
                holder.viewBinding.run {
                    actvTitle.text = item.title
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Any view type other than 0 produces a title holder.
            0 -> StudyVH(parent)
            else -> TitleVH(parent)
        }
    }

    /**
     * The binding is inflated with attach set to false, because RecyclerView attaches the row to
     * the parent itself.
     */
    class StudyVH(
        parent: ViewGroup,
        val viewBinding: HsItemMineCourseBinding = HsItemMineCourseBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ): RecyclerView.ViewHolder(viewBinding.root)

    class TitleVH(
        parent: ViewGroup,
        val viewBinding: HsItemMineTitleBinding = HsItemMineTitleBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ): RecyclerView.ViewHolder(viewBinding.root)

    class Differ: DiffUtil.ItemCallback<MineStudy>() {
        override fun areItemsTheSame(oldItem: MineStudy, newItem: MineStudy): Boolean {
            // Identity is decided by id alone, so an item with the same id but changed fields is
            // treated as updated, not removed and re-added.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: MineStudy, newItem: MineStudy): Boolean {
            // Content comparison relies on MineStudy's equals, so a row is rebound only when
            // equals reports a change.
            return oldItem == newItem
        }

    }
}
