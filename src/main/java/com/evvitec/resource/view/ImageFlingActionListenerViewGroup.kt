/*
 * Hosts an image viewer and turns horizontal flings on a PhotoView into leftFling or rightFling
 * callbacks on an optional FlingListener. Flings are reported only after checkPhotoView has been
 * given the PhotoView. The touch slop and minimum fling velocity come from a ViewConfiguration
 * read once at construction.
 */
package com.evvitec.resource.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.constraintlayout.widget.ConstraintLayout
import com.elvishew.xlog.XLog
import com.github.chrisbanes.photoview.PhotoView
import com.github.chrisbanes.photoview.OnSingleFlingListener

/**
 * @description 代理，方便处理点击是否拦截的事件
 */

class ImageFlingActionListenerViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    var viewConfiguration: ViewConfiguration? = null

    init {
        viewConfiguration = ViewConfiguration.get(context) //初始化ViewConfiguration用来计算滑动距离等
    }

    var flingListener: FlingListener? = null

    fun checkPhotoView(photoView: PhotoView?) {
        photoView?.setOnSingleFlingListener(object : OnSingleFlingListener {
            override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
                XLog.e("onFling\uff0c" + "e1.x:${e1?.x},e2.x:${e2?.x},scaledTouchSlop:${viewConfiguration?.scaledTouchSlop},velocityX:$velocityX,scaledMinimumFlingVelocity:${viewConfiguration?.scaledMinimumFlingVelocity}")
                // A fling counts only when the horizontal speed exceeds the minimum fling velocity
                // and the x distance exceeds the touch slop. For example, with a slop of 8 px,
                // e1.x 300 and e2.x 200 give 100 > 8, so a fast enough gesture is a left fling.
                // Returning true reports the fling as handled, and every other case returns false.
                if (e1 != null && e2 != null && viewConfiguration?.scaledTouchSlop != null && viewConfiguration != null) {
                    //判断x轴的惯性移动
                    if (Math.abs(velocityX) > viewConfiguration!!.scaledMinimumFlingVelocity && e1.x - e2.x > viewConfiguration!!.scaledTouchSlop) {//左移多少距离开始，认为是滑出页面
                        flingListener?.leftFling()
                        return true
                    } else if (Math.abs(velocityX) > viewConfiguration!!.scaledMinimumFlingVelocity && e2.x - e1.x > viewConfiguration!!.scaledTouchSlop) {//右移多少开始
                        flingListener?.rightFling()
                        return true
                    }
                }
                return false
            }
        })
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // An IllegalArgumentException from the parent's interception is caught and treated as not
        // intercepting, so the touch events keep going to the children.
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            when(event.action){
            }
        }
        return super.onTouchEvent(event)
    }

    interface FlingListener {
        fun leftFling()
        fun rightFling()
    }
}
