/*
 * Shows a floating countdown card for a browsing task. It ticks once per second from totalTime
 * and, when time runs out while the view is attached, shows a completion message, sends the
 * completion request for taskId and asks GlobalFloatViewManager to end the display four seconds
 * later. The timer starts in init whether or not the view is attached, and isFloatViewShowing
 * gates every UI update, so ticks that arrive while detached are dropped. onAttachedToWindow
 * replays onFinish when the countdown ended while detached, and isCompleteTask lets a click end
 * the display at once.
 */
package com.evvitec.wshelper.router.task.floatview

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.evvitec.foundation.Foundation
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.http.RetrofitManager
import com.evvitec.foundation.util.getMainHandler
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.wshelper.router.R
import com.evvitec.wshelper.router.databinding.VTaskFloatBinding
import com.evvitec.wshelper.router.task.CompleteTaskReq
import com.evvitec.wshelper.router.task.TaskApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * @Description: 任务倒计时悬浮View
 */
@SuppressLint("ViewConstructor")
class TaskFloatView(context: Context, val totalTime: Long, val taskId: String) :
    BaseFloatView(context, null, 0) {

    // 任务Api
    private val api: TaskApi = RetrofitManager.obtainService(TaskApi::class.java)
    // 设置倒计时计数器单位间隔为1秒
    private val countDownInterval = 1000L

    // 是否已完成任务
    private var isCompleteTask = false
    // 浮动View是否正在显示
    private var isFloatViewShowing = false

    // 使用 view binding
    private val binding = VTaskFloatBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Assigned in init, so it is always set before onAttachedToWindow can read it.
     */
    private lateinit var countDownTimer: CountDownTimer

    // 倒计时是否已结束
    private var isCountDownFinished = false

    /**
     * Shared by the delayed post in onFinish and the click handler. The handler removes the
     * pending post before ending the display itself, so endShow is not triggered a second time by
     * the delay.
     */
    private val endShowRunnable = Runnable {
        // 四秒后停止显示
        GlobalFloatViewManager.endShow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isFloatViewShowing = true
        // isCompleteTask stops a later re-attach from repeating the finish and the completion
        // request once the task has been marked complete.
        if (isCountDownFinished && !isCompleteTask) {
            countDownTimer.onFinish()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Once detached, later ticks and the finish skip all UI work and defer marking or
        // requesting task completion until the view is attached again.
        isFloatViewShowing = false
    }

    companion object {
        /**
         * l becomes totalTime, in milliseconds as CountDownTimer expects. The view is built on
         * Foundation.context rather than on a caller's context.
         */
        fun create(l: Long, taskId: String): TaskFloatView {
            return TaskFloatView(Foundation.context, l, taskId)
        }
    }

    /*============================初始化============================*/
    init {
        layoutParams = getParams()
        // The eight radii are x/y pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the message box's bottom corners are rounded by 8dp.
        binding.apply {
            // 设置背景
            msgTv.background = createShape(
                toResColor(R.color.cor_9900, context),
                cornerRadii = floatArrayOf(
                    0.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    dpF(8),
                    dpF(8),
                    dpF(8),
                    dpF(8)
                )
            )
            line.background = createShape(toResColor(R.color.cor_4b22, context))
        }

        // With a 1000 ms interval, a totalTime of 30000 gives about one tick per second before
        // onFinish.
        countDownTimer = object : CountDownTimer(totalTime, countDownInterval) {

            @SuppressLint("SetTextI18n")
            override fun onFinish() {
                // If the view is detached when time runs out, the task is marked complete and
                // requested once the view is attached again.
                isCountDownFinished = true
                // The UI change, the request and the delayed end all happen together, and only on
                // the attached path.
                if (isFloatViewShowing) {
                    // 计时完成，显示完成任务
                    isCompleteTask = true
                    binding.apply {
                        pbView.gone()
                        line.visible()
                        msgTv.text = "恭喜你\n完成任务"
                    }

                    // 请求完成任务
                    completeTask()

                    // The card stays up for 4000 ms after completion unless a click ends it
                    // sooner.
                    getMainHandler().postDelayed(endShowRunnable, 4000)

                }
            }

            override fun onTick(l: Long) {
                if (isFloatViewShowing) {
                    binding.apply {
                        // Progress counts up as time runs down: totalTime 30000 and l 15000 give
                        // 100 - 50 = 50.
                        pbView.progress = (100 - (l.toFloat() / totalTime.toFloat() * 100)).toInt()
                    }

                    // 计数刷新
                    refreshTextShow(l)
                }
            }
        }
        countDownTimer.start()
        // Fills the text with the full duration right away instead of waiting for the first tick.
        refreshTextShow(totalTime)

        // 设置监听事件
        setFloatViewListener(object : FloatViewListener {
            // Before completion a click does nothing here.
            override fun onClick(magnetView: BaseFloatView) {
                // 完成任务后点击结束显示
                if (isCompleteTask) {
                    getMainHandler().removeCallbacks(endShowRunnable)
                    GlobalFloatViewManager.endShow()
                }
            }

            // Removal does not cancel the countdown.
            override fun onRemove(magnetView: BaseFloatView) {
            }

        })
    }


    // 请求完成任务
    private fun completeTask() {
        // Runs in GlobalScope, so the request is not tied to the view's lifetime. runCatching
        // discards any failure, so a failed request is neither retried nor shown.
        GlobalScope.launch {
            // 请求完成任务
            runCatching { api.completeTask(CompleteTaskReq(taskId)) }
        }
    }

    // 设置布局参数
    private fun getParams(): FrameLayout.LayoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.WRAP_CONTENT,
        FrameLayout.LayoutParams.WRAP_CONTENT
    ).apply {
        gravity = Gravity.END or Gravity.BOTTOM
        // Anchors the card to the bottom-end corner, 12dp from the side and 124dp from the bottom.
        // The left and top margins keep their current values.
        setMargins(leftMargin, topMargin, 12.dp().toInt(), 124.dp().toInt())
    }

    // 传入时间 刷新文字
    private fun refreshTextShow(l: Long) {
        // Seconds are truncated by integer division: l = 14999 gives "14s".
        val text = "浏览${l / 1000}s即\n可完成任务"
        val spannableString = SpannableString(text)
        // The span colours the digits and the "s": for "浏览15s即…" it runs from index 2 up to, but
        // not including, index 5, which covers "15s".
        spannableString.setSpan(
            ForegroundColorSpan(toResColor(R.color.cor_be26, context)),
            2,
            text.indexOf("s") + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.msgTv.text = spannableString
    }

}
