package com.evvitec.helper53.widget.util

import android.os.CountDownTimer
import android.text.format.DateUtils
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Counts down on the main thread for a screen and stops when the screen is destroyed.
 * Each tick reports the whole seconds left and the same time as "mm:ss".
 */
object CountDownWatcher {

    /** The countdown started last, so a screen can stop it early. */
    var countDownTimer: CountDownTimer? = null

    interface CountDownListener {
        fun onTick(millisUntilFinished: Long, untilFinishedTime: String)
        fun onFinish()
    }

    fun start(owner: LifecycleOwner, millisInFuture: Long, countDownInterval: Long, listener: CountDownListener): CountDownTimer {
        val timer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = (millisUntilFinished + 999) / 1000
                listener.onTick(seconds, DateUtils.formatElapsedTime(seconds))
            }

            override fun onFinish() = listener.onFinish()
        }
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                timer.cancel()
            }
        })
        countDownTimer = timer
        timer.start()
        return timer
    }
}
