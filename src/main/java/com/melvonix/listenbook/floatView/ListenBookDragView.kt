/*
 * Lets a floating panel be dragged by the finger and snaps it back to a fixed left margin when it
 * is released. onInterceptTouchEvent records the down point and takes the gesture away from the
 * children once it becomes a drag. onTouchEvent then moves the view with offsets. The vertical
 * offset is kept in mDy and applied again in onLayout, so the dragged height survives a relayout.
 */
package com.melvonix.listenbook.floatView

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MotionEventCompat
import app.support.DisplayUtils
import com.melvonix.listenbook.ListenBookController
import com.jalrorix.tools.ActivityTracker
import diyi.book.R

class ListenBookDragView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr){
    private var mDx = 0
    /**
     * Vertical offset added after every layout. It starts at the screen height minus a bottom
     * distance and collects every drag and clamp movement.
     */
    private var mDy = 0
    var moveRight = false
    var moveLeft = false
    private var mRight = 0f
    private var mTop = 0f
    private var mBottom = 0f
    private var mLeft = 0f
    private var mMoveY: Float=0f
    private var mMoveX: Float=0f
    private var mLastTouchY: Float=0f
    private var mLastTouchX: Float=0f
    private var constraintBottom=true
    private val defaultLeftDistance: Int
    init {
        mDy = screenHeight - resources.getDimensionPixelOffset(R.dimen.listen_book_float_view_component_bottom_dy)
        defaultLeftDistance = resources.getDimensionPixelOffset(R.dimen.dp_12)
        val array = context.obtainStyledAttributes(attrs, R.styleable.ListenBookDragView)
        // A nonzero bottomDy replaces the dimension resource: with a screen height of 2000 and
        // bottomDy 300, the offset is 1700.
        val newDy = array.getDimension(R.styleable.ListenBookDragView_bottomDy, 0f).toInt()
        if (newDy != 0) {//有值直接覆盖
            mDy = screenHeight - newDy
        }
        mDx = array.getDimension(R.styleable.ListenBookDragView_startDx, 0f).toInt()
        constraintBottom = array.getBoolean(R.styleable.ListenBookDragView_constraint_bottom,true)
        array.recycle()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val actionMasked = ev.action and MotionEvent.ACTION_MASK
        when (actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                mLastTouchX = ev.x
                mLastTouchY = ev.y
                return false
            }
            MotionEvent.ACTION_MOVE -> {
                mMoveX = ev.x
                mMoveY = ev.y
                // The drag is taken from the children only when the finger has moved at least 5 px
                // on either axis. Any smaller movement stays with the children, so their clicks
                // still work.
                if (Math.abs(mMoveX - mLastTouchX) < 5 && Math.abs(mMoveY - mLastTouchY) < 5) {
                    return false
                } else {
                    return true
                }
            }
        }
        return false
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        "===mDy===${mDy}"
        // super.onLayout puts the view back at its laid-out position, so the stored offsets must
        // be added again on each pass.
        offsetTopAndBottom(mDy)
        offsetLeftAndRight(defaultLeftDistance)
    }

    companion object {

        /**
         * Read once from the application when the class loads and shared by all instances. These
         * are the bounds used for clamping.
         */
        private val screenWidth = DisplayUtils.getScreenWidth(ActivityTracker.getApplication())
        private val screenHeight = DisplayUtils.getScreenHeight(ActivityTracker.getApplication())
    }


    override fun onTouchEvent(ev: MotionEvent): Boolean {
        //显示vip引导界面时，不可触摸
        if (ListenBookController.isShowVIPGuide){
            // Returning true consumes the whole gesture, so the view neither moves nor passes the
            // touch on.
            return true
        }
        val actionMasked = MotionEventCompat.getActionMasked(ev)
        when (actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                moveRight = false
                moveLeft = moveRight
                val newX = ev.x
                val newY = ev.y
                // mLastTouchX/Y stay fixed because the view is offset to follow the finger. The
                // finger's local position returns to the down point, so each delta holds only the
                // new movement. A down at x=40 followed by a move at x=55 gives dx=15.
                val dx = newX - mLastTouchX
                val dy = newY - mLastTouchY

                // Would-be edges are clamped to the screen, and moveLeft/moveRight record the side
                // that was hit. A left of 10 with dx -30 gives -20, which is clamped to 0.
                mLeft = left + dx
                mTop = top + dy
                mRight = right + dx
                mBottom = bottom + dy
                if (mLeft < 0) {
                    moveLeft = true
                    mLeft = 0f
                    mRight = 0f + width
                }
                if (mRight > screenWidth) {
                    moveRight = true
                    mRight = screenWidth.toFloat()
                    mLeft = mRight - width
                }
                if (mTop < 0) {
                    mTop = 0f
                    mBottom = 0f + height
                }
                if (mBottom > screenHeight) {
                    mBottom = screenHeight.toFloat()
                    mTop = mBottom - height
                }
                mDx += dx.toInt()
                mDy += dy.toInt()

                offsetLeftAndRight(dx.toInt())
                offsetTopAndBottom(dy.toInt())
            }
            MotionEvent.ACTION_UP -> {
                // 不允许移出屏幕
                offsetLeftAndRight(-left + defaultLeftDistance)
                invalidate()
                if (top < 0) {
                    // mDy takes the same correction so that the next layout keeps the top at 0.
                    mDy += -top
                    offsetTopAndBottom(-top)
                }
                if (constraintBottom){
                    if (bottom > screenHeight) {
                        mDy += screenHeight - bottom
                        offsetTopAndBottom(screenHeight - bottom)
                    }
                }else {
                    // Without the constraint, the bottom may go one full height below the screen.
                    // With a screen of 2000 and a height of 150, a bottom of 2100 stays, while
                    // 2200 moves up 50.
                    if (bottom > screenHeight+height) {
                        mDy += screenHeight+height - bottom
                        offsetTopAndBottom(screenHeight+height - bottom)
                    }
                }

            }
            else -> {
            }
        }
        MotionEventCompat.getActionMasked(ev)
        return true
    }

}
