/*
 * Shows a bottom-anchored dialog that lists playback speeds from a shared companion list, marks
 * the current one and sends a tapped speed to a listener before closing. onViewCreated styles the
 * panel, wires the close button, then builds the rows through checkSpeedData. The selected index
 * lives in the companion object, so it is shared by every instance of the dialog. Set
 * speedSettingListener after newInstance; if it is unset, a tap only updates the stored index.
 */
package com.evvitec.resource.ui.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.evvitec.foundation.base.BaseDialogFragment
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.visible
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.resource.R
import com.evvitec.resource.databinding.ResourceAudioSpeedDialogBinding
import com.evvitec.resource.viewModel.ResourceAudioViewModel

class ResourceAudioSpeedDialogFragment : BaseDialogFragment<ResourceAudioViewModel, ResourceAudioSpeedDialogBinding>(ResourceAudioSpeedDialogBinding::inflate){

    override val mViewModel by viewModels< ResourceAudioViewModel>()

    var speedSettingListener: SpeedSettingListener? = null

    private fun checkSpeedData() {
        // Old rows are removed first, so running this again rebuilds the list instead of appending
        // duplicate rows.
        binding.speedLayout.removeAllViews()
        speedData.forEach { speedItem ->
            val itemView = View.inflate(context, R.layout.resource_audio_speed_item, null)
            val contentTV = itemView.findViewById<TextView>(R.id.speedContentTV)
            val fooView = itemView.findViewById<View>(R.id.fooView)
            contentTV.text = speedItem.xValue
            // indexOf compares by data-class equality and returns the first match, so with the
            // default position 2 only the "1x" row is marked selected.
            contentTV.isSelected = currentSpeedPosition == speedData.indexOf(speedItem)
            contentTV.onClick {
                // The index is stored before the listener runs, so the next dialog opened
                // highlights this choice.
                currentSpeedPosition = speedData.indexOf(speedItem)
                speedSettingListener?.setSpeed(speedItem)
                dismissAllowingStateLoss()
            }
            // The last item has no divider below it
            if (speedData.last() == speedItem) {
                fooView.gone()
            } else {
                fooView.visible()
            }

            binding.speedLayout.addView(itemView)
        }
    }

    data class SpeedItem(var value: Float, var titleName: String, var xValue: String)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /**
         * White panel whose first four corner radii are 10dp and whose last four are zero.
         */
        binding.bgLayout.background = createShape(
            R.color.white.toResColor(requireContext()),
            0f,
            floatArrayOf(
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
        checkSpeedData()
    }

    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Full width and content height, pinned to the bottom of the window.
        windowParams.gravity = Gravity.BOTTOM or Gravity.END
    }

    companion object {
        val speedData= mutableListOf(
                SpeedItem(0.5f, "0.5X", "0.5x"),
                SpeedItem(0.75f, "0.75X", "0.75x"),
                SpeedItem(1f, "倍速", "1x"),
                SpeedItem(1.25f, "1.25X", "1.25x"),
                SpeedItem(1.5f, "1.5X", "1.5x"),
                SpeedItem(2f, "2.0X", "2.0x")
            )
        /**
         * Defaults to 2, the "1x" entry; as a companion var it keeps its value between dialogs.
         */
        var currentSpeedPosition = 2
        @JvmStatic
        fun newInstance() = ResourceAudioSpeedDialogFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Receives the whole SpeedItem, so callers can use its numeric value as well as its labels.
     */
    interface SpeedSettingListener {
        fun setSpeed(speedItem: SpeedItem)
    }

}
