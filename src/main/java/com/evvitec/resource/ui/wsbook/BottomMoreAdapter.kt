/*
 * Shows one fixed footer row in a RecyclerView that opens the "/book53_search" path through
 * AppRouter when tapped. Binding does nothing, so the row's look comes from its layout alone and
 * its behavior from the click handler set once per holder.
 */
package com.evvitec.resource.ui.wsbook

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvitec.foundation.ext.onClick
import com.evvitec.resource.databinding.ResourceItemListBottomBinding
import com.evvitec.wshelper.router.AppRouter

class BottomMoreAdapter :
    RecyclerView.Adapter<BottomMoreAdapter.BottomVH>() {
    class BottomVH(
        parent: ViewGroup,
        val binding: ResourceItemListBottomBinding = ResourceItemListBottomBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The handler is set when the holder is created, not on bind, because every bind would
            // show the same row.
            binding.root.onClick {
                AppRouter.openPath(binding.root.context, "/book53_search")
            }
        }
    }

    override fun onBindViewHolder(holder: BottomVH, position: Int) {

    }

    /**
     * The count is fixed at one, so the footer appears once whatever list it sits under.
     */
    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomVH {
        return BottomVH(parent)
    }

}
