/*
 * Runs a supplied action once a countdown ends, and cancels that countdown when the owning
 * activity is destroyed, because it registers itself as that activity's lifecycle observer.
 */
package com.evvitec.wshelper.router.task.finish

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.evvitec.wshelper.router.task.ToFinishTaskInfo

class TaskCountDownTimer(
    context: AppCompatActivity,
    millisInFuture: Long,
    countDownInterval: Long,
    val target: ToFinishTaskInfo,
    val finishAction: () -> Unit
) : CanPauseCountDownTimer(millisInFuture, countDownInterval), LifecycleObserver {

    init {
        context.lifecycle.addObserver(this)
    }

    /**
     * Ticks are ignored; only the end of the countdown matters.
     */
    override fun onTick(millisUntilFinished: Long) {

    }

    override fun onFinish() {
        finishAction()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        cancel()
    }
}
