/*
 * Renders one level of a chapter tree as a list and nests a new instance of itself inside each
 * expanded row, so the tree is drawn as recursively nested RecyclerViews. Grade, subject and book
 * fields are copied down to each nested adapter, and the level goes up by one; the level drives
 * icon and text sizing. Tapping a parent row toggles its expand flag and rebinds the list. Tapping
 * a leaf opens the question browser route for that chapter.
 */
package com.evvitec.wrongbook.ui.adapter

import android.net.Uri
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
import com.evvitec.wrongbook.model.BookChapterItem
import com.evvitec.wshelper.router.AppRouter

/**
 * 错题本章节tree adapter
 */
class WrongBookChildAdapter(baseWH: Int,var subSize: Int) : RecyclerView.Adapter<WrongBookChildAdapter.ViewHolder>() {
    /**
     * Icon edge for this level is six less than the parent's value, raised to at least 14 in init.
     * With baseWH 26 this is 20 and its children get 14. Their children compute 8 but are clamped
     * back to 14.
     */
    private var nativeSubWH = baseWH - 6
    /**
     * Derived the same way (subSize 10 gives 8, with a floor of 6) and handed to nested adapters
     * as their subSize.
     */
    private var nativeSubSize = subSize - 2
    var gradeName : String? = null
    var gradeId :String? = null
    var subjectId :String? = null
    var subject :String? = null
    var data: List<BookChapterItem> = arrayListOf()
    var bookId: String? = null
    /**
     * Depth of this adapter's rows, which picks the leaf dot size and text size; a null level
     * stays null all the way down the tree because nested values use ?.plus(1).
     */
    var currentLevel: Int? = null

    init {
        if (nativeSubWH < 14) {
            nativeSubWH = 14
        }
        if (nativeSubSize < 6) {
            nativeSubSize = 6
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemData = data[position]

        itemData.apply {
            // Hide the nested list first so a recycled holder never shows a previous row's
            // children unless this row is expanded and has children.
            holder.itemBinding.recyclerView.gone()
            if (childNodes?.isNotEmpty() == true) {
                holder.itemBinding.fooImage.gone()
                // Parent rows reset the expander to the level size, undoing the smaller leaf size
                // a recycled holder may still carry.
                val parentParams = holder.itemBinding.expandIV.layoutParams
                parentParams.width = nativeSubWH
                parentParams.height = nativeSubWH
                holder.itemBinding.expandIV.layoutParams = parentParams
                if (expand) {
                    holder.itemBinding.recyclerView.visible()
                    holder.itemBinding.expandIV.setImageResource(R.mipmap.icon_tree_view_expand_first)

                    holder.itemBinding.recyclerView.visible()
                    // A fresh nested adapter is built on every bind of an expanded row, so subtree
                    // state lives only in the items' expand flags.
                    val innerAdapter = WrongBookChildAdapter(nativeSubWH,nativeSubSize)
                    innerAdapter.gradeName = gradeName
                    innerAdapter.gradeId = gradeId
                    innerAdapter.subjectId = subjectId
                    innerAdapter.subject = subject
                    innerAdapter.data = childNodes
                    innerAdapter.bookId = bookId
                    innerAdapter.currentLevel = currentLevel?.plus(1)
                    holder.itemBinding.recyclerView.layoutManager =
                        LinearLayoutManager(holder.itemView.context)
                    holder.itemBinding.recyclerView.adapter = innerAdapter
                } else {
                    holder.itemBinding.expandIV.setImageResource(R.mipmap.icon_tree_view_shrink_first)
                    holder.itemBinding.recyclerView.gone()
                }
            } else {
                holder.itemBinding.expandIV.setImageResource(R.mipmap.wrong_book_chapter_point)
                val layoutParams = holder.itemBinding.expandIV.layoutParams
                // Leaf dot is 8dp at level 2 and 6dp at every other level, including null.
                val wh = when (currentLevel) {
                    2 -> {
                        ScreenUtil.dip2px(holder.itemView.context, 8f)
                    }
                    3 -> {
                        ScreenUtil.dip2px(holder.itemView.context, 6f)
                    }
                    4 -> {
                        ScreenUtil.dip2px(holder.itemView.context, 6f)
                    }
                    else -> {
                        ScreenUtil.dip2px(holder.itemView.context, 6f)
                    }
                }
                layoutParams.width = wh
                layoutParams.height = wh
                holder.itemBinding.expandIV.layoutParams = layoutParams
                holder.itemBinding.fooImage.visible()
            }

            // Level 2 text is 15sp and level 3 is 14sp; deeper or null levels get 13sp.
            val textSize = when (currentLevel) {
                2 -> {
                    15f
                }

                3 -> {
                    14f
                }

                else -> {
                    13f
                }
            }
            holder.itemBinding.chapterTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
            holder.itemBinding.chapterTV.text =  nodeName
            holder.itemBinding.chapterTitleLayout.onClick {
                if (childNodes?.isNotEmpty() == true){
                    // Toggling changes the item itself; the whole list then rebinds, which also
                    // recreates the nested adapters of expanded rows.
                    expand  = !expand
                    notifyDataSetChanged()
                }else{
                    // Leaf chapters open the question browser, passing the title, book, folder
                    // (the node id), grade and subject as URL-encoded query values.
                    AppRouter.openPath(holder.itemView.context, "/browse_book_question?title=${Uri.encode(nodeName)}&bookId=${Uri.encode(bookId)}&folderId=${Uri.encode("${nodeId}")}" +
                            "&gradeName=${Uri.encode(gradeName)}&gradeId=${Uri.encode(gradeId)}&subjectId=${Uri.encode(subjectId)}&subjectName=${Uri.encode(subject)}")

                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = WrongBookChapterInnerItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // Default expander size; onBindViewHolder resizes it again for leaf rows.
        val layoutParams = binding.expandIV.layoutParams
        layoutParams.width = nativeSubWH
        layoutParams.height = nativeSubWH
        binding.expandIV.layoutParams = layoutParams
        return ViewHolder(binding)
    }

    inner class ViewHolder(val itemBinding: WrongBookChapterInnerItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root)
}
