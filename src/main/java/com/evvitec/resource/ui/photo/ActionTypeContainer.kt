/*
 * Shows a horizontal strip of text labels with an indicator drawn behind whichever label sits at
 * the strip's center. updateActions rebuilds the children, onMeasure sizes each label to its text,
 * and onLayout starts the first label centered. Dragging shifts every label's translationX; on
 * release or on a tap, the nearest label is moved to the exact center and the indicator resized
 * around it.
 */
package com.evvitec.resource.ui.photo

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.onClick
import com.evvitec.resource.R
import kotlin.LazyThreadSafetyMode
import kotlin.math.abs

class ActionTypeContainer
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    // Replaced wholesale by updateActions and read only by updateViews.
    private val actionTypeList = mutableListOf<String>()
    private val spaceWidth = 22.dp.toInt()
    // Extra width on each side of the centered label when sizing the indicator.
    private val indicatorPaddingWidth = 10.dp.toInt()
    // Excluded from every sliding and centering pass, so it stays fixed while labels move past it.
    private val indicatorView by lazy(LazyThreadSafetyMode.NONE) {
        View(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setBackgroundResource(R.drawable.resource_bg_indicator)
        }
    }
    private val paint by lazy(LazyThreadSafetyMode.NONE) {
        Paint().apply {
            textSize = 12.dp
        }
    }

    // Set by a move after a down, so the following up ends a drag rather than a tap.
    private var intercept = false
    // Updated on every move, so each move slides by the delta since the previous event.
    private var preTouchDownX = 0f

    private fun addIndicator() {
        addView(indicatorView)
    }

    private fun onSelectedCenter(view: View) {
        val halfWidth = measuredWidth / 2
        // Includes translationX because dragging moves labels by translation, not relayout.
        // Example: width 400, left 250, translationX -30, label width 60 give center 250 and diff
        // 50, so every label shifts left 50 and this one lands at 200.
        val viewGroupCenterX = view.translationX + view.left + (view.measuredWidth / 2)
        val diff = viewGroupCenterX - halfWidth
        //把当前选中的移动到centerX
        children.filter { it != indicatorView }.forEach {
            it.translationX -= diff
        }
        updateIndicatorView(view.measuredWidth)
    }

    // Picks the label whose visual center is nearest the container center.
    private fun selectCenterType() {
        val centerType = children.filter { it != indicatorView }
            .minBy { abs(it.translationX + it.left + it.measuredWidth / 2 - measuredWidth / 2) }
        //选中中间的
        onSelectedCenter(centerType)
    }


    private fun slideChild(moveX: Float) {
        children.filter { it != indicatorView }.forEach {
            it.translationX += moveX
        }
    }

    // The indicator's height spans the padded height of the container.
    private fun updateIndicatorView(width: Int) {
        val centerX = measuredWidth / 2
        val indicatorViewWidthHalf = width / 2 + indicatorPaddingWidth
        indicatorView.layout(
            centerX - indicatorViewWidthHalf,
            paddingTop,
            centerX + indicatorViewWidthHalf,
            bottom - top - paddingBottom
        )
    }

    // The indicator is re-added first so it draws beneath the labels.
    private fun updateViews() {
        removeAllViews()
        addIndicator()
        actionTypeList.forEach {
            val view = AppCompatTextView(context).apply {
                text = it
                textSize = 12f
                gravity = Gravity.CENTER
                setTextColor(Color.WHITE)
                onClick { v -> onSelectedCenter(v) }
            }
            addView(view)
        }
        requestLayout()
    }

    // A down is never intercepted, so a tap still reaches the label's click listener. The first
    // move claims the gesture so later events go to onTouchEvent, and up reports whether a drag
    // happened.
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = ev?.let {
        when (it.action) {
            MotionEvent.ACTION_DOWN -> {
                intercept = false
                preTouchDownX = it.x
                false
            }
            MotionEvent.ACTION_MOVE -> {
                intercept = true
                true
            }
            MotionEvent.ACTION_UP -> {
                intercept
            }
            else -> {
                false
            }
        }
    } ?: super.onInterceptTouchEvent(null)

    // Example: width 400 and a 60-wide first label place it at 170 to 230, the indicator at 170 to
    // 230 widened by the padding on each side, and the next label at 230 plus the gap.
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        var viewCenter = (right - left) / 2
        //先确定第一个中线在哪里 , 然后依次排列
        var first = 0
        var end = 0
        children.filter {
            it != indicatorView
        }.forEachIndexed { index, view ->
            if (index == 0) {
                viewCenter -= (view.measuredWidth / 2)
                first = viewCenter - indicatorPaddingWidth
                end = viewCenter + view.measuredWidth + indicatorPaddingWidth
            }
            view.layout(viewCenter, 0, view.measuredWidth + viewCenter, bottom - top)
            viewCenter += view.measuredWidth + spaceWidth
        }
        indicatorView.layout(
            first,
            paddingTop,
            end,
            bottom - top - paddingBottom
        )
    }

    // Labels get an exact width from their measured text. Other children get the parent's width.
    // Heights pass the parent spec through.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        children.forEach {
            var width = MeasureSpec.getSize(widthMeasureSpec)
            if (it is AppCompatTextView) {
                width = paint.measureText(it.text.toString()).toInt()
            }
            it.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec)
        }
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        super.onTouchEvent(ev)
        ev?.let {
            when (it.action) {
                MotionEvent.ACTION_MOVE -> {
                    val x = it.x
                    val transitionX = x - preTouchDownX
                    slideChild(transitionX)
                    preTouchDownX = x
                    return true
                }
                MotionEvent.ACTION_UP -> {
                    if (intercept) {
                        selectCenterType()
                        return true
                    }
                }
            }
        }
        return false
    }

    // An empty list is ignored, leaving the previous labels in place.
    fun updateActions(actions: MutableList<String>) {
        if (actions.isEmpty()) {
            return
        }
        actionTypeList.clear()
        actionTypeList.addAll(actions)
        updateViews()
    }
}
