/*
 * Shows one audio control on a book page and keeps its look in step with the shared
 * ListenBookController player. The secondary constructor reads the control's style, inflates the
 * matching layout, and runs initView, which wires click listeners and registers
 * simpleListenBookCallBack with the controller. Player events then flow back through that
 * callback: playUpdate moves the seek bar and playStateChange switches the play/pause look. Most
 * UI work only happens when the controller's current item has the same control id as this view's
 * controlInfoBean. Style 73 also drives a needle animator and a disc rotation through the
 * needleAnimatorStatus state machine.
 */
package diyi.book.listenBook

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.brirafen.tools.extension.letGone
import com.brirafen.tools.extension.letVisible
import com.brirafen.tools.image.ImageUtils
import com.brirafen.tools.utils.DateUtil
import com.melvonix.listenbook.ListenBookController
import com.melvonix.listenbook.SimpleListenBookCallback
import com.jaygoo.widget.RangeSeekBar
import com.jalrorix.tools.ThinkingAnalyticsHelper

import diyi.book.R
import diyi.book.bean.DYBookBuyType
import diyi.book.bean.PagesDTO
import diyi.book.controller.DyMagicClickReadController

import animator.AnimatorEndListener

import com.jaygoo.widget.OnRangeChangedListener

@SuppressLint("LongLogTag")
class DyComponentListenBookView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) :
    FrameLayout(context!!, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Source of the purchase type, page listener, listen-book helper and tracking values. initView
     * dereferences it with !! only when the paid field matches one of its two labels.
     */
    var mController: DyMagicClickReadController? = null

    /**
     * Registered with the controller in initView and passed again to playListenBookControl on
     * click. Only playUpdate and playStateChange change this view; the other overrides just
     * forward to the base class.
     */
    private var simpleListenBookCallBack = object : SimpleListenBookCallback() {
        override fun stopReportTimer() {
            super.stopReportTimer()
        }

        override fun startReportTimer() {
            super.startReportTimer()
        }

        override fun reportReadTime(
            isTestBook: Boolean,
            studyTime: Int,
            sectionName: String,
            isReviewMode: Boolean
        ) {
            super.reportReadTime(isTestBook, studyTime, sectionName, isReviewMode)
        }

        override fun reportUserListenTime(bookType: Int, sectionName: String) {
            super.reportUserListenTime(bookType, sectionName)
        }

        override fun reportRateTimeFinish(
            bookId: Int,
            readCtrlTime: Int,
            mSingleEvaCounts: Int
        ) {
            super.reportRateTimeFinish(bookId, readCtrlTime, mSingleEvaCounts)
        }

        override fun currentPlayIndex(currentPlayIndex: Int) {
            super.currentPlayIndex(currentPlayIndex)
        }

        override fun isPlaying(playing: Boolean) {
            super.isPlaying(playing)
            controlInfoBean?.run {
            }
        }

        override fun onPause(isUser: Boolean) {
            super.onPause(isUser)
            controlInfoBean?.run {
            }

        }

        override fun onError() {
            super.onError()
        }

        override fun playUpdate(currentPos: Long, cachePos: Long, durationAll: Long) {
            super.playUpdate(currentPos, cachePos, durationAll)
            // Updates are skipped while the user drags, and also for invalid positions or a zero
            // duration. currentPos / 100 groups positions into 100 ms steps, so the bar is redrawn
            // at most once per step: 1234 and 1299 both give 12, so the second call does nothing.
            if (!seekBarFromUser && currentPos >= 0 && durationAll > 0) {
                if (currentSeekBarTime != currentPos / 100) {
                    setSeekBarUpdateTime(currentPos, durationAll)
                }
                currentSeekBarTime = currentPos / 100
            }

        }

        override fun onCompleted(autoRead: Int) {
            super.onCompleted(autoRead)
        }

        override fun playStateChange(isBook: Boolean, state: Int) {
            super.playStateChange(isBook, state)
            // States 1 and 2 show the playing look and states 3 to 6 show the stopped look. Any
            // other state leaves the UI unchanged.
            when (state) {
                1,
                2 ->
                    setStylePlay(true)
                3,
                4,
                5,
                6
                ->
                    setStylePlay(false)
            }
        }

        override fun timedClose(time: Long) {
            super.timedClose(time)
        }
    }
    /**
     * Becomes true only at the end of the secondary constructor, after the layout is inflated and
     * initialised.
     */
    var isInit = false
    /**
     * Set by the secondary constructor before inflation, because initView and the style setup
     * methods read it.
     */
    var controlInfoBean: PagesDTO.ControlInfoBean? = null
    /**
     * Holds controlInfoBean.style and is compared against the TYPE_ constants to pick the layout
     * and the behaviour.
     */
    private var type = 0

    private var pagesDTO: PagesDTO? = null
    private var bookid: String? = null
    /**
     * Last duration in ms received in setSeekBarUpdateTime. It is used to turn seek-bar progress
     * back into ms, so it stays 0 until the first update arrives.
     */
    var seekBarTotalTime = 0L
    private var canfree: String? = null
    /**
     * Playback position in 100 ms steps from the last accepted playUpdate.
     */
    var currentSeekBarTime = 0L

    /**
     * 用户拖动进度条期间为 true，此时不随播放进度刷新进度条
     */
    var seekBarFromUser: Boolean = false
        set(value) {
            field = value
        }
    /**
     * Posted 500 ms after a drag ends. Until it runs, playUpdate keeps ignoring player positions.
     */
    private val runnableSeekBarStop = Runnable {
        seekBarFromUser = false
    }

    /**
     * Only stores both values in fields. Nothing else in this class reads them.
     */
    fun showDakaStatus(pagesDTO: PagesDTO?, bookid: String?) {
        try {
            this.pagesDTO = pagesDTO
            this.bookid = bookid
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Returns false when the controller has no current item, and true only when that item's
     * controlId equals this view's control_id.
     */
    private fun currentPlayControlInfoBean(): Boolean {
        ListenBookController.getCurrentPlayListenBookInfoList()?.run {
            // This requires the view's controlInfoBean to be set, which the secondary constructor
            // always does (inside run, controlInfoBean alone names the item's).
            if (controlId == this@DyComponentListenBookView.controlInfoBean!!.control_id) {
                return true
            }
        }
        return false
    }


    /**
     * Applies only to styles 72 and 73, and only while this control is the one playing. Progress
     * is currentPos * SEEK_BAR_MAX / durationAll, computed in Long before the division. For
     * example, 30000 of 120000 ms gives a quarter of SEEK_BAR_MAX.
     */
    private fun setSeekBarUpdateTime(currentPos: Long, durationAll: Long) {
        if (type == TYPE_TWO || type == TYPE_THREE) {
            if (currentPlayControlInfoBean()) {
                view!!.findViewById<RangeSeekBar>(R.id.sb_number).setProgress((currentPos * ListenBookController.SEEK_BAR_MAX / durationAll).toInt())
                seekBarTotalTime = durationAll
                view!!.let {
                    (it.findViewById<TextView>(R.id.startText)).text = DateUtil.msFormatToString(
                        currentPos
                    )
                    (it.findViewById<TextView>(R.id.endText)).text =
                        DateUtil.msFormatToString(
                            durationAll
                        )
                }
            }
        }
    }

    /**
     * Styles 71 and 72 share the icon and Lottie handling, style 73 uses the needle and disc, and
     * any other style is left unchanged.
     */
    private fun setStylePlay(isPlay: Boolean) {
        when (type) {
            TYPE_ONE -> {
                setStylePlay12(isPlay)
            }

            TYPE_TWO -> {
                setStylePlay12(isPlay)
            }
            TYPE_THREE -> {
                setStylePlay3(isPlay)
            }


            else -> {}
        }
    }

    /**
     * Endless disc rotation, created once in initStylePlay3. It stays null when the layout has no
     * ivFloatBg.
     */
    private var mRotateAnim: ObjectAnimator? = null

    /**
     * The Lottie view is shown and animated, with a style-specific pause icon, only when playback
     * is active and this control is the current item. Every other case hides and pauses the Lottie
     * and shows the shared play icon.
     */
    private fun setStylePlay12(isPlay: Boolean) {
        val ivPlay = view!!.findViewById<ImageView>(R.id.playView)
        val ivPlayLottie = view!!.findViewById<LottieAnimationView>(R.id.playViewLottie)

        if (isPlay) {

            if (currentPlayControlInfoBean()) {
                letVisible(ivPlayLottie)
                // A Lottie that is already animating is resumed so it continues from its current
                // frame.
                if (ivPlayLottie.isAnimating)
                    ivPlayLottie.resumeAnimation()
                else
                    ivPlayLottie.playAnimation()

                if (type == TYPE_ONE)
                    ivPlay.setImageResource(R.drawable.dy_book_audio_style_1_pause)
                else
                    ivPlay.setImageResource(R.drawable.dy_book_audio_style_2_pause)
            } else {
                letGone(ivPlayLottie)
                ivPlayLottie.pauseAnimation()
                ivPlay.setImageResource(R.drawable.dy_book_audio_style_12_play)
            }
        } else {
            letGone(ivPlayLottie)
            ivPlayLottie.pauseAnimation()
            ivPlay.setImageResource(R.drawable.dy_book_audio_style_12_play)

        }


    }

    /**
     * When this control is playing, the play button is hidden and the needle moves onto the disc.
     * Otherwise the button is shown and the needle and disc are stopped.
     */
    private fun setStylePlay3(isPlay: Boolean) {
        currentPlayControlInfoBean()
        val ivPlay = view!!.findViewById<ImageView>(R.id.ivPlay)
        if (isPlay) {

            if (currentPlayControlInfoBean()) {
                letGone(ivPlay)
                playAnimator()
            } else {
                letVisible(ivPlay)
                pauseAnimator()
            }
        } else {
            letVisible(ivPlay)
            pauseAnimator()
        }
    }

    /**
     * Loads the background image from the "视频播放地址" detail. controlInfoBean must be non-null here.
     */
    private fun setStylePlayDefault() {
        val bgView = view!!.findViewById<ImageView>(R.id.bg_view)
        ImageUtils.loadBackground(bgView, controlInfoBean!!.getDetail("视频播放地址"))
    }

    /**
     * Applies the controller's current playing state, then routes clicks on both the icon and the
     * Lottie to onClick.
     */
    private fun initStylePlay1() {
        setStylePlay12(ListenBookController.isPlaying())

        val ivPlay = view!!.findViewById<ImageView>(R.id.playView)
        val ivPlayLottie = view!!.findViewById<LottieAnimationView>(R.id.playViewLottie)
        ivPlay.setOnClickListener(this)
        ivPlayLottie.setOnClickListener(this)
    }

    /** 播放控制器  view*/
    private var view: View? = null
    /**
     * The Lottie is resized to the play icon inside post, because measured sizes are 0 before
     * layout. The stopped look set here is replaced by the constructor's setStylePlay call with
     * the real state.
     */
    private fun initStylePlay2() {
        val ivPlay = view!!.findViewById<ImageView>(R.id.playView)
        val ivPlayLottie = view!!.findViewById<LottieAnimationView>(R.id.playViewLottie)
        ivPlay.setOnClickListener(this)
        ivPlayLottie.setOnClickListener(this)

        ivPlayLottie.post {
            val layoutParams = ivPlayLottie.getLayoutParams()
            layoutParams.width = ivPlay.measuredWidth //宽
            layoutParams.height = ivPlay.measuredHeight //高
            ivPlayLottie.layoutParams = layoutParams
        }

        setStylePlay12(false)
    }

    /**
     * Builds the disc rotation (one full turn every 8000 ms, linear, repeating forever). It also
     * loads the cover from the helper, shows the book name inside 《》 and shows the audio_name
     * detail as the title.
     */
    private fun initStylePlay3() {
        view!!.let {


            val ivFloatBg = it.findViewById<ConstraintLayout>(R.id.ivFloatBg)
            if (ivFloatBg != null) {
                if (mRotateAnim == null) {
                    mRotateAnim = ObjectAnimator.ofFloat(ivFloatBg, View.ROTATION, 0f, 360f)
                    mRotateAnim?.duration = 8000
                    mRotateAnim?.interpolator = LinearInterpolator()
                    mRotateAnim?.repeatCount = ValueAnimator.INFINITE
                    mRotateAnim?.repeatMode = ValueAnimator.RESTART
                }
            }
            val ivPlay = it.findViewById<ImageView>(R.id.playCoverBook)

            if (ivPlay != null)
                ImageUtils.loadCover(ivPlay, mController?.listenBookHelper?.controlInfoCover(controlInfoBean))

            val tvSubtitle = it.findViewById<TextView>(R.id.tvSubtitle)
            tvSubtitle.text = "《" + ListenBookController.getBookName() + "》"
            val ivPlayStart = it.findViewById<ImageView>(R.id.ivPlay)
            ivPlayStart.setOnClickListener(this)
            ivFloatBg.setOnClickListener(this)
            var txt = controlInfoBean?.getDetail("audio_name")
            val ivTitle = it.findViewById<TextView>(R.id.tvTitle)
            ivTitle.setText(txt)
        }

    }

    /**
     * 绑定标题滚动，只有2支持绑定
     */
    private fun initTitleMarqueeView() {
        // Selecting the TextView lets a marquee-ellipsized title scroll. Only style 72 does this.
        if (type == TYPE_TWO) {
            val txt = controlInfoBean?.getDetail("audio_name")
            view!!.findViewById<TextView>(R.id.tvTitle).let { tvTitle ->
                tvTitle.isSelected = true
                tvTitle.text = txt
            }
        }
    }

    /**
     * Needle swing between rest (0°) and ROTATION_INIT_NEEDLE, created in
     * initObjectAnimatorNeedle.
     */
    @SuppressLint("LongLogTag")
    private var mNeedleAnimator: ObjectAnimator? = null

    /**
     * 初始化指针动画
     */
    private fun initObjectAnimatorNeedle() {
        // Runs inside post from initView, so clNeedle already has a measured width. The pivot at
        // the top-right corner relies on that width, and a width of 0 would rotate around the
        // top-left corner instead.
        val clNeedle = view!!.findViewById<ConstraintLayout>(R.id.clNeedle)
        val measuredWidth = clNeedle.measuredWidth//获取测量宽度
        val measuredHeight = clNeedle.measuredHeight//获取测量高度
        clNeedle.pivotX = measuredWidth.toFloat() //以右上角为旋转中心

        clNeedle.pivotY = 0f
        mNeedleAnimator = ObjectAnimator.ofFloat(clNeedle, View.ROTATION, 0f, ROTATION_INIT_NEEDLE)
        mNeedleAnimator?.duration = DURATION_NEEDLE_ANIAMTOR.toLong()
        mNeedleAnimator!!.interpolator = AccelerateInterpolator()

        // Moves the state machine forward. Starting from IN_FAR_END gives TO_NEAR_END, and
        // reaching the end of that move gives IN_NEAR_END and starts the disc. A move that began
        // at IN_NEAR_END, or a reversed move marked TO_FAR_END, ends in IN_FAR_END.
        mNeedleAnimator?.addListener(object : AnimatorEndListener() {
            override fun onAnimationEnd(animator: Animator) {
                if (needleAnimatorStatus == NeedleAnimatorStatus.TO_NEAR_END) {
                    needleAnimatorStatus = NeedleAnimatorStatus.IN_NEAR_END
                    playDiscAnimator()
                } else if (needleAnimatorStatus == NeedleAnimatorStatus.TO_FAR_END) {
                    needleAnimatorStatus = NeedleAnimatorStatus.IN_FAR_END
                }
            }

            override fun onAnimationStart(animator: Animator) {
                if (needleAnimatorStatus == NeedleAnimatorStatus.IN_FAR_END) {
                    needleAnimatorStatus = NeedleAnimatorStatus.TO_NEAR_END
                } else if (needleAnimatorStatus == NeedleAnimatorStatus.IN_NEAR_END) {
                    needleAnimatorStatus = NeedleAnimatorStatus.TO_FAR_END
                }
            }
        })
    }

    /**
     * Starts the needle only from rest, so repeated play events during a swing or while on the
     * disc do nothing.
     */
    private fun playAnimator() {
        if (needleAnimatorStatus == NeedleAnimatorStatus.IN_FAR_END) {
            mNeedleAnimator?.start()

        }
    }


    /**
     * The needle starts at rest, away from the disc.
     */
    private var needleAnimatorStatus = NeedleAnimatorStatus.IN_FAR_END

    /**
     * If the needle is on the disc, the disc is stopped first. If it is still moving toward the
     * disc, the swing is reversed and marked TO_FAR_END. In all other states nothing happens.
     */
    private fun pauseAnimator() {
        if (needleAnimatorStatus == NeedleAnimatorStatus.IN_NEAR_END) {
            pauseDiscAnimatior()
        } else if (needleAnimatorStatus == NeedleAnimatorStatus.TO_NEAR_END) {
            mNeedleAnimator?.reverse()
            needleAnimatorStatus = NeedleAnimatorStatus.TO_FAR_END
        }
    }

    private fun playDiscAnimator() {
        playCoverRotation(true)

    }

    private fun pauseDiscAnimatior() {
        playCoverRotation(false)
    }

    /**
     * Play resumes a paused rotation or starts a new one. Stop pauses the rotation, sets
     * TO_NEAR_END and calls pauseAnimator, which reverses the needle. Trace from IN_NEAR_END:
     * pauseAnimator → pause disc → TO_NEAR_END → reverse → TO_FAR_END → on end, IN_FAR_END. If
     * mRotateAnim is null, none of this happens and the needle stays put.
     */
    private fun playCoverRotation(play: Boolean) {
        mRotateAnim?.run {

            if (play) {
                if (isPaused) {
                    resume()
                } else {
                    start()
                }
            } else {
                if (isRunning) {
                    pause()
                }
                needleAnimatorStatus = NeedleAnimatorStatus.TO_NEAR_END
                pauseAnimator()
            }
        }
    }

    /**
     * Style and controlInfoBean must be set before inflation, because initView reads both.
     */
    @SuppressLint("ResourceAsColor")
    constructor(
        context: Context?,
        mController: DyMagicClickReadController?,
        controlInfoBean: PagesDTO.ControlInfoBean
    ) : this(context, null) {
        type = controlInfoBean.style
        this.mController = mController

        canfree = controlInfoBean.getDetail("付费")

        this.controlInfoBean = controlInfoBean
        // Styles 71, 72 and 73 have their own layouts. Every other style, including 74, uses the
        // style-4 layout.
        val layoutRes = when (type) {
            TYPE_ONE -> {
                R.layout.dy_book_audio_style_1_view
            }
            TYPE_TWO -> {
                R.layout.dy_book_audio_style_2_view
            }
            TYPE_THREE -> {
                R.layout.dy_book_audio_style_3_view
            }
            else -> {
                R.layout.dy_book_audio_style_4_view
            }
        }
        // With attachToRoot set to true, inflate returns the root, so view is this FrameLayout
        // itself and findViewById searches the inflated children.
        view = LayoutInflater.from(context).inflate(layoutRes, this, true)
        view?.setBackgroundColor(Color.TRANSPARENT)
        view?.let {
            initView(it)
        }
        isInit = true
        // Style 73 is skipped here because its state is applied in initView's posted block, after
        // the needle animator exists.
        if (type != TYPE_THREE)
            setStylePlay(ListenBookController.isPlaying())
    }

    /**
     * 绑定进度时间
     */

    private fun initProgress() {
        // The starting progress comes from the saved study progress. Values above 80 or below 0
        // reset the bar to 0, and other values are multiplied by 10, so 45.5 becomes 455. The
        // start text shows "00:00" above 80 and the saved seekTime otherwise. The end text shows
        // track_duration, or 0 when it is missing.
        if (type == TYPE_TWO || type == TYPE_THREE) {
            var seekBar = view!!.findViewById<RangeSeekBar>(R.id.sb_number)
            val listenBookInfo =
                mController?.listenBookHelper?.getControlIdToListenBookInfo(controlInfoBean?.control_id)
            val progressValue = listenBookInfo?.calculateCurrentStudyProgress() ?: 0f
            seekBar.setProgress(
                if (progressValue > 80 || progressValue < 0) 0 else (progressValue * 10).toInt()
            )


            var startText = view!!.findViewById<TextView>(R.id.startText)
            if (progressValue > 80) {
                startText.text = "00:00"
            } else
                startText.text = DateUtil.msFormatToString(
                    listenBookInfo?.seekTime ?: 0L
                )
            var endText = view!!.findViewById<TextView>(R.id.endText)
            endText.setText(
                DateUtil.msFormatToStringSecond(
                    (mController?.currentPage?.listenBookTrackInfoBeanRelateMap?.get(
                        controlInfoBean?.control_id
                    )?.track_duration
                        ?: 0).toLong()
                )
            )



            seekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
                override fun onRangeChanged(
                    view: RangeSeekBar?,
                    leftValue: Float,
                    rightValue: Float,
                    isFromUser: Boolean
                ) {
                    // Only drags by the user update the start text. Elapsed time is
                    // seekBarTotalTime * progress / SEEK_BAR_MAX, so a bar at half of SEEK_BAR_MAX
                    // with a 200000 ms total shows 100000 ms.
                    if (isFromUser && view != null) {

                        var times =
                            1.0f * seekBarTotalTime * view.leftSeekBar.progress / ListenBookController.SEEK_BAR_MAX


                        startText.text = DateUtil.msFormatToString(times.toLong())
                    }

                }

                // Cancels any reset still pending from an earlier release, so it cannot clear the
                // flag during this drag.
                override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                    seekBarFromUser = true
                    removeCallbacks(runnableSeekBarStop)
                }

                // Seeks the player and stores seekTime only if this control is the one playing. In
                // every case the flag is cleared 500 ms later.
                override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                    if (ListenBookController.getCurrentPlayListenBookInfoList() != null && ListenBookController.getCurrentPlayListenBookInfoList()?.controlId == controlInfoBean?.control_id) {
                        var times =
                            1.0f * seekBarTotalTime * view!!.leftSeekBar.progress / ListenBookController.SEEK_BAR_MAX
                        ListenBookController.dragTime(times.toLong())


                        ListenBookController.getCurrentPlayListenBookInfoList()?.seekTime =
                            times.toLong()
                    }


                    postDelayed(runnableSeekBarStop, 500)
                }

            })


        }
    }

    /**
     * The lock icon shows for "会员付费" when the buy type is not PRO, and for "跟随课本" when it is EXP.
     * mController is dereferenced only after the label matches. While the lock is visible, onClick
     * opens the control info instead of playing.
     */
    private fun initView(view: View) {
        locakIv = view.findViewById(R.id.locakIv) as ImageView
        if (TextUtils.equals("会员付费", canfree) && DYBookBuyType.TYPE_DY_PRO.value != mController!!.dyBuyEngieType) {
            locakIv.visibility = View.VISIBLE
        } else if (TextUtils.equals("跟随课本", canfree) && DYBookBuyType.TYPE_DY_EXP.value == mController!!.dyBuyEngieType) {
            locakIv.visibility = View.VISIBLE
        } else {
            locakIv.visibility = View.GONE
        }




        view.setOnClickListener(this)
        locakIv.setOnClickListener(this)
        // Every instance registers its own callback with the shared controller during
        // initialisation.
        ListenBookController.setListenBookCallBack(simpleListenBookCallBack)
        when (type) {
            TYPE_ONE -> initStylePlay1()
            TYPE_TWO -> initStylePlay2()
            TYPE_THREE -> {
                initStylePlay3()
                // Posted so clNeedle is laid out before the needle animator reads its size. The
                // playing state is applied only after that animator exists.
                post {
                    initObjectAnimatorNeedle()
                    setStylePlay(ListenBookController.isPlaying())


                }
            }
            else -> {
                setStylePlayDefault()
            }
        }

        initTitleMarqueeView()
        initProgress()
    }

    /**
     * Checks run in order: a visible lock hands off to the page listener, and a version limit
     * stops the click. Otherwise components are hidden and playback is handed to the helper.
     * Styles 71, 72 and 73 react only to their play views, so a click on the root only hides
     * components; other styles play on any click.
     */
    override fun onClick(v: View?) {
        if (locakIv.visibility == View.VISIBLE && controlInfoBean != null) {
            mController!!.getDyPageChangeListener().handleControlInfo(mController!!.titleProComponent, controlInfoBean)
            return
        }
        if (mController!!.getDyPageChangeListener().checkVersionLimit(controlInfoBean)) {
            return
        }
        mController!!.hideComponents()
        when (type) {
            TYPE_ONE, TYPE_TWO ->

                if ((v != null && v.id == R.id.playView) || (v != null && v.id == R.id.playViewLottie)) {
                    mController?.listenBookHelper?.playListenBookControl(
                        controlInfoBean!!,
                        simpleListenBookCallBack
                    )
                    trackEvent()

                }
            TYPE_THREE -> {
                if ((v != null && v.id == R.id.ivPlay) || (v != null && v.id == R.id.ivFloatBg)) {
                    mController?.listenBookHelper?.playListenBookControl(
                        controlInfoBean!!,
                        simpleListenBookCallBack
                    )
                    trackEvent()

                }
            }
            else -> {
                mController?.listenBookHelper?.playListenBookControl(
                    controlInfoBean!!,
                    simpleListenBookCallBack
                )
                trackEvent()
            }
        }
    }

    /**
     * Fills an analytics property map with the button label, page name, control type, chapter and
     * book id, then calls ThinkingAnalyticsHelper.setup().
     */
    private fun trackEvent() {
        val properties = ThinkingAnalyticsHelper.createProperties()
        properties["button"] = "音频播放"
        properties["page"] = mController?.enginTypeName
        properties["control_type"] = controlInfoBean?.getDetail("控制类型")
        properties["chapter_name"] = mController?.currentPage?.unitSecond
        properties["book_id"] = mController?.bookId
        ThinkingAnalyticsHelper.setup()
    }

    companion object {
        /**
         * Length in ms of one needle swing.
         */
        const val DURATION_NEEDLE_ANIAMTOR = 500
        /**
         * End angle of the needle swing, in degrees.
         */
        const val ROTATION_INIT_NEEDLE = 28.0f//唱针的角度
        private const val TAG = "DyComponentListenBookView"
        /**
         * Compared with controlInfoBean.style to choose the layout and the behaviour.
         */
        const val TYPE_ONE = 71
        const val TYPE_TWO = 72
        const val TYPE_THREE = 73//唱片 3型
        const val TYPE_FOUR = 74
    }

    /**
     * Assigned in initView. onClick reads it, so initView must already have run.
     */
    lateinit var locakIv: ImageView
}
