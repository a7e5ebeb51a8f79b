/*
 * A pop-up panel that shows a follow-read evaluation result and can play a reward animation of
 * score icons flying to a target point. Call inflateView first to choose either the error layout
 * or the result layout, and initConfigs to supply the callback, target point, icon container and
 * top offset. setFollowDataAndShowResult then fills the list, slides the panel in and, for a
 * passing score, posts evaluationScoreAnimatorRunnable. That runnable adds one to three icons to
 * scoreGroup, and doEvaluationScoreAnimator flies them out one after another. Meanwhile
 * EvaluationResultHandler sends a repeated callback tick every 100 ms.
 */
package core.book.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brirafen.tools.extension.letGone
import com.brirafen.tools.extension.letVisible
import com.brirafen.tools.extension.isLargeScreen
import com.brirafen.tools.utils.CommonLogger
import com.brirafen.tools.utils.LOG
import com.brirafen.view.view.MaxHeightRecyclerView
import com.brirafen.common.dialog.DialogUtil
import com.jalrorix.commonlib.view.RecordScoreTextView
import com.jalrorix.greendao.entity.EvaluationInfo
import com.jalrorix.tools.ActivityTracker
import com.jalrorix.tools.ThinkingAnalyticsHelper
import com.jalrorix.util.Utils
import com.brirafen.lib_tga.bean.TrackEntry

import core.book.adapter.DyFollowResultViewAdapter

import diyi.book.R

import java.lang.ref.WeakReference

import sound.SoundEffectPlayer

import kotlin.jvm.JvmOverloads

import jalrorix.booksdk.view.ClickReadTabView
import diyi.book.views.DyScoreGroup
import jalrorix.sdk.SDKController

class DyFollowResultView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), DyFollowResultViewAdapter.OnItemPlayListener {
    private var mBgView: View? = null
    private var mFollowParent: ConstraintLayout? = null
    private var mFollowScore: DyStarScoreView? = null
    private var mFollowRecycleView: MaxHeightRecyclerView? = null
    private var mFollowClose: ClickReadTabView? = null
    private var mFollowTip: ImageView? = null
    private var callback: ResultCallback? = null
    private var mResultAdapter: DyFollowResultViewAdapter? = null
    private var scoreGroup: DyScoreGroup? = null

    /**
     * Caches the stagger between icon launches, in ms; 0 means it has not been computed yet.
     */
    private var gapDuration : Long = 0
    /**
     * Counts the callback ticks still to send; the handler decrements it on each MSG_SCORE_AUDIO.
     */
    private var audioPlayCount : Int = 0

    /**
     * Destination point of the flying icons, compared against getLocationOnScreen values in
     * doEvaluationScoreAnimator.
     */
    private var targetX = 0F
    private var targetY = 0F
    /**
     * Index of the scoreGroup child that doEvaluationScoreAnimator animates next.
     */
    private var animatorIndex = 0

    private var pagerMarginTOp = 0

    /**
     * Set only when a star unlock is requested for a passing score; the runnable clears it on
     * every path, so the icons are added once.
     */
    private var needShowEnergyAnimation = false


    /**
     * Bound to the main looper so the ticks run on the UI thread.
     */
    private val handler = EvaluationResultHandler(this,Looper.getMainLooper())

    /**
     * True when inflateView chose the error layout; show and hide then do nothing.
     */
    private var mShowError = false

    /**
     * 设置MaxHeightRecyclerView的最大高度
     */
    private fun initRecycleViewHeight() {
        //通过屏幕高度动态算出，最大的高度属性值
        val appDesignHeight = 667.0f
        // Scales a 300-unit height on a 667-unit design screen to the real screen height, e.g. a
        // 1334 px screen gives 1334 × 300 / 667 = 600 px.
        val maxHeight = 300.0f
        val screenH = Utils.getScreenSize(ActivityTracker.getApplication())[1]
        val value = (screenH * maxHeight / appDesignHeight).toInt()
        mFollowRecycleView?.setMaxHeight(value)
    }

    /**
     * 设置跟读结果控件
     */
    fun setFollowDataAndShowResult(
            evaluationInfo: EvaluationInfo,
            isNewStyle: Boolean,
            needShowStarUnlockAnim: Boolean,
            showPunchBtn: Boolean = false
    ) {
        CommonLogger.functionEnter("setFollowDataAndShowResult", "showPunchBtn:$showPunchBtn")
        // An already visible panel is left alone, so a second call while it is showing neither
        // rebinds nor restarts the animation.
        if (visibility == View.VISIBLE) {
            return
        }
        bindRecycleViewData(evaluationInfo, isNewStyle)
        letVisible()
        show()
        // The fly-out is scheduled only when the caller asks for it and total_score reaches the
        // pass score; the 500 ms delay gives the slide-in time to run first.
        if (needShowStarUnlockAnim && evaluationInfo.total_score >= Utils.getPassScore()) {
            needShowEnergyAnimation = true
            callback?.starAnimation()
            postDelayed(evaluationScoreAnimatorRunnable, 500)
        }
    }

    /**
     * Removed in release, so closing the panel before the 500 ms delay ends cancels the fly-out.
     */
    internal val evaluationScoreAnimatorRunnable: Runnable = Runnable {
        LOG.i(TAG,"开始跟读评分飞出动画")
        val resultScore = mFollowScore
        resultScore?.let {
            animatorIndex = 0
            val realScore = it.getRealScore()
            // Below 34 no icon is added; 34 to 59 adds one, 60 to 79 adds two, and 80 or more adds
            // three.
            if (realScore < 34) {
                needShowEnergyAnimation = false
                return@Runnable
            }
            if (needShowEnergyAnimation) {
                needShowEnergyAnimation = false
                scoreGroup?.visibility = View.VISIBLE
                val intArray = IntArray(2)
                // Icons are positioned by margins from the score view's window position, so they
                // start on top of it.
                it.getLocationInWindow(intArray)
                val top = intArray[1];
                val left = intArray[0]
                val targetWidth = it.getWidth()
                // Despite the name, this is a third of the width. For a width of 90 the icons
                // start at left, left + 30 and left + 60.
                val quarterWidth = targetWidth / 3
                val image1 = ImageView(context)
                LOG.w(TAG,"evaluationScoreAnimatorRunnable:$left--$top")
                val drawableRes2 = R.drawable.img_score_full
                image1.setImageResource(drawableRes2)
                scoreGroup?.addView(image1)

                val size = if(isLargeScreen(context)) 30F else 20F

                val width2 = Utils.dp2px(context, size)
                val height2 = Utils.dp2px(context, size)
                val layPars = image1.layoutParams as ViewGroup.MarginLayoutParams
                layPars.leftMargin = left
                // pagerMarginTOp from initConfigs is subtracted so the window y fits the group's
                // own top edge.
                layPars.topMargin = top - pagerMarginTOp
                layPars.width = width2
                layPars.height = height2
                image1.layoutParams = layPars

                if (it.getRealScore() >= 60) {
                    val image2 = ImageView(context)
                    LOG.w(TAG,"evaluationScoreAnimatorRunnable:$left--$top")
                    image2.setImageResource(drawableRes2)
                    scoreGroup!!.addView(image2)
                    val layPars2 = image2.layoutParams as ViewGroup.MarginLayoutParams
                    layPars2.leftMargin = left + quarterWidth
                    layPars2.topMargin = top - pagerMarginTOp
                    layPars2.width = width2
                    layPars2.height = height2
                    image2.layoutParams = layPars2
                }

                if (it.getRealScore() >= 80) {
                    val image3 = ImageView(context)
                    LOG.w(TAG,"evaluationScoreAnimatorRunnable:$left--$top")
                    image3.setImageResource(drawableRes2)
                    scoreGroup?.addView(image3)
                    val layPars3 = image3.layoutParams as ViewGroup.MarginLayoutParams
                    layPars3.leftMargin = left + quarterWidth * 2
                    layPars3.topMargin = top - pagerMarginTOp
                    layPars3.width = width2
                    layPars3.height = height2
                    image3.layoutParams = layPars3
                }

                // Waits for a layout pass so the new icons have real screen positions before they
                // are measured and animated. The listener removes itself after the first pass, so
                // the animation and the tick loop start once.
                it.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        doEvaluationScoreAnimator()
                        handler.sendEmptyMessage(MSG_SCORE_AUDIO)
                        it.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })

            }
        }
    }

    private fun initErrorView(view: View?) {
        val closeView = view?.findViewById<ClickReadTabView>(R.id.follow_read_result_ic_close)
        val tvFluency = view?.findViewById<RecordScoreTextView>(R.id.follow_read_tv_fluency)
        val tvIntegrity = view?.findViewById<RecordScoreTextView>(R.id.follow_read_tv_integrity)
        val tvAccuracy = view?.findViewById<RecordScoreTextView>(R.id.follow_read_tv_accuracy)
        closeView?.setOnTouchListener(object : ClickReadTabView.OnTouchSimpleListener() {
            override fun onClick() {
                SoundEffectPlayer.getInstance().play("1_按钮点击、开关音效.mp3")
                // The error layout closes by hiding itself and calls close(true), while the result
                // layout goes through release and close(false).
                letGone()
                callback?.close(true)

                //埋点，跟读分数弹窗关闭按钮
                TrackEntry("button", "跟读分数弹窗关闭").apply {
                    ThinkingAnalyticsHelper.stop()
                }
            }
        })
        // The error layout shows all three sub-scores as 0 with the % unit.
        tvFluency?.setRecordScore(0F, FLUENCY_UNIT, resources.getString(R.string.record_score_type_fluency))
        tvIntegrity?.setRecordScore(0F, FLUENCY_UNIT, resources.getString(R.string.record_score_type_integrity))
        tvAccuracy?.setRecordScore(0F, FLUENCY_UNIT, resources.getString(R.string.record_score_type_pron))
        letVisible()
    }

    private fun initResultView(view: View?) {
        mFollowParent = view?.findViewById(R.id.followParent)
        mFollowScore = view?.findViewById(R.id.followScore)
        mFollowRecycleView = view?.findViewById(R.id.followRecycleView)
        mFollowClose = view?.findViewById(R.id.followClose)
        mBgView = view?.findViewById(R.id.bgView)
        mFollowTip = view?.findViewById(R.id.followTip)

        // Listeners and height are set up only after the views are looked up, because both read
        // the fields just assigned.
        initListener()
        initRecycleViewHeight()
    }

    private fun bindRecycleViewData(evaluationInfo: EvaluationInfo, isNewStyle: Boolean) {
        // The total score is set even when eval_info is null; only the list is skipped in that
        // case.
        mFollowScore?.setScore(evaluationInfo.total_score)
        val evalInfo = evaluationInfo.eval_info ?: return
        // Clears every item's playing flag, so no row starts out shown as playing.
        for (trackInfo in evalInfo) {
            trackInfo.isPlaying = false
        }
        // A new adapter is built on each bind, with this view as its play listener.
        mResultAdapter = DyFollowResultViewAdapter(evalInfo,isNewStyle,this)
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        mFollowRecycleView?.let {
            it.layoutManager = layoutManager
            it.adapter = mResultAdapter
        }
    }

    private fun initListener() {
        mBgView?.setOnClickListener(View.OnClickListener {
            // A tap on the background closes the panel the same way as closeDialog.
            closeDialog()
        })

        mFollowTip?.setOnClickListener(View.OnClickListener { view ->
            mFollowTip?.setImageResource(if (Utils.isPad(context)) R.drawable.recite_result_tip_pad else R.drawable.recite_result_tip)
            DialogUtil.showTrackFollowEvalTipDialog(context as? AppCompatActivity, null).setDimAmount(0F)
        })

        mFollowClose?.setOnTouchListener(object : ClickReadTabView.OnTouchSimpleListener() {
            override fun onClick() {
                SoundEffectPlayer.getInstance().play("1_按钮点击、开关音效.mp3")
                release()
                callback?.close(false)

                //埋点，跟读分数弹窗关闭按钮
                TrackEntry("button", "跟读分数弹窗关闭").apply {
                    ThinkingAnalyticsHelper.stop()
                }
            }
        })
    }


    /**
     * Chooses the action from the item's current isPlaying flag: true asks the callback to play
     * that recording, false asks it to pause.
     */
    override fun onItemPlay(trackInfo: EvaluationInfo.EvalInfo) {
        if (trackInfo.isPlaying) {
            callback?.playRecord(trackInfo)
        } else {
            callback?.pauseRecord(trackInfo)
        }
    }

    fun hide() {
        if (mShowError) return
        // The out animation runs on the inner panel only; the view's own visibility is not changed
        // here.
        val animation = AnimationUtils.loadAnimation(context, R.anim.menu_bottombar_out)
        mFollowParent?.startAnimation(animation)
    }

    fun show() {
        if (mShowError) return
        val animation = AnimationUtils.loadAnimation(context, R.anim.menu_bottombar_in)
        mFollowParent?.startAnimation(animation)
    }

    fun closeDialog() {
        // hide starts the slide-out, then release makes the view gone and stops pending work
        // before the callback is told.
        hide()
        release()
        callback?.close(false)
    }

    fun updatePlayStatus() {
        mResultAdapter?.notifyPlayerStatus()
    }


    private fun release() {
        // A view that is already gone returns at once, so repeated closes do not clear anything
        // twice.
        if (visibility == View.GONE) return
        letGone()
        removeCallbacks(evaluationScoreAnimatorRunnable)
        // Dropping all handler messages stops the 100 ms tick loop.
        handler.removeCallbacksAndMessages(null)
        scoreGroup?.let {
            // Icons are cleared only from a visible group, and the group is hidden again for the
            // next result.
            if (it.visibility == View.VISIBLE) {
                it.removeAllViews()
                it.visibility = View.GONE
            }

        }
    }

    /**
     * 集满能量值的动画
     */
    fun doEvaluationScoreAnimator() {
        scoreGroup?.let { group ->
            val childCount = group.childCount
            // Once the index passes the last child, every icon has been launched; the index is
            // reset to 0 and the chain stops.
            if (animatorIndex > childCount - 1) {
                animatorIndex = 0
                return
            }
            if (group.visibility != View.VISIBLE || group.getChildCount() == 0) {
                return
            }

            // gapTime is how far each icon's launch trails the previous one; see
            // calculateGapDuration.
            val gapTime = calculateGapDuration(childCount)

            val targetView = group.getChildAt(animatorIndex) ?: return
            val fromLocation = IntArray(2)
            targetView.getLocationOnScreen(fromLocation)

            val fromTop = fromLocation[1]
            val fromLeft = fromLocation[0]

            val firstAnimatorSet = AnimatorSet()
            val childAnimatorSet = AnimatorSet()
            // Stage one lifts the icon by 10 dp and scales it to 1.2 over 500 ms.
            val shakeAnimator = ObjectAnimator.ofFloat(targetView, "translationY", -Utils.dp2px(context, 10.0f).toFloat())
            val scaleXAnimator = ObjectAnimator.ofFloat(targetView, "scaleX", 1.2f)
            val scaleYAnimator = ObjectAnimator.ofFloat(targetView, "scaleY", 1.2f)
            firstAnimatorSet.duration = 500L
            firstAnimatorSet.interpolator = LinearInterpolator()
            firstAnimatorSet.play(shakeAnimator).with(scaleXAnimator).with(scaleYAnimator)
            firstAnimatorSet.start()

            // Moves the icon's centre onto targetX. moveY moves its top to targetY minus half its
            // height, which puts its centre on targetY.
            val moveX = targetX - (fromLeft + targetView.width / 2f)
            val moveY = -(fromTop - (targetY - targetView.height / 2f))

            if (SDKController.DEBUG) {
                LOG.d(TAG,"doEvaluationScoreAnimator moveX : $moveX--$moveY")
            }
            val moveXAnimator = ObjectAnimator.ofFloat(targetView, "translationX", moveX)
            val moveYAnimator = ObjectAnimator.ofFloat(targetView, "translationY", moveY)
            childAnimatorSet.play(moveXAnimator).with(moveYAnimator)
            childAnimatorSet.interpolator = LinearInterpolator()
            childAnimatorSet.duration = 500L

            firstAnimatorSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Stage two, the flight to the target, starts only after the lift has
                    // finished.
                    childAnimatorSet.start()
                }
            })

            childAnimatorSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                }

                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // An icon that has landed is hidden but left in the group; release removes it.
                    targetView.visibility = View.GONE
                    // When the index is 0 at the end of a flight, it is set to -1.
                    if (animatorIndex == 0) {
                        LOG.i(TAG,"评测得分飞出动画结束")
                        animatorIndex = -1
                    }
                }
            })

            // Launches the next icon once the lift reaches gapTime / 500 of its run. With a 100 ms
            // gap and three icons, launches happen at about 0, 100 and 200 ms. The listener
            // removes itself so each icon triggers only one launch.
            shakeAnimator.addUpdateListener { animator ->
                if (animator.animatedFraction >= gapTime / 500f) {
                    animatorIndex++
                    doEvaluationScoreAnimator()
                    shakeAnimator.removeAllUpdateListeners()
                }
            }
        }
    }

    fun inflateView(showError: Boolean = false) {
        // Remembered so show and hide can skip the slide animation in error mode.
        mShowError = showError
        if (showError) {
            // Both layouts attach to this view, so this call must come before any data is set; the
            // result fields stay null in error mode.
            val view = LayoutInflater.from(context).inflate(R.layout.dy_follow_read_evaluation_error, this, true)
            initErrorView(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.dy_new_follow_result_view_layout, this, true)
            initResultView(view)
        }
    }

    /**
     * Must run before the fly-out, because the runnable and doEvaluationScoreAnimator read the
     * target, the group and the offset set here.
     */
    fun initConfigs(callback: ResultCallback, targetX: Float, targetY: Float, scoreGroup: DyScoreGroup,pagerMarginTOp : Int) {
        this.callback = callback
        this.targetX = targetX
        this.targetY = targetY
        this.scoreGroup = scoreGroup
        this.pagerMarginTOp = pagerMarginTOp
    }

    /**
     * The gap is cached after the first call, so later calls ignore the count for it. Counts 1 to 4
     * all give 100 ms. 5 or more give 500/count, so 5 gives 100 and 10 gives 50. The count must be
     * positive. Only a non-empty scoreGroup reaches this.
     */
    fun calculateGapDuration(folloSoundCount : Int) : Long {
        if (gapDuration > 0){
            // The first icon of each fly-out sets the tick count again.
            if (animatorIndex == 0) {
                // audioPlayCount is capped at 5, so at most five ticks are sent however many icons
                // there are.
                audioPlayCount = Math.min(5,folloSoundCount)
            }
            return gapDuration
        }
        val datumTime = when(folloSoundCount){
            1 -> 100
            2 -> 200
            3 -> 300
            4 -> 400
            else -> 500
        }
        audioPlayCount = Math.min(5,folloSoundCount)
        val gammingGapTime = datumTime/folloSoundCount
        gapDuration = gammingGapTime.toLong()
        return gammingGapTime.toLong()
    }

    /**
     * In this class only close, playRecord, pauseRecord, starAnimation and
     * evaluationScoreAnimatorShowing are called.
     */
    interface ResultCallback {
        fun evaluationAgain()
        fun close(needPlayAnimation: Boolean)
        fun playRecord(trackInfo: EvaluationInfo.EvalInfo)
        fun pauseRecord(trackInfo: EvaluationInfo.EvalInfo)
        fun cartoonPunch(punch: Boolean)
        fun starAnimation()
        fun evaluationScoreAnimatorShowing(scoreShowing: Boolean)
    }

    class EvaluationResultHandler(resultView: DyFollowResultView,looper: Looper) : Handler(looper){
        /**
         * The weak reference lets pending messages run without holding the view; a collected view
         * turns each message into a no-op.
         */
        private val weakReference : WeakReference<DyFollowResultView> = WeakReference(resultView)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val resultView = weakReference.get()
            when(msg.what){
                MSG_SCORE_AUDIO ->{
                    // Each message sends one evaluationScoreAnimatorShowing(true) and schedules
                    // the next one 100 ms later until the count reaches 0. A count of 3 gives
                    // ticks at 0, 100 and 200 ms, and the message at 300 ms stops the loop.
                    if (resultView != null && resultView.audioPlayCount > 0){
                        resultView.callback?.let {
                            it.evaluationScoreAnimatorShowing(true)
                        }
                        resultView.apply {
                            audioPlayCount --
                        }
                        sendEmptyMessageDelayed(MSG_SCORE_AUDIO,100)
                    }
                }
            }
        }
    }



    companion object {
        const val TAG = "DyFollowResultView"
        /**
         * The only message type; release clears it along with all other pending handler messages.
         */
        private const val MSG_SCORE_AUDIO = 1
        private const val FLUENCY_UNIT = "%"
    }
}
