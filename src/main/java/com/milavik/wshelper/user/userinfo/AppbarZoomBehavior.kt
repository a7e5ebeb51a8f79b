/*
 * Lets an app bar be pulled past its laid-out height to enlarge its header, then restores it. The
 * coordinator calls onLayoutChild first, which records the bar's rest height and finds the header
 * and image views. During a touch scroll, pre-scroll events while the bar is at or below that rest
 * bottom feed zoomHeader, which adds up the drag, scales the header and moves the bar bottom and
 * image down. When the nested scroll stops, snapBack clears the drag and restores the size,
 * animated unless a fast fling cleared isAnimate. Other scrolls go to the standard behavior,
 * except while the restore animation runs.
 */
package com.milavik.wshelper.user.userinfo

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout
import com.milavik.wshelper.user.R

class AppbarZoomBehavior(context: Context?, attrs: AttributeSet?) : AppBarLayout.Behavior(context, attrs) {
    var headerContainer: ConstraintLayout? = null
    /**
     * Bar bottom at rest, captured on each layout; zoom and restore positions are measured from
     * it.
     */
    private var mAppbarHeight = 0
    private var headerContainerHeight = 0
    /**
     * Accumulated downward drag in pixels, held between 0 and MAX_ZOOM_HEIGHT.
     */
    private var mTotalDy = 0.0f
    private var mScaleValue = 0.0f
    /**
     * Bar bottom set by the latest zoom step; the restore animation starts from this value.
     */
    private var mLastBottom = 0
    /**
     * Set to true at every nested scroll start and cleared by a fling faster than 100, which makes
     * snapBack restore the header at once.
     */
    private var isAnimate = false
    lateinit var userImage: ImageView
    private var valueAnimator: ValueAnimator? = null

    override fun onLayoutChild(
        parent: CoordinatorLayout,
        abl: AppBarLayout,
        layoutDirection: Int
    ): Boolean {
        val handled = super.onLayoutChild(parent, abl, layoutDirection)
        // Runs after the superclass has laid out the bar, so the heights read here come from that
        // layout.
        initViews(abl)
        return handled
    }

    private fun initViews(abl: AppBarLayout) {
        abl.clipChildren = false
        mAppbarHeight = abl.height
        headerContainer = abl.findViewById(R.id.topContainer)
        userImage = abl.findViewById(R.id.headerImage)
        headerContainer?.run {
            headerContainerHeight = this.height
        }
        Log.d(
            "mScaleValue",
            "abl.bottom=" + mLastBottom + ", userImage.bottom=" + userImage!!.bottom
        )
    }

    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        if (velocityY > 100) {
            this.isAnimate = false
        }
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY)
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // A downward touch drag (negative dy) at or past the rest bottom enlarges the header and
        // leaves dy unconsumed. An upward drag while the bar is still stretched shrinks it and
        // consumes all of dy.
        if (headerContainer!= null && child.bottom >= mAppbarHeight && dy < 0 && type == ViewCompat.TYPE_TOUCH) {
            zoomHeader(child, dy)
        } else if (headerContainer != null && child.bottom > mAppbarHeight && dy > 0 && type == ViewCompat.TYPE_TOUCH) {
            consumed[1] = dy
            zoomHeader(child, dy)
        } else {
            // Skips the default scroll handling while the restore animation is moving the bar
            // bottom.
            if (valueAnimator != null && valueAnimator!!.isRunning) {
                return
            }
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        }
    }

    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean {
        isAnimate = true
        // Accepts every nested scroll, whatever its axis.
        return true
    }

    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        abl: AppBarLayout,
        target: View,
        type: Int
    ) {
        snapBack(abl)
        super.onStopNestedScroll(coordinatorLayout, abl, target, type)
    }

    // Restores the header to its normal size, animated unless a fling reset isAnimate
    @SuppressLint("Recycle")
    private fun snapBack(child: AppBarLayout) {
        if (mTotalDy > 0) {
            mTotalDy = 0.0f
            if (isAnimate) {
                valueAnimator = ValueAnimator.ofFloat(mScaleValue, 1.0f).setDuration(400)
                valueAnimator?.addUpdateListener { animation ->
                    val value = animation.animatedValue as Float
                    headerContainer?.scaleX = value
                    headerContainer?.scaleY = value
                    // Moves the bottom linearly from mLastBottom back to the rest height; for
                    // example, 1100 and 1000 at fraction 0.5 give 1050.
                    val bottom = (mLastBottom - (mLastBottom - mAppbarHeight) * animation.animatedFraction).toInt()
                    child.bottom = bottom
                    // Shifts the image by the gap, so its bottom lines up with the bar's new
                    // bottom.
                    userImage!!.offsetTopAndBottom(bottom - userImage!!.bottom)
                    Log.d("mScaleValue", "onRecery - abl.bottom=" + mLastBottom + ", userImage.bottom=" + userImage!!.bottom + ",delta = " + (bottom - userImage!!.bottom))
                }
                valueAnimator?.start()
            } else {
                headerContainer?.scaleX = 1.0f
                headerContainer?.scaleY = 1.0f
                userImage!!.bottom = mAppbarHeight
                child.bottom = mAppbarHeight
            }
        }
    }

    // Scales the header by the accumulated overscroll and moves the app bar bottom with it
    private fun zoomHeader(child: AppBarLayout, dy: Int) {
        mTotalDy += -dy.toFloat()
        mTotalDy = mTotalDy.coerceIn(0f, MAX_ZOOM_HEIGHT)
        // A 200 px drag gives a scale of 1 + 200/1000 = 1.2.
        mScaleValue = 1.0f.coerceAtLeast(1.0f + mTotalDy / MAX_ZOOM_HEIGHT)
        headerContainer?.scaleX = mScaleValue
        headerContainer?.scaleY = mScaleValue

        // Half of the height gained, because a view scales about its centre by default; for
        // example, a 400 px header at scale 1.2 gives a delta of 40.
        val delta: Int = (headerContainerHeight / 2 * (mScaleValue - 1)).toInt()
        mLastBottom = mAppbarHeight + delta
        child.bottom = mLastBottom
        userImage!!.offsetTopAndBottom(mLastBottom - userImage!!.bottom)
        Log.d("mScaleValue","zoom-abl.bottom=${mLastBottom}, userImage.bottom=${userImage!!.bottom}, delta=${mLastBottom - userImage!!.bottom}")
    }

    companion object {
        const val MAX_ZOOM_HEIGHT = 1000f
    }
}
