/*
 * Horizontal bar with play/pause and mute buttons and a 0–100 seek bar; it relays user intents to
 * an IVideoControllerListener and shows the player state it is told about. Buttons do not change
 * their own icons: they report to the listener, and the icons and the stored mIsPlaying and
 * mIsMute flags change only when the host calls showPlayStatus or showMuteStatus. Progress crosses
 * the boundary as a fraction from 0 to 1.
 */
package com.syvora.online53.home.ui.goodsvideo

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.SeekBar
import com.syvora.online53.R
import com.syvora.online53.databinding.AppViewVideoBarBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.evvitec.foundation.ext.onClick

class VideoControllerBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                   defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val viewBinding: AppViewVideoBarBinding =
        AppViewVideoBarBinding.inflate(LayoutInflater.from(context), this)
    private var mIsPlaying: Boolean = false
    private var mIsMute: Boolean = false
    private var mListener: IVideoControllerListener? = null
    /**
     * True while the user's finger is on the seek bar, from onStartTrackingTouch until
     * onStopTrackingTouch.
     */
    private var mTouchSeekBar: Boolean = false

    init {
        initView()
    }

    private fun initView() {
        viewBinding.acsbSeeKBar.max = 100
        gravity = Gravity.CENTER_VERTICAL
        viewBinding.acivBtnPlay.onClick {
            // Reports the current state, not the wanted one; the listener decides to pause when
            // this is true.
            mListener?.playing(mIsPlaying)
        }
        viewBinding.acivBtnMute.onClick {
            // Asks for the opposite of the last mute state shown by showMuteStatus.
            mListener?.mute(!mIsMute)
        }
        viewBinding.acsbSeeKBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seek: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
                mTouchSeekBar = true
            }

            @SensorsDataInstrumented
            override fun onStopTrackingTouch(seek: SeekBar?) {
                // Converts the 0–100 position to a fraction, so 37 becomes 0.37, and seeks only
                // once the drag ends rather than on every progress change.
                mListener?.seekTo(viewBinding.acsbSeeKBar.progress * 0.01f)
                mTouchSeekBar = false
                SensorsDataAutoTrackHelper.trackViewOnClick(seek)
            }
        })
    }

    fun setCurrentProgress(progress: Float) {
        // Don't fight the user while they are dragging the seek bar
        if (mTouchSeekBar) {
            return
        }

        // Scales the fraction back to the bar's range, truncating, so 0.379 shows as 37.
        viewBinding.acsbSeeKBar.progress = (progress * 100).toInt()
    }

    fun setVideoControllerListener(listener: IVideoControllerListener) {
        mListener = listener
    }

    fun showMuteStatus(isMute: Boolean) {
        mIsMute = isMute
        if (isMute) {
            viewBinding.acivBtnMute.setImageResource(R.drawable.app_ic_video_mute)
        } else {
            viewBinding.acivBtnMute.setImageResource(R.drawable.app_ic_video_sound)
        }
    }

    fun showPlayStatus(isPlaying: Boolean) {
        mIsPlaying = isPlaying
        if (isPlaying) {
            viewBinding.acivBtnPlay.setImageResource(R.drawable.ps_ic_audio_stop)
        } else {
            viewBinding.acivBtnPlay.setImageResource(R.drawable.app_ic_video_play)
        }
    }

    interface IVideoControllerListener {
        fun mute(muted: Boolean)
        fun playing(playing: Boolean)
        fun seekTo(progress: Float)
    }
}
