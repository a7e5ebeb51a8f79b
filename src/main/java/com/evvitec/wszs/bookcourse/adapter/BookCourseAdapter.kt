/*
 * Renders the top level of a book course's catalog. A chapter with hasResource == 1 is playable,
 * and a click hands it and its resource to the activity's selection callback. Any other chapter is
 * a folder: a click flips its isOpen flag and rebinds the whole list, and an open folder shows its
 * child list through a nested BookCourseSectionAdapter. Highlighting compares each item against
 * the static BookCourseActivity.currentBcCatalogId, so a change to that id only shows after a
 * rebind.
 */
package com.evvitec.wszs.bookcourse.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvitec.foundation.ext.onClick
import com.evvitec.wszs.bookcourse.R
import com.evvitec.wszs.bookcourse.databinding.BookCourseChapterItemBinding
import com.evvitec.wszs.bookcourse.model.BookCourseResponse
import com.evvitec.wszs.bookcourse.ui.BookCourseActivity

/**
 * 图书课程适配器 章节适配器
 */

class BookCourseAdapter(private val selectedBcCatalog: BookCourseActivity.SelectedBcCatalog?) :
    RecyclerView.Adapter<BookCourseAdapter.ViewHolder>() {

    /**
     * Filled directly by the caller. The adapter sends no change notification when this list is
     * replaced or edited.
     */
    var data = ArrayList<BookCourseResponse.Chapter>()

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            BookCourseChapterItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val chapter = data[position]

        // 标题
        holder.itemBinding.chapterNameTV.text = ""
        // The title is cleared first because holders are recycled and a null name must not leave
        // the previous chapter's text behind.
        chapter.bcCatalogName?.let {
            holder.itemBinding.chapterNameTV.text = it
        }

        // 视频
        if (chapter.bcCatalogResourceRspVO?.videoDuration?.isNotEmpty() == true) {
            // A duration of "12" displays as "视频-12". An empty or null duration clears the text.
            holder.itemBinding.videoNameTV.text = "视频${"-"}${chapter.bcCatalogResourceRspVO?.videoDuration}"
        }else{
            holder.itemBinding.videoNameTV.text = ""
        }

        // 展开/收缩
        chapter.isOpen?.let {

        } ?: kotlin.run {
            // Defaults a null isOpen to false on the model itself. The click handler's !! relies
            // on this, and the state survives rebinds.
            chapter.isOpen = false
        }

        //选中章节视频样式
        holder.itemBinding.chapterNameTV.isSelected =
            BookCourseActivity.currentBcCatalogId == chapter.bcCatalogId
        // The title, the duration and the row background all share the same selected state.
        holder.itemBinding.videoNameTV.isSelected =
            BookCourseActivity.currentBcCatalogId == chapter.bcCatalogId
        holder.itemBinding.chapterLayout.isSelected =
            BookCourseActivity.currentBcCatalogId == chapter.bcCatalogId

        //  item 的 展开和收缩
        chapter.hasResource?.let { hasResource ->
            if (hasResource == 1) {
                // INVISIBLE rather than GONE, so playable rows keep the icon's space and stay
                // aligned with folder rows.
                holder.itemBinding.chapterIcon.visibility = View.INVISIBLE
            } else {
                holder.itemBinding.chapterIcon.visibility = View.VISIBLE
            }
        } ?: kotlin.run {
            // A null hasResource is treated as a folder and shows the arrow.
            holder.itemBinding.chapterIcon.visibility = View.VISIBLE
        }

        if (chapter.isOpen == true) {
            holder.itemBinding.chapterIcon.setImageResource(R.mipmap.book_course_chapter_item_arr_open)
            //显示小节列表
            holder.itemBinding.sectionRecyclerView.visibility = View.VISIBLE
            holder.itemBinding.sectionRecyclerView.layoutManager = LinearLayoutManager(
                holder.itemView.context
            )
            // A fresh nested adapter is built on every bind of an open chapter. It holds its own
            // list, filled from the chapter's children, or left empty when they are null.
            val adapter = BookCourseSectionAdapter(selectedBcCatalog)
            adapter.data.clear()
            adapter.data.addAll(chapter.bcCatalogRspVOList ?: arrayListOf())
            holder.itemBinding.sectionRecyclerView.adapter = adapter
            holder.itemBinding.sectionRecyclerView.isFocusableInTouchMode = false
            holder.itemBinding.sectionRecyclerView.requestFocus()
        } else {
            holder.itemBinding.chapterIcon.setImageResource(R.mipmap.book_course_chapter_item_arr_close)
            //隐藏小节列表
            holder.itemBinding.sectionRecyclerView.visibility = View.GONE
        }

        // item 点击
        holder.itemBinding.chapterLayout.onClick {
                // Only a value of exactly 1 plays. Null and every other value toggle the folder.
                if (chapter.hasResource == 1) {
                    //选中播放视频
                    selectedBcCatalog?.selectedBcCatalog(
                        chapter,
                        chapter.bcCatalogResourceRspVO
                    )
                } else {
                    chapter.isOpen = !chapter.isOpen!!
                    // Rebinds every row, which also recreates the nested adapters of all open
                    // chapters.
                    notifyDataSetChanged()
                }
            }
    }

    class ViewHolder(val itemBinding: BookCourseChapterItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root)
}
