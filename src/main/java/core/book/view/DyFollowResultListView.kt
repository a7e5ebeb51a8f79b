/*
 * Shows a result panel for a follow-read session, with a list of tracks, an average evaluation
 * score and a score-star animation. The host calls inflate first, then initConfigs and
 * needEnergyAnimation, then sets isEnglishLesson before setData, which builds the list and
 * computes the score. Outside practice mode, setData posts a delayed runnable that adds star
 * images to the shared DyScoreGroup. After the next layout pass, those stars fly one by one toward
 * (targetX, targetY), while EvaluationResultHandler sends a short series of callbacks to
 * ResultCallback. cancel hides the panel, drops pending work and clears the stars.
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
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.brirafen.common.dialog.DialogUtil
import com.brirafen.view.view.MaxHeightRecyclerView
import com.jalrorix.commonlib.view.ScoreTextView
import com.jalrorix.commonlib.view.StarScoreView
import com.jalrorix.tools.ActivityTracker
import com.jalrorix.util.Utils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import core.book.adapter.DyFollowResultAdapter
import core.book.bean.DyFollowReadTrackInfo

import diyi.book.R

import app.support.Logger2

import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.math.min

import jalrorix.booksdk.view.ClickReadTabView
import diyi.book.views.DyScoreGroup
import jalrorix.sdk.SDKController

/**
 * Every view reference below stays null until inflate runs initView, so setData and the animation
 * code, which use !!, need inflate to have been called first.
 */
class DyFollowResultListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var recyclerView: MaxHeightRecyclerView? = null
    private var resultAdapter: DyFollowResultAdapter? = null
    private var onItemClickLitener: DyFollowResultAdapter.OnItemPlayListener? = null
    private var bgView: View? = null
    private var recite_tip: ImageView? = null
    private var linearLayoutManager: LinearLayoutManager? = null

    /**
     * Receives the close request and the repeated evaluationScoreAnimatorShowing(true) calls that
     * the handler sends during the star flight.
     */
    private var callback: ResultCallback? = null
    /**
     * Flight destination for the stars, compared against child positions from getLocationOnScreen,
     * so both values are treated as screen coordinates.
     */
    private var targetX = 0f
    private var targetY = 0f
    private var scoreGroup: DyScoreGroup? = null
    /**
     * Vertical offset subtracted from the score view's window Y when placing stars, so that they
     * line up inside DyScoreGroup.
     */
    private var pagerMarginTOp = 0

    /**
     * Cleared on each setData call; nothing shown here adds to it.
     */
    private val scoreViewList = ArrayList<ScoreTextView>()

    /**
     * Bound to the main looper, so handleMessage and its ResultCallback calls run on the UI
     * thread.
     */
    internal val handler = EvaluationResultHandler(this, Looper.getMainLooper())

    interface ResultCallback {
        fun close()

        fun evaluationScoreAnimatorShowing(show: Boolean)
    }

    private fun initView(root: View) {
        recyclerView = root.findViewById(R.id.recite_result_rv)
        bgView = root.findViewById(R.id.bgView)
        tvEvaluationScore = root.findViewById(R.id.recite_tv_score)
        val closeView: ClickReadTabView? = root.findViewById(R.id.recite_result_ic_close)
        recite_tip = root.findViewById(R.id.recite_tip)
        if (recyclerView != null) {
            // The list's maximum height is scaled as 300 out of a 667-unit screen height; a 1334
            // px tall screen gives 1334 * 300 / 667 = 600 px.
            val screenHeight = Utils.getScreenSize(context)[1]
            recyclerView!!.setMaxHeight((300.0f * screenHeight.toFloat() / 667.0f).toInt())
        }
        if (closeView != null) {
            closeView.setOnTouchListener(object : ClickReadTabView.OnTouchSimpleListener() {
                override fun onClick() {
                    super.onClick()
                    // The close icon and the background both request a close only while the panel
                    // is visible, so taps during or after hiding do nothing.
                    if (this@DyFollowResultListView.visibility == VISIBLE) {
                        callback?.close()
                    }
                }
            })
        }
        if (bgView != null) {
            bgView!!.setOnClickListener {
                if (this@DyFollowResultListView.visibility == VISIBLE) {
                    this@DyFollowResultListView.callback?.close()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

        recite_tip?.let {
            it.setImageResource(
                if (Utils.isPad(
                        context
                    )
                ) R.drawable.recite_result_tip_pad else R.drawable.recite_result_tip
            )
            it.setOnClickListener {
                // The tip dialog needs an AppCompatActivity; if the top activity is anything else,
                // the tap is only tracked. The dialog gets an empty action listener and no
                // dimming.
                val activity = ActivityTracker.getTopActivity()
                if (activity is AppCompatActivity) {
                    DialogUtil.showFollowTipDialog(
                        activity,
                        DialogUtil.Action().apply {
                            listener = View.OnClickListener { }
                        }).apply {
                        setDimAmount(0f)
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    /**
     * Index of the DyScoreGroup child being animated; the runnable resets it to 0, the chain
     * advances it, and it resets to 0 after the last child.
     */
    private var animatorIndex = 0
    private var tvEvaluationScore: StarScoreView? = null


    /**
     * Cached stagger between star flights in ms; it stays fixed after the first computation until
     * inflate sets it back to 0.
     */
    private var gapDuration = 0L
    /**
     * How many score callbacks the handler still has to send; it is set only when
     * calculateGapDuration actually computes a new gap.
     */
    private var audioPlayCount = 0

    /**
     * For 1 to 4 stars the gap works out to 100 ms (for example 300 / 3). For five or more it is
     * 500 / count, such as 8 stars giving 62 ms. audioPlayCount is capped at 5.
     */
    fun calculateGapDuration(count: Int): Long {
        if (gapDuration > 0) {
            return gapDuration
        }
        audioPlayCount = min(5, count)
        val maxDuration = 500L
        gapDuration = when (count) {
            1 -> 100L
            2 -> 200L
            3 -> 300L
            4 -> 400L
            else -> maxDuration
        } / count
        return gapDuration
    }

    /**
     * Flies each DyScoreGroup child to (targetX, targetY) one after another. Each call animates
     * child animatorIndex and schedules the next child from its own rise animation.
     */
    fun doEvaluationScoreAnimator() {
        // Reaching past the last child ends the chain and resets the index to 0, so the next run
        // starts from the first star.
        val count = scoreGroup!!.childCount
        if (animatorIndex > count - 1) {
            animatorIndex = 0
            return
        }
        if (scoreGroup!!.visibility != View.VISIBLE || scoreGroup!!.childCount == 0) {
            return
        }

        val gapDuration = calculateGapDuration(count)

        // First phase: the star rises 10 dp and grows to 1.2x over 500 ms. The second phase starts
        // only when this one ends.
        val finalLeft: View = scoreGroup!!.getChildAt(animatorIndex) ?: return
        var location = intArrayOf(0, 0)
        finalLeft.getLocationOnScreen(location)
        val leftY = location[1]
        val leftX = location[0]
        val duration = 500L
        val animUp = AnimatorSet()
        val animToLeft = AnimatorSet()
        val ofUpTransY1 = ObjectAnimator.ofFloat(
            finalLeft,
            "translationY",
            -Utils.dpToPxFloat(context, 10f).toFloat()
        )
        val ofScaleX1 = ObjectAnimator.ofFloat(finalLeft, "scaleX", 1.2f)
        val ofScaleY1 = ObjectAnimator.ofFloat(finalLeft, "scaleY", 1.2f)
        animUp.duration = duration
        animUp.interpolator = LinearInterpolator()
        animUp.play(ofUpTransY1).with(ofScaleX1).with(ofScaleY1)
        animUp.start()



        // Offsets are measured from where the star sits before it rises. moveX moves its centre
        // onto targetX. moveY works out to targetY - height/2 - leftY, the star's own start Y.
        val moveX = targetX - (leftX + finalLeft.width / 2f)
        val moveY = -(leftY - (targetY - finalLeft.height / 2f))
        if (SDKController.DEBUG) {
            Logger2.log(
                TAG,
                2,
                "doEvaluationScoreAnimator moveX : $moveX--$moveY"
            )
        }

        val ofDownTransX1: ObjectAnimator = ObjectAnimator.ofFloat(finalLeft, "translationX", moveX)
        val ofDownTransY1: ObjectAnimator = ObjectAnimator.ofFloat(finalLeft, "translationY", moveY)
        animToLeft.play(ofDownTransX1).with(ofDownTransY1)
        animToLeft.interpolator = LinearInterpolator()
        animToLeft.duration = duration
        // Chains the two phases: the flight to the target starts only after the rise animation
        // ends.
        animUp.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                animToLeft.start()
            }
        })



        animToLeft.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)

            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // A landed star is hidden rather than removed, so the children remain in place
                // until cancel clears DyScoreGroup.
                finalLeft.visibility = View.INVISIBLE

                // A star that finishes after the chain has already reset the index to 0 sets it to
                // -1.
                if (animatorIndex == 0) {
                    Logger2.log(
                        TAG,
                        3,
                        "评测得分飞出动画结束"
                    )
                    animatorIndex = -1
                }
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
            }
        })
        // 上移动画进行到间隔时长时，开始下一个子视图的动画
        ofUpTransY1.addUpdateListener {
            // Staggering: once the rise reaches gapDuration / 500 of its run (100 ms gives 0.2,
            // about 100 ms in), the next star starts. The listener then removes itself so each
            // star triggers at most one successor.
            if (it.animatedFraction >= gapDuration / 500f) {
                animatorIndex++
                doEvaluationScoreAnimator()
                ofUpTransY1.removeAllUpdateListeners()
            }
        }
    }

    private var needShowEnergyAnimation = false
    /**
     * Posted 500 ms after setData; runs at most once per needEnergyAnimation(true), because it
     * clears the flag on every path past the score check.
     */
    private val evaluationScoreAnimatorRunnable = Runnable {
        Logger2.log(TAG, 3, "背诵能量动画")
        animatorIndex = 0
        // A real score below 34 gives no stars at all. Scores at or above Utils.getTwoStarScore
        // and Utils.getThreeStarScore add a second and a third star.
        if (tvEvaluationScore!!.getRealScore() < 34) {
            needShowEnergyAnimation = false
            return@Runnable
        }

        if (!needShowEnergyAnimation)
            return@Runnable
        needShowEnergyAnimation = false
        linearLayoutManager?.findLastCompletelyVisibleItemPosition()
        scoreGroup?.visibility = View.VISIBLE
        var location: IntArray = intArrayOf(0, 0)
        tvEvaluationScore!!.getLocationInWindow(location)
        var scoreY = location[1]
        var scoreX = location[0]
        // Each further star is offset a third of the score view's width to the right of the
        // previous one.
        val sw = tvEvaluationScore!!.width / 3;

        var imageStar = ImageView(context);
        Logger2.log(
            TAG, 4,
            "evaluationScoreAnimatorRunnable:$scoreX--$scoreY"
        );
        imageStar.setImageResource(R.drawable.img_score_full);
        scoreGroup!!.addView(imageStar)
        var starW = Utils.dpToPx(context, if (Utils.isPad(context)) 30f else 20f)
        var starH = Utils.dpToPx(context, if (Utils.isPad(context)) 30f else 20f)
        // The cast assumes DyScoreGroup gives its children margin layout params when addView is
        // called without params.
        var params = imageStar.layoutParams as ViewGroup.MarginLayoutParams
        params.leftMargin = scoreX
        // Stars are placed at the score view's window position, shifted up by pagerMarginTOp to
        // match DyScoreGroup's coordinate space.
        params.topMargin = scoreY - pagerMarginTOp
        params.width = starW
        params.height = starH
        imageStar.layoutParams = params

        if (tvEvaluationScore!!.getRealScore() >= Utils.getTwoStarScore()) {
            imageStar = ImageView(context);
            Logger2.log(
                TAG, 4,
                "evaluationScoreAnimatorRunnable:$scoreX--$scoreY"
            );
            imageStar.setImageResource(R.drawable.img_score_full);
            scoreGroup!!.addView(imageStar)
            params = imageStar.layoutParams as ViewGroup.MarginLayoutParams
            params.leftMargin = scoreX + sw
            params.topMargin = scoreY - pagerMarginTOp
            params.width = starW
            params.height = starH
            imageStar.layoutParams = params
        }

        if (tvEvaluationScore!!.getRealScore() >= Utils.getThreeStarScore()) {
            imageStar = ImageView(context);
            Logger2.log(
                TAG, 4,
                "evaluationScoreAnimatorRunnable:$scoreX--$scoreY"
            );
            imageStar.setImageResource(R.drawable.img_score_full);
            scoreGroup!!.addView(imageStar)
            params = imageStar.layoutParams as ViewGroup.MarginLayoutParams
            params.leftMargin = scoreX + sw * 2
            params.topMargin = scoreY - pagerMarginTOp
            params.width = starW
            params.height = starH
            imageStar.layoutParams = params
        }

        // The flight needs the new stars measured and placed, so it starts on the next global
        // layout. The listener removes itself so it runs only once. doEvaluationScoreAnimator runs
        // before the message, so audioPlayCount is already set when the handler first checks it.
        tvEvaluationScore!!.getViewTreeObserver()
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    doEvaluationScoreAnimator()
                    handler.sendEmptyMessage(1)
                    tvEvaluationScore!!.getViewTreeObserver()
                        .removeOnGlobalLayoutListener(this)
                }
            })
    }

    /**
     * Rebuilds the panel's content from the layout each time, replacing earlier children. It also
     * clears the cached gap so the next star sequence recomputes it from its own star count.
     */
    fun inflate(onItemClickLitener: DyFollowResultAdapter.OnItemPlayListener?) {
        this.onItemClickLitener = onItemClickLitener
        removeAllViews()
        val root = View.inflate(context, R.layout.dy_follow_result, this)
        initView(root)
        gapDuration = 0
    }

    /**
     * Only stores these values; they are read later by the runnable and the flight animation, so
     * they must be set before setData's delayed runnable fires.
     */
    fun initConfigs(
        callback: ResultCallback?,
        targetX: Float,
        targetY: Float,
        scoreGroup: DyScoreGroup?,
        pagerMarginTOp: Int
    ) {
        this.callback = callback
        this.targetX = targetX
        this.targetY = targetY
        this.scoreGroup = scoreGroup
        this.pagerMarginTOp = pagerMarginTOp
    }

    fun needEnergyAnimation(needShowEnergyAnimation: Boolean) {
        this.needShowEnergyAnimation = needShowEnergyAnimation
    }

    fun setData(
        reciteTrackInfoList: CopyOnWriteArrayList<DyFollowReadTrackInfo>,
        practiceMode: Boolean
    ) {
        // The adapter receives isEnglishLesson as it is at this moment, so changes after setData
        // do not reach the current list.
        resultAdapter = DyFollowResultAdapter(
            reciteTrackInfoList,
            onItemClickLitener, isEnglishLesson
        )
        linearLayoutManager = LinearLayoutManager(context)
        var trackCount = 0;
        var totalEvalScore = 0;
        scoreViewList.clear();

        recyclerView!!.layoutManager = linearLayoutManager
        recyclerView!!.adapter = resultAdapter

        // Averages all evaluation scores over the total number of track contents, using integer
        // division. Two tracks with 3 and 1 contents and scores summing to 320 give 320 / 4 = 80.
        // With no contents the score is 0.
        reciteTrackInfoList.forEach {
            var evaluationInfoMap = it.evaluationInfoMap
            if (!evaluationInfoMap.isNullOrEmpty()) {
                evaluationInfoMap.forEach { (_, u) ->
                    totalEvalScore += u.score;
                }
            }
            trackCount += it.trackInfoBean.track_contents.size
        }
        tvEvaluationScore!!.setScore(if (trackCount > 0) totalEvalScore / trackCount else 0);
        if (!practiceMode) {
            postDelayed(evaluationScoreAnimatorRunnable, 500)
        }

    }

    fun notifyPlayerStatus() {
        if (resultAdapter != null) {
            resultAdapter!!.notifyPlayStatus()
        }
    }

    fun cancel() {
        // Acts only on the first call while not GONE. It removes the pending star runnable and any
        // queued score messages, and clears DyScoreGroup only if it is still visible.
        if (visibility != GONE) {
            visibility = GONE
            removeCallbacks(evaluationScoreAnimatorRunnable)
            handler.removeCallbacksAndMessages(null)
            if (null != scoreGroup && VISIBLE == scoreGroup!!.visibility) {
                scoreGroup!!.removeAllViews()
                scoreGroup!!.visibility = GONE
            }
        }
    }

    fun show() {
        // Starts one full height below its resting spot and slides up over 200 ms. If the view has
        // not been laid out yet, the height is 0 and no slide is visible.
        translationY = height.toFloat()
        visibility = VISIBLE
        animate()
            .translationY(0F).setInterpolator(LinearInterpolator())
            .setDuration(200)
            .start()
    }

    public override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        val viewParent = parent
        // While visible, the parent is asked not to intercept touches, so the list and buttons
        // receive them. Hiding the panel releases that request.
        viewParent?.requestDisallowInterceptTouchEvent(visibility == View.VISIBLE)
    }

    // 使用弱引用 WeakReference 持有结果视图，防止内存泄露
    class EvaluationResultHandler(
        resultView: DyFollowResultListView,
        looper: Looper?
    ) : Handler(looper!!) {
        private val weakReference: WeakReference<DyFollowResultListView>

        init {
            weakReference = WeakReference<DyFollowResultListView>(resultView)
        }

        /**
         * Each MSG_SCORE_AUDIO sends one evaluationScoreAnimatorShowing(true) and queues the next
         * one 100 ms later, until audioPlayCount reaches 0. That is at most five callbacks, and
         * none once the view has been collected.
         */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            //运行在主线程中
            val reciteResultListView = weakReference.get()
            if (msg.what == MSG_SCORE_AUDIO && reciteResultListView != null && reciteResultListView.audioPlayCount > 0) {
                reciteResultListView.callback?.evaluationScoreAnimatorShowing(true)
                reciteResultListView.audioPlayCount--
                sendEmptyMessageDelayed(MSG_SCORE_AUDIO, 100)
            }
        }
    }

    /**
     * Read only in setData, when it is passed to the adapter.
     */
    var isEnglishLesson: Boolean = true

    companion object {
        private val SCORE_UNIT = "分"
        private val FLUENCY_UNIT = "%"
        private val SCORE_COLOR_EXL = -16723548
        private val SCORE_COLOR_FINE = -86177
        private val SCORE_COLOR_FAIL = -109220
        /**
         * Same value as the literal 1 sent after the star layout pass; handleMessage reacts only
         * to this code.
         */
        private val MSG_SCORE_AUDIO = 0x01;
        private val TAG = "ReciteResultListView";
    }


}
