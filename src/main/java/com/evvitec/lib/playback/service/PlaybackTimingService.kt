/*
 * Counts the seconds of playback that are actually played and uploads them in batches. A client
 * binds through bind, gets the service from TimingBinder, and then drives pauseTiming,
 * resumeTiming and stopTiming. A one-second interval adds to duration and totalTime only while
 * isPlaying is true. Each batch becomes a PlayTimingReq carried in a message, and onHandleMessage
 * posts it to the API, queueing non-API failures again.
 */
package com.evvitec.lib.playback.service

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.IBinder
import android.os.Message

import com.elvishew.xlog.XLog
import com.evvitec.foundation.base.HandlerService
import com.evvitec.foundation.config.ErrorHandlerKt.getIgnoreErrorHandler
import com.evvitec.foundation.exception.ApiException
import com.evvitec.foundation.ext.ioToMain
import com.evvitec.foundation.http.RetrofitManager
import com.evvitec.foundation.http.check
import com.evvitec.lib.playback.api.PlayTimingApi
import com.evvitec.lib.playback.entity.PlayTimingReq

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * 学习时长记录服务
 */
class PlaybackTimingService : HandlerService() {

    companion object {
        /**
         * This is the number of played seconds per batch: when duration reaches 180, the tick
         * handler uploads it and resets duration to 0.
         */
        private const val UPLOAD_INTERVAL = 180
        private const val ROOM_ID = "roomId"
        private const val VIDEO_TOTAL_TIME = "VIDEO_TOTAL_TIME"

        private const val PLAY_TYPE = "playType"

        /**
         * Puts the room id, total time and play type into the intent for onBind to read back;
         * BIND_AUTO_CREATE creates the service if it is not running.
         */
        fun bind(
            context: Context,
            roomId: String,
            videoTotalTime: Int,
            connection: ServiceConnection,
            playType: Int = 1,
        ) {
            val intent = Intent(context, PlaybackTimingService::class.java)
            intent.putExtra(ROOM_ID, roomId)
            intent.putExtra(VIDEO_TOTAL_TIME, videoTotalTime)
            intent.putExtra(PLAY_TYPE, playType)
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
            XLog.i("PlaybackTimingService --- bindService")
        }
    }

    /**
     * Set by the bound client, its result is sent as the playback position, and 0 is sent when it
     * is unset.
     */
    var progressCallback: (() -> Int)? = null

    /**
     * Counts played seconds across all batches; unlike duration, it is never reset in this class.
     */
    @Volatile
    var totalTime = 0
        private set

    /**
     * Holds the played seconds not yet uploaded, kept between 0 and UPLOAD_INTERVAL by the reset
     * after each upload.
     */
    @Volatile
    private var duration = 0

    private val api by lazy { RetrofitManager.obtainService(PlayTimingApi::class.java) }

    private var timingDisposable: Disposable? = null
    /**
     * The SupervisorJob keeps one failed upload coroutine from cancelling the scope for later
     * uploads.
     */
    private val scope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate) }

    @Volatile
    private var isPlaying = false

    private var roomId: String = ""
    private var videoTotalTime = 0

    private var playType: Int = 1

    private fun cancelTimingDisposable() {
        timingDisposable?.dispose()
        timingDisposable = null
    }

    /**
     * Wraps a batch in a message, and onHandleMessage casts msg.obj back to exactly this
     * PlayTimingReq.
     */
    private fun postUploadTask(
        duration: Int, roomId: String, progress: Int, videoTotalTime: Int,
    ) {
        XLog.i("开始上传 duration = $duration ， progress = $progress")
        // The arguments are positional: duration becomes effectiveViewingTime, progress becomes
        // schedulePointTime, and playType becomes type.
        val payload = PlayTimingReq(
            duration, roomId, progress, videoTotalTime, playType
        )
        val message = Message.obtain()
        message.obj = payload
        sendMessage(message)
    }

    private fun startTiming() {
        cancelTimingDisposable()
        // Ticks every second; the check below runs even while paused, but duration only grows
        // while playing.
        timingDisposable = Observable.interval(1000, TimeUnit.MILLISECONDS).ioToMain().subscribe({
            if (isPlaying) {
                duration++
                totalTime++
            }
            if (duration == UPLOAD_INTERVAL) {
                postUploadTask(
                    duration,
                    roomId,
                    progressCallback?.invoke() ?: 0,
                    videoTotalTime
                )
                duration = 0
            }
        }, { getIgnoreErrorHandler()(it) })
    }

    /**
     * Each default matches bind's own: an empty roomId, a total time of 0 and play type 1.
     */
    override fun onBind(intent: Intent): IBinder {
        roomId = intent.getStringExtra(ROOM_ID) ?: ""
        videoTotalTime = intent.getIntExtra(VIDEO_TOTAL_TIME, 0)
        playType = intent.getIntExtra(PLAY_TYPE, 1)
        XLog.i("PlaybackTimingService --- onBind --- roomId = $roomId , totalTime = $videoTotalTime")
        return TimingBinder()
    }

    override fun onDestroy() {
        XLog.i("PlaybackTimingService --- onDestroy")
        cancelTimingDisposable()
        super.onDestroy()
    }

    override fun onHandleMessage(msg: Message) {
        val payload = msg.obj as PlayTimingReq
        // Each message launches its own coroutine, so one upload does not wait for another to
        // finish.
        scope.launch {
            try {
                api.saveReplayDuration(payload)?.check()
            } catch (e: Exception) {
                getIgnoreErrorHandler()(e)
                // ApiException is never retried, while any other exception is; the count lives in
                // the payload itself, so the tenth failure raises it to 10 and stops, allowing at
                // most ten attempts, each resent with 5 * 1000 as the delay argument.
                if (e !is ApiException) {
                    payload.retryCount++
                    if (payload.retryCount < 10) {
                        val message = Message.obtain()
                        message.obj = payload
                        sendMessage(message, 5 * 1000)
                    }
                }
            }
        }
    }

    /**
     * Returned from onBind so that the bound client can reach this service and call its timing
     * methods.
     */
    inner class TimingBinder : Binder() {
        val service get() = this@PlaybackTimingService
    }

    fun pauseTiming() {
        XLog.i("PlaybackTimingService --- pauseTiming")
        isPlaying = false
    }

    fun resumeTiming() {
        XLog.i("PlaybackTimingService --- resumeTiming")
        // Starts the interval only when none is running, so repeated resumes never stack timers,
        // and a pause leaves the interval alive.
        if (timingDisposable == null || timingDisposable?.isDisposed == true) {
            startTiming()
        }
        isPlaying = true
    }

    fun stopTiming() {
        XLog.i("PlaybackTimingService --- stopTiming")
        isPlaying = false
        // Flushes any partial batch, so 45 unsent seconds go out as one request, but the interval
        // keeps running until onDestroy disposes of it.
        if (duration > 0) {
            postUploadTask(
                duration,
                roomId,
                progressCallback?.invoke() ?: 0,
                videoTotalTime
            )
            duration = 0
        }
    }
}
