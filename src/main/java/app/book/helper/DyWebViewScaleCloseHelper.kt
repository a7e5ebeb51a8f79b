/*
 * Plays a closing animation: a cached PNG snapshot is laid over the activity's content view and
 * shrunk by a 700 ms ChangeBounds transition to a 1x1 point at the centre of the control's track
 * rectangle, then removed. close returns silently when the control is null or the cached file is
 * absent. The object also holds request-code constants.
 */
package app.book.helper

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.jalrorix.tools.GlideUtil
import diyi.book.bean.PagesDTO
import java.io.File

/**
 * description:关闭时图片缩小飞回控件中心
 */
object DyWebViewScaleCloseHelper {
    var addEnergy = 0
    const val REQUEST_CODE = 1110
    const val REQUEST_CODE_CORRECT_SOUND = 1111//矫音
    const val REQUEST_CODE_EXERCISE = 1112//练习1

    private fun closeAnimation(
        activity: Activity,
        bean: PagesDTO.ControlInfoBean,
        file: File
    ) {
        // The content root is a FrameLayout, which is why the image's layout params are later cast
        // to FrameLayout.LayoutParams.
        val rootView: ViewGroup = activity.findViewById(android.R.id.content)
        val imageView = ImageView(activity)
        imageView.scaleType=ImageView.ScaleType.FIT_XY
        rootView.addView(imageView)
        GlideUtil.loadWithOptions(activity, file, null, null, true, 2, imageView)

        // The centre is the track rectangle shifted by the global rectangle's offset; e.g. track
        // left 40 with width 100 and global left 200 gives x = 290.
        val x =
            (bean.trackRect.left + bean.globalRect.left + bean.trackRect.width() / 2f).toInt()
        val y =
            (bean.trackRect.top + bean.globalRect.top + bean.trackRect.height() / 2f).toInt()
        // Posting lets the image be attached and laid out at full size first; the layout change
        // made after beginDelayedTransition is what the transition animates.
        imageView.post {
            TransitionManager.beginDelayedTransition(
                imageView.parent as ViewGroup,
                TransitionSet().apply {
                    addTransition(
                        ChangeBounds()
                            .setDuration(700)
                            .addTarget(imageView)
                            .addListener(object : TransitionListenerAdapter() {
                                override fun onTransitionEnd(transition: Transition) {
                                    // Removing the overlay at the end of the transition keeps
                                    // these temporary views from piling up in the content root.
                                    rootView.removeView(imageView)
                                }
                            })
                    )
                }
            )
            (imageView.layoutParams as FrameLayout.LayoutParams).apply {
                // Shrinking to 1x1 with margins at the computed point makes the image fly into the
                // control's centre.
                width = 1
                height = 1
                topMargin = y
                leftMargin = x
                imageView.layoutParams = this
            }
        }
    }

    fun close(
        activity: Activity,
        bean: PagesDTO.ControlInfoBean?
    ) {
        if (bean == null) {
            return
        }
        val scaleClode = File(activity.cacheDir, "web_view_scale_close.png")
        // Without the cached snapshot there is nothing to animate, so the call does nothing.
        if (!scaleClode.exists()) {
            return
        }
        closeAnimation(activity, bean, scaleClode)
    }
}
