/*
 * Draws a campaign progress bar with a marker that follows the fill and a text line, and slides
 * the whole layout vertically in or out. initView caches the views, applies the initial Progress
 * if there is one, and sets the spacer's top margin from topHeight. progressUpdate scales
 * current/total to a 0..1000 value and animates from the bar's present value. showBookResComponent
 * moves clLayout along Y and, when opening, restores its alpha depending on showStatus and the
 * one-shot flag set by initHide(); viewInVisible and viewVisible only change alpha.
 */
package diyi.book.componnet

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brirafen.tools.extension.dp
import com.brirafen.tools.utils.screenHeight
import com.brirafen.tools.utils.screenWidth
import com.jalrorix.util.Utils
import diyi.book.R
import diyi.book.bean.Progress

class DyCampProgressComponent(val context: Context, val progress: Progress?) : DyBaseComponent(context) {
    /**
     * Defaults to 71dp. initView applies the stored value, so a height passed to notifyTitleHeight
     * before initView is kept.
     */
    private var topHeight: Int = dp(context, 71f).toInt()
    private var clLayout: ConstraintLayout? = null
    private var progressBar: ProgressBar? = null
    private var progressIndexView: View? = null
    private var progressInfoView: TextView? = null
    private var topSpace: View? = null

    // 初始化隐藏
    private var initHide = false
    /**
     * One-shot flag: the next open with showStatus true restores alpha after 600ms instead of at
     * once, then clears the flag.
     */
    fun initHide() {
        initHide = true
    }

    // 当前显示状态
    var showStatus = false
    private fun progressAnimation(oldProgress: Int, progress: Int) {
        // The shorter screen side is used as the track length for the marker.
        val screenWidth: Int = context.screenWidth.coerceAtMost(context.screenHeight)
        //设置属性动画
        val progressAnimator = ValueAnimator.ofInt(oldProgress, progress).setDuration(300)
        progressAnimator.addUpdateListener { valueAnimator ->
            val currentValue = valueAnimator.animatedValue as Int
            progressBar?.progress = currentValue
            // The marker's left margin is its share of the track minus 19.5dp, clamped to
            // 0..track-39dp. For example, at density 3 with a 1080px track, a value of 500 gives
            // 540-58.5=481.5, which becomes 481; a value of 10 gives a negative margin, which
            // clamps to 0.
            var marginStart = (screenWidth * (currentValue / 1000f)) - dp(context, 19.5F)
            if (marginStart < 0) {
                marginStart = 0F
            } else if (marginStart > screenWidth - dp(context, 39F)) {
                marginStart = screenWidth - dp(context, 39F)
            }
            // The cast requires progressIndexView to exist with ConstraintLayout params; a null
            // view makes the cast throw.
            val indexViewParams = (progressIndexView?.layoutParams) as ConstraintLayout.LayoutParams
            indexViewParams.marginStart = marginStart.toInt()
            progressIndexView?.layoutParams = indexViewParams
        }
        progressAnimator.start()
    }

    override fun getLayoutId(): Int {
        return R.layout.dy_camp_progress_component_layout;
    }

    override fun initView(view: View?) {
        clLayout = view?.findViewById(R.id.clLayout)
        progressBar = view?.findViewById(R.id.progressBar)
        progressIndexView = view?.findViewById(R.id.progressIndexView)
        progressInfoView = view?.findViewById(R.id.progressInfoView)
        topSpace = view?.findViewById(R.id.topSpace)
        progress?.let {
            progressUpdate(it.current, it.total, it.unit)
        }
        notifyTitleHeight(topHeight)
    }

    fun notifyTitleHeight(topHeight: Int) {
        this.topHeight = topHeight
        // Before initView topSpace is null, so only the field is updated.
        if (topSpace != null) {
            val params = topSpace!!.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = this.topHeight
            topSpace?.layoutParams = params
        }
    }

    fun progressUpdate(currentValue: Int, progressValue: Int, unitValue: String?) {
        // A total of zero or less returns early, before any division, leaving the bar and text
        // unchanged.
        if (progressValue <= 0) {
            return
        }
        // The result uses integer division: 3 of 7 gives 3000/7=428. Current values at or above
        // the total give 1000 or more.
        val targetProgress = currentValue * 1000 / progressValue
        // Animating from the bar's current value lets successive updates continue from where the
        // bar is; a missing bar starts from 0.
        val currentProgress = progressBar?.progress ?: 0

        progressAnimation(currentProgress, targetProgress)

        // When complete, the text reads "获得…g" for grams and "完成…次" for counts, and is cleared for
        // any other unit. Otherwise it shows "current/total" followed by the unit, or by nothing
        // when the unit is null.
        if (targetProgress >= 1000) {
            if ("g" == unitValue) {
                progressInfoView?.let {
                    it.text = "获得${currentValue}${unitValue}"
                }
            } else if ("次" == unitValue) {
                progressInfoView?.let {
                    it.text = "完成${currentValue}${unitValue}"
                }
            } else {
                progressInfoView?.let {
                    it.text = ""
                }
            }
        } else {
            progressInfoView?.let {
                it.text = "$currentValue/$progressValue${unitValue ?: ""}"
            }
        }

    }

    /**
     * Read only by showBookResComponent when opening, to decide whether alpha is restored.
     */
    fun currentShow(status: Boolean) {
        showStatus = status
    }

    /**
     * 飞出飞入
     */
    fun showBookResComponent(open: Boolean) {
        val bottomResHeight = dp(context, 156F).toInt()
        // mValue is 156dp minus the status bar height. Opening slides from -mValue to 0 after the
        // computed delay; closing slides from 0 to -mValue with no delay.
        val mValue = bottomResHeight - Utils.getStatusBarHeight(mContext)
        // heightShare is the share of screen height covered by 156dp. Delay plus duration always
        // total about 500ms. Example: 468px on a 2340px screen gives a duration of 100ms and a
        // delay of 400ms.
        val heightShare = bottomResHeight * 1F / Utils.getScreenSize(mContext)[1]
        val duration = (500f * heightShare).toInt()
        val delay = (500F * (1F - heightShare)).toInt()
        val animator = if (open) {
            // When showStatus is false, alpha is left as it is, so the layout may slide in while
            // still transparent.
            if (initHide && showStatus) {
                clLayout?.postDelayed({
                    viewVisible()
                }, 600L)
                initHide = false
            } else if (showStatus) {
                viewVisible()
            }
            ObjectAnimator.ofFloat(clLayout, View.Y, -mValue.toFloat(), 0f).also {
                // The listener only calls super and adds no behaviour.
                it.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                    }
                })
                it.startDelay = delay.toLong()
                it.duration = duration.toLong()
            }
        } else {
            // Closing does not touch alpha, so a later open decides visibility again.
            ObjectAnimator.ofFloat(clLayout, View.Y, 0F, -mValue.toFloat()).also {
                it.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                    }
                })
                it.startDelay = 0L
                it.duration = duration.toLong()
            }
        }
        animator.start()
    }

    /**
     * Only alpha changes: the layout keeps its space and still receives touches.
     */
    fun viewInVisible() {
        clLayout?.alpha = 0F
    }

    fun viewVisible() {
        clLayout?.alpha = 1F
    }

}
