/*
 * Shows a horizontal strip of related video items and highlights the one whose fileId matches the
 * current file. setData replaces the adapter's list, scrolls so that a neighbour of the current
 * item is visible, toggles the "more" controls and stores the listener those controls call.
 * Tapping an item posts its fileId on the bus under "action_resource_selected_video"; the
 * highlight moves only when setData is called again with a new currentFileId. The companion
 * lastIndex is shared by every instance and remembers the last scrolled position, so the scroll
 * follows the direction of the switch; it is reset when the view detaches.
 */
package com.evvitec.resource.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.syvora.bus.BusUtils
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.invisible
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.visible
import com.evvitec.resource.R
import com.evvitec.resource.databinding.ResourceRelevantVideoCollentionItemViewBinding
import com.evvitec.resource.databinding.ResourceRelevantVideoCollentionViewBinding
import com.evvitec.resource.model.FileSimpleInfoRespVo

class RelevantVideoCollectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Shared across all instances. Int.MAX_VALUE means no earlier position, so the first setData
     * always takes the step-back branch.
     */
    companion object {
        var lastIndex = Int.MAX_VALUE
    }

    private val relevantVideoCollectionAdapter by lazy {
        RelevantVideoCollectionAdapter()
    }
    val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    /**
     * The inflated layout is attached directly to this ConstraintLayout.
     */
    private val binding =
        ResourceRelevantVideoCollentionViewBinding.inflate(LayoutInflater.from(context), this, true)

    var showVideoListListener: ShowVideoListListener? = null

    init {
        binding.apply {
            containerRecyclerView.layoutManager = layoutManager
            containerRecyclerView.adapter = relevantVideoCollectionAdapter
        }
    }

    /**
     * Called when moreTV or moreIV is tapped, through showListDialog.
     */
    interface ShowVideoListListener {
        fun showDialog()
    }


    private fun showListDialog() {
        showVideoListListener?.showDialog()
    }

    /**
     * A null or empty list hides the whole view, but the listener is still stored.
     */
    fun setData(
        list: List<FileSimpleInfoRespVo>?,
        currentFileId: String?,
        showVideoListListener: ShowVideoListListener?,
    ) {
        if (!list.isNullOrEmpty()) {
            visible()
            binding.apply {
                moreTV.onClick {
                    showListDialog()
                }
                moreIV.onClick {
                    showListDialog()
                }
                // currentIndex receives a fileId, not a position, and onBindViewHolder compares it
                // with each item's fileId. The full notify rebinds every row so the highlight
                // moves.
                relevantVideoCollectionAdapter.apply {
                    data.clear()
                    currentIndex = currentFileId
                    data.addAll(list)
                    notifyDataSetChanged()
                }
                // Example: with five items, the current one at index 2 and lastIndex 1, the switch
                // is forward, so the code scrolls to 3 and stores 3. On a later backward switch to
                // index 1, 3 < 1 is false, so it scrolls to 0. lastIndex keeps the adjusted
                // position, not the current item's own index.
                relevantVideoCollectionAdapter.data.forEach {
                    if (it.fileId == currentFileId) {
                        //向后切换时滚动到下一条，向前切换时滚动到上一条（不越界），使相邻条目可见
                        var index = relevantVideoCollectionAdapter.data.indexOf(it)
                        if (lastIndex < index) {
                            if (index + 1 <= relevantVideoCollectionAdapter.data.size - 1) {
                                index++
                            }
                        } else if (index - 1 >= 0) {
                            index--
                        }
                        binding.containerRecyclerView.scrollToPosition(index)
                        lastIndex = index
                    }
                }
                // The "more" controls appear only when there are more than three items.
                if (relevantVideoCollectionAdapter.data.size > 3) {
                    moreTV.visible()
                    moreIV.visible()
                } else {
                    moreTV.gone()
                    moreIV.gone()
                }
            }
        } else {
            gone()
        }
        // The click handlers read this field when tapped, so they call whichever listener the
        // latest setData stored.
        this.showVideoListListener = showVideoListListener
    }

    /**
     * Resetting lets the next attached view start with no direction history.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lastIndex = Int.MAX_VALUE
    }

    class RelevantVideoCollectionAdapter :
        RecyclerView.Adapter<RelevantVideoCollectionAdapter.ViewHolder>() {
        /**
         * Null matches items whose fileId is also null, because Kotlin's == treats two nulls as
         * equal.
         */
        var currentIndex: String? = null
        var data: MutableList<FileSimpleInfoRespVo> = mutableListOf()

        override fun getItemCount() = data.size

        inner class ViewHolder(val itemBinding: ResourceRelevantVideoCollentionItemViewBinding) :
            RecyclerView.ViewHolder(itemBinding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ResourceRelevantVideoCollentionItemViewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = data[position]
            val cover = item.fileCover
            if (cover != null) {
                holder.itemBinding.coverImage.load(
                    cover,
                    R.mipmap.resource_video_collection_def_cover,
                    RoundedCorners(8.dp().toInt())
                )
            } else {
                // Clearing cancels any Glide request left on a recycled holder, so an old cover
                // cannot replace the default image after it is set.
                Glide.with(holder.itemBinding.coverImage).clear(holder.itemBinding.coverImage)
                holder.itemBinding.coverImage.setImageResource(R.mipmap.resource_video_collection_def_cover)
            }
            // Uses invisible rather than gone, so playIndex keeps its space and rows stay aligned.
            if (currentIndex == item.fileId) {
                holder.itemBinding.playIndex.visible()
                holder.itemBinding.videoNameTV.setTextColor(
                    Color.parseColor("#FF6839")
                )
            } else {
                holder.itemBinding.playIndex.invisible()
                holder.itemBinding.videoNameTV.setTextColor(
                    Color.parseColor("#333333")
                )
            }
            holder.itemBinding.videoNameTV.text = item.fileName
            holder.itemBinding.bgLayout.onClick {
                // An item with a null fileId posts nothing when tapped.
                item.fileId?.let {
                    BusUtils.post("action_resource_selected_video", it)
                }
            }
            // The first item gets a 16dp start padding and the last a 16dp end padding. Every
            // other edge is 8dp, so neighbouring items are 8 + 8 = 16dp apart. A single-item list
            // takes the first branch only.
            if (item == data.first()) {
                holder.itemBinding.itemLayout.setPadding(16.dp().toInt(),10.dp().toInt(),8.dp().toInt(),26.dp().toInt())
            } else if (item == data.last()) {
                holder.itemBinding.itemLayout.setPadding(8.dp().toInt(),10.dp().toInt(),16.dp().toInt(),26.dp().toInt())
            } else {
                holder.itemBinding.itemLayout.setPadding(8.dp().toInt(),10.dp().toInt(),8.dp().toInt(),26.dp().toInt())
            }
        }
    }
}
