/*
 * Shows the whole search history as a single list item holding a tag container. updateHistory
 * copies the words and rebinds, and binding hands them to the container and leaves clear mode. The
 * buttons, wired once per view holder, switch the mode or clear every tag.
 */
package com.syvora.online53.ui.papersearch.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.syvora.online53.databinding.ItemSearchHistoryBinding
import com.syvora.online53.ui.papersearch.TextFlowContainer
import com.evvitec.foundation.ext.onClick

/**
 * The search history as one block above the results: the words as tags, and a clear mode in
 * which each tag can be removed, or all at once.
 */
class SearchHistoryAdapter(
    private val listener: TextFlowContainer.IOnTextClickedListener
) : RecyclerView.Adapter<SearchHistoryAdapter.HistoryVH>() {

    class HistoryVH(val binding: ItemSearchHistoryBinding) : RecyclerView.ViewHolder(binding.root)

    private val history = ArrayList<String>()

    fun updateHistory(list: List<String>) {
        history.clear()
        history.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Always one item, even with no history: the block itself.
     */
    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryVH {
        val binding = ItemSearchHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.tfcContainer.setOnTextClickedListener(listener)
        // Listeners are set when the holder is made, not on each bind, so an update does not set
        // them again.
        binding.acivClearBtn.onClick { setClearMode(binding, true) }
        binding.actvClearFinishBtn.onClick { setClearMode(binding, false) }
        binding.actvClearAllBtn.onClick { binding.tfcContainer.removeAllHistory() }
        return HistoryVH(binding)
    }

    override fun onBindViewHolder(holder: HistoryVH, position: Int) {
        holder.binding.tfcContainer.submitList(history)
        // Each rebind, such as after updateHistory, returns to normal mode.
        setClearMode(holder.binding, false)
    }

    private fun setClearMode(binding: ItemSearchHistoryBinding, clearMode: Boolean) {
        // The clear button shows only outside clear mode; clear-all and finish show only inside
        // it.
        binding.acivClearBtn.isVisible = !clearMode
        binding.actvClearAllBtn.isVisible = clearMode
        binding.actvClearFinishBtn.isVisible = clearMode
        binding.tfcContainer.switchRemoveMode(clearMode)
    }
}
