/*
 * Shows an expandable list where each chapter row (parent) holds section rows (children), with
 * both levels as BookNodeBean. Each chapter row's expanded state is kept per adapter position in
 * parentSelectMap: a binding reads it, and the holder's listener writes toggles back. Chapter and
 * section clicks go to one WrongBooklistCallback, and a flag tells the two apart.
 */
package com.syvora.online53.wrongbook.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.UiThread
import com.syvora.online53.R
import com.syvora.online53.utils.onClick
import com.syvora.online53.wrongbook.bean.BookNodeBean
import com.evvitec.helper53.widget.expandablerecyclerview.ExpandableRecyclerAdapter

/**
 * <pre>
 *     desc   : 易错集列表
 * </pre>
 */
class WrongBookListAdapter(context: Context, recipeList: List<BookNodeBean>) :
    ExpandableRecyclerAdapter<BookNodeBean, BookNodeBean, BookChapterViewHolder, BookSectionViewHolder>(recipeList) {

    /**
     * Set through callback(). It receives the row clicks from both chapters and sections.
     */
    private var mCallback: WrongBooklistCallback? = null
    /**
     * Built once from the constructor context and shared by both create methods.
     */
    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    fun callback(callback: WrongBooklistCallback?) {
        mCallback = callback
    }

    // map <chapterPosition, expanded>
    private val parentSelectMap = hashMapOf<Int, Boolean>()

    @UiThread
    override fun onCreateParentViewHolder(parentViewGroup: ViewGroup, viewType: Int): BookChapterViewHolder {
        val view: View = mInflater.inflate(R.layout.item_wrongbooklist_chapter, parentViewGroup, false)
        return BookChapterViewHolder(view)
    }


    @UiThread
    override fun onCreateChildViewHolder(childViewGroup: ViewGroup, viewType: Int): BookSectionViewHolder {
        val view = mInflater.inflate(R.layout.item_wrongbooklist_section, childViewGroup, false)
        return BookSectionViewHolder(view)
    }


    override fun onBindParentViewHolder(parentViewHolder: BookChapterViewHolder, position: Int, parent: BookNodeBean) {
        // Restores the stored expansion for this position, defaulting to true when the position
        // was never toggled.
        parentViewHolder.bind(parent, parentSelectMap[position] ?: true)
        // A fresh listener is set on every bind, so its clicks report the chapter currently shown
        // in this recycled holder.
        parentViewHolder.setListener(object : BookChapterViewHolder.OnBookChapterListener {
            override fun onExpansionToggled(position: Int, expanded: Boolean) {
                // Saving the toggle here lets a later rebind of the same position restore it
                // instead of reopening the chapter.
                parentSelectMap[position] = expanded
            }

            override fun onBookChapterClick() {
                // A true flag tells the host that a chapter row was clicked.
                mCallback!!.onItemClicked(parent, true)
            }

            override fun onTitleClick() {
                mCallback!!.onTitleClicked(parent, true)
            }
        })
    }

    override fun onBindChildViewHolder(
        childViewHolder: BookSectionViewHolder,
        parentPosition: Int,
        childPosition: Int,
        child: BookNodeBean,
    ) {
        childViewHolder.bind(child)
        // A section click reports false as the flag. When no callback is set, the click does
        // nothing.
        childViewHolder.itemView.onClick {
            mCallback?.onItemClicked(child, false)
        }
    }


    override fun isParentViewType(viewType: Int): Boolean {
        // Either parent constant counts as a chapter row. The child constants return false.
        return viewType == PARENT_VEGETARIAN || viewType == PARENT_NORMAL
    }

    /**
     * Every section row reports the same type, so all sections share one holder layout.
     */
    override fun getChildViewType(parentPosition: Int, childPosition: Int): Int {
        return CHILD_NORMAL
    }

    /**
     * Every chapter row reports PARENT_NORMAL, which isParentViewType accepts as a parent.
     */
    override fun getParentViewType(position: Int): Int {
        return PARENT_NORMAL
    }

    companion object {
        private const val PARENT_VEGETARIAN = 0
        private const val PARENT_NORMAL = 1
        private const val CHILD_VEGETARIAN = 2
        private const val CHILD_NORMAL = 3
    }


    /**
     * The host implements this. For chapter rows isParent is true; for section rows it is false.
     */
    interface WrongBooklistCallback {
        fun onItemClicked(bean: BookNodeBean, isParent: Boolean)
        fun onTitleClicked(bean: BookNodeBean, isParent: Boolean)
    }

}
