/*
 * Shows course tasks in a RecyclerView, diffing submitted lists by task id and binding each row's
 * container view with a type computed from its position and the list length. Clicks reach the one
 * listener: a course click on an unlocked task passes false, and the end click on the last row
 * passes true.
 */
package com.evvitec.hustudy.ui.courselist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evvitec.hustudy.databinding.HsItemCourseInfoBinding
import com.evvitec.hustudy.model.response.CourseDetailResp

class CourseListAdapter(private val listener: (CourseDetailResp.Task, Boolean) -> Unit) :
    ListAdapter<CourseDetailResp.Task, CourseListAdapter.CourseVH>(Differ()) {

    /**
     * Inflates the row without attaching it, since RecyclerView adds the view itself.
     */
    class CourseVH(
        parent: ViewGroup,
        val viewBinding: HsItemCourseInfoBinding = HsItemCourseInfoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(viewBinding.root)

    class Differ : DiffUtil.ItemCallback<CourseDetailResp.Task>() {
        override fun areItemsTheSame(
            oldItem: CourseDetailResp.Task,
            newItem: CourseDetailResp.Task
        ): Boolean {
            // Two tasks are one row when their taskId matches, so a changed task with the same id
            // animates as an update rather than a remove plus insert.
            return oldItem.taskId == newItem.taskId
        }

        override fun areContentsTheSame(
            oldItem: CourseDetailResp.Task,
            newItem: CourseDetailResp.Task
        ): Boolean {
            return oldItem == newItem
        }

    }

    /**
     * Position 0 always wins, so a one-row list gets Start and no End. With four rows: 0 Start, 1
     * MiddleEven, 2 MiddleOdd, 3 EndOdd; with three rows the last is EndEven.
     */
    private fun getItemType(position: Int): CourseItemContainer.ItemType {
        return when (position) {
            0 -> CourseItemContainer.ItemType.Start
            itemCount - 1 -> if (itemCount % 2 == 0) CourseItemContainer.ItemType.EndOdd else CourseItemContainer.ItemType.EndEven
            else -> if (position % 2 == 0) CourseItemContainer.ItemType.MiddleOdd else CourseItemContainer.ItemType.MiddleEven
        }
    }

    override fun onBindViewHolder(holder: CourseVH, position: Int) {
        holder.viewBinding.apply {
            val item = getItem(position)
            root.updateData(getItemType(position), item, position)
            root.updateLayoutWithType(getItemType(position), position)
            root.setCourseItemClickedListener {
                // Locked tasks ignore the course click; the end click below is not gated by the
                // lock.
                if (!item.isLocked) listener.invoke(item, false)
            }
            // Only the last row gets the end listener, and it reports true to tell it apart from a
            // course click.
            if (position == itemCount - 1) root.setEndItemClickedListener {
                listener.invoke(item, true)
            }
        }
    }

    /**
     * A row's type hangs on the list's length and the row's position, which the differ doesn't
     * compare: a list of another length binds its rows again, so the former last row leaves its End.
     */
    override fun onCurrentListChanged(
        previousList: MutableList<CourseDetailResp.Task>,
        currentList: MutableList<CourseDetailResp.Task>
    ) {
        if (previousList.size != currentList.size) notifyItemRangeChanged(0, currentList.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseVH {
        return CourseVH(parent)
    }
}
