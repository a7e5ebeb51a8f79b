/*
 * Shows playback controls and turns taps and seek gestures into calls on one optional Callback,
 * while the host pushes state back in through the title, play icon level, max, progress, secondary
 * progress and speed. The speed picker rgSpeed opens from tvSpeed. It closes when a speed is
 * picked, when the controller itself is clicked, or when the view is set to GONE. Seeking is
 * reported only at touch start and at release, so the time labels change only when the host writes
 * max and progress.
 */
package com.evvitec.lib.playback.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.lib.playback.R
import com.evvitec.lib.playback.databinding.LPlayControllorViewBinding
import com.evvitec.lib.playback.ext.toVideoTime2

class PlayerControllerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent inflates the controls into this view itself.
     */
    private val binding = LPlayControllorViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Each handler reads callback when it fires, so callback may be set after construction; while
     * it is null, those actions are dropped.
     */
    init {
        binding.ivBack.throttleClick {
            callback?.onBackBtnClick()
        }

        binding.imgPlay.throttleClick {
            callback?.onPlayBtnClick()
        }

        binding.tvSpeed.throttleClick {
            binding.rgSpeed.visibility = View.VISIBLE
        }

        // Tapping the controller itself closes the speed picker
        throttleClick {
            binding.rgSpeed.visibility = View.GONE
        }

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Left empty, so dragging moves the thumb but tvTimeStart keeps the last value written
            // through progress.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                callback?.onStartTrackingTouch()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                callback?.onStopTrackingTouch(seekBar.progress)
            }
        })

        // RadioGroup.check in setSpeed also fires this listener when the checked id changes, so a
        // speed set from code is reported back through onSelectSpeed too.
        binding.rgSpeed.setOnCheckedChangeListener { group, checkedId ->
            val speed: Speed? = when (checkedId) {
                R.id.rb_075 -> Speed.SPEED075
                R.id.rb_100 -> Speed.SPEED100
                R.id.rb_125 -> Speed.SPEED125
                R.id.rb_150 -> Speed.SPEED150
                R.id.rb_200 -> Speed.SPEED200
                else -> null
            }

            // An unrecognised id leaves the label and callback untouched, but the group is still
            // hidden below.
            speed?.let {
                binding.tvSpeed.text = speed.text
                callback?.onSelectSpeed(speed)
            }

            binding.rgSpeed.visibility = View.GONE

        }
    }

    var callback: Callback? = null

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    fun setPlayImage(isPlaying: Boolean) {
        binding.imgPlay.setImageLevel(if (isPlaying) 1 else 0)
    }

    var max: Int = 0
        set(value) {
            field = value
            binding.seekBar.max = value
            binding.tvTimeEnd.text = toVideoTime2(value)
        }

    /**
     * SeekBar clamps progress to its max, so set max first: with max 0, a progress of 5000 leaves
     * the bar at 0 while the label shows the time for 5000.
     */
    var progress: Int = 0
        set(value) {
            field = value
            binding.seekBar.progress = value
            binding.tvTimeStart.text = toVideoTime2(value)
        }

    fun setSecondaryProgress(secondaryProgress: Int) {
        binding.seekBar.setSecondaryProgress(secondaryProgress)
    }

    fun setSpeed(speed: Speed) {
        binding.tvSpeed.text = speed.text
        binding.rgSpeed.check(
            when (speed) {
                Speed.SPEED075 -> R.id.rb_075
                Speed.SPEED100 -> R.id.rb_100
                Speed.SPEED125 -> R.id.rb_125
                Speed.SPEED150 -> R.id.rb_150
                Speed.SPEED200 -> R.id.rb_200
            }
        )
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // INVISIBLE leaves the picker as it is; only GONE closes it.
        if (visibility == GONE) {
            if (binding.rgSpeed.visibility == View.VISIBLE) {
                binding.rgSpeed.visibility = View.GONE
            }
        }
    }

    enum class Speed(val text: String) {
        SPEED075("0.75倍"), SPEED100("倍速"), SPEED125("1.25倍"), SPEED150("1.5倍"), SPEED200("2.0倍")
    }

    interface Callback {
        fun onBackBtnClick()
        fun onPlayBtnClick()
        fun onStartTrackingTouch()
        fun onStopTrackingTouch(progress: Int)
        fun onSelectSpeed(speed: Speed)
    }
}
