/*
 * A FrameLayout that plays one video URL through an ExoPlayer drawn onto a TextureView, showing a
 * loading animation while buffering and reporting play, pause, mute and progress to a single
 * listener. The player is built in init, and after releasePlayer clears _player the mPlayer getter
 * builds a new one that takes the stored repeat mode and saved start position. The texture
 * callbacks hand the player a Surface and start playback, and a 500 ms self-reposting poll reports
 * progress while playing. Once bound to a lifecycle, stop pauses and records whether it was
 * playing, start resumes, and destroy releases the player.
 */
package com.syvora.online53.home.ui.goodsvideo

import android.content.Context
import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import com.syvora.online53.databinding.AppViewVideoBinding
import kotlin.jvm.JvmOverloads
import kotlin.math.max

/**
 * 播放视频
 */
class WsVideo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleEventObserver {

    /**
     * Progress is position over duration, so 15 s into a 60 s video reports 0.25.
     */
    interface OnPlayerStatusChangedListener {
        fun onPlaying()
        fun onPause()
        fun onProgressChanged(progress: Float)
        fun onMute(isMute: Boolean)
    }

    // views
    private val viewBinding: AppViewVideoBinding =
        AppViewVideoBinding.inflate(LayoutInflater.from(context), this)
    private var mListener: OnPlayerStatusChangedListener? = null

    // video
    private var mVideoUrl: String? = ""
    /**
     * C.TIME_UNSET is negative, so initializePlayer skips its seek until a release has saved a
     * real position.
     */
    private var startPosition: Long = C.TIME_UNSET
    private var _player: ExoPlayer? = null

    // recreated on demand after release
    private val mPlayer: ExoPlayer
        get() = _player ?: initializePlayer().also { _player = it }
    private var mVideoSurface: Surface? = null

    // flags
    private var mIsPlaying = false
    /**
     * Read only when a player is built, to choose its starting volume.
     */
    private var mIsMute = false
    /**
     * Kept outside the player so a rebuilt player still loops after openLoop.
     */
    private var mRepeatMode = Player.REPEAT_MODE_OFF
    /**
     * Decides whether buffering shows the animation; closeLoading turns it off for all later
     * buffering.
     */
    private var showLoading = true

    /**
     * _player is assigned directly here, so construction does not go through the getter's rebuild
     * path.
     */
    init {
        initView()
        _player = initializePlayer()
    }

    private fun initView() {
        viewBinding.tvTextureView.apply {
            surfaceTextureListener = object : TextureView.SurfaceTextureListener {

                // Remembers which SurfaceTexture the current Surface wraps, so
                // onSurfaceTextureUpdated makes a new Surface only when the texture object
                // changes.
                private var currentSurface: SurfaceTexture? = null

                override fun onSurfaceTextureAvailable(
                    surface: SurfaceTexture,
                    width: Int,
                    height: Int
                ) {
                    currentSurface = surface
                    mVideoSurface = Surface(surface)
                    mPlayer.setVideoSurface(mVideoSurface)
                    // If not playing yet, the progress poll and listener start before play; if
                    // already playing, play is reissued 50 ms later and the view fades in from
                    // transparent over 300 ms.
                    if (mPlayer.isPlaying.not()) {
                        onPlaying()
                        mPlayer.play()
                    } else {
                        Handler(Looper.getMainLooper(), null).postDelayed({
                            mPlayer.play()
                            alpha = 0.0f
                            animate().alpha(1f).setDuration(300).start()
                        }, 50)
                    }
                }

                override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) = Unit
                // Returning true lets the TextureView release the SurfaceTexture itself.
                override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                    mVideoSurface = null
                    // A released player is not built again only to drop its surface.
                    _player?.setVideoSurface(null)
                    return true
                }

                override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
                    if (currentSurface != surface) {
                        mVideoSurface = Surface(surface)
                        mPlayer.setVideoSurface(mVideoSurface)
                        currentSurface = surface
                    }
                }

            }
        }
    }

    private fun initializePlayer(): ExoPlayer {
        val player = ExoPlayer.Builder(context).build()
        player.apply {
            repeatMode = mRepeatMode
            volume = if (mIsMute) 0f else 1f
            addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    when (playbackState) {
                        Player.STATE_BUFFERING -> {
                            // The animation is shown only when showLoading allows it, and started
                            // only if visible and not already running.
                            viewBinding.svgaIvView.isVisible = showLoading
                            if (!viewBinding.svgaIvView.isAnimating && viewBinding.svgaIvView.isVisible) {
                                viewBinding.svgaIvView.startAnimation()
                            }
                        }

                        Player.STATE_READY -> {
                            onPlaying()
                            viewBinding.svgaIvView.isVisible = false
                            viewBinding.svgaIvView.stopAnimation()
                        }

                        // In REPEAT_MODE_ONE this branch does not report a pause, so a looping
                        // video stays reported as playing.
                        Player.STATE_ENDED -> {
                            if (repeatMode == Player.REPEAT_MODE_OFF) {
                                mListener?.onPause()
                            }
                        }
                    }
                }

                override fun onVideoSizeChanged(videoSize: VideoSize) {
                    super.onVideoSizeChanged(videoSize)
                    // Keeps the video's aspect ratio at the view's measured width: width 1080 and
                    // a 1920x1080 video give 1080*1080/1920 = 607.5, truncated to 607.
                    val newHeight = viewBinding.tvTextureView.measuredWidth * (videoSize.height * 1f) / videoSize.width
                    viewBinding.tvTextureView.apply {
                        val params = layoutParams as LayoutParams
                        params.height = newHeight.toInt()
                        layoutParams = params
                    }
                }
            })
            // Together with setVideoUrl passing resetPosition false for the same URL, this is
            // where a rebuilt player resumes.
            if (startPosition > 0) {
                seekTo(startPosition)
            }
        }
        return player
    }

    private fun onPlaying() {
        refresh()
        mListener?.onPlaying()
    }

    /**
     * Each call queues one more run of the poll half a second later.
     */
    private fun refresh() {
        postDelayed(updatePositionJob, 500)
    }

    /**
     * With 30000 ms played of 120000 ms this reports 0.25; it reposts only while playing, so the
     * loop ends once playback pauses or ends.
     */
    private val updatePositionJob = Runnable {
        val progress = mPlayer.currentPosition * 1f / mPlayer.duration
        mListener?.onProgressChanged(progress)
        if (mPlayer.isPlaying) refresh()
    }

    /**
     * The position is saved while the player still exists, then it is stopped and released;
     * clearing _player makes the next mPlayer access build a new player.
     */
    private fun releasePlayer() {
        // A poll still due would otherwise build a new player after the release.
        removeCallbacks(updatePositionJob)
        updateStartPosition()
        mPlayer.stop()
        mPlayer.release()
        _player = null
    }

    private fun updateStartPosition() {
        // Clamped to zero so a bad position never becomes a negative start, and zero means no seek
        // on rebuild.
        startPosition = max(0L, mPlayer.contentPosition)
    }

    /**
    绑定 [lifecycleOwner] 生命周期
     */
    fun bindToLifecycle(lifecycleOwner: LifecycleOwner) {
        // After this, onStateChanged receives the owner's start, stop and destroy events.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    fun closeLoading() {
        showLoading = false
    }

    /**
     * Volume is either 0 or 1, and the listener is told the requested state.
     */
    fun mute(mute: Boolean) {
        when (mute) {
            true -> {
                mPlayer.volume = 0f
            }

            else -> {
                mPlayer.volume = 1f
            }
        }
        mListener?.onMute(mute)
    }

    /**
     * Restarts the loading animation on attach unless it is running; it is stopped again on
     * detach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!viewBinding.svgaIvView.isAnimating) {
            viewBinding.svgaIvView.startAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewBinding.svgaIvView.stopAnimation()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // mIsPlaying starts false, so the first ON_START resumes nothing; later it resumes
            // only what was playing at the last stop.
            Lifecycle.Event.ON_START -> {
                // resume video
                if (mIsPlaying) {
                    mPlayer.play()
                    onPlaying()
                }
            }
            // The playing state is recorded before pausing so ON_START knows whether to resume.
            Lifecycle.Event.ON_STOP -> {
                // pause video
                mIsPlaying = mPlayer.isPlaying
                if (mPlayer.isPlaying) {
                    mPlayer.pause()
                    mListener?.onPause()
                }
            }

            // Any later use of mPlayer after this builds a fresh player.
            Lifecycle.Event.ON_DESTROY -> {
                releasePlayer()
            }

            else -> Unit
        }
    }

    fun openLoop() {
        mRepeatMode = Player.REPEAT_MODE_ONE
        mPlayer.repeatMode = mRepeatMode
    }

    fun pause() {
        mPlayer.pause()
        mListener?.onPause()
    }

    fun release() {
        releasePlayer()
    }

    /**
     * progress is a fraction of the duration: 0.5 of 90000 ms seeks to 45000 ms, and playback
     * resumes if it was paused.
     */
    fun seekTo(progress: Float) {
        val duration = mPlayer.duration
        mPlayer.seekTo((duration * progress).toLong())
        if (!mPlayer.isPlaying) {
            mPlayer.play()
            onPlaying()
        }
    }

    /**
     * Only one listener is held; a new call replaces the previous one.
     */
    fun setOnPlayerStatusChangedListener(listener: OnPlayerStatusChangedListener) {
        mListener = listener
    }

    fun setVideoUrl(videoUrl: String) {
        // The same URL again is ignored while its player lives, so playback is not restarted; after
        // a release it goes to the rebuilt player, which resumes at the position the release saved.
        if (videoUrl != mVideoUrl || _player == null) {
            // A new URL starts from zero; the same URL after a release keeps the position seeded
            // from startPosition.
            val fromStart = videoUrl != mVideoUrl
            mVideoUrl = videoUrl
            val mediaItem: MediaItem = MediaItem.fromUri(videoUrl)
            mPlayer.setMediaItem(mediaItem, fromStart)
            mPlayer.prepare()
            mPlayer.play()
        }
    }

    /**
     * After the end the player is rewound to 0, so play restarts the video instead of staying
     * ended.
     */
    fun start() {
        if (mPlayer.playbackState == Player.STATE_ENDED) {
            mPlayer.seekTo(0)
        }
        mPlayer.play()
        onPlaying()
    }

}
