/*
 * Shows search suggestions in a RecyclerView list, where each item is a pair whose second value is
 * the shown text and whose first value decides which characters are highlighted. Tapping a row
 * passes the row's shown text to the callback given to the constructor.
 */
package com.syvora.online53.ui.papersearch

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.syvora.online53.databinding.ItemSearchRecommendBinding
import com.evvitec.foundation.ext.onClick

class SearchRecommendAdapter(
    private val listener: (text: String) -> Unit
) : ListAdapter<Pair<String, String>, SearchRecommendAdapter.ItemVH>(Differ()) {

    /**
     * Both callbacks compare both halves of the pair, so a change to either the query or the
     * suggestion counts as a different item.
     */
    class Differ : DiffUtil.ItemCallback<Pair<String, String>>() {
        override fun areItemsTheSame(oldItem: Pair<String, String>, newItem: Pair<String, String>): Boolean {
            return oldItem.second == newItem.second && oldItem.first == newItem.first
        }

        override fun areContentsTheSame(oldItem: Pair<String, String>, newItem: Pair<String, String>): Boolean {
            return oldItem.second == newItem.second && oldItem.first == newItem.first
        }
    }

    class ItemVH(
        parent: ViewGroup,
        listener: (text: String) -> Unit,
        val binding: ItemSearchRecommendBinding = ItemSearchRecommendBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The click reads the text back from the view, so the listener gets the suggestion's plain
         * characters without the color spans.
         */
        init {
            binding.root.onClick {
                listener(binding.actvTitle.text.toString())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVH {
        return ItemVH(parent, listener)
    }

    override fun onBindViewHolder(holder: ItemVH, position: Int) {
        val data = getItem(position)
        holder.binding.actvTitle.text = SpannedString(SpannableStringBuilder().apply {
            // Matching is per character and ignores order or position: for the pair ("ab", "cab")
            // the c gets the second color and both a and b get the first.
            for (char in data.second) {
                if (data.first.contains(char)){
                    append(char.toString(), ForegroundColorSpan(0xff5A60F0.toInt()), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE)
                } else {
                    append(char.toString(), ForegroundColorSpan(0xff333333.toInt()), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
        })
    }
}
