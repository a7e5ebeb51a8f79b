/*
 * A RecyclerView that stops intercepting a gesture once the gesture turns clearly horizontal,
 * which leaves horizontal swipes to children such as a ViewPager. Each ACTION_DOWN records the
 * start point and clears the flag. Later moves compare the distance travelled on each axis. The
 * flag then holds its value for the rest of that gesture.
 */
package com.evvitec.helper53.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView

/**
 * usage :
For Recyclerview scroll vertically and can contain viewpager
 */
class VpSwipeRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {
    /**
     * Becomes true once the current gesture counts as horizontal, and stays true until the next
     * down, up or cancel event.
     */
    private var mIsVpDrag = false

    private var mStartX: Float = 0f
    private var mStartY: Float = 0f
    private var mTouchSlop: Int

    init {
        val configuration = ViewConfiguration.get(context)
        mTouchSlop = configuration.scaledTouchSlop
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Movement is measured from this start point, not from the previous move event.
                this.mStartX = event.x
                this.mStartY = event.y
                mIsVpDrag = false
            }

            MotionEvent.ACTION_MOVE -> {
                // Once a gesture counts as horizontal, every later move returns false without
                // reaching super.
                if (mIsVpDrag) {
                    return false
                }
                val endX = event.x
                val endY = event.y
                val distanceX = Math.abs(endX - mStartX)
                val distanceY = Math.abs(endY - mStartY)
                // With a touch slop of 8px, a move of dx 20 and dy 5 counts as horizontal. A move
                // of dx 20 and dy 25 does not, so it goes to normal RecyclerView handling.
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    mIsVpDrag = true
                    return false
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                mIsVpDrag = false
            }

            else -> {}
        }
        return super.onInterceptTouchEvent(event)
    }
}
