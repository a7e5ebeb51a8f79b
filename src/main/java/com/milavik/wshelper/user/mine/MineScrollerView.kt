/*
 * Gives the first child a rubber-band bounce at either end of the scroll. dispatchTouchEvent
 * tracks each drag in startY, previousY and currentY, and when the content sits at its top or
 * bottom it adds a damped share of each move to the child's translationY. On release,
 * upDownMoveAnimation eases that translation back to 0 through DampInterpolator. childView is only
 * set in onFinishInflate, so touches must come after inflation. Every event still reaches
 * NestedScrollView, so normal scrolling keeps working.
 */
package com.milavik.wshelper.user.mine

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import androidx.core.widget.NestedScrollView

/**
 * 回弹ScrollerView
 */
class MineScrollerView : NestedScrollView {
    constructor(context: Context) : super(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        this.overScrollMode = View.OVER_SCROLL_NEVER //为了下拉回弹时去除阴影
    }

    /**
     * Set in onFinishInflate from the first child only, and that child must be a ViewGroup for the
     * cast to succeed.
     */
    private lateinit var childView: ViewGroup //要回弹的子View


    private var startY = 0 //按下的Y轴坐标
    private var isMoved = false //是否有移动
    private var previousY = 0 //上次移动的坐标
    private var deltaY = 0 //单次移动的偏移量
    private var currentY = 0 //当前移动的y坐标

    private var animator: ValueAnimator? = null //控制回弹动画

    private val isCanPullDown: Boolean
        get() = scrollY == 0 || childView!!.height < height + scrollY

    /**
     * True when the viewport's bottom edge (height + scrollY) has reached the child's bottom, so
     * the content is at its end or shorter than the view.
     */
    private val isCanPullUp: Boolean
        get() = childView!!.height <= height + scrollY

    private fun upDownMoveAnimation() {
        // The child is already at rest, so there is nothing to animate; any older animator is
        // cancelled so that two animations never write translationY at once.
        if (childView.translationY == 0f) return
        animator?.cancel()
        animator = ValueAnimator.ofFloat(childView.translationY, 0f)
        animator?.addUpdateListener { animation ->
            val currentValue = animation.animatedValue as Float
            //让childView产生回弹的动画
            childView.translationY = currentValue
        }
        val animDuration: Long = 600
        animator?.duration = animDuration
        animator?.interpolator =
            DampInterpolator() //利用DampInterpolator实现回弹的不同阶段的速度控制
        animator?.start()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Pausing lets a new touch catch the child mid-bounce; a tap without a drag
                // resumes it on release.
                animator?.pause()
                startY = event.y.toInt()
                previousY = startY
            }

            MotionEvent.ACTION_MOVE -> {
                currentY = event.y.toInt()
                deltaY = currentY - previousY
                previousY = currentY

                // The direction is measured from the down point, not from the last move, and the
                // child only stretches on an upward pull at the bottom or a downward pull at the
                // top.
                if (isCanPullUp && currentY - startY < 0 || isCanPullDown && currentY - startY > 0) {
                    var ratio: Float
                    //首先通过滑动的距离与原始坐标计算出回弹参数ratio
                    var diffY = (currentY - startY).toFloat()
                    if (diffY < 0) diffY *= -1f
                    //控件高度为0时取0.5，滑动距离超过控件高度时取0
                    if (height == 0) ratio = 0.5f
                    else if (diffY > height) ratio = 0f
                    else ratio = (height - diffY) / height
                    if (currentY - startY < 0) {
                        //上拉时反转比例
                        ratio = 1 - ratio
                    }
                    //手指的滚动造成的子控件的回弹
                    val movementRatio: Float = 1f / 4 //用于控制跟随手指滑动的回弹的比例
                    childView.translationY += (deltaY * (ratio * movementRatio + movementRatio))
                    isMoved = true
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                //恢复动画
                if (isMoved) {
                    upDownMoveAnimation()
                } else {
                    animator?.resume()
                }
                // Clears the gesture so the next one starts fresh; previousY is set again on
                // ACTION_DOWN.
                startY = 0
                currentY = 0
                isMoved = false
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (childCount > 0) {
            childView = getChildAt(0) as ViewGroup
        }
    }

    /**
     * @description 回弹的阻尼插值器
     */
    class DampInterpolator : Interpolator {
        /**
         * Ease-out curve 1-(1-t)^5. At t = 0.5 it gives about 0.97, so most of the 600 ms rebound
         * happens in its first half.
         */
        override fun getInterpolation(input: Float): Float {
            return 1f - (1f - input) * (1f - input) * (1f - input) * (1f - input) * (1f - input)
        }
    }
}
