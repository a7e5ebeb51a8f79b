/*
 * Wraps a Polyv video view: the constructor configures it once and forwards its prepared,
 * completion, play, pause, error, click and preload events to the optional callback, dropping them
 * while callback is null. play() starts a 500 ms progress poll, and pause, stop, release,
 * onDestroy or a playback error dispose it, so at most one poll runs. Times enter and leave this
 * class in whole seconds, while the view works in milliseconds.
 */
package com.evvitec.lib.playback.ployv

import androidx.annotation.FloatRange
import com.easefun.polyvsdk.video.PolyvVideoView
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2
import com.evvitec.foundation.config.ErrorHandlerKt.getIgnoreErrorHandler
import com.evvitec.foundation.ext.ioToMain
import com.evvitec.helper53.widget.player.BitRate
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class PolyvPlayerManager(private val player: PolyvVideoView) {
    /**
     * Holds the running progress poll, or null when none runs; startListenProgress disposes any
     * previous one first so polls never stack.
     */
    private var progressDisposable: Disposable? = null
    var callback: Callback? = null

    init {
        player.isNeedGestureDetector = true
        player.setSeekType(1)
        player.setOpenPreload(true, 10)
        player.setLoadTimeoutSecond(false, 60)
        player.setBufferTimeoutSecond(false, 30)
        player.setAspectRatio(0)
        player.isAutoContinue = true

        player.setOnPreparedListener { this.callback?.onPrepared() }
        player.setOnCompletionListener { this.callback?.onPlayCompleted() }
        player.setOnPlayPauseListener(object : IPolyvOnPlayPauseListener {
            override fun onCompletion() {
            }

            override fun onPause() {
                this@PolyvPlayerManager.callback?.onPause()
            }

            override fun onPlay() {
                this@PolyvPlayerManager.callback?.onPlay()
            }
        })
        // Reports the error code, then stops progress polling so position updates end with the
        // failure.
        player.setOnVideoPlayErrorListener(IPolyvOnVideoPlayErrorListener2 { this.callback?.onPlayError(it); disposeProgress(); true })
        player.setOnGestureClickListener { bln, event -> this.callback?.onPlayerClick() }
        player.setOnPreloadPlayListener { this.callback?.onPreload() }
    }

    private fun disposeProgress() {
        // The field is cleared only while the subscription is still live; an already-disposed one
        // stays referenced until startListenProgress replaces it.
        if (progressDisposable != null && !progressDisposable!!.isDisposed) {
            progressDisposable?.dispose()
            progressDisposable = null
        }
    }

    private fun startListenProgress() {
        disposeProgress()
        // Each tick reads position and duration in milliseconds and passes them as whole seconds,
        // e.g. 61500 ms becomes 61; errors go to getIgnoreErrorHandler.
        progressDisposable = ioToMain(Observable.interval(500, TimeUnit.MILLISECONDS))
            .subscribe({
                callback?.onProgressChange(player.currentPosition / 1000, player.duration / 1000)
            }, getIgnoreErrorHandler())
    }

    fun changeDefinition(bitRate: BitRate) {
        this.player.changeBitRate(bitRate.code)
    }

    fun getCurrentTime(): Int {
        return this.player.currentPosition / 1000
    }

    fun getTotalTime(): Int {
        return this.player.duration / 1000
    }

    fun onActivityStop() {
        this.player.onActivityStop()
    }

    fun onDestroy() {
        this.player.destroy()
        disposeProgress()
    }

    fun onResume() {
        this.player.onActivityResume()
    }

    fun pause() {
        // Polling stops only when a pause actually happens; pausing an idle player leaves any
        // running poll alone.
        if (this.player.isPlaying) {
            this.player.pause()
            disposeProgress()
        }
    }

    fun play() {
        this.player.start()
        startListenProgress()
    }

    fun release() {
        this.player.release()
        disposeProgress()
    }

    fun seek(seconds: Int) {
        // Converts seconds to milliseconds, e.g. 90 becomes 90000; toInt leaves the Int unchanged.
        this.player.seekTo((seconds * 1000).toInt())
    }

    fun setPlayRate(@FloatRange(from = 0.5, to = 2.0) playRate: Float) {
        this.player.speed = playRate
    }

    fun setVideoUrl(videoUrl: String) {
        this.player.autoPlay = true
        // Setting the path does not start progress polling; only play() does.
        this.player.setVideoPath(videoUrl)
    }

    fun stop() {
        this.player.stopPlayback()
        disposeProgress()
    }

    fun toggle() {
        if (this.player.isPlaying) {
            pause()
        } else {
            play()
        }
    }

    interface Callback {
        fun onPause()
        fun onPlayError(code: Int)
        fun onPlay()
        fun onPlayCompleted()
        fun onPlayerClick()
        fun onPreload()
        fun onPrepared()
        fun onProgressChange(currentSeconds: Int, totalSeconds: Int)
    }
}
