/*
 * Shows a bottom-anchored list dialog of videos and reports the user's pick over the event bus.
 * The caller passes the list and the current file id through checkData, which must run before the
 * view is created, because onViewCreated copies both into a fresh VideoAdapter only once. The
 * adapter marks the row whose fileId matches the current id. Tapping a row with a fileId posts
 * that id under "action_resource_selected_video" and then closes the dialog.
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
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.syvora.bus.BusUtils
import com.blankj.utilcode.util.ScreenUtils
import com.evvitec.foundation.base.BaseDialogFragment
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.invisible
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.visible
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.resource.R
import com.evvitec.resource.databinding.ResourceVideoPlayListDialogBinding
import com.evvitec.resource.databinding.ResourceVideoPlayListItemBinding
import com.evvitec.resource.model.FileSimpleInfoRespVo
import com.evvitec.resource.viewModel.ResourceAudioViewModel

class ResourceVideoPlayListDialogFragment : BaseDialogFragment<ResourceAudioViewModel, ResourceVideoPlayListDialogBinding>(
    ResourceVideoPlayListDialogBinding::inflate) {
    companion object {
        @JvmStatic
        fun newInstance() = ResourceVideoPlayListDialogFragment().apply {
            arguments = Bundle()
        }
    }

    override val mViewModel: ResourceAudioViewModel by viewModels()

    /**
     * Only ever appended to. Calling checkData twice duplicates rows, because nothing clears this
     * list.
     */
    private var data = mutableListOf<FileSimpleInfoRespVo>()
    private var currentIndex: String? = null

    /**
     * A null list leaves the data unchanged. Calling this after onViewCreated changes nothing on
     * screen, since the adapter already holds its own copy.
     */
    fun checkData(list: List<FileSimpleInfoRespVo>?, currentIndex: String?) {
        list?.let { data.addAll(it) }
        this.currentIndex = currentIndex
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Eight radius values are passed: the first four are 10dp and the last four are zero.
        binding.bgLayout.background = createShape(R.color.white.toResColor(requireContext()),0f,
            floatArrayOf(dpF(10),dpF(10),dpF(10), dpF(10),0f,0f,0f,0f))
        binding.closeTV.onClick {
            dismissAllowingStateLoss()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false)
        // The adapter keeps this dialog so that a row tap can dismiss it.
        val adapter = VideoAdapter(this)
        adapter.currentIndex = currentIndex
        adapter.data.addAll(data)
        binding.recyclerView.adapter = adapter
        // Every match scrolls, so if several rows share the current fileId, the last one wins.
        // indexOf returns the first equal element. For example, a match at index 5 scrolls to 4,
        // and a match at index 0 stays at 0.
        adapter.data.forEach {
            if (it.fileId == currentIndex) {
                // keep the item before the current one visible as well
                var index = adapter.data.indexOf(it)
                if (index - 1 >= 0) {
                    index -= 1
                }
                binding.recyclerView.scrollToPosition(index)
            }
        }
    }



    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // The dialog takes 66% of the screen height, truncated. For example, a 2000px screen gives
        // 1320px.
        windowParams.height = ( ScreenUtils.getScreenHeight() * 0.66).toInt()
        windowParams.gravity = Gravity.BOTTOM or Gravity.END
    }

    class VideoAdapter(val dialog: ResourceVideoPlayListDialogFragment) : RecyclerView.Adapter<VideoAdapter.ViewHolder>() {
        var currentIndex: String? = null
        var data = mutableListOf<FileSimpleInfoRespVo>()
        override fun getItemCount(): Int {
            return data.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val vo = data[position]
            // When fileCover is null the load call is skipped entirely.
            vo.fileCover?.let {
                holder.itemBinding.coverImage.load(it,R.mipmap.resource_video_collection_def_cover,RoundedCorners(8.dp().toInt()))
            }
            // Both branches set visibility and colour, so a recycled holder never keeps the
            // highlight from an earlier row.
            if (currentIndex == vo.fileId) {
                holder.itemBinding.playIndex.visible()
                holder.itemBinding.videoNameTV.setTextColor(Color.parseColor("#FF6839"))
            }else {
                holder.itemBinding.playIndex.invisible()
                holder.itemBinding.videoNameTV.setTextColor(Color.parseColor("#333333"))
            }
            holder.itemBinding.videoNameTV.text = vo.fileName
            // A row with a null fileId posts nothing but still dismisses the dialog.
            holder.itemBinding.bgLayout.onClick {
                vo.fileId?.let {
                    BusUtils.post("action_resource_selected_video", it)
                }
                dialog.dismissAllowingStateLoss()
            }
            // when compares vo to the first and last items with equals. A one-item list matches
            // the first branch, so it gets top padding 16dp and bottom padding 8dp.
            when(vo) {
                data.first() -> holder.itemBinding.itemLayout.setPadding(16.dp().toInt(),16.dp().toInt(),16.dp().toInt(),8.dp().toInt())
                data.last() -> holder.itemBinding.itemLayout.setPadding(16.dp().toInt(),8.dp().toInt(),16.dp().toInt(),16.dp().toInt())
                else -> holder.itemBinding.itemLayout.setPadding(16.dp().toInt(),8.dp().toInt(),16.dp().toInt(),8.dp().toInt())
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ResourceVideoPlayListItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            return ViewHolder(binding)
        }
        /**
         * inner gives the holder access to the adapter instance. Only the binding is stored, and
         * it is reused on every bind.
         */
        inner class ViewHolder(val itemBinding: ResourceVideoPlayListItemBinding): RecyclerView.ViewHolder(itemBinding.root)

    }
}
