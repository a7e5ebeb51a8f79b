/*
 * Runs a step-by-step follow-read tutorial overlay on top of a DyFollowReadComponent. showGuide
 * picks the first usable track on the current page, plays the first voice clip and shows step 1,
 * with a looping Lottie hint and a tap gesture placed on that track. guideStepCount records the
 * current step, and showGuide2, showGuide3 and showGuide4 each check it before changing the
 * overlay. trackInfoBean and the delayed second voice clip are shared between steps.
 * handleGuideEnd stores the seen flag and hands control back to the component.
 */
package diyi.book.componnet

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalrorix.util.Utils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import diyi.book.bean.PagesDTO
import diyi.book.controller.DyBaseClickReadController
import tracking.BookEventRecorder
import app.support.AppPrefs
import app.support.Logger2

class DyGuideFollowComponent(context: Context?, private val component: DyFollowReadComponent) : GuideComponent(context) {

    /**
     * Set by showGuide. It is null when the page has no usable track, and showGuide2 dereferences
     * it with !!, so the steps must follow a successful showGuide.
     */
    var trackInfoBean: PagesDTO.TrackInfoBean? = null

    override fun attach(controller: DyBaseClickReadController) {
        super.attach(controller)
        Logger2.log(TAG, Log.VERBOSE, "attach")
        // Logs a guide event with the book id and the current page id as a string.
        BookEventRecorder.getInstance().onEvent(mContext, controller.bookItem.bookid, "点击跟读引导", controller.currentPage.id.toString() + "")
    }

    /**
     * 0 before step 1, then set to 1, 2 or 3 as each step starts. showGuide2, showGuide3 and
     * showGuide4 return early unless it holds the value they expect.
     */
    private var guideStepCount = 0

    fun guideStep(): Int {
        return guideStepCount
    }

    /**
     * Scheduled 3 seconds into step 1. It is removed in the step-1 click listener, in hideGuide
     * and in release, so the clip does not play once the user has moved on.
     */
    private val showVoice2Runnable = Runnable { mediaPlayer.playAudio("file:///android_asset/guid_follow_read_voice/guid_follow_read_voice2.mp3") }

    override fun handleGuideEnd() {
        super.handleGuideEnd()
        // Writes the follow-read guide preference only when it is not already set, then notifies
        // the component that the guide ended.
        if (!AppPrefs.isDyGuidFollowRead(mContext)) {
            AppPrefs.setDyGuidFollowRead(mContext)
        }
        component.onGuideEnd()
    }

    override fun initView(view: View) {
        super.initView(view)
        // The root stays hidden until a step shows it: showGuide1 does so directly, and showGuide3
        // does so in a posted task.
        view.visibility = View.GONE
    }

    override fun release() {
        super.release()
        Logger2.log(TAG, Log.VERBOSE, "release")
        focusView.removeCallbacks(showVoice2Runnable)
    }

    override fun showGuide() {
        // With no usable track, the controller finishes this guide and onGuideStart is never
        // called.
        trackInfoBean = getCorrectFollowReadBean()
        if (!trackCanUse(trackInfoBean)) {
            mController.finishGuide(this)
            Logger2.log(TAG, Log.INFO, "trackCanUse is not,we will quit")
            return
        }
        component.onGuideStart()
        mediaPlayer.playAudio("file:///android_asset/guid_follow_read_voice/guid_follow_read_voice1.mp3")
        // A tap on the focus area in step 1 cancels the pending second clip, passes the track to
        // the component, hides the focus view and shows the background.
        showGuide1(trackInfoBean, View.OnClickListener { view: View? ->
            focusView.removeCallbacks(showVoice2Runnable)
            component.onTrackClicked(trackInfoBean)
            focusView.setVisibility(View.GONE)
            component.setBgShowing(true)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        })
    }

    /**
     * Returns the first non-null track that has both trackRect and globalRect and whose
     * is_evaluation is not "1". For a list of [null, a track with is_evaluation "1", a complete
     * track], it returns the third. It returns null for a null or empty list, or when no track
     * qualifies.
     */
    private fun getCorrectFollowReadBean(): PagesDTO.TrackInfoBean? {
        val pagesDTO = mController.currentPage
        if (pagesDTO.track_info == null || pagesDTO.track_info!!.size <= 0) {
            return null
        }
        for (trackInfoBean in pagesDTO.track_info) {
            if (trackInfoBean == null) {
                continue
            }
            if (trackInfoBean.trackRect == null || trackInfoBean.globalRect == null || TextUtils.equals(trackInfoBean.is_evaluation, "1")) {
                continue
            }
            return trackInfoBean
        }
        return null
    }

    private fun showGuide1(trackInfoBean: PagesDTO.TrackInfoBean?, listener: View.OnClickListener?) {
        component.setTabShowing(false)
        // Throws if bgView or the track is null. The background gets the evaluation track info
        // found by this track's id.
        component.bgView!!.setSingleClicking(component.findEvaluationTrackInfo((trackInfoBean!!.track_id)))
        focusView.setVisibility(View.GONE)
        Logger2.log(TAG, Log.VERBOSE, "showGuide1")
        guideStepCount = 1
        view.setVisibility(View.VISIBLE)
        val trackRect = trackInfoBean.trackRect
        val startX = trackRect.left
        // Vertical bounds are shifted by globalRect.top into global coordinates; horizontal bounds
        // are not. For example, trackRect.top 40 with globalRect.top 200 gives startY 240.
        val startY = trackRect.top + trackInfoBean.globalRect.top
        val endX = trackRect.right
        val endY = trackRect.bottom + trackInfoBean.globalRect.top
        //展示lottie
        guideLottieTextView.visibility = View.GONE
        focusView.canBeClickTwice(true)
        cl_btn.visibility = View.GONE
        Utils.dp2px(mContext, 4f)
        guideLottieTextView.visibility = View.VISIBLE
        guideLottieTextView.setAnimation("follow_read_lottie/data.json")
        guideLottieTextView.imageAssetsFolder = "follow_read_lottie/images"
        guideLottieTextView.repeatCount = ValueAnimator.INFINITE
        guideLottieTextView.repeatMode = ValueAnimator.RESTART
        guideLottieTextView.playAnimation()
        // The hint is positioned from the track's top and bottom before its visible rect is read,
        // and that rect is then passed to showVisibleAnimation.
        calculateGuidLottieTextViewLocation(guideLottieTextView, startY, endY)
        val lottieRect = Rect()
        guideLottieTextView.getGlobalVisibleRect(lottieRect)
        //展示手势
        showVisibleAnimation(guideLottieTextView, lottieRect, null)
        guideLottieTapView.visibility = View.VISIBLE
        val lottieLayoutParams = guideLottieTapView.layoutParams as ConstraintLayout.LayoutParams
        // Centres the tap gesture on the track's bottom-right corner. For example, endX 300 with
        // tapHalfW 50 gives leftMargin 250.
        lottieLayoutParams.topMargin = (endY - tapHalfH).toInt()
        lottieLayoutParams.leftMargin = (endX - tapHalfW).toInt()
        guideLottieYanHuaView.visibility = View.GONE
        tvGuideSkip.visibility = View.VISIBLE
        focusView.postDelayed(showVoice2Runnable, 3000L)
        focusView.setOnClickListener(listener)
        focusView.setOnLongClickListener(null)
    }

    /**
     * guid1  -->  guid2
     */
    fun showGuide2(): Boolean {
        // Returns false and changes nothing unless step 1 is showing, so callers can tell whether
        // the overlay advanced.
        Logger2.log(TAG, Log.VERBOSE, "showGuide2")
        if (guideStepCount != 1) {
            return false
        }
        guideStepCount = 2
        guideLottieTextView.visibility = View.GONE
        focusView.canBeClickTwice(true)
        cl_btn.visibility = View.GONE
        Utils.dp2px(mContext, 4f)
        // Reuses the track chosen in showGuide, so the hint is placed around the same track as in
        // step 1.
        val trackRect = trackInfoBean!!.trackRect
        val startX = trackRect.left
        val startY = trackRect.top + trackInfoBean!!.globalRect.top
        val endX = trackRect.right
        val endY = trackRect.bottom + trackInfoBean!!.globalRect.top
        //展示lottie
        guideLottieTextView.visibility = View.VISIBLE
        guideLottieTextView.setAnimation("follow_read_lottie2/data.json")
        guideLottieTextView.imageAssetsFolder = "follow_read_lottie2/images"
        guideLottieTextView.repeatCount = ValueAnimator.INFINITE
        guideLottieTextView.repeatMode = ValueAnimator.RESTART
        guideLottieTextView.playAnimation()
        calculateGuidLottieTextViewLocation(guideLottieTextView, startY, endY)
        val lottieRect = Rect()
        guideLottieTextView.getGlobalVisibleRect(lottieRect)
        //展示手势
        showVisibleAnimation(guideLottieTextView, lottieRect, null)
        guideLottieTapView.visibility = View.GONE
        guideLottieYanHuaView.visibility = View.GONE
        // With both listeners cleared, taps do not advance step 2; the next step comes only from a
        // call to showGuide3.
        focusView.setOnClickListener(null)
        focusView.setOnLongClickListener(null)
        mediaPlayer.playAudio("file:///android_asset/guid_follow_read_voice/guid_follow_read_voice3.mp3")
        tvGuideSkip.visibility = View.VISIBLE
        return true
    }

    /**
     * guide2  -->  guid3
     */
    fun showGuide3(chooseViewRect: RectF) {
        // Runs before the step check, so the single-click target is cleared even when the call
        // returns early.
        component.bgView!!.setSingleClicking(null)
        Logger2.log(TAG, Log.VERBOSE, "showGuide3")
        if (guideStepCount != 2) {
            return
        }
        guideStepCount = 3
        resetFocusView()
        focusView.setVisibility(View.VISIBLE)
        focusView.canBeClickTwice(true)
        cl_btn.visibility = View.GONE
        // The two posted tasks run in queue order on the UI thread. The first prepares the
        // component and shows the root, and the second draws the focus circle and the hints.
        focusView.post {
            component.onGuidePrepare()
            view.visibility = View.VISIBLE
        }
        focusView.post {
            // The radius is half the chosen view's width plus 15. For example, a width of 80 gives
            // 55.
            focusView.addCircle(chooseViewRect, chooseViewRect.width() / 2.0f + 15)
            //展示lottie
            guideLottieTextView.visibility = View.VISIBLE
            guideLottieTextView.setAnimation("follow_read_lottie3/data.json")
            guideLottieTextView.imageAssetsFolder = "follow_read_lottie3/images"
            guideLottieTextView.repeatCount = ValueAnimator.INFINITE
            guideLottieTextView.repeatMode = ValueAnimator.RESTART
            guideLottieTextView.playAnimation()
            calculateGuidLottieTextViewLocation(guideLottieTextView, chooseViewRect.top, chooseViewRect.bottom)
            val layoutParams = guideLottieTextView.layoutParams
            (layoutParams as ConstraintLayout.LayoutParams).topMargin = (screenHeight - Utils.dp2px(mContext, 140f)) / 2
            val lottieRect = Rect()
            guideLottieTextView.getGlobalVisibleRect(lottieRect)
            //展示手势
            showVisibleAnimation(guideLottieTextView, lottieRect, null)
            guideLottieTapView.visibility = View.VISIBLE
            (guideLottieTapView.layoutParams as ConstraintLayout.LayoutParams).let {
                it.topMargin = chooseViewRect.top.toInt()
                it.leftMargin = chooseViewRect.left.toInt()
            }
            guideLottieYanHuaView.visibility = View.GONE
            tvGuideSkip.visibility = View.VISIBLE
        }
        mediaPlayer.playAudio("file:///android_asset/guid_follow_read_voice/guid_follow_read_voice4_2.mp3")
        // A tap calls showGuide4, which proceeds only while the step counter is 2.
        focusView.setOnClickListener { view: View? ->
            showGuide4()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        focusView.setOnLongClickListener(null)
    }

    /**
     * guide3  -->  guide4
     */
    fun showGuide4() {
        // Does nothing unless the step counter is 2. This method does not change the counter.
        if (guideStepCount != 2) {
            return
        }
        Logger2.log(TAG, Log.VERBOSE, "showGuide4")
        // Stops whatever clip is playing before the final clip starts.
        mediaPlayer.stop()
        resetFocusView()
        guideLottieYanHuaView.visibility = View.GONE
        guideLottieTextView.visibility = View.VISIBLE
        guideLottieTextView.setAnimation("follow_read_lottie4/data.json")
        guideLottieTextView.imageAssetsFolder = "follow_read_lottie4/images"
        guideLottieTextView.repeatCount = ValueAnimator.INFINITE
        guideLottieTextView.repeatMode = ValueAnimator.RESTART
        guideLottieTextView.playAnimation()
        val layoutParams = guideLottieTextView.layoutParams
        (layoutParams as ConstraintLayout.LayoutParams).topMargin = (screenHeight - Utils.dp2px(mContext, 140f)) / 2
        focusView.setOnClickListener(null)
        // The end button is the path to handleGuideEnd in this step.
        ivEnd.setOnClickListener { view: View? ->
            handleGuideEnd()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        val rect = Rect()
        guideLottieTextView.getGlobalVisibleRect(rect)
        // The end button becomes visible and animates only after the text hint's reveal animation
        // ends.
        showVisibleAnimation(guideLottieTextView, rect, object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                ivEnd.visibility = View.VISIBLE
                val rect = Rect()
                ivEnd.getGlobalVisibleRect(rect)
                showVisibleAnimation(ivEnd, rect, null)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        mediaPlayer.playAudio("file:///android_asset/guid_follow_read_voice/guid_follow_read_voice5.mp3")
        tvGuideSkip.visibility = View.VISIBLE
    }

    fun hideGuide() {
        // Cancels the pending second clip and hides both hint views. The step counter is left
        // unchanged.
        focusView.removeCallbacks(showVoice2Runnable)
        guideLottieTextView.visibility = View.GONE
        guideLottieTapView.visibility = View.GONE
    }

    fun hideGuide2() {
    }

    companion object {
        private const val TAG = "DyGuideFollowComponent"
    }
}
