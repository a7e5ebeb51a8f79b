/*
 * Renders the second level under an open chapter and nests BookCourseSmallSectionAdapter for any
 * non-empty child list, so the catalog shows three levels. There is no open/closed state at this
 * level: children always show when present. A click only acts when hasResource == 1, passing the
 * item and its resource to the selection callback. Highlighting uses the same static
 * currentBcCatalogId as the chapter level.
 */
package com.evvitec.wszs.bookcourse.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvitec.foundation.ext.onClick
import com.evvitec.wszs.bookcourse.databinding.BookCourseSectionItemBinding
import com.evvitec.wszs.bookcourse.model.BookCourseResponse
import com.evvitec.wszs.bookcourse.ui.BookCourseActivity

/**
 * 图书课程适配器
 * 小节适配器
 */

class BookCourseSectionAdapter(private val selectedBcCatalog: BookCourseActivity.SelectedBcCatalog?) :
    RecyclerView.Adapter<BookCourseSectionAdapter.ViewHolder>() {

    /**
     * Filled by the parent adapter when a chapter is bound open.
     */
    var data = ArrayList<BookCourseResponse.Chapter>()

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            BookCourseSectionItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val chapter = data[position]

        // 标题
        holder.itemBinding.titleName.text = chapter.bcCatalogName

        // 视频分类名称
        if (chapter.bcCatalogResourceRspVO == null) {
            // Cleared explicitly because holders are recycled.
            holder.itemBinding.contentTV.text = ""
        } else {
            // A resource whose videoDuration is null shows as "视频-null", since string templates
            // print null literally.
            holder.itemBinding.contentTV.text =
                "视频${"-"}${chapter.bcCatalogResourceRspVO?.videoDuration}"
        }

        //选中章节下面的小节样式
        holder.itemBinding.titleName.isSelected =
            BookCourseActivity.currentBcCatalogId == chapter.bcCatalogId
        // Both text views share the same selected state.
        holder.itemBinding.contentTV.isSelected =
            BookCourseActivity.currentBcCatalogId == chapter.bcCatalogId

        // 在小节下面继续创建会出小小节
        if (chapter.bcCatalogRspVOList?.isNotEmpty() == true) {

            //显示小小节列表
            holder.itemBinding.sectionRecyclerView.visibility = View.VISIBLE
            holder.itemBinding.sectionRecyclerView.layoutManager = LinearLayoutManager(
                holder.itemView.context
            )
            val adapter = BookCourseSmallSectionAdapter(selectedBcCatalog)
            // The small-section adapter is given the model's own list rather than a copy, unlike
            // the chapter level.
            adapter.data = chapter.bcCatalogRspVOList as ArrayList<BookCourseResponse.Chapter>
            holder.itemBinding.sectionRecyclerView.adapter = adapter
            holder.itemBinding.sectionRecyclerView.isFocusableInTouchMode = false
            holder.itemBinding.sectionRecyclerView.requestFocus()

        } else {
            //隐藏小小节列表
            holder.itemBinding.sectionRecyclerView.visibility = View.GONE
        }

        // The arrow marks playable items, the opposite of the chapter level, where the icon is
        // hidden for playable rows.
        chapter.hasResource?.let { hasResource ->
            if (hasResource == 1) {
                //显示三角形
                holder.itemBinding.arrow.visibility = View.VISIBLE

            } else {
                //隐藏三角形
                holder.itemBinding.arrow.visibility = View.INVISIBLE

            }
        } ?: kotlin.run {
            //隐藏三角形
            holder.itemBinding.arrow.visibility = View.INVISIBLE

        }

        // item 点击
        holder.itemBinding.sectionLayout.onClick {
            // Null or any value other than 1 leaves the click without effect.
            chapter.hasResource?.let { hasResource ->
                if (hasResource == 1) {
                    //选中播放视频
                    selectedBcCatalog?.selectedBcCatalog(
                        chapter,
                        chapter.bcCatalogResourceRspVO
                    )
                }
            }

        }
    }

    class ViewHolder(val itemBinding: BookCourseSectionItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root)
}
