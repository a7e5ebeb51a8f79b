/*
 * Fills a RecyclerView with chapter rows, each showing the chapter name and, when a resource is
 * attached, a label built from its video duration. A row is drawn selected when its id equals the
 * current catalog id held on BookCourseActivity. Rows whose hasResource is 1 show an arrow and
 * pass taps to the optional SelectedBcCatalog callback. Nothing in the adapter calls a notify
 * method, so callers that change data must notify it themselves.
 */
package com.evvitec.wszs.bookcourse.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvitec.foundation.ext.onClick
import com.evvitec.wszs.bookcourse.databinding.BookCourseSmallSectionItemBinding
import com.evvitec.wszs.bookcourse.model.BookCourseResponse
import com.evvitec.wszs.bookcourse.ui.BookCourseActivity

class BookCourseSmallSectionAdapter constructor(
    private val selectedBcCatalog: BookCourseActivity.SelectedBcCatalog?
) : RecyclerView.Adapter<BookCourseSmallSectionAdapter.ViewHolder>() {

    /**
     * Rows are bound by index into this list, so a row's position is its index here.
     */
    var data: ArrayList<BookCourseResponse.Chapter> = ArrayList()

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val chapter: BookCourseResponse.Chapter = data[position]

        holder.itemBinding.titleName.text = chapter.bcCatalogName
        // Clearing the text matters because ViewHolders are recycled, and a row without a resource
        // would otherwise keep the label of a row bound earlier.
        if (chapter.bcCatalogResourceRspVO == null) {
            holder.itemBinding.contentTV.text = ""
        } else {
            // The fixed prefix is joined to the duration by string concatenation, so a duration of
            // "05:30" gives the prefix followed by "05:30".
            holder.itemBinding.contentTV.text =
                "视频-" + chapter.bcCatalogResourceRspVO?.videoDuration
        }
        // Both views get the same flag so title and content style together, and the flag is
        // recomputed on every bind so recycled rows lose a stale selection.
        holder.itemBinding.titleName.isSelected = BookCourseActivity.currentBcCatalogId == chapter.bcCatalogId
        holder.itemBinding.contentTV.isSelected = BookCourseActivity.currentBcCatalogId == chapter.bcCatalogId
        // Any value other than 1 hides the arrow, and INVISIBLE keeps its space so row layouts
        // line up.
        if (chapter.hasResource != 1) {
            holder.itemBinding.arrow.visibility = View.INVISIBLE
        } else {
            holder.itemBinding.arrow.visibility = View.VISIBLE
        }

        holder.itemBinding.smallSectionLayout.onClick {
            // The resource check is repeated at tap time, so rows without a resource ignore taps,
            // and a null callback makes the tap do nothing.
            if (chapter.hasResource == 1) {
                selectedBcCatalog?.selectedBcCatalog(
                    chapter,
                    chapter.bcCatalogResourceRspVO
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because the RecyclerView adds the row view itself.
        val itemBinding = BookCourseSmallSectionItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return ViewHolder(itemBinding)
    }

    class ViewHolder(
        val itemBinding: BookCourseSmallSectionItemBinding
    ) : RecyclerView.ViewHolder(itemBinding.root)
}
