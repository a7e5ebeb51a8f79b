/*
 * Shows a countdown banner for a limited-time sale. startTimer makes the view visible and runs a
 * one-second CountDownWatcher bound to the hosting activity. Each tick passes its
 * millisUntilFinished value to secToTime and shows the styled result in the layout's time text.
 * The running timer is the only shared state: it is cancelled before a new one starts, on dismiss
 * and on detach. When the countdown ends, the view hides itself before calling the caller's
 * onFinish.
 */
package com.evvitec.wshelper.router.service

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.visible
import com.evvitec.helper53.widget.util.CountDownWatcher
import com.evvitec.wshelper.router.R
import com.evvitec.wshelper.router.databinding.DLimitTimeSaleNotifyBinding

/**
 * 主题：限时发售提醒
 */
class LimitTimeSaleNotify @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Holds the one active countdown so it can be cancelled; it stays null until startTimer gets
     * past the non-positive check.
     */
    private var timer: CountDownTimer? = null
    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout.
     */
    private val _binding = DLimitTimeSaleNotifyBinding.inflate(LayoutInflater.from(context),this,true)

    // 秒数格式化为 "[d 天 ]HH 时 mm 分 ss 秒"，数字部分加粗着色
    private fun secToTime(second: Long): SpannableString {
        // Example: 90061 gives hour 25, day 1, currentHour 1, remainder 61, currentMinutes 1,
        // currentSecond 1, which becomes "1 天 01 时 01 分 01 秒".
        val hour = second / 3600
        val day = hour / 24
        val currentHour = hour % 24
        val remainder = second % 3600
        val currentMinutes = remainder / 60
        val currentSecond = remainder % 60

        val dayText = if (day > 0) "${day} 天 " else ""
        // Pads single digits with a leading zero; the Any type lets one branch be a String and the
        // other a Long, and the template renders both.
        val hourText: Any = if (currentHour < 10) "0$currentHour" else currentHour
        val minuteText: Any = if (currentMinutes < 10) "0$currentMinutes" else currentMinutes
        val secondText: Any = if (currentSecond < 10) "0$currentSecond" else currentSecond
        val text = "$dayText$hourText 时 $minuteText 分 $secondText 秒"
        val spannable = SpannableString(text)

        // Start of the hour span; when a day part exists it moves past the day marker, so the hour
        // span does not also cover the day text.
        var start = 0
        if (day > 0) {
            spannable.setSpan(ForegroundColorSpan(R.color.gray3.toResColor(context)), 0, text.indexOf("天"), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            spannable.setSpan(StyleSpan(Typeface.BOLD), 0, text.indexOf("天"), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            start = text.indexOf("天") + 1
        }
        // Each span ends just before its unit character and starts just after the previous one, so
        // only the numbers and their adjacent spaces are bold and colored, while the unit
        // characters keep the default style.
        spannable.setSpan(ForegroundColorSpan(R.color.gray3.toResColor(context)), start, text.indexOf("时"), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spannable.setSpan(StyleSpan(Typeface.BOLD), start, text.indexOf("时"), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(R.color.gray3.toResColor(context)), text.indexOf("时") + 1, text.indexOf("分"), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spannable.setSpan(StyleSpan(Typeface.BOLD), text.indexOf("时") + 1, text.indexOf("分"), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(R.color.gray3.toResColor(context)), text.indexOf("分") + 1, text.indexOf("秒"), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spannable.setSpan(StyleSpan(Typeface.BOLD), text.indexOf("分") + 1, text.indexOf("秒"), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return spannable
    }

    /**
     * Also called by startTimer for a non-positive duration and when the countdown finishes.
     */
    fun dismiss() {
        gone()
        timer?.cancel()
    }
    /**
     * Cancels before detaching so a running timer stops updating a view that has left the window.
     */
    override fun onDetachedFromWindow() {
        timer?.cancel()
        super.onDetachedFromWindow()
    }
    fun startTimer(second:Long,onFinish:()->Unit){
        visible()
        // A non-positive duration hides the banner immediately and never calls onFinish.
        if (second <= 0){
            this.dismiss()
            return
        }
        // Cancels any earlier countdown so two timers never write to the same text view.
        timer?.cancel()
        // The cast requires the view to live in an AppCompatActivity, or it throws
        // ClassCastException; the duration is converted to milliseconds with a one-second tick.
        timer = CountDownWatcher.start(
            context as AppCompatActivity,
            second*1000,
            1000,
            object : CountDownWatcher.CountDownListener {
                // Hides the banner before running the caller's callback.
                override fun onFinish() {
                    dismiss()
                    onFinish()
                }

                @SuppressLint("SetTextI18n")
                override fun onTick(millisUntilFinished: Long, untilFinishedTime: String) {
                    _binding.timeTv.text = secToTime(millisUntilFinished)
                }
            })
    }

}
