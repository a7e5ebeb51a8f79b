/*
 * Inflates an audio control bar and drives a SimpleExoPlayer handed in through setMediaPlayer,
 * which also registers the view with AudioPlayerManager as a push-message listener until
 * releaseView removes it. Taps either call the player directly (play, skip, seek, repeat mode) or
 * are forwarded to audioPlayerControlViewListener (play list, speed, full screen). Time labels,
 * seek bar, skip and repeat icons, play icon and speed label change only when updateVideoTime
 * runs. The speed label reads AudioPlayerManager.player, not the local player field.
 */
package com.evvitec.resource.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.SeekBar
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.image
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.util.ToastUtil
import com.evvitec.foundation.util.runOnMainThread
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.resource.R
import com.evvitec.resource.databinding.ResourceAudioControlViewBinding
import com.evvitec.resource.ui.fragment.ResourceAudioSpeedDialogFragment
import com.evvitec.wshelper.router.task.finish.FinishTaskHandler
import java.io.File

class AudioPlayerControlView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), AudioPlayerManager.AudioPlayerPushMessageListener {
    /**
     * Set through refreshTaskHandler; its startFinishListenAudio runs on every play button tap,
     * whether that tap starts or pauses playback.
     */
    private var taskHandler:FinishTaskHandler?=null
    private val binding: ResourceAudioControlViewBinding =
        ResourceAudioControlViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Null until setMediaPlayer; safe calls make most controls do nothing before then.
     */
    private var player: SimpleExoPlayer? = null

    init {
        initView()
    }

    /**
     * Maps the current repeat mode to an icon and optional toast; a null player matches no branch
     * and leaves the icon unchanged. updateVideoTime passes false so refreshes stay silent.
     */
    private fun checkRepeatModeUI(toast: Boolean = true) {
        when (player?.repeatMode) {
            Player.REPEAT_MODE_OFF -> {
                if (toast) ToastUtil.show("列表顺序")
                binding.repeatModeIV.setImageResource(R.mipmap.resource_audio_play_style_shun_xu)
            }
            Player.REPEAT_MODE_ONE -> {
                if (toast) ToastUtil.show("单曲循环")
                binding.repeatModeIV.setImageResource(R.mipmap.resource_audio_play_style_dan_xun_huan)
            }
            Player.REPEAT_MODE_ALL -> {
                if (toast) ToastUtil.show("列表循环")
                binding.repeatModeIV.setImageResource(R.mipmap.resource_audio_play_style_xun_huan)
            }
        }
    }

    private fun initView() {
        binding.apply {
            // Playing pauses; idle with a loaded item prepares and sets playWhenReady; ready or
            // buffering plays and is the only path that reports clickPlay. An ended or empty idle
            // player is left as it is.
            playIV.onClick {
                if (player?.isPlaying == true) {
                    player?.pause()
                } else {
                    if (player?.playbackState == Player.STATE_IDLE) {
                        if (player?.currentMediaItem != null) {
                            player?.prepare()
                            player?.playWhenReady = true
                        }
                    } else if (player?.playbackState == Player.STATE_READY ||
                        player?.playbackState == Player.STATE_BUFFERING
                    ) {
                        player?.play()
                        audioPlayerControlViewListener?.clickPlay()
                    }
                }
                //开始音频课程的完成任务监听
                taskHandler?.startFinishListenAudio()
            }
            playerListIV.onClick {
                audioPlayerControlViewListener?.clickPlayList()
            }
            previousIV.onClick {
                if (player?.hasPrevious() == true) {
                    player?.previous()
                } else {
                    ToastUtil.show("没有上一首")
                }
            }
            nextIV.onClick {
                if (player?.hasNext() == true) {
                    player?.next()
                } else {
                    ToastUtil.show("没有下一首")
                }
            }
            repeatModeIV.onClick {
                // Cycles OFF(0) to ONE(1) to ALL(2) and back; from ALL, 2 + 1 = 3 exceeds
                // REPEAT_MODE_ALL and wraps to OFF.
                var type = player?.repeatMode!! + 1
                if (type > Player.REPEAT_MODE_ALL) {
                    type = Player.REPEAT_MODE_OFF
                }
                player?.repeatMode = when (type) {
                    Player.REPEAT_MODE_OFF -> {
                        Player.REPEAT_MODE_OFF
                    }
                    Player.REPEAT_MODE_ONE -> {
                        Player.REPEAT_MODE_ONE
                    }
                    Player.REPEAT_MODE_ALL -> {
                        Player.REPEAT_MODE_ALL
                    }
                    else -> {
                        Player.REPEAT_MODE_OFF
                    }
                }

                checkRepeatModeUI()

            }
            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // Progress is in milliseconds, as set from currentPosition in updateVideoTime,
                    // so it is divided by 1000 before formatting; this runs for programmatic
                    // changes as well as drags.
                    val currentTime = seekBar?.progress ?: 0
                    currentTV.text = (currentTime / 1000L).toVideoTime()
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                // Seeking only when the drag ends avoids a seek per progress step.
                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    try {
                        player?.seekTo(seekBar?.progress!!.toLong())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
            // Rounded white background with a 1dp grey outline for the speed label.
            speedTV.background =
                createShape(
                    Color.WHITE, dpF(10), strokeWidth = dp(1),
                    strokeColor = Color.parseColor("#999999")
                )
            speedTV.onClick {
                audioPlayerControlViewListener?.clickSpeed()
            }
            fullIV.onClick {
                audioPlayerControlViewListener?.fullScreen()
            }
            left15.onClick {
                val currentPosition = player?.currentPosition ?: 0
                val duration = player?.duration ?: 0
                // Jumps back 15 seconds, never below zero: 40000 ms goes to 25000 ms, 9000 ms goes
                // to 0.
                val toPosition = if (currentPosition > 15000L) {
                    currentPosition - 15000L
                } else {
                    0
                }
                player?.seekTo(toPosition)
            }
            right15.onClick {
                val currentPosition = player?.currentPosition ?: 0
                val duration = player?.duration ?: 0
                // Jumps forward 15 seconds, clamped to the duration: at 50000 ms of 60000 ms it
                // lands on 60000 ms.
                val toPosition = if (currentPosition + 15000L <= duration) {
                    currentPosition + 15000L
                } else {
                    duration
                }
                player?.seekTo(toPosition)
            }

            // Runs once, before the first draw after layout, when fullIV has a screen position and
            // height, then removes itself; returning true lets that draw go ahead.
            val onPreDrawListener = object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    val locationOnScreen = intArrayOf(0, 0)
                    fullIV.getLocationOnScreen(locationOnScreen)
                    // Passes fullIV's top screen y minus its height, so a top of 1800 px and
                    // height of 60 px gives 1740.
                    audioPlayerControlViewListener?.initFullViewListen(locationOnScreen[1] - fullIV.height)
                    fullIV.viewTreeObserver.removeOnPreDrawListener(this)
                    return true
                }
            }
            fullIV.viewTreeObserver.addOnPreDrawListener(onPreDrawListener)
        }
    }

    /**
     *  准备要播放的音频文件
     */
    fun prepare(id: String?, path: String) {
        // Replaces any queued items with one item for the local file at path, using an empty media
        // id when id is null; whether it then plays depends on the player's existing
        // playWhenReady.
        player?.clearMediaItems()
        val mediaItem = MediaItem.Builder()
            .setMediaId(id ?: "")
            .setUri(Uri.fromFile(File(path)))
            .build()
        if (player?.isPlaying == true) {
            player?.stop()
        }
        player?.setMediaItem(mediaItem)
        player?.prepare()
    }

    /**
     * 检查音频播放的图标显示状态
     */
    override fun checkPlayIcon(play: Boolean) {
        // True shows the stop icon, meaning audio is playing; false shows the play icon.
        binding.playIV.image(play, R.mipmap.resource_audio_stop, R.mipmap.resource_audio_play)
    }

    /**
     * 全屏按钮的显示状态
     */
    fun fullScreen(full: Boolean) {
        binding.fullIV.image(
            full, R.mipmap.resource_audio_full_screen_true_icon,
            R.mipmap.resource_audio_full_screen_false_icon
        )
    }

    /**
     * Callbacks to the hosting screen for taps and player events this view does not handle itself.
     */
    interface AudioPlayerControlViewListener {
        fun clickPlay()
        fun repeatModeOffPlayEnd(where: String)
        fun mediaItemTransition(mediaItem: MediaItem?, reason: Int)
        fun clickPlayList()
        fun clickSpeed()
        fun initFullViewListen(realMarginBottom: Int)
        fun fullScreen()
    }

    /**
     * Replaces the current handler, or clears it when given null.
     */
    fun refreshTaskHandler(taskHandler:FinishTaskHandler?){
        this.taskHandler=taskHandler
    }

    var audioPlayerControlViewListener: AudioPlayerControlViewListener? = null

    /**
     * Passes the manager's media item transition on to the external listener unchanged.
     */
    override fun mediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        audioPlayerControlViewListener?.mediaItemTransition(mediaItem, reason)
    }

    /**
     * Takes seconds and gives mm:ss, or hh:mm:ss from one hour up: 125 gives 02:05, 3725 gives
     * 01:02:05. A negative input yields a minus sign and is shown as 00:00.
     */
    fun Long.toVideoTime(): String {
        val h = this / (60 * 60)
        val m = (this - 60 * 60 * h) / 60
        val s = this % 60
        var time = String.format("%02d:%02d", m, s)
        if (h > 0) {
            time = String.format("%02d:%02d:%02d", h, m, s)
        }
        return if (time.contains("-")) {
            "00:00"
        } else {
            time
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateVideoTime() {
        // Every view update in this refresh is run through runOnMainThread.
        runOnMainThread {
            val currentPosition = player?.currentPosition ?: 0
            val duration = player?.duration ?: 0
            binding.currentTV.text = (currentPosition / 1000).toVideoTime()
            // Seek bar progress and max are in milliseconds, matching seekTo in
            // onStopTrackingTouch.
            binding.seekBar.progress = currentPosition.toInt()
            binding.seekBar.max = duration.toInt()
            binding.countTV.text = (duration / 1000).toVideoTime()

            //刷新上一首下一首
            binding.previousIV.image(
                player?.hasPrevious() ?: false,
                R.mipmap.resource_audio_play_last_yes,
                R.mipmap.resource_audio_play_last_no
            )

            binding.nextIV.image(
                player?.hasNext() ?: false,
                R.mipmap.resource_audio_play_next_yes,
                R.mipmap.resource_audio_play_next_no
            )

            //刷新循环模式的状态
            checkRepeatModeUI(false)

            //刷新播放暂停的UI状态
            checkPlayIcon(player?.isPlaying ?: false)

            //刷新倍速UI
            val speed = AudioPlayerManager.player?.playbackParameters?.speed
            // The label changes only when the speed exactly equals a value in speedData; a null or
            // unlisted speed keeps the previous text.
            for (s in ResourceAudioSpeedDialogFragment.speedData) {
                if (s.value == speed) {
                    speedTV(s.titleName)
                }
            }
        }
    }


    /**
     * 设置倍速文字
     */
    fun speedTV(txt: String) {
        binding.speedTV.text = txt
    }

    /**
     * Also registers this view for AudioPlayerManager push messages such as media item
     * transitions.
     */
    fun setMediaPlayer(_player: SimpleExoPlayer?) {
        player = _player
        AudioPlayerManager.addPushMessageListener(this)
    }

    /**
     * Unregisters from AudioPlayerManager; the player reference itself is kept.
     */
    fun releaseView() {
        AudioPlayerManager.removePushMessageListener(this)
    }

}
