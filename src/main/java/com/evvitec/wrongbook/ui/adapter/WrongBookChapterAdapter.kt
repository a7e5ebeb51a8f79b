/*
 * Renders the top level of a book's chapter tree. Leaf chapters show a small point icon and open a
 * question browsing page when tapped. Chapters with children show an expand icon, and when
 * expanded they show a nested list driven by WrongBookChildAdapter. The expanded state is kept in
 * each BookChapterItem's expand flag, so it survives rebinding, and a tap toggles it and redraws
 * every row. The grade, subject and book fields are read at bind and tap time, so they should be
 * set before rows are shown.
 */
package com.evvitec.wrongbook.ui.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.Dimension
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.ScreenUtil
import com.evvitec.wrongbook.R
import com.evvitec.wrongbook.databinding.WrongBookChapterOuterItemBinding
import com.evvitec.wrongbook.model.BookChapterItem
import com.evvitec.wshelper.router.AppRouter

class WrongBookChapterAdapter(subWH: Int, subSize: Int) :
    RecyclerView.Adapter<WrongBookChapterAdapter.ViewHolder>() {

    /**
     * Children get a smaller size. For example, subWH 30 becomes 24, while 20 becomes 14 and is
     * then raised to 16 in init.
     */
    private var nativeSubWH: Int = subWH - 6
    /**
     * For example, subSize 14 becomes 12, while 7 becomes 5 and is then raised to 6 in init.
     */
    private var nativeSubSize: Int = subSize - 2

    var gradeName: String? = null

    var gradeId: String? = null

    var subjectId: String? = null

    var subject: String? = null

    var bookId: String? = null

    var wrongBookId: String? = null

    var subSize = subSize

    /**
     * Runs after the initializers above it, so it adjusts the already reduced values.
     */
    init {
        // Child sizes never drop below their minimums
        if (nativeSubWH < 16) {
            nativeSubWH = 16
        }
        if (nativeSubSize < 6) {
            nativeSubSize = 6
        }
    }

    /**
     * Has no setter hook, so the owner must notify after replacing or editing it.
     */
    var data: MutableList<BookChapterItem> = ArrayList()

    inner class ViewHolder(val itemBinding: WrongBookChapterOuterItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.itemBinding.chapterTV.setTextSize(Dimension.SP, 16F)
        holder.itemBinding.chapterTV.text = item.nodeName
        holder.itemBinding.recyclerView.layoutManager =
            LinearLayoutManager(holder.itemView.context)
        // Hidden first so a recycled holder that last showed an expanded chapter does not keep its
        // nested list.
        holder.itemBinding.recyclerView.gone()
        // A leaf chapter gets an 8dp point icon and shows fooImage.
        if (item.childNodes.isEmpty()) {
            holder.itemBinding.expandIV.setImageResource(R.mipmap.wrong_book_chapter_point)
            val layoutParams =
                holder.itemBinding.expandIV.layoutParams
            layoutParams.height =
                ScreenUtil.dip2px(holder.itemView.context, 8F)
            layoutParams.width =
                ScreenUtil.dip2px(holder.itemView.context, 8F)
            holder.itemBinding.expandIV.layoutParams = layoutParams
            holder.itemBinding.fooImage.visible()
            holder.itemBinding.recyclerView.gone()
        } else {
            holder.itemBinding.fooImage.gone()
            if (item.expand) {
                holder.itemBinding.recyclerView.visible()
                holder.itemBinding.expandIV.setImageResource(R.mipmap.icon_tree_view_expand_first)
                // A new child adapter is built on every bind of an expanded row. It receives this
                // adapter's context fields, the reduced sizes and currentLevel 2.
                val adapter = WrongBookChildAdapter(nativeSubWH, nativeSubSize)
                adapter.gradeName = gradeName
                adapter.gradeId = gradeId
                adapter.subjectId = subjectId
                adapter.subject = subject
                adapter.data = item.childNodes
                adapter.bookId = bookId
                adapter.currentLevel = 2
                holder.itemBinding.recyclerView.layoutManager =
                    LinearLayoutManager(holder.itemView.context)
                holder.itemBinding.recyclerView.adapter = adapter
                holder.itemBinding.recyclerView.visible()
            } else {
                holder.itemBinding.expandIV.setImageResource(R.mipmap.icon_tree_view_shrink_first)
                holder.itemBinding.recyclerView.gone()
            }
            // The 21dp size is set again on each bind because a recycled holder may still carry
            // the 8dp size of a leaf row.
            val layoutParams =
                holder.itemBinding.expandIV.layoutParams
            layoutParams.height =
                ScreenUtil.dip2px(holder.itemView.context, 21F)
            layoutParams.width =
                ScreenUtil.dip2px(holder.itemView.context, 21F)
            holder.itemBinding.expandIV.layoutParams = layoutParams
        }
        holder.itemBinding.chapterTitleLayout.onClick {
            // Each value is passed through Uri.encode, so spaces, & or non-ASCII text in names
            // cannot split the query. nodeId is first turned into a string so it can be encoded
            // too.
            if (item.childNodes.isNullOrEmpty()) {
                AppRouter.openPath(
                    holder.itemView.context,
                    "/browse_book_question?title=${Uri.encode(item.nodeName)}&bookId=${Uri.encode(bookId)}&folderId=${Uri.encode("${item.nodeId}")}&gradeName=${Uri.encode(gradeName)}&gradeId=${Uri.encode(gradeId)}&subjectId=${Uri.encode(subjectId)}&subjectName=${Uri.encode(subject)}"
                )
            } else {
                // The flag changes on the model, not the view, and notifyDataSetChanged rebinds
                // every row, which rebuilds or hides the nested list from that flag.
                item.expand = !item.expand
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = WrongBookChapterOuterItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(itemBinding)
    }
}
