/*
 * Builds a dismissible popup for finished tasks from a GetFinishedTaskNotifyResp. Its button
 * records one trace event per task and then asks the TaskVM to receive all points. While the
 * deadline is still ahead, a per-second countdown label runs, and the dismiss listener cancels
 * that countdown.
 */
package com.evvitec.wshelper.router.task.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.text.Html
import androidx.appcompat.app.AppCompatActivity
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.visible
import com.evvitec.helper53.widget.trace.RealTraceService
import com.evvitec.helper53.widget.trace.TraceKey
import com.evvitec.helper53.widget.util.CountDownWatcher
import com.evvitec.helper53.widget.util.HtmlTagHandler
import com.evvitec.wshelper.router.R
import com.evvitec.wshelper.router.databinding.DFinishedTaskNotifyInfoBinding
import com.evvitec.wshelper.router.task.GetFinishedTaskNotifyResp
import com.evvitec.wshelper.router.task.TaskVM

class FinishedTaskNotifyDialog(
    context: Context,
    info: GetFinishedTaskNotifyResp,
    taskVm: TaskVM,
) :
    Dialog(context, R.style.LightDialog) {

    /**
     * Set only when a countdown is started, and stays null when the deadline has already passed.
     */
    private var timer: CountDownTimer? = null

    init {
        // Inflates the layout and sets it as the content. The window gets a transparent
        // background, a width of dp(270) truncated to an int, and half dimming behind it.
        val binding = DFinishedTaskNotifyInfoBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }.apply {
            window?.run {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                attributes.run {
                    width = dp(270).toInt()
                    dimAmount = 0.5f
                }
            }
        }
        setCancelable(true)
        binding.closeIV.onClick {
            dismiss()
        }
        binding.contentTv.text = Html.fromHtml(info.showContent, null, HtmlTagHandler())
        binding.titleImg.load(info.titleIcon)
        binding.btnPositive.text = info.btnText
        binding.btnPositive.onClick {
            // Dismisses first, then traces each task's id, name and type with a fixed source
            // label. An empty task list sends no events, but points are still requested.
            dismiss()
            info.tasks.forEach {
                RealTraceService.traceEvent(
                    TraceKey.APP_RECEIVE_REWARD,
                    mapOf(
                        "taskCenterId" to it.taskId,
                        "taskName" to it.taskName,
                        "taskType" to it.taskType,
                        "source" to "领取奖励提示弹框"
                    )
                )
            }
            taskVm.receiveAllPoints()
        }
        binding.topIcon.load(info.topIcon)

        // Remaining time is truncated to whole seconds. A deadline 2500 ms away gives 2 s and a
        // 2000 ms countdown, while 800 ms away or a past deadline gives 0 or less and hides the
        // label.
        val deadlineMills =
            info.deadline - System.currentTimeMillis()
        (deadlineMills / 1000L)
            .let { deadlineSeconds ->
                if (deadlineSeconds <= 0L) {
                    binding.deadlineTimeTv.gone()
                } else {
                    binding.deadlineTimeTv.visible()
                    // Requires the dialog's context to be an AppCompatActivity, otherwise the cast
                    // throws. The countdown ticks every 1000 ms.
                    timer = CountDownWatcher.start(context as AppCompatActivity,
                        deadlineSeconds * 1000,
                        1000,
                        object : CountDownWatcher.CountDownListener {
                            @SuppressLint("SetTextI18n")
                            override fun onTick(
                                millisUntilFinished: Long,
                                untilFinishedTime: String
                            ) {
                                // Each tick shows the formatted remaining time followed by the
                                // response's deadline suffix.
                                binding.deadlineTimeTv.text =
                                    "${untilFinishedTime}${info.deadlineSuffix}"
                            }

                            override fun onFinish() {

                            }

                        })
                }
            }

        setOnDismissListener {
            // The safe call is needed because timer is null when no countdown was started.
            timer?.cancel()
        }
    }

}
