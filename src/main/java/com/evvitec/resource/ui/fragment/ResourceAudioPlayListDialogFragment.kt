/*
 * Shows the player's current queue as a bottom sheet list, reading items straight from
 * AudioPlayerManager.player and marking the row whose fileId matches the current media item.
 * Tapping a row posts that row's fileId on the bus under "action_resource_selected_audio" and
 * closes the dialog, which is why the adapter keeps a reference to the dialog. When the view is
 * created, the list scrolls so the current item sits about two rows below the top.
 */
package com.evvitec.resource.ui.fragment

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
import com.blankj.utilcode.util.ScreenUtils
import com.evvitec.foundation.base.BaseDialogFragment
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.image
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.resource.R
import com.evvitec.resource.databinding.ResourceAudioPlayListDialogBinding
import com.evvitec.resource.databinding.ResourceAudioPlayListItemBinding
import com.evvitec.resource.model.FileSimpleInfoRespVo
import com.evvitec.resource.view.AudioPlayerManager
import com.evvitec.resource.viewModel.ResourceAudioViewModel

class ResourceAudioPlayListDialogFragment : BaseDialogFragment<ResourceAudioViewModel, ResourceAudioPlayListDialogBinding>(ResourceAudioPlayListDialogBinding::inflate) {
    override val mViewModel: ResourceAudioViewModel by viewModels()

    companion object {
        @JvmStatic
        fun newInstance(): ResourceAudioPlayListDialogFragment {
            return ResourceAudioPlayListDialogFragment().apply {
                // No arguments are read, so the bundle stays empty.
                arguments = Bundle().apply {
                }
            }
        }
    }

    class AudioAdapter(val dialog: ResourceAudioPlayListDialogFragment) : RecyclerView.Adapter<AudioAdapter.ViewHolder>() {
        inner class ViewHolder(val itemBinding: ResourceAudioPlayListItemBinding) : RecyclerView.ViewHolder(itemBinding.root)

        override fun getItemCount(): Int {
            /**
             * The row count comes from the player's queue, so without a player the list is empty.
             */
            return AudioPlayerManager.player?.mediaItemCount ?: 0
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Both tags here are cast with a non-nullable as, so when a row binds, the queued
            // item's tag and the current item's tag must each be a FileSimpleInfoRespVo.
            val model = AudioPlayerManager.player?.getMediaItemAt(position)?.playbackProperties?.tag as FileSimpleInfoRespVo

            val currentMedia = AudioPlayerManager.player?.currentMediaItem?.playbackProperties?.tag as FileSimpleInfoRespVo
            // Rows are matched by fileId, not by position, so every queue entry sharing the
            // current fileId is shown as playing.
            val isPlaying = currentMedia.fileId == model.fileId

            holder.itemBinding.playerStateIV.image(
                isPlaying,
                R.mipmap.resource_audio_list_playing_true_icon,
                R.mipmap.resource_audio_list_playing_false_icon
            )
            holder.itemBinding.fileName.isSelected = isPlaying

            holder.itemBinding.fileName.text = model.fileName

            // The listener is set again on every bind so it captures this row's model rather than
            // a recycled one.
            holder.itemBinding.itemLayout.onClick {
                // With a null fileId nothing is posted, but the dialog still closes.
                model.fileId?.also {
                    BusUtils.post("action_resource_selected_audio", it)
                }
                // 关闭列表弹框
                dialog.dismissAllowingStateLoss()
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder {
            return ViewHolder(
                ResourceAudioPlayListItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }

    }

    /**
     * The adapter is created lazily, once for each fragment instance, and reused by onViewCreated.
     */
    private val adapter: AudioAdapter by lazy { AudioAdapter(this) }

    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
        // The height is 66% of the screen height; a 2000 px screen gives 1320 px.
        windowParams.height = (ScreenUtils.getScreenHeight() * 0.66).toInt()
        windowParams.gravity = Gravity.BOTTOM or Gravity.END
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Only the top corners are rounded
        binding.bgLayout.background = createShape(
            R.color.white.toResColor(requireContext()),
            cornerRadii = floatArrayOf(
                dpF(10),
                dpF(10),
                dpF(10),
                dpF(10),
                0f,
                0f,
                0f,
                0f
            )
        )
        binding.closeTV.onClick {
            dismissAllowingStateLoss()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter

        // After a drag or fling, the list settles on the row nearest its center.
        PagerSnapHelper().attachToRecyclerView(binding.recyclerView)

        // 跳转到指定条目上面
        val currentMedia = AudioPlayerManager.player?.currentMediaItem?.playbackProperties?.tag as? FileSimpleInfoRespVo
        var index = 0
        // The whole queue is scanned and the last match wins; index stays 0 when there is no
        // current item or no match.
        for (i in 0 until (AudioPlayerManager.player?.mediaItemCount ?: 0)) {
            if (currentMedia != null && currentMedia.fileId == (AudioPlayerManager.player?.getMediaItemAt(i)?.playbackProperties?.tag as FileSimpleInfoRespVo).fileId) {
                index = i
            }
        }
        // The list scrolls to two rows above the current one, so index 5 scrolls to position 3;
        // for index 0 or 1 the list stays at the top.
        if (index - 2 >= 0) {
            binding.recyclerView.scrollToPosition(index - 2)
        }
    }
}
