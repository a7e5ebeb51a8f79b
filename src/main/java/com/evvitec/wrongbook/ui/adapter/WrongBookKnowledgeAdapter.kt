/*
 * Binds the top level of a knowledge-point tree. It sizes the icons and text from the width and
 * subSize passed to the constructor. A row with children toggles an expanded state that shows a
 * WrongBookKnowledgeChildAdapter. That child adapter receives reduced sizes along with
 * wrongBookId, subjectId, subjectName and source, which are copied at bind time, so they should be
 * set before rows are bound. A row without children opens a route whose URL is built from the
 * item's router, title and comma-joined resTqIdList.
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
import com.evvitec.wrongbook.databinding.WrongBookChapterOuterItemBinding
import com.evvitec.wrongbook.model.KnowledgeItem
import com.evvitec.wshelper.router.AppRouter

class WrongBookKnowledgeAdapter(width: Int, var subSize: Int) : RecyclerView.Adapter<WrongBookKnowledgeAdapter.ViewHolder>() {

    /**
     * Icon size in pixels is width minus 6, with a floor of 16 (a width of 20 gives 14, which is
     * raised to 16). Text size is subSize minus 2, with a floor of 6.
     */
    private var nativeSubWH: Int = width - 6
    private var nativeSubSize = subSize - 2
    var wrongBookId: String? = null
    var subjectId: String? = null
    var subjectName: String? = null
    var data: MutableList<KnowledgeItem> = mutableListOf()

    var source: String = ""

    init {
        if (nativeSubWH < 16) nativeSubWH = 16
        if (nativeSubSize < 6) nativeSubSize = 6
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.itemBinding.run {
            // Each bind sets 16sp, which replaces the nativeSubSize text size applied in
            // onCreateViewHolder.
            chapterTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            chapterTV.text = item.knowl
            recyclerView.layoutManager = LinearLayoutManager(holder.itemView.context)
            recyclerView.gone()
            // Only a non-null, non-empty child list gets the expand icon and the nested list.
            if (!item.child.isNullOrEmpty()) {
                val iconParams = expandIV.layoutParams
                iconParams.width = nativeSubWH
                iconParams.height = nativeSubWH
                expandIV.layoutParams = iconParams
                if (item.expand == true) {
                    recyclerView.visible()
                    expandIV.setImageResource(R.mipmap.icon_tree_view_expand_first)
                    // A new child adapter is built on every bind of an expanded row. It is given
                    // this adapter's already-reduced sizes, which it takes as its own width and
                    // subSize.
                    val adapter = WrongBookKnowledgeChildAdapter(nativeSubWH, nativeSubSize, source)
                    item.child?.let { adapter.data = it }
                    adapter.wrongBookId = wrongBookId
                    adapter.subjectId = subjectId
                    adapter.subjectName = subjectName
                    recyclerView.layoutManager = LinearLayoutManager(holder.itemView.context)
                    recyclerView.adapter = adapter
                    recyclerView.visible()
                } else {
                    expandIV.setImageResource(R.mipmap.icon_tree_view_shrink_first)
                    recyclerView.gone()
                }
            } else {
                // Leaf rows show an 8dp dot in place of the expand icon.
                expandIV.setImageResource(R.mipmap.wrong_book_chapter_point)
                val params = expandIV.layoutParams
                params.height = ScreenUtil.dip2px(holder.itemView.context, 8f)
                params.width = ScreenUtil.dip2px(holder.itemView.context, 8f)
                expandIV.layoutParams = params
                recyclerView.gone()
            }
            // Joins the ids with commas: [a, b] becomes "a,b", and a null or empty list leaves an
            // empty string.
            var sb = StringBuilder()
            item.resTqIdList?.forEach {
                sb.append(it).append(",")
            }
            if (sb.isNotEmpty()) sb = sb.deleteCharAt(sb.length - 1)
            // For example, a router "r?x=1" and a title "T" with ids "a,b" give
            // "r?x=1&title=T&resTqIds=a,b".
            val urlStr = item.router + "&title=${item.knowl}&resTqIds=$sb"
            chapterTitleLayout.onClick {
                if (item.child.isNullOrEmpty()) {
                    AppRouter.open(holder.itemView.context, "$urlStr&type=按知识点浏览&source=$source")
                } else {
                    // A null expand counts as collapsed, so the first click sets it to true. The
                    // whole list is then rebound.
                    item.expand = item.expand != true
                    this@WrongBookKnowledgeAdapter.notifyDataSetChanged()
                }
            }
            // This icon always opens the route, even for rows that have children.
            fooImage.onClick {
                AppRouter.open(holder.itemView.context, "$urlStr&type=按知识点浏览&source=$source")
            }
        }
    }

    /**
     * The icon is sized to nativeSubWH when the holder is created. Bind later resizes it for leaf
     * rows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = WrongBookChapterOuterItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        binding.apply {
            val params = expandIV.layoutParams
            params.width = nativeSubWH
            params.height = nativeSubWH
            expandIV.layoutParams = params
            chapterTV.setTextSize(nativeSubSize.toFloat())
        }
        return ViewHolder(binding)
    }

    inner class ViewHolder(val itemBinding: WrongBookChapterOuterItemBinding) : RecyclerView.ViewHolder(itemBinding.root)
}
