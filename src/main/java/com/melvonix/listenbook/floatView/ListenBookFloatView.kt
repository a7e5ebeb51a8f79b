/*
 * Shows a floating listen-book player with a cover, a spinning disc, a progress ring, title lines
 * and play and close controls, all driven by ListenBookController. The init block finds the
 * inflated views first, so that the listeners and the rotation animator have targets.
 * expandFloatView shows the panel, starts the disc spinning and asks the controller to bind its
 * service. When binding succeeds, the registered callback turns pause, resume and progress updates
 * into changes on these views and plays the current index. Closing releases the controller and
 * hides the panel, while release only cancels the rotation.
 */
package com.melvonix.listenbook.floatView

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.brirafen.common.event.ListenBookGuideEvent
import com.brirafen.lib_tga.TgaHelper
import com.brirafen.tools.extension.letGone
import com.brirafen.tools.extension.letVisible
import com.brirafen.tools.image.ImageLoader
import com.brirafen.tools.utils.CommonLogger
import com.brirafen.tools.utils.UserUtils
import com.brirafen.view.viewpager.CircularProgressView
import com.melvonix.listenbook.DyListenBookDetailActivity
import com.melvonix.listenbook.ListenBookCallback
import com.melvonix.listenbook.ListenBookController
import com.jalrorix.tools.ActivityTracker

import diyi.book.R

import app.support.DisplayUtils

import org.greenrobot.eventbus.EventBus

/**
 * The view is its own click listener, and onClick picks an action by the clicked view's id.
 */
class ListenBookFloatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {
    private var playStyle: ConstraintLayout? = null
    private var closeFloatView: ImageView? = null
    internal var playIcon: ImageView? = null
    private var floatDragView: ListenBookDragView? = null
    private var playCoverCd: ImageView? = null
    private var playCover: ImageView? = null
    internal var playProgress: CircularProgressView? = null
    private var vClick: View? = null
    internal var tvTitle: TextView? = null
    private var tvSubtitle: TextView? = null

    /**
     * An endless 8-second linear 0 to 360 degree spin of the disc, built only if playCoverCd was
     * found. Playback pause pauses it rather than cancelling it, so a resume continues from the
     * current angle.
     */
    internal var mRotateAnim: ObjectAnimator? = null
    //是否显示播放浮窗
    var viewExpand: Boolean = false
    /**
     * Set to the controller's current index each time the bind-success listener runs.
     */
    private var mLastPlayIndex: Int = -1
    /**
     * Mirrors the negation of the last onPause value, and onClick uses it to choose between
     * pausing and resuming.
     */
    internal var mPlaying: Boolean = false

    private var mWidth = 0f
    private var mHeight = 0f

    //宽高
    private var mScreenWidth: Int = 0
    private var mScreenHeight: Int = 0
    private val offset = resources.getDimensionPixelOffset(R.dimen.dp_52)
    private val defaultWidth =
        resources.getDimensionPixelOffset(R.dimen.dp_142)
    private val defaultHeight = resources.getDimensionPixelOffset(R.dimen.dp_52)
    /**
     * Horizontal distance in pixels that the disc and the cover slide while playing and pausing.
     */
    internal var cdAnimationInstance =
        resources.getDimensionPixelOffset(R.dimen.listen_book_float_view_offset_cd)

    /**
     * Set when autoplay is asked for before the service is connected, so the bind-success listener
     * can start playback instead.
     */
    private var autoConnectionPlay = false
    fun getFloatDragView(): ListenBookDragView? {
        return floatDragView
    }

    /**
     * Order matters: initListener and playCoverRotation only act on views that initView has
     * already found.
     */
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.listen_book_float_view_layout, this)
        initWindow()
        initView(view)
        initListener()
        playCoverRotation()
    }

    /**
     * viewExpand flips at once, but the release, the animator cancel and the hiding are posted to
     * playStyle's queue. If playStyle is null, that block never runs and the controller is not
     * released.
     */
    fun closeFloatView() {//关闭
        CommonLogger.functionEnter("closeFloatView")
        viewExpand = false
        playStyle?.post {
            CommonLogger.commonLogger("浮窗关闭动画结束")
            ListenBookController.release(true)
            mRotateAnim?.cancel()
            playStyle?.letGone()
        }
    }

    /**
     * The two views move in opposite directions. With (0, d) on resume, the disc goes 0 to d while
     * the cover goes d to 0, and pausing passes (d, 0) to reverse both, each over 400 ms.
     */
    internal fun defaultPlayIconTranslationX(fromValue: Float, toValue: Float) {
        playCoverCd?.let { cover ->
            val rotateCd = ObjectAnimator.ofFloat(cover, TRANSLATION_X, fromValue, toValue)
            rotateCd.duration = 400
            rotateCd.start()
        }
        playCover?.let { cover ->
            val rotateCd = ObjectAnimator.ofFloat(cover, TRANSLATION_X, toValue, fromValue)
            rotateCd.duration = 400
            rotateCd.start()
        }
    }

    /**
     * Fades the whole playStyle panel between the given alphas over 400 ms.
     */
    fun defaultPlayIconAlpha(fromValue: Float, toValue: Float) {
        playStyle?.let { cover ->
            val rotateCd = ObjectAnimator.ofFloat(cover, ALPHA, fromValue, toValue)
            rotateCd.duration = 400
            rotateCd.start()
        }
    }

    /**
     * Does nothing while the controller reports the VIP guide as showing. Otherwise it starts the
     * detail screen from the tracked top activity rather than this view's context, passing the
     * camp flag and a custom transition.
     */
    private fun gotoListenDetails() {
        if (!ListenBookController.isShowVIPGuide) {
            val intent = Intent(context, DyListenBookDetailActivity::class.java)
            intent.putExtra("ACTIVITY_LISTEN_BOOK_DETAIL_IS_CAMP", ListenBookController.isCubeCamp)
            ActivityTracker.getTopActivity().startActivity(intent)
            ActivityTracker.getTopActivity().overridePendingTransition(
                R.anim.listen_book_detail_gesture_in,
                R.anim.listen_book_detail_fake_anim
            )
            CommonLogger.commonLogger("ListenBookFloatView onClick  isCubeCamp=${ListenBookController.isCubeCamp}")
        }
    }

    private fun initListener() {
        vClick?.setOnClickListener(this)
        closeFloatView?.setOnClickListener(this)
        playIcon?.setOnClickListener(this)
        // Runs on every successful service bind: it installs the playback callback, then plays the
        // controller's current index and records a tracking event.
        ListenBookController.setBindSuccessListener {
            CommonLogger.commonLogger("ListenBookFloatView initListener setBindSuccessListener ")
            // A deferred autoplay request from expandFloatView is carried out here, before play is
            // called.
            if (autoConnectionPlay) {
                ListenBookController.resumeAndPause(playing = false, interrupted = false)
            }
            ListenBookController.setListenBookCallBack(object : ListenBookCallback() {
                override fun onPause(pause: Boolean) {
                    CommonLogger.commonLogger("ListenBookFloatView onPause $pause")
                    mPlaying = !pause
                    if (pause) {
                        mRotateAnim?.pause()
                        playIcon?.setImageResource(R.mipmap.listen_book_float_window_btn_play)
                        defaultPlayIconTranslationX(cdAnimationInstance.toFloat(), 0f)
                        // A paused title stops scrolling and ends in an ellipsis, while a playing
                        // title scrolls as a marquee with no repeat limit (-1).
                        tvTitle?.marqueeRepeatLimit = 0
                        tvTitle?.ellipsize = TextUtils.TruncateAt.END
                    } else {
                        mRotateAnim?.resume()
                        playIcon?.setImageResource(R.mipmap.listen_book_float_window_btn_pause)
                        // Passing false makes sure the panel is visible and spinning on resume
                        // without triggering autoplay again.
                        expandFloatView(false)
                        defaultPlayIconTranslationX(0f, cdAnimationInstance.toFloat())
                        tvTitle?.marqueeRepeatLimit = -1
                        tvTitle?.ellipsize = TextUtils.TruncateAt.MARQUEE
                    }
                }

                override fun playUpdate(position: Long, cachePosition: Long, duration: Long) {
                    // For example, position 30000 with duration 120000 gives 25. A zero or
                    // negative duration gives 0 and avoids dividing by zero.
                    val progress = if (duration > 0) ((position * 1f / duration) * 100).toInt() else 0
                    playProgress?.setProgress(progress)
                }
            })
            mLastPlayIndex = ListenBookController.getCurrentIndex()
            ListenBookController.play(ListenBookController.getCurrentIndex())
            trackEvent()
        }
    }

    private fun initView(view: View) {
        playStyle = view.findViewById(R.id.playStyle)
        closeFloatView = view.findViewById(R.id.closeFloatView)
        playCover = view.findViewById(R.id.playCover)
        playCoverCd = view.findViewById(R.id.playCoverCd)
        playIcon = view.findViewById(R.id.playIcon)
        playProgress = view.findViewById(R.id.playProgress)
        floatDragView = view.findViewById(R.id.floatDragView)
        tvTitle = view.findViewById(R.id.tvTitle)
        tvSubtitle = view.findViewById(R.id.tvSubtitle)
        vClick = view.findViewById(R.id.vClick)

    }

    private fun initWindow() {
        mScreenWidth = DisplayUtils.getScreenWidth(context)
        mScreenHeight = DisplayUtils.getScreenHeight(context)
    }

    private fun playCoverRotation() {
        playCoverCd?.let {
            mRotateAnim = ObjectAnimator.ofFloat(it, View.ROTATION, 0f, 360f)
            mRotateAnim?.duration = 8000
            mRotateAnim?.interpolator = LinearInterpolator()
            mRotateAnim?.repeatCount = ObjectAnimator.INFINITE
            mRotateAnim?.repeatMode = ObjectAnimator.RESTART
        }
    }

    /**
     * Sends one click event carrying the current chapter id, the chapter name and the book id, and
     * the chapter id is converted to a string.
     */
    private fun trackEvent() {
        val eventValue = HashMap<String, String?>()
        eventValue["page"] = "智能练习"
        eventValue["button"] = "听书"
        eventValue["chapter_id"] = ListenBookController.getPlayChapterId().toString()
        eventValue["chapter_name"] = ListenBookController.getPlayChapterName()
        eventValue["book_id"] = ListenBookController.getBookId()
        TgaHelper.trackEvent("nb_app_click", eventValue)
    }

    /**
     * Fills the title lines from the controller before showing the panel, so the text matches the
     * chapter now in play.
     */
    fun expandFloatView(autoPlay: Boolean) {
        tvTitle?.text = ListenBookController.getPlayChapterName()
        tvSubtitle?.text = "《" + ListenBookController.getBookName() + "》"
        CommonLogger.functionEnter("expandFloatView")
        playStyle?.letVisible()
        viewExpand = true
        // A paused rotation continues from its angle; start() only runs when it is not running.
        if (mRotateAnim?.isPaused == true) {
            mRotateAnim?.resume()
        } else if (mRotateAnim?.isStarted != true) {
            mRotateAnim?.start()
        }
        CommonLogger.commonLogger("浮窗开启动画结束")
        // Binding is requested on every expand, and the bind-success listener above reacts to it.
        ListenBookController.initBindService()
        if (autoPlay) {
            // With a connected service, playback resumes at once. Otherwise the request waits in
            // autoConnectionPlay until the bind succeeds.
            if (ListenBookController.mServiceConnected) {
                ListenBookController.resumeAndPause(playing = false, interrupted = false)
            } else {
                autoConnectionPlay = true
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.vClick -> {
                if (UserUtils.isRealLogin()) {
                    gotoListenDetails()
                } else {
                    gotoListenDetails()
                }
            }
            R.id.playIcon -> {
                if (mPlaying) {//当前状态为播放 点击暂停
                    ListenBookController.resumeAndPause(playing = true, interrupted = true)
                } else {
                    // User taps pass interrupted=true, while the automatic starts in
                    // expandFloatView and the bind listener pass false.
                    ListenBookController.resumeAndPause(playing = false, interrupted = true)
                }
            }
            R.id.closeFloatView -> {
                closeFloatView()
                // The guide event is posted right after the close is scheduled, so its post block
                // may not have run yet.
                EventBus.getDefault().post(ListenBookGuideEvent(2))
            }
        }
    }

    /**
     * Unlike closeFloatView, this leaves the controller and the panel's visibility untouched.
     */
    fun release() {
        mRotateAnim?.cancel()
    }

    fun setAutoPlay(beginAutoPlay: Boolean) {
        if (beginAutoPlay) {
            // Expands with autoplay after 200 ms through playCover's queue. If playCover is null,
            // nothing is scheduled.
            playCover?.postDelayed({
                expandFloatView(true)
            }, 200L)
        }
    }

    /**
     * Only the cover image is loaded, and the disc view keeps its own image.
     */
    fun updateCover(coverUrl: String) {
        playCover?.let { ImageLoader.loadImage(it, coverUrl) }
    }
}
