/*
 * Shows one row per subject from items handed to the ListAdapter through submitList, which diffs
 * them with Differ in the background. Each row shows the subject name, a question count with a
 * fixed suffix and an icon. Tapping a row opens the item's router link with extra parameters
 * added.
 */
package com.evvitec.wrongbook.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.onClick
import com.evvitec.wrongbook.databinding.WrongBookMyWrongBookItemBinding
import com.evvitec.wrongbook.model.MyWrongBookItem
import com.evvitec.wshelper.router.AppRouter

class MyWrongBookAdapter :
    ListAdapter<MyWrongBookItem, MyWrongBookAdapter.ViewHolder>(Differ()) {

    /**
     * Rows are matched by subjectId, so two items sharing a subjectId count as the same row, and a
     * row is redrawn when equals reports a change.
     */
    class Differ : DiffUtil.ItemCallback<MyWrongBookItem>() {

        override fun areItemsTheSame(oldItem: MyWrongBookItem, newItem: MyWrongBookItem): Boolean {
            return oldItem.subjectId == newItem.subjectId
        }

        override fun areContentsTheSame(
            oldItem: MyWrongBookItem,
            newItem: MyWrongBookItem
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * The binding defaults to inflating from the parent, so onCreateViewHolder passes only the
     * parent.
     */
    class ViewHolder(
        parent: ViewGroup,
        val itemBinding: WrongBookMyWrongBookItemBinding = WrongBookMyWrongBookItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.itemBinding.subjectNameTV.text = item?.subject
        holder.itemBinding.wrongBookQuestionCountTV.text = item?.wrongTopicCount.toString() + "题"
        /**
         * Uses iconImg first, then url, then an empty string when both are null.
         */
        holder.itemBinding.wrongBookIV.load(item?.iconImg ?: item?.url ?: "")
        holder.itemBinding.itemLayout.onClick {
            // With no router the tap is ignored. Parameters are joined with &, so the router
            // string is expected to already carry a query part. size is the number of
            // wrongTopicDimensionList entries.
            if (item != null && item.router != null) {
                AppRouter.open(
                    holder.itemView.context,
                    item.router + "&size=${item.wrongTopicDimensionList?.size}&source=我的错题本"
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)

    }
}
