/*
 * Shows a full-width dialog at the bottom of the screen with a horizontal strip of images that
 * snaps to one item at a time, and lets the user pick one. Callers fill it through checkData
 * before the view is created. onViewCreated then passes the list and the current file id to
 * ImageAdapter, which numbers the items from 1 and outlines the match. Tapping an item posts its
 * file id as the "action_resource_selected_image" bus event and closes the dialog.
 */
package com.evvitec.resource.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.syvora.bus.BusUtils
import com.evvitec.foundation.base.BaseDialogFragment
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.onClick
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.resource.databinding.ResourceImageListDialogBinding
import com.evvitec.resource.databinding.ResourceImageListDialogItemBinding
import com.evvitec.resource.model.FileSimpleInfoRespVo
import com.evvitec.resource.viewModel.ResourceImageDetailViewModel

class ResourceImageListDialogFragment :
    BaseDialogFragment<ResourceImageDetailViewModel, ResourceImageListDialogBinding>(ResourceImageListDialogBinding::inflate) {
    override val mViewModel: ResourceImageDetailViewModel by viewModels()

    var fileId: String? = null

    var data: MutableList<FileSimpleInfoRespVo> = ArrayList()

    /**
     * Clears and refills the existing list instead of replacing it, so a null list leaves data
     * empty. onViewCreated reads data and fileId only once, so later calls do not update a dialog
     * that is already showing.
     */
    fun checkData(list: List<FileSimpleInfoRespVo>? = null, fileId: String?) {
        data.clear()
        list?.let { data.addAll(it) }
        this.fileId = fileId
    }

    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Combined with MATCH_PARENT width and WRAP_CONTENT height, this gravity places the dialog
        // along the bottom edge.
        windowParams.gravity = Gravity.END or Gravity.BOTTOM
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = ImageAdapter().apply {
            // The adapter gets a reference to this fragment's list, not a copy.
            data = this@ResourceImageListDialogFragment.data
            selectedIndex = fileId
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
        PagerSnapHelper().attachToRecyclerView(binding.recyclerView)
        adapter.selectItemListener = object : SelectItemListener {
            override fun selected(fileId: String) {
                BusUtils.post("action_resource_selected_image", fileId)
                // Allowing state loss lets the dismissal go ahead even after the fragment's state
                // has been saved.
                dismissAllowingStateLoss()
            }
        }
        // Scroll so the selected image shows with up to two items before it
        adapter.data.forEach {
            // The index is shifted back by two when possible. For example, a match at index 5
            // scrolls to 3, while a match at index 1 gives -1, so it scrolls to 1 itself.
            if (it.fileId == fileId) {
                adapter.data.indexOf(it).let { index ->
                    ((index - 2).takeIf { !(it < 0) } ?: index).let { n ->
                        binding.recyclerView.scrollToPosition(n)
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): ResourceImageListDialogFragment {
            val args = Bundle()
            val fragment = ResourceImageListDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    class ImageAdapter : RecyclerView.Adapter<ImageAdapter.ViewHolder>() {
        var selectItemListener: SelectItemListener? = null
        /**
         * Holds a file id, not a position. It is compared with each item's fileId.
         */
        var selectedIndex: String? = null
        var data: List<FileSimpleInfoRespVo> = ArrayList()
        val dp8 = dp(8).toInt()
        inner class ViewHolder(val itemBinding: ResourceImageListDialogItemBinding) : RecyclerView.ViewHolder(itemBinding.root)

        override fun getItemCount(): Int {
            return data.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val vo = data[position]
            vo.fileUrl?.let { holder.itemBinding.image.load(it) }
            holder.itemBinding.index.text = (position + 1).toString()
            if (selectedIndex == vo.fileId) {
                holder.itemBinding.bg.background = createShape(strokeWidth = holder.dp(2), strokeColor = Color.parseColor("#FF6839"))
            } else {
                holder.itemBinding.bg.setBackgroundColor(Color.WHITE)
            }
            // Items with a null fileId do nothing when tapped.
            holder.itemBinding.bg.onClick { vo.fileId?.let { selectItemListener?.selected(it) } }
            // The branches are matched with equals against the first and last items, so the outer
            // items get a 2 × dp8 gap on their outer side. In a one-item list only the first
            // branch runs, so its right padding is dp8.
            when (vo) {
                data.first() -> {
                    holder.itemBinding.contentLayout.setPadding(dp8 * 2, 0, dp8, 0)
                }

                data.last() -> {
                    holder.itemBinding.contentLayout.setPadding(dp8, 0, dp8 * 2, 0)
                }

                else -> {
                    holder.itemBinding.contentLayout.setPadding(dp8, 0, dp8, 0)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(ResourceImageListDialogItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    /**
     * Called only with a non-null file id.
     */
    interface SelectItemListener {
        fun selected(fileId: String)
    }
}
