/*
 * Drives completion of pending tasks, each picked from the list by its howFinish code. Hot-search
 * viewing starts a countdown at construction, collect and share report at once, and audio or video
 * calls start a countdown on first use and then flip it between paused and running. Every path
 * ends in finishTask, which reports the task to the server off the main thread and then drops it
 * from the list. Timers are kept in lastTimers so that clearTask can cancel them.
 */
package com.evvitec.wshelper.router.task.finish

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.evvitec.foundation.http.RetrofitManager
import com.evvitec.wshelper.router.task.CompleteTaskReq
import com.evvitec.wshelper.router.task.TaskApi
import com.evvitec.wshelper.router.task.ToFinishTaskInfo
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FinishTaskHandler(
    val context: AppCompatActivity,
    private val tasks: List<ToFinishTaskInfo>?
) {

    private val api: TaskApi = RetrofitManager.obtainService(TaskApi::class.java)

    private val tag = "TaskHandlerLog"

    /**
     * Holds each timer started here; the audio and video methods search it by target task to
     * choose between creating a timer and toggling an existing one.
     */
    private val lastTimers = arrayListOf<TaskCountDownTimer>()

    init {
        // Runs at construction, so the hot-search countdown begins as soon as the handler exists,
        // with no further call needed.
        start()
    }

    private fun start() {
        finishLookHotRes()
    }

    //看热门搜索
    private fun finishLookHotRes() {
        val resTask = tasks?.firstOrNull { it.howFinish == HowFinish.LOOK_HOT_RES.code } ?: return
        // A null countDownTime means no timer. For example, a value of 30 gives 30 * 1000L = 30000
        // ms counted in 1000 ms steps, and the Long factor keeps the product out of Int range.
        val lastSecond = resTask.countDownTime?.toInt() ?: return
        val timer = TaskCountDownTimer(context, lastSecond * 1000L, 1000, resTask) {
            finishTask(resTask)
        }
        timer.start()
        lastTimers.add(timer)
    }

    //看结果页进入收藏
    fun finishCollectTask() {
        val resTask =
            tasks?.firstOrNull { it.howFinish == HowFinish.COLLECTION_RES.code } ?: return
        finishTask(resTask)
    }

    //分享立即完成
    fun finishShareTask() {
        val resTask =
            tasks?.firstOrNull { it.howFinish == HowFinish.SHARE_TO_FINISH.code } ?: return
        finishTask(resTask)
    }

    //听音频，暂停後暂停倒计时，恢复后倒计时继续
    fun startFinishListenAudio() {
        val resTask =
            tasks?.firstOrNull { it.howFinish == HowFinish.LISTEN_AUDIO.code } ?: return
        // The first call for this task finds nothing and creates a timer, and every later call
        // flips the found timer, so calls are expected to alternate with playback pausing and
        // resuming.
        val foundTimer = lastTimers.firstOrNull { it.target == resTask }
        if (foundTimer == null) {
            Log.d(tag, "start FinishListenAudio countDown, taskName=${resTask.taskName}, taskId=${resTask.taskId}")
            val lastSecond = resTask.countDownTime?.toInt() ?: return
            val timer = TaskCountDownTimer(context, lastSecond * 1000L, 1000, resTask) {
                finishTask(resTask)
            }
            timer.start()
            lastTimers.add(timer)
        } else {
            if (foundTimer.isPause()) {
                Log.d(tag, "resume FinishListenAudio countDown, taskName=${resTask.taskName}, taskId=${resTask.taskId}")
                foundTimer.resume()
            } else {
                Log.d(tag, "pause FinishListenAudio countDown, taskName=${resTask.taskName}, taskId=${resTask.taskId}")
                foundTimer.pause()
            }
        }
    }

    //看视频，暂停播放后暂停倒计时，恢复播放后，倒计时继续
    fun startFinishListenVideo() {
        val resTask = tasks?.firstOrNull { it.howFinish == HowFinish.LISTEN_VIDEO.code } ?: return
        val foundTimer = lastTimers.firstOrNull { it.target == resTask }
        if (foundTimer == null) {
            Log.d(tag, "start FinishListenVideo countDown, taskName=${resTask.taskName}, taskId=${resTask.taskId}")
            val lastSecond = resTask.countDownTime?.toInt() ?: return
            val timer = TaskCountDownTimer(context, lastSecond * 1000L, 1000, resTask) {
                finishTask(resTask)
            }
            timer.start()
            lastTimers.add(timer)
        } else {
            if (foundTimer.isPause()) {
                Log.d(tag, "resume FinishListenVideo countDown, taskName=${resTask.taskName}, taskId=${resTask.taskId}")
                foundTimer.resume()
            } else {
                Log.d(tag, "pause FinishListenVideo countDown, taskName=${resTask.taskName}, taskId=${resTask.taskId}")
                foundTimer.pause()
            }
        }
    }

    private fun finishTask(resTask: ToFinishTaskInfo) {
        Log.d(
            tag, "req finishTask taskName = ${resTask.taskName}, " +
                    "taskId = ${resTask.taskId}"
        )
        // GlobalScope without a dispatcher runs the request off the main thread and is not tied to
        // the activity's lifecycle; a failed request is only logged, and the task stays in the
        // list.
        GlobalScope.launch {
            try {
                val req = CompleteTaskReq(resTask.taskId ?: "")
                api.completeTask(req)
                Log.d(
                    tag,
                    "finish task taskName = ${resTask.taskName}, taskId = ${resTask.taskId}"
                )
                // drop the finished task from the pending list itself
                context.runOnUiThread {
                    // The list changes only if it is a MutableList at runtime, and the change is
                    // posted to the UI thread because the coroutine runs elsewhere.
                    @Suppress("UNCHECKED_CAST")
                    (tasks as? MutableList<ToFinishTaskInfo>)?.remove(resTask)
                }
            } catch (e: Exception) {
                Log.d(tag, "finish task error, ${e.message}")
            }
        }
    }

    fun clearTask() {
        // Cancels the timers but leaves them in lastTimers, so a later audio or video call finds
        // the old timer and toggles it instead of creating a new one.
        lastTimers.forEach { it.cancel() }
    }

}
