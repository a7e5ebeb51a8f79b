/*
 * Shows a list of subject names in a RecyclerView and highlights the row whose index equals
 * selectorPosition with selected state, larger text and a visible indicator. Each row gets its
 * label from the data list through the UI interface. A tap hands that row's item to
 * selectorListener. The adapter never changes selectorPosition itself, so the caller must set it
 * and refresh rows to move the highlight.
 */
package com.evvitec.resource.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.invisible
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.visible
import com.evvitec.helper53.widget.util.createNormalButtonSelector
import com.evvitec.resource.databinding.ResourceHomeSubjectAdapterItemBinding

class ResourceHomeSubjectAdapter : RecyclerView.Adapter<ResourceHomeSubjectAdapter.ViewHolder>() {

    inner class ViewHolder(val itemBinding: ResourceHomeSubjectAdapterItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    /**
     * A null or empty list gives zero rows.
     */
    var data: MutableList<ResourceHomeSubjectAdapterUI>? = mutableListOf()

    /**
     * -1 matches no position, so no row is highlighted until a caller sets an index.
     */
    var selectorPosition: Int? = -1

    var selectorListener: ResourceHomeSubjectAdapterSelectorListener? = null

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val ui = data?.get(position)
        holder.itemBinding.subjectTxt.text = ui?.getUIName()
        holder.itemBinding.foo.background =
            createNormalButtonSelector(holder.itemView.context, cornerRadius = holder.dpF(4))
        // Both branches set every styled property, so a recycled view never keeps another row's
        // highlight.
        if (position == selectorPosition) {
            holder.itemBinding.subjectTxt.isSelected = true
            holder.itemBinding.subjectTxt.textSize = 15F
            holder.itemBinding.foo.visible()
        } else {
            holder.itemBinding.subjectTxt.isSelected = false
            holder.itemBinding.subjectTxt.textSize = 13F
            holder.itemBinding.foo.invisible()
        }

        // The lambda captures the item from this bind, so a tap reports the item as of the last
        // bind.
        holder.itemBinding.itemLayout.onClick {
            selectorListener?.selectorItem(ui)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ResourceHomeSubjectAdapterItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    interface ResourceHomeSubjectAdapterSelectorListener {
        /**
         * The item is nullable because onBindViewHolder reads it from a nullable list.
         */
        fun selectorItem(item: ResourceHomeSubjectAdapterUI?)
    }

    interface ResourceHomeSubjectAdapterUI {

        fun getUIName(): String?

        fun getUISubjectId(): String?
    }

}
