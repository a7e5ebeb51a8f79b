/*
 * A follow-read evaluation panel built as a FrameLayout. It inflates its own layout in the
 * constructor and caches the child views in nullable fields. Most public methods dereference those
 * fields with !!, so they rely on initView having found every view. showCountDownView slides in
 * two Lottie animations and shows the recording view's countdown. startCountDown passes a duration
 * to that countdown, and hide stops it and cancels both animations. Clicks on the progress icon go
 * to whichever listener was last registered, and getEvaluationRect reports that icon's bounds on
 * screen.
 */
package core.book.view

import android.content.Context
import android.graphics.Color
import android.graphics.RectF
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.RenderMode
import com.jalrorix.commonlib.view.WaveRecordingView

import diyi.book.R

class DyFollowReadEvaluationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var contentGroup: View? = null
    var recordingView: WaveRecordingView? = null
    var lottieView: LottieAnimationView? = null
    var lottieViewRight: LottieAnimationView? = null
    var tvContent: AppCompatTextView? = null
    var ivProgress: AppCompatImageView? = null
    var countdownText: TextView? = null

    //波形安按钮底部分割线
    private var bgContentBottom: View? = null
    var tvTitle: TextView? = null
    private var rootEvaluationView: View? = null
    var quitImg: View? = null
    var quitTxt: View? = null

    private var tvLoading: TextView? = null
    /**
     * Null until setOnEvaluationProgressIconClickListener is called. The icon's click handler
     * reads it on each click, so a listener set or cleared later takes effect without rewiring.
     */
    private var clickListener: OnEvaluationProgressIconClickListener? = null

    init {
        // View.inflate with this as root attaches the layout to this view and returns this view,
        // so the transparent background is applied to the FrameLayout itself.
        val evaluationView = View.inflate(context, R.layout.dy_follow_read_evaluation_view, this)
        evaluationView.setBackgroundColor(Color.TRANSPARENT)
        initView(evaluationView)
    }

    private fun initView(view: View) {
        rootEvaluationView = view.findViewById<View>(R.id.root)
        lottieView = view.findViewById<View>(R.id.follow_read_lottie_view) as LottieAnimationView
        lottieViewRight = view.findViewById<View>(R.id.follow_read_lottie_view_right) as LottieAnimationView
        recordingView = view.findViewById<View>(R.id.follow_read_evaluation_recording) as WaveRecordingView
        tvContent = view.findViewById<View>(R.id.follow_read_evaluation_tv_content) as AppCompatTextView
        //跟读评测的主内容
        contentGroup = view.findViewById<View>(R.id.follow_read_evaluation_content_group)
        bgContentBottom = view.findViewById<View>(R.id.follow_read_bg_content_bottom)
        ivProgress = view.findViewById<View>(R.id.follow_read_iv_evaluation_progress) as AppCompatImageView
        countdownText = view.findViewById<View>(R.id.follow_read_evaluation_countdown_text) as TextView
        tvTitle = view.findViewById<View>(R.id.follow_read_evaluation_bottom_tv_title) as TextView
        tvLoading = view.findViewById<View>(R.id.tv_follow_read_evaluation_loading) as TextView

        // The safe call means clicks before a listener is registered do nothing.
        ivProgress!!.setOnClickListener {
            clickListener?.onClick()
        }
        // Both Lottie views load the same asset with hardware rendering and merge paths; they
        // differ only in the side they slide in from in showCountDownView.
        lottieView!!.setAnimation("voice_lottie.json")
        lottieView!!.setRenderMode(RenderMode.HARDWARE)
        lottieView!!.enableMergePathsForKitKatAndAbove(true)

        lottieViewRight!!.setAnimation("voice_lottie.json")
        lottieViewRight!!.setRenderMode(RenderMode.HARDWARE)
        lottieViewRight!!.enableMergePathsForKitKatAndAbove(true)

        //测评文字可以滚动
        tvContent!!.movementMethod = ScrollingMovementMethod()
        // These two are looked up without casts, so they stay null if the ids are absent. The cast
        // lookups above would throw on a missing view instead.
        quitImg = view.findViewById(R.id.quit_img)
        quitTxt = view.findViewById(R.id.quit_txt)
    }

    /**
     * Hides the whole panel, then stops the countdown and hides and cancels both animations, so
     * the next showCountDownView starts them again from a hidden, stopped state.
     */
    fun hide() {
        visibility = View.GONE
        recordingView!!.stopCountDown()
        lottieView!!.visibility = View.GONE
        lottieViewRight!!.visibility = View.GONE
        lottieView!!.cancelAnimation()
        lottieViewRight!!.cancelAnimation()
    }

    fun setEvaluationContent(text: String?) {
        // Null and empty text both hide the text view rather than showing it blank.
        if (TextUtils.isEmpty(text)) {
            tvContent!!.visibility = View.GONE
        } else {
            tvContent!!.text = text
            tvContent!!.visibility = View.VISIBLE
            // Resets any scroll offset left by ScrollingMovementMethod from earlier text, so new
            // text starts at the top.
            tvContent!!.scrollTo(0, 0)
        }
    }

    fun setEvaluationLoadingShowing(showing: Boolean) {
        tvLoading!!.visibility = if (showing) View.VISIBLE else View.GONE
    }

    /**
     * Caps the content height; longer text scrolls through the movement method set in initView.
     */
    fun setMaxHeight(maxHeight: Int) {
        tvContent!!.maxHeight = maxHeight
    }

    /**
     * Combines the icon's screen position with its measured size. For example, an icon at (40,
     * 900) measured 60×60 gives RectF(40, 900, 100, 960). Before measuring, the size is 0 and the
     * rect is empty. The result is null only when ivProgress is null.
     */
    fun getEvaluationRect(): RectF? {
        ivProgress?.let {
            val width = it.measuredWidth
            val height = it.measuredHeight
            val location = IntArray(2)
            it.getLocationOnScreen(location)
            val x = location[0]
            val y = location[1]
            return RectF(x.toFloat(), y.toFloat(), (x + width).toFloat(), (y + height).toFloat())
        }
        return null
    }

    fun setOnEvaluationProgressIconClickListener(listener: OnEvaluationProgressIconClickListener?) {
        clickListener = listener
    }

    fun showCountDownView() {
        lottieView!!.visibility = View.VISIBLE
        lottieView!!.playAnimation()

        lottieViewRight!!.visibility = View.VISIBLE
        lottieViewRight!!.playAnimation()

        // The left animation is pushed right by its own width and the right one left by its width,
        // then both slide back in 100 ms. If width is still 0 because layout has not happened, no
        // slide is visible.
        lottieView!!.translationX = lottieView!!.width.toFloat()
        lottieView!!.animate().translationX(0f).setDuration(100).start()

        lottieViewRight!!.translationX = -lottieViewRight!!.width.toFloat()
        lottieViewRight!!.animate().translationX(0f).setDuration(100).start()

        recordingView!!.showCountDown()
    }

    /**
     * Passes the duration unchanged to the recording view's countdown.
     */
    fun startCountDown(duration: Long) {
        recordingView!!.startCountDown(duration)
    }

    /**
     * Being a fun interface, it lets Kotlin callers pass a lambda for onClick.
     */
    fun interface OnEvaluationProgressIconClickListener {
        fun onClick()
    }
}
