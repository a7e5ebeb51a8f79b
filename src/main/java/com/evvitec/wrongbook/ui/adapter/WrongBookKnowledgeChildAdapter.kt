/*
 * Renders one level of a knowledge-point tree as list rows, and nests a fresh instance of this
 * same adapter inside each expanded row to show that row's children. Rows that have children get a
 * square expand/collapse icon sized by nativeSubWH, while leaf rows get a small dot sized by
 * level. Tapping a parent row flips the expand flag stored on its KnowledgeItem and rebinds the
 * list; tapping a leaf row or fooImage opens a router URL built from the item. subjectName,
 * subjectId and wrongBookId are copied down to every child adapter, and assigning data does not
 * notify observers.
 */
package com.evvitec.wrongbook.ui.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.ScreenUtil
import com.evvitec.wrongbook.R
import com.evvitec.wrongbook.databinding.WrongBookChapterInnerItemBinding
import com.evvitec.wrongbook.model.KnowledgeItem
import com.evvitec.wshelper.router.AppRouter

/**
 * subSize only feeds nativeSubSize, which is handed to child adapters.
 */
class WrongBookKnowledgeChildAdapter(width: Int, val subSize: Int,
                                     val source: String) :
    RecyclerView.Adapter<WrongBookKnowledgeChildAdapter.ViewHolder>() {

    var subjectName: String? = null
    var subjectId: String? = null
    var wrongBookId: String? = null
    var data: List<KnowledgeItem> = ArrayList()
    private var nativeSubWH: Int
    private var nativeSubSize: Int

    init {
        // Each nesting level shrinks the icon by 6 and the size by 2, with floors: width 30 gives
        // 24, then 18, then 12, which is raised to 14.
        nativeSubWH = width - 6
        nativeSubSize = subSize - 2
        if (nativeSubWH < 14) nativeSubWH = 14
        if (nativeSubSize < 6) nativeSubSize = 6
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class ViewHolder(val itemBinding: WrongBookChapterInnerItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]

        /**
         * Hidden first so a recycled holder that was expanded does not keep showing stale
         * children.
         */
        holder.itemBinding.recyclerView.gone()

        val child = item.child
        if (!child.isNullOrEmpty()) {
            // Reset to the square size because a recycled holder may still carry the leaf-dot size
            // set below.
            val squareParams = holder.itemBinding.expandIV.layoutParams
            squareParams.width = nativeSubWH
            squareParams.height = nativeSubWH
            holder.itemBinding.expandIV.layoutParams = squareParams
            if (item.expand == true) {
                holder.itemBinding.recyclerView.visible()
                holder.itemBinding.expandIV.setImageResource(R.mipmap.icon_tree_view_expand_first)
                holder.itemBinding.recyclerView.visible()
                // A new child adapter is built on every bind of an expanded row, with the reduced
                // sizes so deeper rows get smaller icons.
                val childAdapter: WrongBookKnowledgeChildAdapter =
                    WrongBookKnowledgeChildAdapter(nativeSubWH, nativeSubSize, source)
                child?.let {
                    childAdapter.data = it
                }
                childAdapter.wrongBookId = wrongBookId
                childAdapter.subjectId = subjectId
                childAdapter.subjectName = subjectName
                holder.itemBinding.recyclerView.layoutManager =
                    LinearLayoutManager(holder.itemView.context)
                holder.itemBinding.recyclerView.adapter = childAdapter
            } else {
                holder.itemBinding.expandIV.setImageResource(R.mipmap.icon_tree_view_shrink_first)
                holder.itemBinding.recyclerView.gone()
            }
        } else {
            holder.itemBinding.expandIV.setImageResource(R.mipmap.wrong_book_chapter_point)
            val params = holder.itemBinding.expandIV.layoutParams
            // The leaf dot is 8dp for level "2" and 6dp for any other level, converted to pixels.
            val sizeDp = when (item.level) {
                "2" -> ScreenUtil.dip2px(holder.itemView.context, 8f)
                else -> ScreenUtil.dip2px(holder.itemView.context, 6f)
            }
            params.width = sizeDp
            params.height = sizeDp
            holder.itemBinding.expandIV.layoutParams = params
        }


        /**
         * Text steps down by level: "2" gives 15sp, "3" gives 14sp, and anything else, including
         * null, gives 13sp.
         */
        val sp = when (item.level) {
            "2" -> {
                15f
            }
            "3" -> {
                14f
            }
            else -> {
                13f
            }
        }
        holder.itemBinding.chapterTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp)
        holder.itemBinding.chapterTV.text = item.knowl

        /**
         * Joins ids with commas and then drops the trailing comma, so [5, 9] becomes "5,9"; a null
         * or empty list leaves an empty string.
         */
        val resourcesIdBuilder = StringBuilder()
        item.resTqIdList?.forEach {
            resourcesIdBuilder.append(it)
            resourcesIdBuilder.append(",")
        }
        if (resourcesIdBuilder.isNotEmpty()) {
            resourcesIdBuilder.deleteCharAt(resourcesIdBuilder.length - 1)
        }

        /**
         * Both click handlers below reuse this URL and add the same type and source parameters to
         * it.
         */
        val url = "${item.router}&title=${item.knowl}&resTqIds=$resourcesIdBuilder"


        holder.itemBinding.chapterTitleLayout.onClick {
            if (!item.child.isNullOrEmpty()) {
                // A null expand counts as collapsed, so the first tap sets it to true. The flag
                // lives on the shared item, so it survives the full rebind, which rebuilds the
                // child adapters of expanded rows.
                item.expand = !(item.expand == true)
                notifyDataSetChanged()

            } else {
                AppRouter.open(holder.itemView.context, "$url&type=按知识点浏览&source=$source")
            }
        }

        holder.itemBinding.fooImage.onClick {
            AppRouter.open(holder.itemView.context, "$url&type=按知识点浏览&source=$source")
        }

    }

    /**
     * The icon starts at the square size, and onBindViewHolder then adjusts it for each row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = WrongBookChapterInnerItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        binding.apply {
            val lp = expandIV.layoutParams
            lp.width = nativeSubWH
            lp.height = nativeSubWH
            expandIV.layoutParams = lp
        }
        return ViewHolder(binding)
    }

}
