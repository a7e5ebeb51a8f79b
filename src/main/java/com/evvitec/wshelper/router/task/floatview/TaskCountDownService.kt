/*
 * Runs a countdown for one task inside a started service and, when it ends, tells the server that
 * the task is complete. The companion's start and end methods both send intents to this service,
 * and onStartCommand reads the isStart flag to either replace any running timer with a new one or
 * cancel it. The task id is kept in a field so that the timer's finish callback can send it.
 */
package com.evvitec.wshelper.router.task.floatview

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.os.CountDownTimer
import android.os.IBinder
import androidx.appcompat.app.AppCompatActivity
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.evvitec.foundation.http.RetrofitManager
import com.evvitec.wshelper.router.task.CompleteTaskReq
import com.evvitec.wshelper.router.task.TaskApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TaskCountDownService : Service() {
    private val countDownInterval: Long = 1000
    private var countDownTimer: CountDownTimer? = null
    private var taskId: String? = null

    companion object {
        fun start(context: AppCompatActivity, totalTime: Long, taskId: String) {
            val intent = Intent(context, TaskCountDownService::class.java)
            intent.putExtra("taskId", taskId)
            intent.putExtra("totalTime", totalTime)
            intent.putExtra("isStart", true)
            context.startService(intent)
        }

        fun end(context: AppCompatActivity) {
            val intent = Intent(context, TaskCountDownService::class.java)
            intent.putExtra("isStart", false)
            context.startService(intent)
        }
    }

    private val api = RetrofitManager.obtainService(TaskApi::class.java)
    private fun completeTask() {
        // Does nothing when no task id was received, and any exception from the request is caught
        // and ignored.
        taskId?.let {
            GlobalScope.launch {
                try {
                    api.completeTask(CompleteTaskReq(it))
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        intent?.let {
            val isStart = it.getBooleanExtra("isStart", false)
            if (isStart) {
                // A missing totalTime defaults to 0, so onFinish runs as soon as the timer starts
                // and the task is completed at once.
                val totalTime = it.getLongExtra("totalTime", 0)
                // Cancelling the old timer first keeps two countdowns from both completing tasks
                // when start is called again.
                countDownTimer?.cancel()
                taskId = it.getStringExtra("taskId")

                countDownTimer = object : CountDownTimer(totalTime, countDownInterval) {
                    override fun onTick(millisUntilFinished: Long) {

                    }

                    @SuppressLint("SetTextI18n")
                    override fun onFinish() {
                        completeTask()
                    }
                }
                countDownTimer?.start()
            } else {
                // An end request only cancels the timer; the service itself keeps running.
                countDownTimer?.cancel()
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }
}
