/*
 * Shows each SpecialRes as a page whose root list gets its own ResItemAdapter. That adapter is
 * filled with the page's specialResList and moreRouter.
 */
package com.syvora.online53.home.ui.resource.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.syvora.online53.databinding.ItemResourceResTitleBinding
import com.syvora.online53.model.SpecialRes

class VPPageAdapter : ListAdapter<SpecialRes, VPPageAdapter.PageVH>(Differ()) {
    /**
     * Both checks always return false, so DiffUtil treats every item in a newly submitted list as
     * changed and rebinds every page.
     */
    class Differ : DiffUtil.ItemCallback<SpecialRes>() {
        override fun areItemsTheSame(oldItem: SpecialRes, newItem: SpecialRes): Boolean = false

        override fun areContentsTheSame(oldItem: SpecialRes, newItem: SpecialRes): Boolean = false

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageVH = PageVH(parent)

    override fun onBindViewHolder(holder: PageVH, position: Int) {
        val data = getItem(position)
        // A new inner adapter is created on every bind instead of reusing the one already attached
        // to the recycled holder.
        holder.binding.root.adapter = ResItemAdapter().apply {
            submitListWithMore(data.specialResList, data.moreRouter)
        }
    }


    /**
     * When no binding is passed, the holder inflates one from the parent's context without
     * attaching it to the parent.
     */
    class PageVH(
        parent: ViewGroup,
        val binding: ItemResourceResTitleBinding = ItemResourceResTitleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
