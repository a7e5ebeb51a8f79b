package com.brirafen.view.image

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import com.brirafen.tools.image.loadImage
import com.brirafen.tools.utils.CommonLogger

/**
 * ImageView that shows a pressed-state image URL while it is touched and a default URL otherwise.
 * Callers set both URLs through the chained setters and then call loadImage to show the first
 * image. After that, onTouchEvent sets isClicked on down, up and cancel, and reloads the matching
 * URL on every event. It then leaves the rest of the handling, and the return value, to the normal
 * ImageView touch processing.
 */
class ImageStateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) :
    AppCompatImageView(context, attrs) {

    //默认图
    private var mDefaultUrl: String? = null

    //按下图
    private var mPressedUrl: String? = null

    private var isClicked = false

    /**
     * The member loadImage() is told apart from the loadImage(url) extension by its argument
     * count. A URL that was never set is passed as null.
     */
    fun loadImage() {
        if (isClicked) {
            loadImage(this.mPressedUrl)
        } else {
            loadImage(this.mDefaultUrl)
        }
    }

    /**
     * 控件的触摸事件
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(nMotionEvent: MotionEvent?): Boolean {
        when (nMotionEvent?.action) {
            MotionEvent.ACTION_DOWN -> {
                isClicked = true
                CommonLogger.commonLogger("ACTION_DOWN")
            }

            MotionEvent.ACTION_UP -> {
                isClicked = false
                CommonLogger.commonLogger("ACTION_UP")
            }

            MotionEvent.ACTION_CANCEL -> {
                isClicked = false
                CommonLogger.commonLogger("ACTION_CANCEL")
            }
        }
        // This runs for every action, including ACTION_MOVE, so the current URL is reloaded
        // repeatedly during a drag.
        loadImage()
        return super.onTouchEvent(nMotionEvent)

    }

    /**
     * 设置默认图像的url
     */
    fun setDefaultUrl(defaultUrl: String): ImageStateView {
        this.mDefaultUrl = defaultUrl
        CommonLogger.functionEnter("setDefaultUrl", "defaultUrl:$defaultUrl")
        return this
    }

    /**
     * 设置按下图像的url
     */
    fun setPressedUrl(pressedUrl: String): ImageStateView {
        this.mPressedUrl = pressedUrl
        CommonLogger.functionEnter("setPressedUrl", "pressedUrl:$pressedUrl")
        return this
    }

}
