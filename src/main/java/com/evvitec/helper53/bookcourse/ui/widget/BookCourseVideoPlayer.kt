/*
 * Wraps a Polyv video view in a custom control bar with play/pause, back, full-screen and seek
 * controls. setMediaPlayer must be called first: it stores the player and registers the listeners
 * that keep the play icon, time labels and seek bar in step with playback. A URL given to
 * setPlayUrl is held as pending and is only loaded on the next startPlay. Later startPlay calls
 * toggle pause and resume, and report each step to the optional PlayCountHelper. Play taps pass
 * through checkNetworkPlay, which blocks offline starts and asks once before playing off Wi-Fi.
 */
package com.evvitec.helper53.bookcourse.ui.widget

import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import com.blankj.utilcode.util.NetworkUtils
import com.easefun.polyvsdk.video.PolyvBaseMediaController
import com.easefun.polyvsdk.video.PolyvVideoView
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2
import com.easefun.polyvsdk.video.listener.IPolyvOnSeekCompleteListener2
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2
import com.elvishew.xlog.XLog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.image
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.toResString
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.ToastUtil
import com.evvitec.helper53.widget.dialog.DialogHelper
import com.evvitec.helper53.widget.dialog.WsDialogInterface
import com.evvitec.helper53.widget.util.ext.toVideoTime
import com.evvitec.wszs.bookcourse.R
import com.evvitec.wszs.bookcourse.databinding.LayoutBookCourseVideoToolBinding
import com.evvitec.wszs.bookcourse.utils.PlayCountHelper
import kotlin.properties.Delegates

class BookCourseVideoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : PolyvBaseMediaController(context, attrs, defStyleAttr) {

    private var binding: LayoutBookCourseVideoToolBinding by Delegates.notNull()
    private var mPlayer: PolyvVideoView? = null
    /**
     * Becomes true once the user confirms the mobile-data dialog, so later play taps skip that
     * prompt.
     */
    private var isAlertNoWifi = false
    private var autoPlay = false
    private var clickListener: OnBookVideoClickListener? = null
    private var playCountHelper: PlayCountHelper? = null
    /**
     * Only in landscape does the end of a video trigger the back callback; in portrait, completion
     * changes nothing here beyond the play icon.
     */
    private val onCompletionListener = IPolyvOnCompletionListener2 {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            clickListener?.onBackClicked()
        }
    }
    private val onSeekCompleteListener = IPolyvOnSeekCompleteListener2 { setPlayImage(mPlayer?.isPlaying == true) }
    /**
     * Marks the error state and shows the play icon; the lambda returns false to the Polyv error
     * callback.
     */
    private val onVideoPlayErrorListener = IPolyvOnVideoPlayErrorListener2 { isPlayError = true; setPlayImage(false);  false}
    private val playPauseListener = object : IPolyvOnPlayPauseListener {
        override fun onPlay() {
            isPlayError = false
            setPlayImage(true)
        }

        override fun onPause() = setPlayImage(false)
        override fun onCompletion() = setPlayImage(false)
    }

    private var isPlayError = false

    init {
        // Inflated with attachToRoot true, so the control layout becomes a child of this
        // controller.
        binding = LayoutBookCourseVideoToolBinding.inflate(LayoutInflater.from(context), this, true)
        binding.imgPlay.onClick { checkNetworkPlay() }
        binding.back.onClick { clickListener?.onBackClicked() }
        binding.imgFullVideo.onClick { clickListener?.onFullVideoClicked() }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                position: Int,
                fromUser: Boolean
            ) {
            }

            override fun onStartTrackingTouch(bar: SeekBar?) {}
            @SensorsDataInstrumented
            override fun onStopTrackingTouch(bar: SeekBar?) {
                // Any exception during the seek is printed and swallowed, so the tracking call
                // below still runs.
                try {
                    mPlayer?.apply {
                        val max = duration
                        val bufferPercentage = bufferPercentage
                        // The position falls back to the last value given to updateVideoTime when
                        // the bar is null.
                        val progress = bar?.progress ?: this@BookCourseVideoPlayer.currentPosition
                        val playing = isPlaying
                        pause()
                        // The seek and the progress callback are posted, so start() below runs
                        // before the seek is applied.
                        post {
                            seekTo(progress)
                            clickListener?.onProgressTouch()
                        }
                        XLog.d("progress: $progress")
                        if (playing) {
                            start()
                        }
                        // The labels and bar move to the dropped position at once, without waiting
                        // for the seek to complete.
                        updateVideoTime(progress, bufferPercentage, max, false)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(bar)
            }
        })
    }

    /**
     * With no connection, a tap only shows a toast when nothing is playing. If the player is
     * playing, the second branch runs, and startPlay then pauses it.
     */
    fun checkNetworkPlay() {
        when {
            // If the player is null, isPlaying != true holds, so an offline tap always shows the
            // toast.
            !NetworkUtils.isConnected() && mPlayer?.isPlaying != true -> ToastUtil.show(R.string.network_unable.toResString(context))
            NetworkUtils.isWifiConnected() || isAlertNoWifi || mPlayer?.isPlaying == true -> startPlay()
            else -> {
                // Cancelling only closes the dialog: the flag stays false, so the next tap asks
                // again.
                DialogHelper.showCommonDialog(context, context.getString(R.string.msg_alert_wifi), context.getString(R.string.text_confirm), context.getString(R.string.text_cancel), object : WsDialogInterface {
                    override fun onConfirmClicked() {
                        isAlertNoWifi = true
                        startPlay()
                    }

                    override fun onCancelClicked() {
                    }

                })
            }
        }
    }

    /**
     * Resumes only from the paused state. A pending URL is still loaded if one is set, because
     * startPlay checks it first.
     */
    fun checkPlay() {
        if (mPlayer?.isPauseState == true) {
            startPlay()
        }
    }

    fun startPlay() {
        with(mPlayer) {
            when {
                // This return leaves startPlay, since with is an inline function.
                this == null -> return
                // With no pending URL, this toggles: pause and record a pause, or start, record a
                // resume and let the listener hide its current overlay.
                currentTmpUrl.isNullOrEmpty() -> when {
                    isPlaying -> {
                        pause()
                        playCountHelper?.pausePlay()
                    }
                    else -> {
                        start()
                        playCountHelper?.continuePlay()
                        clickListener?.run {
                            onGoneCurrentTouch()
                        }
                    }
                }
                else -> {
                    // A pending URL replaces the current source. The loading spinner stays until
                    // the prepared listener hides it, and the play count is reset for the new
                    // video.
                    setVideoURI(Uri.parse(currentTmpUrl))
                    binding.progressBar.visible()
                    currentTmpUrl = null
                    playCountHelper?.resetPlay()
                    clickListener?.run {
                        onGoneCurrentTouch()
                    }
                }
            }
        }
    }

    fun pauseVideoPlay() {
        mPlayer?.run {
            if (isPlaying) {
                // Set only when something was actually playing; a paused or missing player leaves
                // it unchanged.
                autoPlay = true
                pause()
            }
        }
    }

    /**
     * Pending source set by setPlayUrl and cleared once startPlay loads it.
     */
    private var currentTmpUrl: String? = null
    /**
     * Last position in milliseconds passed to updateVideoTime; the seek handler uses it as a
     * fallback.
     */
    private var currentPosition = 0

    fun setClickListener(listener: OnBookVideoClickListener?) {
        clickListener = listener
    }

    fun setPlayImage(play: Boolean) {
        // true shows the pause icon, meaning playback is running; false shows the play icon.
        binding.imgPlay.image(play, R.mipmap.icon_video_pause, R.mipmap.video_detail_btn_play)
    }

    fun setPlayUrl(url: String?) {
        currentTmpUrl = url
        // Shows the placeholder background until the new source is prepared.
        binding.tmpBg.visibility = View.VISIBLE
    }

    fun getClickListener() = clickListener

    fun getPlayCountHelper() = playCountHelper

    fun setPlayCountHelper(helper: PlayCountHelper?) {
        playCountHelper = helper
    }

    fun setScreenLandscape() {
        binding.imgFullVideo.setImageResource(R.mipmap.icon_video_small)
    }

    fun setScreenPortrait() {
        binding.imgFullVideo.setImageResource(R.mipmap.icon_video_full)
    }

    /**
     * Listeners are attached before the player is stored, but only playback events read mPlayer,
     * so it is set by the time they fire.
     */
    fun setMediaPlayer(player: PolyvVideoView) {
        super.setMediaPlayer(player)
        player.setOnPreparedListener(onPreparedListener)
        player.setOnPlayPauseListener(playPauseListener)
        player.setOnVideoPlayErrorListener(onVideoPlayErrorListener)
        player.setOnSeekCompleteListener(onSeekCompleteListener)
        player.setOnCompletionListener(onCompletionListener)
        mPlayer = player

    }

    /**
     * Times are in milliseconds and labels show whole seconds: current 65000 is passed to
     * toVideoTime as 65. The max and the end label change only when reset is true. The UI work is
     * posted, so it can be called from any thread.
     */
    fun updateVideoTime(current: Int, bufferPercent: Int, max: Int, reset: Boolean) {
        currentPosition = current
        binding.tvTimeStart.post {
            binding.tvTimeStart.text = (current / 1000).toVideoTime()
            binding.seekBar.progress = current
            if (reset) {
                binding.seekBar.max = max
                binding.tvTimeEnd.text = (max / 1000).toVideoTime()
            }
            // Set after the max, as the bar clamps it to the max it has.
            binding.seekBar.secondaryProgress = (bufferPercent.toLong() * binding.seekBar.max / 100).toInt()
        }
    }

    /**
     * show, hide and setAnchorView do nothing and isShowing always returns true, so the bar stays
     * in view no matter what the base controller requests.
     */
    override fun show() {

    }

    override fun show(timeout: Int) {

    }

    override fun hide() {

    }

    override fun isShowing(): Boolean = true

    override fun setAnchorView(view: View?) {

    }
    /**
     * Declared after the init block but only used by setMediaPlayer, which can't run before
     * construction has finished. It resets the bar to zero with the new duration, hides the
     * placeholder and spinner, and applies the aspect ratio and seek type.
     */
    private val onPreparedListener = IPolyvOnPreparedListener2 {
        binding.tmpBg.visibility = View.GONE
        val duration = mPlayer?.duration ?: 0
        val bufferPercentage = mPlayer?.bufferPercentage ?: 0
        XLog.e("media:onPrepared:$duration buffer:$bufferPercentage")
        updateVideoTime(0, bufferPercentage, duration, true)
        mPlayer?.setAspectRatio(0)
        mPlayer?.setSeekType(1)
        binding.progressBar.gone()
    }
    /**
     * The host implements these callbacks; onPlayerClarityClicked is never called from this class.
     */
    interface OnBookVideoClickListener {
        fun onBackClicked()
        fun onPlayerClarityClicked(v: View)
        fun onFullVideoClicked()

        fun onProgressTouch()
        fun onGoneCurrentTouch()
    }
}
