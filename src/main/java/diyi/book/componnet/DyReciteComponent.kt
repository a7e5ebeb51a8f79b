/*
 * Runs a recitation exercise over the tracks listed by one control, and shows them as blocks on
 * the page. start() loads the tracks and begins the first one. Each track moves from startRecite
 * through an optional countdown to recite(), which starts the evaluation mediator. Its callback
 * returns a score to handleEvaluationResult, which branches to reciteSuccess (move to the next
 * track, or finish with an average score and an upload) or reciteFail (three tries in total).
 * attach() must run before the view is set up, and release() clears timers, handler messages, the
 * evaluation and the popup, and restores scrolling and zoom on the controller.
 */
package diyi.book.componnet

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.MarginLayoutParams
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.support.Logger2
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.RenderMode
import com.brirafen.core_evaluation.InitEvaluationHelper
import com.brirafen.core_evaluation.NewEvaluationMediator
import com.brirafen.core_evaluation.bean.EvalResult
import com.brirafen.core_evaluation.chivox.EvaluationUpdateMonitor.EvaluationUpdateMonitorCallback
import com.brirafen.tools.extension.toSafeInt
import com.brirafen.tools.utils.MainThreadHandler
import com.jalrorix.greendao.entity.ReciteInfo
import com.jalrorix.util.CommonLogger
import com.jalrorix.util.Utils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import core.book.event.DyFollowReadEvent
import diyi.book.R
import diyi.book.bean.PagesDTO
import diyi.book.controller.DyBaseClickReadController
import diyi.book.controller.DyMagicClickReadController
import app.book.helper.LottieCloseOverlay
import app.book.helper.LottieCloseOverlay.OnFailCloseListener
import app.book.helper.RemoveOnFailConsumer
import app.book.helper.ShowOnStartListener
import app.book.helper.ReciteScoreAnimator
import app.book.helper.ReciteScoreAnimator.ReciteSuccessAnimListener
import app.book.helper.ReciteScoreAnimator.ScoreAnimCallback
import app.book.helper.ReciteScoreAnimator.TopSpaceMarginRunnable
import diyi.book.views.DyBlockDigitalView
import diyi.book.views.DyBlockDigitalView.DyBlock
import diyi.book.views.DyHollowOutShadowView
import diyi.book.views.DyLabelView
import diyi.book.views.DyReciteDigitalEvaluationWidgets
import diyi.book.views.DyScoreGroup
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import effects.ErrorBlinkHelper
import sound.SoundEffectPlayer
import jalrorix.booksdk.event.NewClickRefreshEvent
import org.greenrobot.eventbus.EventBus

/**
 * Holds the per-attach exercise state: the current track position, the tries left, the accepted
 * scores and their evaluation details. The control bean supplies the track id list and the
 * interaction ids, and it receives the final average as digitalScore.
 */
class DyReciteComponent(context: Context, private val mControlInfoBean: PagesDTO.ControlInfoBean) : DyBaseComponent(context) {

    //语音评测组件
    private var evaluationWidgets: DyReciteDigitalEvaluationWidgets? = null

    /**
     * Holds the latest RxJava timer, either the 2-second hint retry or the 3-second failure close,
     * so release() can dispose it; a new timer replaces the reference without disposing the
     * previous one.
     */
    private var disposable: Disposable? = null

    /**
     * Top offset in px taken from the pager rect in updateReciteContainerLayout; the blocks, the
     * shadow view and the failure overlay spacer use it.
     */
    private var topMargin: Int = 0
    /**
     * Tries left for the current track: 3 at the start, reset to 3 by every success, decremented
     * by each failure; reciteFail branches on 2, 1 and 0.
     */
    private var leftTimes = 3
    /**
     * Set only when the whole exercise passes; release() then posts the score-refresh event.
     */
    private var isSuccess: Boolean = false
    /**
     * Only index 1 is read or changed: it counts consecutive accepted tracks and is zeroed on any
     * failure. Index 0 is only reset.
     */
    private val reciteSuccess = intArrayOf(0, 0)

    private var postTrackId: Int? = 0
    /**
     * Evaluation details of each accepted track in recitation order; they are uploaded as
     * track_info when the last track passes.
     */
    private val results: ArrayList<ReciteInfo.EvalInfo> = ArrayList()
    /**
     * Accepted integer scores; they are averaged at the end, and their count is the energy amount.
     */
    private var scores: MutableList<Int>? = null

    //评测相关
    private var evaluationMediator: NewEvaluationMediator? = null
    private var mEvaluationHelper: InitEvaluationHelper? = null
    /**
     * Set by release() and cleared by attach(); late evaluation callbacks and delayed starts check
     * it and do nothing once the component is released.
     */
    private var isRelease: Boolean = false
    /**
     * Guards stopEvaluation against repeat taps while a stop is pending; recite() clears it when a
     * new evaluation begins.
     */
    private var evaluationStopping: Boolean = false

    /**
     * Hint popup inflated once into the controller root view and reused; release() detaches it
     * from its parent.
     */
    private var recitePop: View? = null
    private var reciteContainer: ViewGroup? = null
    private var shadowView: DyHollowOutShadowView? = null
    private var quitImg: ImageView? = null
    private var quitTxt: TextView? = null
    private var newReciteExit: ImageView? = null
    private var reciteRootView: ViewGroup? = null
    private var blockViews: MutableList<DyBlock>? = null
    private var errorLeft: View? = null
    private var errorRight: View? = null
    private var failureAnimHelper: LottieCloseOverlay? = null
    private var successAnimHelper: ReciteScoreAnimator? = null
    private var reciteSuccessTimes: DyLabelView? = null
    private var recitePopText: TextView? = null
    private var allReciteTracks: List<PagesDTO.TrackInfoBean>? = null
    private var currentTrack: PagesDTO.TrackInfoBean? = null
    private var currentTrackPosition = 0
    /**
     * Next index in blockViews that showBlock will add during the staggered appearance; showBlocks
     * sets it back to 0 before each animated pass.
     */
    private var reciteTrackAnimatorIndex = 0//用于标识点读框展示动画index

    /**
     * Copied from the controller in attach; it picks the evaluation engine and whether word
     * details use word or chWord.
     */
    private var englishLesson = false

    //是否需要展示出现动画
    private var needAnimation = false
    /**
     * Wait in ms before the countdown or the evaluation begins. startRecite sets it to 200 ms per
     * block on the animated pass, the first failure sets it to 500, and the delayed runnable
     * zeroes it after use.
     */
    private var delayTime = 0L

    override fun refreshBookEngineData(): Boolean {
        return false
    }

    /**
     * Binds the views, wires the three exit controls and the evaluation progress icon (a tap stops
     * the evaluation early), and aligns the shadow view with the top box and the pager. start() is
     * posted with view.post so that it runs after this setup.
     */
    override fun initView(view: View?) {
        reciteRootView =
            if (view is ViewGroup) view else null
        reciteContainer = view?.findViewById(R.id.recite_read_evaluation_container)
        reciteSuccessTimes = view?.findViewById(R.id.recite_success_times)
        errorLeft = view?.findViewById(R.id.error_blink_left)
        errorRight = view?.findViewById(R.id.error_blink_right)
        shadowView = view?.findViewById(R.id.shadow_view)
        quitImg = view?.findViewById(R.id.quit_img)
        quitTxt = view?.findViewById(R.id.quit_txt)
        newReciteExit = view?.findViewById(R.id.newReciteExit)
        quitTxt?.setOnClickListener(onClickListener);
        quitImg?.setOnClickListener(onClickListener);
        newReciteExit?.setOnClickListener(onClickListener);
        evaluationWidgets =
            view?.findViewById(R.id.recite_evaluation);
        evaluationWidgets?.apply {
            setOnEvaluationProgressIconClickListener {
                stopEvaluation()
            }
        }
        // Passes the top-box offset only when the controller reports the box as both enabled and
        // showing.
        shadowView?.setMarginTop(
            mController.topBoxEnabled && mController.topBoxShowing,
            mController.topBoxTop
        )
        updateReciteContainerLayout()
        view?.post {
            start()
        }
    }

    /**
     * Handler on the main looper that drives the staggered block appearance through MSG_SHOW_TRACK
     * messages.
     */
    private val handler = H(this, Looper.getMainLooper())

    /**
     * Keeps only a weak reference to the component, so queued messages do not hold it in memory;
     * if it has been collected, the message is ignored.
     */
    class H(component: DyReciteComponent, looper: Looper) : Handler(looper) {
        private val weakReference = WeakReference(component)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val dyReciteComponent = weakReference.get()
            when (msg.what) {
                MSG_SHOW_TRACK -> dyReciteComponent?.showBlock()
                else -> {
                }
            }
        }
    }

    class ReciteTransitionListener : LayoutTransition.TransitionListener {
        override fun startTransition(transition: LayoutTransition?, container: ViewGroup?, view: View?, transitionType: Int) {
        }

        override fun endTransition(transition: LayoutTransition?, container: ViewGroup?, view: View?, transitionType: Int) {
        }
    }

    /**
     * Stops any sound effect and removes this component from the controller, then returns false.
     */
    override fun onBackPressed(): Boolean {
        SoundEffectPlayer.getInstance().stop()
        mController.removeComponent(this)
        return false
    }

    override fun onPagerLayoutParamsChanged() {
        super.onPagerLayoutParamsChanged()
        updateReciteContainerLayout()
    }

    override fun getLayoutId(): Int {
        return R.layout.dy_click_new_component_recite_digital
    }

    /**
     * Switches the root view only when its visibility is the opposite of the requested one, so
     * repeated calls do not replay the animation. A view that is INVISIBLE is left unchanged in
     * both directions.
     */
    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
        super.onVisibilityChanged(isVisible, anim)
        if (isVisible) {
            if (view?.visibility == View.GONE) {
                view?.visibility = View.VISIBLE
                if (anim != null) {
                    view?.startAnimation(anim)
                }
            }
        } else {
            if (view?.visibility == View.VISIBLE) {
                view?.visibility = View.GONE
                if (anim != null) {
                    view?.startAnimation(anim)
                }
            }
        }
    }

    /**
     * The teardown order matters: the pending timer and handler messages are cleared before the
     * views are hidden, so no queued retry or block step runs on a released component. Scrolling
     * and zoom come back, the evaluation callback is detached before the mediator stops, and the
     * popup is detached from the root.
     */
    override fun release() {
        Logger2.log(TAG, Log.VERBOSE, "release")
        isRelease = true
        disposable?.dispose()
        disposable=null
        handler.removeMessages(MSG_SHOW_TRACK)
        handler.removeCallbacksAndMessages(null)
        onVisibilityChanged(false, null)
        // 启用手势滚动
        mController.enableScroll(true)
        mController.setZoomEnabled(true)
        mEvaluationHelper?.removeCallback()
        handleOnStop()
        (recitePop?.parent as? ViewGroup)?.removeView(recitePop)
        recitePop = null
        recitePopText = null
        mController.bookState = 0

        // Only a fully passed exercise notifies listeners with the current page position and the
        // control bean, so they can refresh the shown score.
        if (isSuccess) {
            EventBus.getDefault().post(
                NewClickRefreshEvent(
                    mController.getCurrentPosition(),
                    "refresh_digital_score", DyFollowReadEvent.DigitalEventStatus(mControlInfoBean)
                )
            )
        }
    }

    /**
     * Casts the controller to DyMagicClickReadController; blocks ask this through blockCallback
     * before they act.
     */
    fun checkPermission(): Boolean {
        return (mController as DyMagicClickReadController).checkNetworkBeforeDialog()
    }

    /**
     * Resets the per-attach state before any view exists: the results, a fresh score list,
     * bookState 7, scroll and zoom disabled, and a new evaluation helper and mediator bound to
     * evaluationUpdateMonitorCallback.
     */
    override fun attach(controller: DyBaseClickReadController) {
        super.attach(controller)
        Logger2.log(TAG, Log.VERBOSE, "attach")
        isRelease = false
        results.clear()
        scores = java.util.ArrayList()
        mController.bookState = 7
        mController.enableScroll(false)
        // 禁用缩放
        mController.setZoomEnabled(false)
        englishLesson = mController.isEnglishLesson
        mEvaluationHelper = InitEvaluationHelper(englishLesson)
        evaluationMediator =
            mEvaluationHelper?.lazyEvaluationMediator(evaluationUpdateMonitorCallback)
        resetReciteSuccess()
    }

    /**
     * Receives updates from the evaluation engine: loud input changes the popup text, results go
     * to handleEvaluationResult, and errors count as a failed try.
     */
    private val evaluationUpdateMonitorCallback: EvaluationUpdateMonitorCallback =
        object : EvaluationUpdateMonitorCallback() {

            override fun onVolume(volume: Int) {
                super.onVolume(volume)
                // Changes the text only at a volume of 30 or more, and only if the popup has been
                // inflated.
                if (volume >= 30) {
                    recitePopText?.text = "松开结束背诵"
                }
            }

            override fun onResult(any: Any) {
                super.onResult(any)
                handleEvaluationResult(any)
            }

            override fun onEvalErr(errId: Int, errMsg: String) {
                super.onEvalErr(errId, errMsg)
                // An error after release() is ignored; otherwise it shows a network toast and uses
                // up one try through reciteFail.
                if (!isRelease) {
                    mController.showToast2("网络不佳，评测失败请重试")
                    reciteFail()
                }
            }
        }

    /**
     * Does nothing unless the container is visible; otherwise it drops every block view and hides
     * the container.
     */
    private fun hideBlocks() {
        Logger2.log(TAG, Log.DEBUG, "hideBlocks")
        if (reciteContainer?.visibility == View.VISIBLE) {
            reciteContainer?.removeAllViews()
            reciteContainer?.visibility = View.GONE
        }
    }

    /**
     * Rebuilds every block from the given tracks each time it is called, and each block is laid
     * out with the current topMargin. Without animation all blocks are added at once, iterating
     * from last to first. With animation a LayoutTransition fades each block in over 200 ms and
     * showBlock adds them one at a time.
     */
    private fun showBlocks(list: List<PagesDTO.TrackInfoBean>, isAnimation: Boolean) {
        Logger2.log(TAG, Log.DEBUG, "showBlocks")
        reciteContainer?.removeAllViews()
        reciteContainer?.visibility = View.VISIBLE
        blockViews = ArrayList()
        list.forEach {
            val blockView = DyBlockDigitalView(mContext, it)
            val dyBlock = DyBlock(it, blockView)
            dyBlock.apply {
                setCallback(blockCallback)
                updateLayout(topMargin)
            }
            blockViews?.add(dyBlock)
        }

        // Clears any earlier transition, so that a redraw on retry or on the next track does not
        // replay the fade.
        if (!isAnimation) {
            reciteContainer?.layoutTransition = null
            blockViews?.let {
                for (i in it.size - 1 downTo 0) {
                    it[i].add(reciteContainer)
                }
            }
            reciteContainer?.requestLayout()
        } else {
            //第一步：初始化一个layoutTransition对象；LayoutTransition一共有五种transitionType
            //CHANGE_APPEARING:表示一个View（以GONE的方式消失，或新增View）显示时，此View周围的View所产生的过渡效果
            //CHANGE_DISAPPEARING:表示一个View（以GONE的方式消失，或新增View）隐藏时，此View周围的View所产生的过渡效果
            //APPEARING:表示一个View（以GONE的方式消失，或新增View）显示时，此View所产生的过渡效果，可设置此View的出现方式，属动画
            //DISAPPEARING:表示一个View（以GONE的方式消失，或新增View）消失时，此View所产生的过渡效果，可设置此View的消失方式，属动画
            //CHANGING:表示因为一个View的出现或消失所造成的其它View的过渡效果，可设置View的过渡效果，属动画
            val layoutTransition = LayoutTransition()
            layoutTransition.apply {
                //从正常的window外进入window的动画即layoutTransition.APPEARING
                setAnimator(LayoutTransition.APPEARING, getAppearingAnimation())
                setDuration(LayoutTransition.APPEARING, 200);
                setStartDelay(LayoutTransition.APPEARING, 0);
                //从正常的window出window消失的动画即layoutTransition.DISAPPEARING
                setAnimator(LayoutTransition.DISAPPEARING, getDisappearingAnimation())
                setDuration(LayoutTransition.DISAPPEARING, 200);
                //子view隐藏时周围view的过渡动画
                enableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);
                setStartDelay(LayoutTransition.CHANGE_DISAPPEARING, 0);
                addTransitionListener(ReciteTransitionListener())
            }
            // The transition must be set on the container before showBlock adds the first child,
            // or that child appears without fading.
            reciteContainer?.layoutTransition = layoutTransition
            reciteTrackAnimatorIndex = 0
            showBlock()
        }

    }

    /**
     * Adds one block and schedules itself again until every block has been added, then cuts a hole
     * in the shadow view for each track rect. The step delay is 800 ms divided by the block count:
     * 4 blocks give 200 ms per step, so the full sequence takes about 800 ms whatever the count.
     */
    fun showBlock() {
        blockViews?.let {
            val size = it.size
            // End condition: the index is past the last block. The remaining messages are removed
            // and the shadow rects are added once, with 2 px added to right and bottom and 6 dp
            // converted to px for both trailing arguments.
            if (reciteTrackAnimatorIndex > size - 1) {
                handler.removeMessages(MSG_SHOW_TRACK)

                allReciteTracks!!.forEach {
                    shadowView?.addRect(it.trackRect.left, it.trackRect.top, it.trackRect.right + 2f
                        , it.trackRect.bottom + 2f, Utils.dp2px(mContext, 6f).toFloat(), Utils.dp2px(mContext, 6f).toFloat())
                }

                return
            }

            it[reciteTrackAnimatorIndex].add(reciteContainer)
            SoundEffectPlayer.getInstance().play("跟读框出现.mp3");
            reciteTrackAnimatorIndex++

            handler.sendEmptyMessageDelayed(MSG_SHOW_TRACK, (800f / size).toInt().toLong())
        }
    }

    /**
     * The target is null because LayoutTransition sets each animated child as the target; the
     * animation fades the child from alpha 0 to 1.
     */
    @SuppressLint("ObjectAnimatorBinding")
    private fun getAppearingAnimation(): Animator {
        val fadeInAnimator: ObjectAnimator = ObjectAnimator
            .ofFloat(null, "Alpha", 0f, 1f)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(fadeInAnimator)
        return animatorSet
    }

    /**
     * Mirror of the appearing animator: it fades alpha from 1 to 0 on whichever child the
     * transition assigns.
     */
    @SuppressLint("ObjectAnimatorBinding")
    private fun getDisappearingAnimation(): Animator {
        val fadeOutAnimator: ObjectAnimator =
            ObjectAnimator.ofFloat(null, "Alpha", 1f, 0f)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(fadeOutAnimator)
        return animatorSet
    }

    /**
     * Asks the mediator to stop at most once per evaluation; the result or error then arrives
     * through the monitor callback. Does nothing if attach has not created a mediator.
     */
    private fun stopEvaluation() {
        Logger2.log(TAG, Log.DEBUG, "stopEvaluation")
        evaluationMediator?.let {
            if (!evaluationStopping) {
                it.stopEvaluation()
                evaluationStopping = true
            } else {
                Logger2.log(TAG, Log.DEBUG, "evaluationStopping,please waiting!")
            }
        }
    }

    /**
     * Stops the mediator without the evaluationStopping guard, releases the evaluation widget and
     * hides the popup; release() uses it.
     */
    private fun handleOnStop() {
        evaluationMediator?.let {
            it.stopEvaluation()
        }
        evaluationWidgets?.release()
        hidePopAnim()

    }

    /**
     * Bridges block requests to this component: only checkPermission has behaviour, and the start,
     * stop and show-all events are ignored.
     */
    private val blockCallback = object : DyBlock.Callback {
        override fun onStart(block: DyBlock) {
        }

        override fun onStop(block: DyBlock) {
        }

        override fun checkPermission(): Boolean {
            return this@DyReciteComponent.checkPermission()
        }

        override fun onShowAllBlock(blockViews: List<DyBlock>) {
        }
    }

    /**
     * Runs once, posted from initView. It creates the failure and success animation helpers on the
     * root view, loads the tracks in control order and starts the first track with a countdown and
     * the appearance animation. An empty track list only shows a toast and starts nothing.
     */
    private fun start() {
        CommonLogger.functionEnter("start")
        val energyRectF = mController.energyRectF
        SoundEffectPlayer.getInstance()
        failureAnimHelper = LottieCloseOverlay(mContext, energyRectF, reciteAnimCallback)
        failureAnimHelper?.container = reciteRootView
        failureAnimHelper?.overlayView = null
        successAnimHelper = ReciteScoreAnimator(mContext, reciteRootView, shareAnimCallback)
        resetTracks()
        successAnimHelper?.trackInfos = allReciteTracks
        needAnimation = true
        currentTrackPosition = 0
        allReciteTracks?.run {
            if (!isEmpty()) {
                startRecite(get(currentTrackPosition), true, false)
            } else {
                Utils.showToast(mContext, "没有背诵数据！")
            }
        }
    }

    /**
     * Converts track_duration from seconds to ms for the mediator (2.5 gives 2500) and evaluates
     * track_evaluation. The widget countdown uses the mediator's maximum duration, or 0 if there
     * is no mediator. A null track does nothing.
     */
    private fun recite(trackInfoBean: PagesDTO.TrackInfoBean?) {
        CommonLogger.functionEnter("recite", "trackInfoBean:" + trackInfoBean.toString())
        trackInfoBean?.apply {
            evaluationStopping = false
            val duration = (trackInfoBean.track_duration * 1000f).toLong()
            evaluationMediator?.startEvaluation(track_evaluation, duration, true, false, "", -1);
            evaluationWidgets?.visibility = View.VISIBLE
            evaluationWidgets?.startCountDown(evaluationMediator?.getMaxEvaluationDuration() ?: 0L)
        }

    }

    /**
     * Rebuilds the list from the current page each time, which also resets every track's
     * reciteIndex and reciteStatus.
     */
    private fun resetTracks() {
        allReciteTracks = getReciteTracks(mControlInfoBean)
    }

    private fun resetReciteSuccess() {
        reciteSuccess[0] = 0
        reciteSuccess[1] = 0
    }

    /**
     * Marks the given track as current and redraws all blocks, then waits delayTime before it
     * starts: on the first call 200 ms per block (5 blocks give 1000 ms), after a first failure
     * 500 ms, otherwise 0. needCountDown shows the widget countdown first, and isFail is passed on
     * to it.
     */
    private fun startRecite(trackInfoBean: PagesDTO.TrackInfoBean?, needCountDown: Boolean, isFail: Boolean) {
        CommonLogger.functionEnter(
            "startRecite",
            "trackInfoBean:$trackInfoBean", "needCountDown:$needCountDown", "isFail:$isFail"
        )
        currentTrack = trackInfoBean
        currentTrack?.reciteStatus = 2
        allReciteTracks?.let {
            showBlocks(it, needAnimation)
        }
        if (needAnimation) {
            // Gives the staggered appearance time to finish before the countdown covers it.
            delayTime = 200L * (blockViews?.size ?: 0)
        }
        needAnimation = false

        inflateRecitePop()

        // Uses a Handler created on the calling thread, and isRelease stops a start that was
        // queued before release.
        Handler().postDelayed({
            if (isRelease) return@postDelayed
            delayTime = 0L
            if (needCountDown) {
                evaluationWidgets?.showReciteCountDown(isFail) {
                    currentTrack?.let {
                        recite(it)
                    }
                }
            } else {
                recite(currentTrack)
            }
        }, delayTime)
    }

    /**
     * Inflates the popup only the first time; it stays INVISIBLE in the controller root until
     * showPop positions it over a block.
     */
    private fun inflateRecitePop() {
        val rootView = mController.rootView
        if (null == recitePop) {
            val popView = LayoutInflater.from(mContext).inflate(R.layout.recite_pop_tip, rootView, false)
            recitePop = popView.findViewById(R.id.recite_pop)
            recitePopText = popView.findViewById(R.id.recite_pop_txt)
            recitePop?.visibility = View.INVISIBLE
            rootView.addView(this@DyReciteComponent.recitePop)
        }
    }

    /**
     * Treats a score of 60 or more as a pass. It copies the overall and per-word scores, the local
     * audio path and the track identity into an EvalInfo, then moves on through reciteSuccess. A
     * lower score goes to reciteFail. The result is cast to EvalResult without a check.
     */
    private fun handleEvaluationResult(result: Any) {
        if (isRelease) {
            return
        }
        val evalResult = result as EvalResult
        CommonLogger.functionEnter("handleEvaluationResult", "evalResult:$evalResult")
        postTrackId = currentTrack?.track_id
        if (evalResult.score >= 60) {//评测结果成功
            CommonLogger.functionEnter("handleEvaluationResult", "大于60分")
            setReciteSuccess(getReciteSuccess() + 1)
            scores?.add(evalResult.score.toInt())
            SoundEffectPlayer.getInstance().play("read_right.mp3");
            val evalInfo = ReciteInfo.EvalInfo()
            evalInfo.pron = evalResult.pron.toInt()
            evalInfo.fluency = evalResult.fluency.toInt()
            evalInfo.integrity = evalResult.integrity.toInt()
            evalInfo.score = evalResult.score.toInt()
            evalInfo.audio_url = evalResult.localpath
            evalInfo.track_id = currentTrack?.track_id ?: 0
            evalInfo.track_text = currentTrack?.track_evaluation
            evalInfo.isPlaying = false
            val detail = ArrayList<ReciteInfo.DyWordBean>()
            for (detailObj in evalResult.detail) {
                val wordBean = ReciteInfo.DyWordBean()
                wordBean.score = detailObj.score.toInt()
                // English lessons keep the engine's word; other lessons use chWord.
                wordBean.word = if (englishLesson) detailObj.word else detailObj.chWord
                detail.add(wordBean)
            }
            evalInfo.detail = detail
            results.add(evalInfo)
            reciteSuccess()
        } else {
            CommonLogger.functionEnter("handleEvaluationResult", "小于60分")
            reciteFail()
        }
    }

    /**
     * Uses up one try: it zeroes the consecutive-success count, stops the countdown, vibrates,
     * plays the failure sound and blinks both edges. The branch depends on the tries left after
     * the decrement: from 3, the first failure leaves 2 and retries after 500 ms; the second
     * leaves 1 and shows a hint; the third leaves 0 and ends the exercise with the failure
     * overlay.
     */
    private fun reciteFail() {
        CommonLogger.functionEnter("reciteFail")
        setReciteSuccess(0)
        evaluationWidgets?.stopCountDown()
        mController.vibrate(50)
        updateLeftTimes(leftTimes - 1)
        // Runs only when the failure helper exists, which is after start(). It clears earlier
        // blinks in the helper container before it starts new ones.
        failureAnimHelper?.apply {
            val errorLeftView: View? = errorLeft
            val errorRightView: View? = errorRight
            SoundEffectPlayer.getInstance().play("单句背诵失败音效.mp3");
            ErrorBlinkHelper.clear(container)
            ErrorBlinkHelper.blink(errorLeftView)
            ErrorBlinkHelper.blink(errorRightView)
        }
        when (leftTimes) {
            2 -> {
                // Set before startRecite so that its delayed runnable waits 500 ms before the
                // retry countdown.
                delayTime = 500
                allReciteTracks?.let {
                    startRecite(it[currentTrackPosition], true, true)
                }
                mController.showToast2("背诵错误，再试一次")
            }
            // Second failure: 200 ms later the popup is shown above the current block, and the
            // block is hidden at once. After 2 s the block shows again, the popup hides and the
            // track restarts with a countdown. The timer is kept in disposable so release can
            // cancel it.
            1 -> {
                mController.showToast2("背诵错误，再试一次")
                handler.postDelayed({
                    val blockView = blockViews?.let {
                        it[currentTrackPosition]?.blockView
                    }
                    showPop(blockView)
                }, 200)
                val view = blockViews?.let {
                    it[currentTrackPosition]?.blockView
                }
                view?.visibility = View.INVISIBLE
                disposable = Observable.timer(2000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        val view = blockViews?.let {
                            it[currentTrackPosition]?.blockView
                        }
                        view?.visibility = View.VISIBLE
                        hidePopAnim()
                        allReciteTracks?.apply {
                            startRecite(get(currentTrackPosition), true, true)
                        }
                    }
            }
            // Last try used: the block layer is hidden and a failure overlay is inflated into the
            // controller root. Its spacer is pushed down by the top box offset when the box is
            // enabled and showing, otherwise by topMargin.
            0 -> {
                onVisibilityChanged(false, null)
                failureAnimHelper?.apply {
                    val rootLayout = mController.rootView
                    val topSpace =
                        if (mController.topBoxEnabled && mController.topBoxShowing) mController.topBoxTop else topMargin;
                    SoundEffectPlayer.getInstance().play("背诵整轮挑战失败音效.mp3");
                    overlayView = LayoutInflater.from(context).inflate(
                        R.layout.dy_layout_new_click_recite_digital_fail, rootLayout, false
                    )
                    rootLayout.addView(overlayView)
                    val topSpaceView: View = overlayView.findViewById(R.id.topSpace)
                    val topSpaceLp: ConstraintLayout.LayoutParams =
                        topSpaceView.layoutParams as ConstraintLayout.LayoutParams
                    topSpaceLp.topMargin = topSpace
                    topSpaceView.layoutParams = topSpaceLp
                    val failFlowerAnimView: LottieAnimationView =
                        overlayView.findViewById(R.id.recite_fail_anim)
                    val sadGhostAnimView: LottieAnimationView =
                        overlayView.findViewById(R.id.recite_fail_anim2)
                    failFlowerAnimView.setAnimation("dy_recite_fail/data.json")
                    failFlowerAnimView.setRenderMode(RenderMode.HARDWARE)
                    failFlowerAnimView.enableMergePathsForKitKatAndAbove(true)
                    failFlowerAnimView.setImageAssetsFolder("dy_recite_fail/images")
                    sadGhostAnimView.setAnimation("recite_fail/level2/data.json")
                    sadGhostAnimView.setRenderMode(RenderMode.HARDWARE)
                    sadGhostAnimView.enableMergePathsForKitKatAndAbove(true)
                    sadGhostAnimView.setImageAssetsFolder("recite_fail/level2/images")
                    //循环播放
                    sadGhostAnimView.setRepeatMode(ValueAnimator.RESTART)
                    sadGhostAnimView.setRepeatCount(ValueAnimator.INFINITE)
                    //设置伸缩出现动画
                    val showOnStartListener: Animator.AnimatorListener =
                        ShowOnStartListener(this, sadGhostAnimView)
                    val sadGhostShowAnim = ObjectAnimator.ofPropertyValuesHolder(
                        sadGhostAnimView, PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f)
                    )
                    sadGhostShowAnim.interpolator = LinearInterpolator()
                    sadGhostShowAnim.duration = 300
                    sadGhostShowAnim.startDelay = 1000
                    sadGhostShowAnim.addListener(showOnStartListener)
                    sadGhostShowAnim.start()

                    failFlowerAnimView.setVisibility(View.VISIBLE)
                    failFlowerAnimView.playAnimation()

                    // After 3 s the timer result goes to RemoveOnFailConsumer with this helper;
                    // the Disposable is stored on the helper, not on the component field.
                    this.disposable = Observable
                        .timer(3, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(RemoveOnFailConsumer(this))
                }
            }
        }
    }

    /**
     * Uses GONE, so the popup takes no layout space until showPop makes it VISIBLE again.
     */
    private fun hidePopAnim() {
        recitePop?.visibility = View.GONE
    }

    /**
     * onStartAnimEnd makes sure the popup exists after the helper's start animation. onFailClose
     * clears the blocks and removes the component, which leads to release().
     */
    private val reciteAnimCallback: OnFailCloseListener = object : OnFailCloseListener {
        override fun onStartAnimEnd() {
            reciteContainer?.post { inflateRecitePop() }
        }

        override fun onSuccessAnimEnd() {}
        override fun onFailClose() {
            hideBlocks()
            mController.removeComponent(this@DyReciteComponent)
        }
    }

    /**
     * Resets the tries to 3 and marks the current track with reciteStatus 1. If tracks remain, the
     * next one starts at once without a countdown. After the last track it averages the scores,
     * awards energy, plays the success overlay and uploads a ReciteInfo.
     */
    private fun reciteSuccess() {
        CommonLogger.functionEnter("reciteSuccess")
        updateLeftTimes(3)
        currentTrack?.reciteStatus = 1
        allReciteTracks?.let {
            if (currentTrackPosition < (it.size - 1)) {
                CommonLogger.functionEnter("reciteSuccess", "继续背诵")
                startRecite(it[++currentTrackPosition], false, false)
            } else if (currentTrackPosition == it.size - 1) {
                CommonLogger.functionEnter("reciteSuccess", "背诵结束")
                onVisibilityChanged(false, null)
                scores?.let { scoreList ->
                    val score = scoreList.fold(0f) { acc, i -> acc + i }.toInt() / scoreList.size
                    val scoreStr = score.toString()
                    tryPostEnergy(scoreList.size)//数据计数
                    successAnimHelper?.apply {
                        val rootLayout = mController.rootView
                        val energyCount = scoreList.size
                        // Unlike the failure path, this checks only that the top box is showing,
                        // not that it is enabled.
                        val topSpace =
                            if (mController.topBoxShowing) mController.topBoxTop else topMargin
                        com.brirafen.tools.utils.CommonLogger.functionEnter("背诵 showDigitalSuccess")
                        clickReadController = mController
                        this.energyCount = energyCount
                        this.scoreText = scoreStr
                        successText = "恭喜您，背诵成功"
                        (mController as DyMagicClickReadController).bgShadowShowing = true
                        SoundEffectPlayer.getInstance().play("背诵整轮挑战成功音效.mp3");
                        rootView = LayoutInflater.from(context).inflate(
                            R.layout.dy_layout_new_click_recite_digital_success, rootLayout, false
                        )
                        rootLayout.addView(rootView, MATCH_PARENT, MATCH_PARENT);

                        introAnimView = rootView.findViewById(R.id.recite_success_flower_anim)
                        burstAnimView = rootView.findViewById(R.id.recite_success_flower_anim_top)
                        // The top-space margin is applied 500 ms late when the top box is showing
                        // but not enabled, otherwise at once.
                        val delayTime =
                            (if (mController.topBoxShowing && !mController.topBoxEnabled) 500 else 0).toLong()
                        (clickReadController as DyMagicClickReadController).prepareEnergyAnim()

                        this.handler.postDelayed(TopSpaceMarginRunnable(this, topSpace), delayTime)

                        transitionContainer = rootView.findViewById(R.id.recite_success_root)
                        starBoomAnimView = rootView.findViewById(R.id.recite_success_boom)
                        introAnimView.setAnimation("recite_success/flower/data2.json")
                        introAnimView.setRenderMode(RenderMode.HARDWARE)
                        introAnimView.enableMergePathsForKitKatAndAbove(true)
                        introAnimView.setImageAssetsFolder("recite_success/flower/images")
                        scoreGroup = rootLayout.findViewById<DyScoreGroup>(R.id.result_score_group)

                        burstAnimView.setAnimation("recite_success/flower/data.json")
                        burstAnimView.setRenderMode(RenderMode.HARDWARE)
                        burstAnimView.enableMergePathsForKitKatAndAbove(true)
                        burstAnimView.setImageAssetsFolder("recite_success/flower/images")

                        starBoomAnimView.setAnimation("recite_success/star/data.json")
                        starBoomAnimView.setRenderMode(RenderMode.HARDWARE)
                        starBoomAnimView.enableMergePathsForKitKatAndAbove(true)
                        starBoomAnimView.setImageAssetsFolder("recite_success/star/images")

                        starBoomAnimView.setVisibility(View.VISIBLE)

                        transitionContainer.visibility = View.VISIBLE
                        introAnimView.setVisibility(View.VISIBLE)

                        // The star burst starts before the intro animation.
                        // ReciteSuccessAnimListener is the only listener left on the intro
                        // animation after the old ones are removed.
                        playNextStarBoom()
                        introAnimView.playAnimation()
                        introAnimView.removeAllAnimatorListeners()
                        introAnimView.addAnimatorListener(ReciteSuccessAnimListener(this, mController))
                    }
                    // Written back to the shared control bean, so the refresh event posted by
                    // release() carries the new score.
                    mControlInfoBean.digitalScore = score
                    isSuccess = true
                    val info = ReciteInfo()
                    info.score = score
                    info.bookid = mController.bookId
                    info.page_id = mController.currentPage.id
                    // A missing section id is sent as 0; otherwise the string is converted to int.
                    info.section_id = if (mController.currentPage.sectionId != null) {
                        mController.currentPage.sectionId.toInt()
                    } else 0
                    info.interaction_id = mControlInfoBean.control_id
                    // Optional link id taken from the control details and parsed with
                    // Integer.parseInt when present.
                    val interactionEvalId = mControlInfoBean.getDetail("关联交互点id")
                    if (interactionEvalId != null) {
                        info.interaction_eval_id = Integer.parseInt(interactionEvalId)
                    }
                    info.track_info = results
                    info.status = 2
                    info.user_id = Utils.getUserId()
                    // Timestamp in whole seconds since the epoch.
                    info.eval_timestamp = System.currentTimeMillis() / 1000
                    mController.reciteStatusHelper.uploadRecite2Oss(info)
                }
            }
        }

    }

    /**
     * Awards energy of type "track_recite" in proportion to the count of accepted tracks.
     */
    private fun tryPostEnergy(evalNum: Int) {
        mController.energyHelper.addEnergy("track_recite", evalNum)
    }

    /**
     * Writes index 1, the only slot that is read back.
     */
    private fun setReciteSuccess(reciteSuccess: Int) {

        this.reciteSuccess[1] = reciteSuccess
    }

    private fun getReciteSuccess(): Int {
        return reciteSuccess[1]
    }

    //获取背诵数据
    private fun getReciteTracks(controlInfo: PagesDTO.ControlInfoBean): List<PagesDTO.TrackInfoBean> {
        val page = mController.currentPage
        return getTrackInfoBeansForRecite(page, controlInfo)
    }

    /**
     * Returns the page tracks named in the control's comma-separated id detail, in the order of
     * that list. Empty entries are dropped ("12,,7" becomes 12 then 7), both visible and hidden
     * tracks are searched, the first match wins, and unmatched ids are skipped. The matches are
     * numbered from 1 with reciteStatus 0. A null page or a missing detail gives an empty list.
     */
    private fun getTrackInfoBeansForRecite(
        page: PagesDTO?,
        controlInfo: PagesDTO.ControlInfoBean?
    ): List<PagesDTO.TrackInfoBean> {
        val trackInfoBeans: MutableList<PagesDTO.TrackInfoBean> = ArrayList()
        if (page != null) {
            val splitIds = controlInfo?.getDetail("对象ID")?.split(",");
            val idArray: java.util.ArrayList<String>? = splitIds?.let { list ->
                controlInfo.let {
                    java.util.ArrayList<String>().apply {
                        for (s in splitIds) {
                            if (s.isNotEmpty()) {
                                this.add(s)
                            }
                        }
                    }
                }
            }
            var trackList = java.util.ArrayList<PagesDTO.TrackInfoBean>()

            // Hidden tracks are appended after the visible ones, so a visible track wins if an id
            // is present in both lists.
            if (page.track_info!=null){
                trackList.addAll(page.track_info)
            }
            if (page.hidden_track_info != null) trackList.addAll(page.hidden_track_info)


            var index = 1

            //按对象ID的顺序加载
            idArray?.forEach { id ->
                for (bean in trackList) {
                    if (TextUtils.equals(id, bean.track_id.toString())) {
                        trackInfoBeans.add(bean)
                        break
                    }
                }
            }
            for (i in 0..trackInfoBeans.size - 1) {
                trackInfoBeans[i].reciteIndex = (index++)
                trackInfoBeans[i].reciteStatus = 0
            }

        }
        return trackInfoBeans
    }

    /**
     * The only writer of leftTimes besides its initializer.
     */
    private fun updateLeftTimes(leftTimes: Int) {
        this.leftTimes = leftTimes
    }

    /**
     * Does nothing for a null block. Otherwise it places the popup over the block and shows the
     * hint text.
     */
    private fun showPop(blockView: View?) {
        if (null == blockView) return
        updatePopLayout(blockView)
        recitePop?.visibility = View.VISIBLE
        recitePopText?.text = "提示一下哦^_^"

    }

    /**
     * onSuccessClose removes the component first, then, only for the cube-camp engine, reports the
     * energy for this page's interaction 1 s later. It falls back to a count of 1 if there is no
     * score list.
     */
    private val shareAnimCallback: ScoreAnimCallback = object : ScoreAnimCallback {
        fun cartoonPunch() {}
        override fun evaluationScoreAnimatorShowing(isShowing: Boolean) {
            if (isShowing) {
                SoundEffectPlayer.getInstance().play("飞到能量球音效.mp3")

            }
        }

        override fun onSuccessClose() {
            mController.removeComponent(this@DyReciteComponent)
            CommonLogger.functionExecute(
                "onSuccessClose", "背诵成功弹框消失"
            )
            if (mController.isCubeCampEngine) {
                CommonLogger.functionExecute("onSuccessClose", "准备更新任务数据")
                MainThreadHandler.postDelayedTask({
                    val interactId = mControlInfoBean.getDetail("交互点id")
                    val energyHelper = mController.energyHelper
                    energyHelper?.handlePostEnergyBehind(
                        mController.currentPage.chaperId, mController.currentPage.id,
                        "track_recite", interactId.toSafeInt(), scores?.size ?: 1
                    )
                }, 1000)
            }
        }
    }

    /**
     * Centers the popup horizontally over the block's on-screen rect and places its bottom at the
     * block's top. A block at left 100 with width 300 and a popup width of 120 gives leftMargin
     * 190; a top of 400 and a popup height of 60 gives topMargin 340. Before the popup's first
     * layout its width and height read as 0.
     */
    private fun updatePopLayout(blockView: View) {
        val blockRect = Rect()
        blockView.getGlobalVisibleRect(blockRect)
        val layoutParamsPop: MarginLayoutParams? =
            recitePop?.layoutParams as? MarginLayoutParams
        if (null != layoutParamsPop) {
            layoutParamsPop.leftMargin =
                blockRect.left + (blockRect.width() - (recitePop?.width ?: 0)) / 2
            layoutParamsPop.topMargin = blockRect.top - (recitePop?.height ?: 0)
        }
        recitePop?.requestLayout()
    }

    /**
     * Reads the pager's top edge into topMargin and applies it to the shadow view when its params
     * are ConstraintLayout params. It runs at view setup and whenever the pager params change;
     * blocks built after that use the new value.
     */
    private fun updateReciteContainerLayout() {
        Logger2.log(TAG, Log.DEBUG, "updateReciteContainerLayout")
        topMargin = mController.pagerRectF.top.toInt()
        Logger2.log(TAG, Log.DEBUG, "topMargin===$topMargin")

        val layoutParams: MarginLayoutParams? =
            shadowView?.layoutParams as? ConstraintLayout.LayoutParams
        layoutParams?.topMargin = topMargin
        shadowView?.layoutParams = layoutParams
    }

    /**
     * Stops any playing effect before the click sound. Any of the three exit views removes the
     * component, and every click is reported to Sensors analytics.
     */
    private val onClickListener = View.OnClickListener { v ->
        SoundEffectPlayer.getInstance().stop()
        SoundEffectPlayer.getInstance().play("1_按钮点击、开关音效.mp3")
        // The subjects are nullable ids, so a view that was not found matches no branch.
        when (v.id) {
            quitImg?.id,
            quitTxt?.id,
            newReciteExit?.id,
            -> {
                mController.removeComponent(this@DyReciteComponent)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }


    companion object {
        private const val TAG = "DyReciteComponent"
        /**
         * The only message type that H handles; release() removes pending ones.
         */
        private const val MSG_SHOW_TRACK = 0
    }


}
