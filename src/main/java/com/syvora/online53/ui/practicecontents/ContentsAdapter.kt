/*
 * Shows a two-level practice contents list in a RecyclerView, where folder title rows and their
 * child practice rows are ContentItem entries in one flat list given to the ListAdapter. Differ
 * matches items by id and equality and reports a fold payload when a title's unfoldStatus changes;
 * the payload overload of onBindViewHolder restyles the title from it. Tapping a title's arrow
 * hands the bound Title to IContentsCationListener, so the owner of the list decides the new state
 * and submits a new list. Tapping a child's button opens that child's router string.
 */
package com.syvora.online53.ui.practicecontents

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.syvora.online53.R
import com.evvitec.foundation.ext.onClick
import com.evvitec.resource.databinding.ItemPracticeChildBinding
import com.evvitec.resource.databinding.ItemPracticeTitleBinding
import com.evvitec.wshelper.router.AppRouter

class ContentsAdapter(
    val listener: IContentsCationListener
) : ListAdapter<ContentsAdapter.ContentItem, RecyclerView.ViewHolder>(Differ()) {

    interface IContentsCationListener {
        fun switchFolderFoldStatus(titleItem: ContentItem.Title)
    }

    /**
     * Differ matches items by id alone, across both subtypes, so a title and a child that share an
     * id are treated as the same item.
     */
    sealed class ContentItem(
        open val id: String,
        open val folderName: String,
        open val level: Int
    ) {

        companion object {
            const val TYPE_TITLE = 0
            const val TYPE_CHILD = 1

            const val CHANGED_FOLD_STATUS = "changed_fold_status"
        }

        data class Title(
            override val id: String,
            override val folderName: String,
            override val level: Int,
            val children: List<ChildItem>,
            val unfoldStatus: Boolean
        ) : ContentItem(id, folderName, level)

        data class ChildItem(
            val parentFolderId: String,
            override val id: String,
            override val folderName: String,
            override val level: Int,
            val router: String,
            val isFinished: Boolean,
            val isLast: Boolean,
        ) : ContentItem(id, folderName, level)
    }

    class Differ : DiffUtil.ItemCallback<ContentItem>() {

        override fun areItemsTheSame(oldItem: ContentItem, newItem: ContentItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ContentItem, newItem: ContentItem): Boolean {
            return oldItem == newItem
        }

        /**
         * Returns CHANGED_FOLD_STATUS only when unfoldStatus differs. A Title going from false to
         * true yields the payload. Two ChildItems both give null here and fall to the default, as
         * does a Title whose only change is its children.
         */
        override fun getChangePayload(oldItem: ContentItem, newItem: ContentItem): Any? {
            val oldItemUnfoldStatus = (oldItem as? ContentItem.Title)?.unfoldStatus
            val newItemUnfoldStatus = (newItem as? ContentItem.Title)?.unfoldStatus
            return if (oldItemUnfoldStatus != newItemUnfoldStatus) {
                ContentItem.CHANGED_FOLD_STATUS
            } else {
                super.getChangePayload(oldItem, newItem)
            }
        }

    }


    /**
     * Maps the sealed subtype to 0 or 1. onCreateViewHolder turns 1 into ChildVH and any other
     * value into TitleVH, which keeps the casts in onBindViewHolder valid.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ContentItem.Title -> ContentItem.TYPE_TITLE
            is ContentItem.ChildItem -> ContentItem.TYPE_CHILD
        }
    }

    class TitleVH(
        parent: ViewGroup,
        val binding: ItemPracticeTitleBinding = ItemPracticeTitleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each branch sets rotation, text size, typeface and background, so a recycled holder
         * never keeps the other state's style. Folded means the arrow at 0 degrees and 14sp bold
         * text; unfolded means the arrow at 180 degrees and 18sp regular text.
         */
        fun updateTitleItemFoldStatus(item: ContentItem.Title) {
            if (!item.unfoldStatus) {
                binding.shrinkIV.rotation = 0f
                binding.dateNameLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                binding.dateNameLabel.typeface = Typeface.DEFAULT_BOLD
                binding.root.setBackgroundResource(R.drawable.app_bg_contents_title_fold)
            } else {
                binding.shrinkIV.rotation = 180f
                binding.dateNameLabel.typeface = Typeface.DEFAULT
                binding.dateNameLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                binding.root.setBackgroundResource(R.drawable.app_bg_contents_title_unfold)
            }
        }
    }

    class ChildVH(
        parent: ViewGroup,
        val binding: ItemPracticeChildBinding = ItemPracticeChildBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
    ) : RecyclerView.ViewHolder(binding.root) {

    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is TitleVH) {
            val titleItem = getItem(position) as ContentItem.Title
            holder.binding.dateNameLabel.text = titleItem.folderName

            // The lambda captures the Title as of this bind. A new list with a changed Title fails
            // areContentsTheSame and rebinds the row, which refreshes the captured item.
            holder.binding.shrinkIV.onClick {
                //切换目录的展开和收缩状态
                listener.switchFolderFoldStatus(titleItem)
            }
            holder.updateTitleItemFoldStatus(titleItem)
        } else if (holder is ChildVH) {

            val childItem = getItem(position) as ContentItem.ChildItem
            val binding = holder.binding
            binding.dateNameLabel.text = childItem.folderName
            // Routing uses the button's own context and the item's router string.
            binding.wbPracticeBtn.onClick {
                AppRouter.open(binding.wbPracticeBtn.context, childItem.router)
            }

            // Both branches set the background and divider visibility because child holders are
            // recycled between last and non-last rows.
            if (childItem.isLast) {
                binding.root.setBackgroundResource(R.drawable.app_bg_contents_item_last)
                binding.vDivide.visibility = View.GONE
            } else {
                binding.root.setBackgroundColor(Color.WHITE)
                binding.vDivide.visibility = View.VISIBLE
            }
            // Unfinished and finished rows differ in button label, text colour and the normal
            // colour set through mHelper.
            if (!childItem.isFinished) {
                binding.wbPracticeBtn.text = "去练习"
                binding.wbPracticeBtn.setTextColor(0xFF5A60F0.toInt())
                binding.wbPracticeBtn.mHelper.setNormalColor(0xFFEAEBFB.toInt())
            } else {
                binding.wbPracticeBtn.text = "已练习"
                binding.wbPracticeBtn.setTextColor(0xFFA3A5A8.toInt())
                binding.wbPracticeBtn.mHelper.setNormalColor(0xFFF8F8F8.toInt())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ContentItem.TYPE_CHILD -> ChildVH(parent)
            else -> TitleVH(parent)
        }
    }

    /**
     * 折叠状态变化的 payload 只更新标题的折叠样式
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The first payload picks the path, and an empty list goes straight to the super call
        // below.
        if (payloads.isNotEmpty()) {
            if (payloads.first() == ContentItem.CHANGED_FOLD_STATUS) {
                // A non-Title item at this position ends the call here and skips the later super
                // call.
                val titleItem = getItem(position) as? ContentItem.Title ?: return
                (holder as? TitleVH)?.updateTitleItemFoldStatus(titleItem)
            } else {
                super.onBindViewHolder(holder, position, payloads)
            }
        }
        super.onBindViewHolder(holder, position, payloads)

    }

}
