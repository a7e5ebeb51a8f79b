package com.evvitec.wshelper.router.task.finish

import android.os.Handler
import android.os.Message

/**
 * @param millisInFuture The number of millis in the future from the call
 * to [.start] until the countdown is done and [ ][.onFinish] is called.
 * @param countDownInterval The interval along the way to receive
 * [.onTick] callbacks.
 */
abstract class CanPauseCountDownTimer(millisInFuture: Long, countDownInterval: Long) {

    /**
     * Cleared by start(); while true the handler drops the next message without rescheduling,
     * which stops the tick chain.
     */
    private var isPause = false

    fun isPause(): Boolean {
        return isPause
    }

    @Synchronized
    fun pause() {
        isPause = true
    }

    @Synchronized
    fun resume() {
        isPause = false
        // Pausing stops the chain, so resuming must post a fresh message to restart it; the next
        // tick fires right away.
        mHandler.removeMessages(MSG)
        mHandler.sendMessage(mHandler.obtainMessage(MSG))
    }

    /**
     * Millis remaining until the countdown is done.
     */
    private var mMillisInFuture: Long = millisInFuture

    /**
     * boolean representing if the timer was cancelled
     */
    private var mCancelled = false

    fun setPause(pause: Boolean) {
        isPause = pause
    }

    /**
     * Cancel the countdown.
     */
    @Synchronized
    fun cancel() {
        mCancelled = true
        mHandler.removeMessages(MSG)
    }

    /**
     * Start the countdown.
     */
    @Synchronized
    fun start(): CanPauseCountDownTimer {
        // Restarting clears a previous cancel or pause.
        mCancelled = false
        isPause = false
        // With no time left, onFinish runs synchronously inside start() and nothing is posted.
        if (mMillisInFuture <= 0) {
            onFinish()
            return this
        }
        mHandler.sendMessage(mHandler.obtainMessage(MSG))
        return this
    }

    /**
     * Callback fired on regular interval.
     * @param millisUntilFinished The amount of time until finished.
     */
    abstract fun onTick(millisUntilFinished: Long)

    /**
     * Callback fired when the time is up.
     */
    abstract fun onFinish()

    private val MSG = 1


    // handles counting down
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // Same lock as pause/resume/cancel, so a flag change never interleaves with a tick.
            synchronized(this@CanPauseCountDownTimer) {
                if (mCancelled) {
                    return
                }
                val millisLeft = mMillisInFuture
                if (millisLeft <= 0) {
                    onFinish()
                } else if (!isPause()) {
                    onTick(mMillisInFuture)
                    // Decremented after the tick. For 3000 ms at 1000 ms: ticks report 3000, 2000,
                    // 1000, and onFinish comes one interval after the last tick.
                    mMillisInFuture -= countDownInterval
                    sendMessageDelayed(obtainMessage(MSG), countDownInterval)
                }
            }
        }
    }
}
