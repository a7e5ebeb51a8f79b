/*
 * Stand-in for the RollingTextView library (com.yy.mobile:rollingtextview, not served by a Maven
 * registry): a text view whose new text rolls in character by character along the added character
 * orders, with the members the app calls.
 */
package com.yy.mobile.rollingtextview

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatTextView
import com.yy.mobile.rollingtextview.strategy.CharOrderStrategy
import com.yy.mobile.rollingtextview.strategy.NormalAnimationStrategy

open class RollingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val charOrders = ArrayList<List<Char>>()
    private val listeners = ArrayList<Animator.AnimatorListener>()
    private var strategy: CharOrderStrategy = NormalAnimationStrategy()
    private var duration = 750L
    private var interpolator: Interpolator = LinearInterpolator()
    private var animator: ValueAnimator? = null

    fun setAnimationDuration(duration: Long) {
        this.duration = duration
    }

    fun setCharStrategy(strategy: CharOrderStrategy) {
        this.strategy = strategy
    }

    fun addCharOrder(order: CharSequence) {
        charOrders.add(order.toList())
    }

    fun setAnimationInterpolator(interpolator: Interpolator) {
        this.interpolator = interpolator
    }

    fun addAnimatorListener(listener: Animator.AnimatorListener) {
        listeners.add(listener)
    }

    /** Shows [text]; with [animate] each changed character rolls from the old one to it. */
    fun setText(text: CharSequence, animate: Boolean) {
        animator?.cancel()
        val target = text.toString()
        val old = getText()?.toString() ?: ""
        if (!animate || old == target) {
            setText(target)
            return
        }
        // texts are aligned at their ends, as numbers are
        val length = maxOf(old.length, target.length)
        val from = old.padStart(length, ' ')
        val to = target.padStart(length, ' ')
        val columns = (0 until length).map { i ->
            val order = charOrders.firstOrNull { from[i] in it && to[i] in it }
            strategy.findCharOrder(from[i], to[i], order?.size ?: 0, order).first
        }
        val roll = ValueAnimator.ofFloat(0f, 1f)
        roll.duration = duration
        roll.interpolator = interpolator
        roll.addUpdateListener { animation ->
            val progress = animation.animatedValue as Float
            val frame = StringBuilder()
            for (column in columns) {
                // Each frame shows one whole character per column, stepping from character to
                // character rather than sliding smoothly as the library draws it; a five-character
                // column at progress 0.5 shows index (5-1)*0.5 = 2.
                frame.append(column[((column.size - 1) * progress).toInt().coerceIn(0, column.size - 1)])
            }
            setText(frame.toString().trimStart())
        }
        roll.addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                setText(target)
            }
        })
        for (listener in listeners) {
            roll.addListener(listener)
        }
        animator = roll
        roll.start()
    }
}
