/*
 * Runs the follow-read mode of a book page. The user taps a track and hears its original audio
 * while the track is highlighted. After a three-second countdown the user's own reading is
 * recorded, graded and shown on a result card. Track data arrives once through a DyFollowReadEvent
 * into followReadTrackInfoList, earlier scores are merged in from a server query, and each new
 * score from the evaluation mediator is stored per sentence in the track's evaluationInfoMap and
 * reported back. onTrackClicked sets evaluationTrackInfo, currentEvaluationContentIndex and
 * currentEvaluationContent, and the playback, recording and result paths all read them. In guide
 * mode, audio completion drives the guide component's steps, and results are neither stored nor
 * reported.
 */
package diyi.book.componnet

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.RectF
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.collection.ArrayMap
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import app.audio.MagicMediaPlayHelper
import app.audio.ScreenUtils
import app.support.AppPrefs
import app.support.Logger2
import com.brirafen.common.nonView.NetJavaListener
import com.brirafen.core_evaluation.InitEvaluationHelper
import com.brirafen.core_evaluation.NewEvaluationMediator
import com.brirafen.core_evaluation.bean.EvalResult
import com.brirafen.core_evaluation.chivox.EvaluationUpdateMonitor
import com.brirafen.core_evaluation.chivox.EvaluationUtil
import com.brirafen.tools.extension.dpToPx
import com.brirafen.tools.extension.isNotNullAndNotEmpty
import com.brirafen.tools.extension.letGone
import com.brirafen.tools.extension.letVisible
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.jalrorix.greendao.entity.EvaluationInfo
import com.jalrorix.greendao.entity.EvaluationInfo.DyWordBean
import com.jalrorix.greendao.entity.EvaluationInfo.EvalInfo
import com.jalrorix.util.Utils
import core.book.adapter.DyFollowResultAdapter
import core.book.bean.DyFollowReadTrackInfo
import core.book.event.DyFollowReadEvent
import core.book.view.DyFollowReadEvaluationView
import core.book.view.DyFollowReadNewEvaluationResultView
import core.book.view.DyFollowReadViewBg
import core.book.view.DyFollowResultListView
import diyi.book.R
import diyi.book.bean.PagesDTO
import diyi.book.controller.DyBaseClickReadController
import diyi.book.controller.DyMagicClickReadController
import app.book.helper.ReciteHelper
import tracking.BookEventRecorder
import sound.SoundEffectPlayer
import jalrorix.booksdk.DyWisdomBookServiceImp
import jalrorix.booksdk.event.NewClickRefreshEvent
import jalrorix.booksdk.view.ClickReadTabView
import diyi.book.views.DyScoreGroup
import jalrorix.booksdk.view.SpringScaleInterpolator
import jalrorix.sdk.ActionHandlerHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import player.AudioPlayerFactory
import player.ExoAudioPlayer2
import player.PlayerStateCallback
import java.util.concurrent.CopyOnWriteArrayList

/**
 * initView registers this component as bgView's callback, which is how track taps on the page
 * background reach this class.
 */
class DyFollowReadComponent(context: Context?) : DyBaseComponent(context), DyFollowReadViewBg.Callback {

    /**
     * Filled only once, by the first DyFollowReadEvent that carries a list. Later events reuse the
     * same entries. The list order defines what the previous and next buttons move between, and
     * bgView receives this same list instance.
     */
    private val followReadTrackInfoList = CopyOnWriteArrayList<DyFollowReadTrackInfo>()
    /**
     * Half of the event's powerSize. It is the side of the square power icon placed on the scaled
     * track's top-right corner, and it also serves as the margin when the scaled rect is pushed
     * back inside the screen.
     */
    private var powerSize = 0f
    /**
     * Stroke width taken from the event. setRectScale uses it as an inset so a rect pushed back
     * from an edge is not clipped.
     */
    private var paintWidth = 0f
    /**
     * Width from the latest event. updateBgLayout applies it to bgView.
     */
    private var bgWidth = 0
    /**
     * True between onGuideStart and onGuideEnd. While it is set, only the guide's track reacts to
     * taps, playback completion drives guide steps, and results are not stored, reported or
     * rewarded with energy.
     */
    var guideMode: Boolean = false
    private var isGuideEnd: Boolean = false
    private var evaluationUtil: EvaluationUtil? = null
    var mediaPlayer: MagicMediaPlayHelper? = null
    private var evaluationMediator: NewEvaluationMediator? = null
    /**
     * Set by quitEvaluation so that a result still arriving from the mediator after the user left
     * is dropped in onResult. startEvaluation clears it.
     */
    private var quitFlag = false
    private var tabBg: View? = null
    var bgView: DyFollowReadViewBg? = null
    private var tabGuide: ClickReadTabView? = null
    private var tabScore: ClickReadTabView? = null
    private var tabPunch: ClickReadTabView? = null
    private var tabQuit: ClickReadTabView? = null
    private var scoreGroup: DyScoreGroup? = null
    private var evaluationResultView: DyFollowReadNewEvaluationResultView? = null
    private var evaluationResultListView: DyFollowResultListView? = null
    /**
     * The track whose result the result card shows. evaluationAgain and the card's play button use
     * it, so it must be set before either can act.
     */
    private var showingTrackInfo: DyFollowReadTrackInfo? = null
    /**
     * Set by recordPause so the next recordPlay(trackInfo) resumes instead of restarting. It is
     * cleared when the recording player reports playback state 4.
     */
    private var isPause = false
    private var exoAudioPlayer: ExoAudioPlayer2? = null
    var guideFollowComponent: DyGuideFollowComponent? = null
    /**
     * Set while a stop request is pending, so a second tap on the progress icon does not stop
     * twice. Each new evaluation resets it.
     */
    var evaluationStopping = false
    /**
     * One-shot flag from the previous/next buttons. It tells onTrackClicked to keep the sentence
     * index they chose instead of resetting it to 0.
     */
    private var preAndNextClicked = false
    /**
     * True from startEvaluation until quitEvaluation or the next evaluation() call. It decides
     * whether a tap on the progress icon starts or stops recording.
     */
    var isEvaluating = false
    /**
     * Text of the sentence being graded. It is passed to the mediator, shown in the bubble and
     * sent as track_text in the report.
     */
    private var currentEvaluationContent: String = ""
    /**
     * Zero-based position in track_contents of the sentence being graded. It is also the key in
     * evaluationInfoMap, and the server's sort value is this index plus one.
     */
    private var currentEvaluationContentIndex = 0
    private var screenWidth = 0
    private var clickAnimSet: AnimatorSet? = null
    private var shadowAnim: ValueAnimator? = null
    /**
     * Three animation frames decoded in attach. The value of animatorPower indexes into them, so
     * it must stay within 0..2.
     */
    private val powerBitmaps = arrayOfNulls<Bitmap>(3)
    /**
     * Makes the guide's track start an evaluation only once per guide run. onGuideStart clears it.
     */
    private var guideTrackClicked = false

    /**
     * One listener serves all four tabs. tab_punch has no branch here, so clicking it only plays
     * the click sound and logs.
     */
    private val touchListener: ClickReadTabView.OnTouchListener =
        object : ClickReadTabView.OnTouchSimpleListener() {
            override fun onClick(id: Int, isEnabled: Boolean) {
                super.onClick(id, isEnabled)
                Logger2.log(TAG, Log.DEBUG, "touchListener,id:$id")
                SoundEffectPlayer.instance().play("1_按钮点击、开关音效.mp3")
                if (mController == null) {
                    Logger2.logError(TAG, null, "跟读点击时mController为空")
                    return
                }
                when (id) {
                    R.id.tab_guide -> {
                        mController.showEvaluation(this@DyFollowReadComponent)
                    }

                    R.id.tab_score -> {
                        // The score tab opens the list only after scoreAndPunchTabEnabled(true),
                        // which happens once any stored or new result exists.
                        if (tabScore!!.canEnabled()) {
                            showResultListView(followReadTrackInfoList)
                        }
                    }

                    R.id.tab_quit -> {
                        mController.startAnimation()
                        BookEventRecorder.getInstance()
                            .recordClick(mContext, mController.getBookId(), "点击停止跟读",
                                mController.getCurrentPage().id.toString()
                            )
                    }
                }
            }
        }
    /**
     * Main-thread handler for the countdown ticks and the delayed auto start. Several paths call
     * removeCallbacksAndMessages(null), which also drops a pending startEvaluation.
     */
    val handler = Handler(Looper.getMainLooper())
    private var countdown = 3
    /**
     * startEvaluationCountDown shows 3 and posts this runnable. It then shows 2 after one second
     * and 1 after two seconds, and clears the text at three seconds. Recording is started by a
     * separate delayed post, not by this runnable.
     */
    private val countdownRunnable: Runnable = object : Runnable {
        override fun run() {
            Logger2.log(TAG, Log.DEBUG, "countdownRunnable")
            countdown--
            if (countdown > 0) {
                evaluationView!!.countdownText!!.setText("" + countdown)
                handler.postDelayed(this, 1000)
            } else {
                evaluationView!!.countdownText!!.setText("")
            }
        }
    }
    /**
     * Track currently being evaluated, set in onTrackClicked through findEvaluationTrackInfo. Many
     * methods dereference it with !!, so they expect a track to have been tapped first.
     */
    private var evaluationTrackInfo: DyFollowReadTrackInfo? = null
    var evaluationView: DyFollowReadEvaluationView? = null
    /**
     * A list of snapshot copies, not a map. initOriginalRectF fills it once with each track's id
     * and unscaled rects, and resetOriginalRectF uses it to undo scaling.
     */
    private val followReadOriginalRectMap = CopyOnWriteArrayList<DyFollowReadTrackInfo>()

    /**
     * Listens to the controller's shared media player. End and error both go to onPlayEndOrError,
     * so a failed playback of the original audio still moves on to the recording countdown.
     */
    private val mediaPlayUpdateMonitorCallback: MagicMediaPlayHelper.PlayListener =
        object : MagicMediaPlayHelper.PlayListener() {
            override fun onPlayEnd() {
                Logger2.log(TAG, Log.DEBUG, "mediaPlayUpdateMonitorCallback onPlayEnd")
                onPlayEndOrError()
            }

            override fun onPlayError() {
                Logger2.log(TAG, Log.DEBUG, "mediaPlayUpdateMonitorCallback onPlayError")
                onPlayEndOrError()
            }
        }
    /**
     * onResult is ignored after a quit. An engine error, a cancel and a timeout all lead to
     * showEvaluationError, which acts only while the recording panel is visible.
     */
    private val evaluationUpdateMonitorCallback: EvaluationUpdateMonitor.EvaluationUpdateMonitorCallback =
        object : EvaluationUpdateMonitor.EvaluationUpdateMonitorCallback() {
            override fun onInitResult(success: Boolean, code: Int, msg: String?) {}
            override fun onResult(result: Any?) {
                if (quitFlag) {
                    return
                }
                handleEvaluationResult(result)
            }

            override fun onEvalErr(error_code: Int, error_detail_msg: String?) {
                showEvaluationError()
            }

            override fun onCanceled() {
                showEvaluationError()
            }

            override fun onEvalTimeout() {
                showEvaluationError()
            }

            override fun onRecordStop() {}
            override fun onResultEngine(result: Any?) {}
        }
    /**
     * Prepares and shows the recording panel. Outside guide mode, the sentence bubble appears only
     * for split tracks past their first sentence, because those skip the original audio. Other
     * tracks hide the content group here and show the bubble later from onPlayEndOrError. Once the
     * panel is visible, onTrackClicked ignores taps and showEvaluationError is allowed to act.
     */
    private val evaluationViewShowRunnable: Runnable = object : Runnable {
        override fun run() {
            Logger2.log(TAG, Log.DEBUG, "evaluationViewShowRunnable")
            if (!guideMode) {
                if (evaluationTrackInfo!!.trackInfoBean.is_split == 1 && currentEvaluationContentIndex != 0) {
                    //显示气泡
                    evaluationViewBubble()
                } else {
                    evaluationView!!.contentGroup!!.visibility = View.INVISIBLE
                }
            }
            evaluationView!!.ivProgress!!.visibility = View.VISIBLE
            evaluationView!!.countdownText!!.setText("")
            evaluationView!!.tvTitle!!.visibility = View.VISIBLE
            evaluationView!!.tvTitle!!.text = "点击开始录音"
            evaluationView!!.lottieView!!.visibility = View.VISIBLE
            evaluationView!!.lottieViewRight!!.visibility = View.VISIBLE
            evaluationView!!.recordingView!!.showCountDown()
            evaluationView!!.recordingView!!.bgCircleHighLight(false)
            // tapping the progress icon starts recording, or stops a running one
            evaluationView!!.setOnEvaluationProgressIconClickListener {
                if (isEvaluating) {
                    if (!evaluationStopping) {
                        stopEvaluation()
                    }
                } else {
                    // Clearing the handler cancels the auto start posted by
                    // startEvaluationCountDown, so a manual tap does not lead to a second
                    // startEvaluation.
                    handler.removeCallbacksAndMessages(null)
                    startEvaluation()
                }
            }
            // Both quit controls share quitEvaluation, which stops any running recording and
            // resets highlight, tabs and pending callbacks.
            evaluationView!!.quitImg!!
                .setOnClickListener { quitEvaluation() }
            evaluationView!!.quitTxt!!
                .setOnClickListener { quitEvaluation() }
            evaluationView!!.visibility = View.VISIBLE
        }
    }

    /**
     * Loads earlier follow-read results for the current page and section. Each kind-1 record
     * becomes a per-sentence EvaluationInfo on the matching track, then every scored track gets
     * its average and bgView redraws. Network errors are ignored, so tracks just appear unscored.
     */
    private fun dataReq() {
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["bookid"] = mController.getBookId()
        map["page_id"] = mController.getCurrentPage().id
        map["section_id"] = mController.getCurrentPage().sectionIdDefault0
        //跟读评测流水查询
        mController.getWisdomComponentVm()
            .followEvalGetResultVM(map, object : NetJavaListener<JsonObject> {
                override fun onSuccess(responseBody: JsonObject) {
                    if (responseBody.has("retcode") && responseBody["retcode"].asString == "SUCC" && responseBody.has(
                            "data")
                    ) {
                        val eval_lst = Gson().fromJson<ArrayList<EvaluationInfo>>(
                            responseBody["data"].asJsonArray,
                            object : TypeToken<ArrayList<EvaluationInfo?>?>() {}.type
                        )
                        // The tabs are enabled as soon as any record comes back, even if no record
                        // matches a track on this page.
                        if (eval_lst != null && eval_lst.isNotEmpty()) {
                            scoreAndPunchTabEnabled(true)
                        }
                        for (evaluationInfo in eval_lst) {
                            // Only eval_kind 1 is handled, which is the kind that
                            // evaluationResultReport sends.
                            if (evaluationInfo.eval_kind == 1) {
                                for (followReadTrackInfo in followReadTrackInfoList) {
                                    if (followReadTrackInfo.trackInfoBean.track_id.toString() == evaluationInfo.track_id) {
                                        val eval =
                                            DyFollowReadTrackInfo.EvaluationInfo()
                                        eval.score = evaluationInfo.total_score
                                        mController.getReciteHelper()
                                        eval.scoreDetail =
                                            ReciteHelper.joinDyScores(evaluationInfo.eval_info[0].detail as List<EvaluationInfo.DyWordBean?>?)
                                        mController.getReciteHelper()
                                        eval.wordDetail =
                                            ReciteHelper.joinDyWords(evaluationInfo.eval_info[0].detail as List<EvaluationInfo.DyWordBean?>?)
                                        eval.words = evaluationInfo.eval_info[0].detail
                                        eval.integrity = evaluationInfo.eval_info[0].integrity.toFloat()
                                        eval.fluencyOverall = evaluationInfo.eval_info[0].fluency.toFloat()
                                        eval.accuracy = evaluationInfo.eval_info[0].pron.toFloat()
                                        eval.audioPath = evaluationInfo.eval_info[0].audio_url
                                        eval.evaluationEd = true
                                        if (followReadTrackInfo.evaluationInfoMap == null) {
                                            followReadTrackInfo.evaluationInfoMap = HashMap()
                                        }
                                        // sort is the one-based sentence number, so sort 3 is
                                        // stored at key 2. Values of 0 or below go to key 0, which
                                        // covers non-split tracks.
                                        if (evaluationInfo.sort > 0) {
                                            followReadTrackInfo.evaluationInfoMap[evaluationInfo.sort - 1] =
                                                eval
                                        } else {
                                            followReadTrackInfo.evaluationInfoMap[0] = eval
                                        }
                                    }
                                }
                            }
                        }
                        // Sums every stored sentence score and divides by the track's sentence
                        // count using integer division, so unscored sentences count as zero. For
                        // example, a 3-sentence track with 80 and 90 stored gives 170 / 3 = 56.
                        for (followReadTrackInfo in followReadTrackInfoList) {
                            if (followReadTrackInfo.evaluationInfoMap != null && !followReadTrackInfo.evaluationInfoMap.isEmpty()) {
                                followReadTrackInfo.evaluationEd = true
                                var score = 0
                                for (evaluationInfoEntry in followReadTrackInfo.evaluationInfoMap.entries) {
                                    score += evaluationInfoEntry.value.score
                                }
                                followReadTrackInfo.scoreAverage =
                                    score / followReadTrackInfo.trackInfoBean.track_contents.size
                            }
                        }
                        bgView!!.invalidate()
                    }
                }

                override fun onError(e: Throwable) {}
            })
    }

    /**
     * Starts one attempt for evaluationTrackInfo. It resets the recording flags, closes any result
     * card, hides the page widgets and slides the tabs away. In guide mode it only plays the
     * original audio with the highlight, and onPlayEndOrError drives the next steps.
     */
    private fun evaluation(url: String) {
        isEvaluating = false
        evaluationStopping = false
        stopResultShowing()
        bgView!!.hideEvaluationWidgets()
        setTabShowing(false)
        if (guideMode) {
            mediaPlayer?.playAudio(url)
            trackHighLightAnim()
            return
        }
        // 判断音频评测，还是句子评测
        if (evaluationTrackInfo!!.trackInfoBean.is_split == 1 && currentEvaluationContentIndex != 0) {
            showEvaluationView()
            // Posted after showEvaluationView's runnable on the same view queue, so the panel's
            // text is reset before the countdown writes 3 into it.
            evaluationView!!.post(Runnable { startEvaluationCountDown() })
        } else {
            mediaPlayer?.playAudio(url)
            trackHighLightAnim()
            showEvaluationView()
        }
    }

    /**
     * Repeats the whole flow for the shown track, including its original audio when one is played.
     * The sentence index is left as it is, so the same sentence is graded again. Nothing happens
     * when no result is shown.
     */
    private fun evaluationAgain() {
        Logger2.log(TAG, Log.DEBUG, "evaluationAgain : $showingTrackInfo")
        if (showingTrackInfo != null) {
            val url = showingTrackInfo!!.trackInfoBean.track_url
            evaluation(url)
        }
    }

    /**
     * Sends one EvaluationInfo, holding one EvalInfo, built from trackInfo's summary fields, which
     * handleEvaluationResult has just updated. sort is written only for split tracks, and the
     * caller passes the sentence index plus one. The server response is ignored either way.
     */
    private fun evaluationResultReport(
        trackInfo: DyFollowReadTrackInfo,
        sort: Int
    ) {
        val evalInfo =
            EvalInfo()
        evalInfo.audio_url = trackInfo.audioPath
        //测评用text
        evalInfo.track_text = currentEvaluationContent
        evalInfo.track_id = trackInfo.trackInfoBean.track_id.toString()
        evalInfo.score = trackInfo.score
        evalInfo.pron = trackInfo.accuracy.toInt()
        evalInfo.fluency = trackInfo.fluencyOverall.toInt()
        evalInfo.integrity = trackInfo.integrity.toInt()
        evalInfo.is_split = trackInfo.trackInfoBean.is_split
        val list = ArrayList<DyWordBean>()
        for (wordBean in trackInfo.evalResult.detail) {
            val dyWordBean = DyWordBean()
            dyWordBean.score = (wordBean.score.toInt())
            // English lessons report the engine's word and other lessons report chWord, the same
            // choice handleEvaluationResult makes for display.
            dyWordBean.word =
                if (mController.isEnglishLesson()) wordBean.word else wordBean.chWord
            list.add(dyWordBean)
        }
        evalInfo.detail = list
        val evalInfoList = ArrayList<EvalInfo>()
        evalInfoList.add(evalInfo)
        val evaluationInfo =
            EvaluationInfo()
        evaluationInfo.bookid = mController.getBookId()
        evaluationInfo.page_id = mController.getCurrentPage().id
        evaluationInfo.track_id = trackInfo.trackInfoBean.track_id.toString()
        evaluationInfo.total_score = trackInfo.score
        evaluationInfo.eval_info = evalInfoList
        if (trackInfo.trackInfoBean.is_split == 1) {
            evaluationInfo.sort = sort
        }
        evaluationInfo.eval_kind = 1
        // Timestamp in whole seconds since the epoch.
        evaluationInfo.eval_timestamp = System.currentTimeMillis() / 1000
        val evaluationInfoList = ArrayList<EvaluationInfo>()
        evaluationInfoList.add(evaluationInfo)
        //调用api
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["bookid"] = mController.getBookId()
        map["section_id"] = mController.getCurrentPage().sectionIdDefault0
        map["data"] = evaluationInfoList
        //提交评测流水
        mController.getWisdomComponentVm()
            .followEvalReportVM(map, object : NetJavaListener<JsonObject> {
                override fun onSuccess(responseBody: JsonObject) {}
                override fun onError(e: Throwable) {}
            }
            )
    }

    /**
     * Only the closing case acts: the tabs slide back when the result card closes.
     */
    private fun evaluationResultShowing(showing: Boolean) {
        Logger2.log(TAG, Log.DEBUG, "evaluationResultShowing showing: $showing")
        if (!showing) {
            setTabShowing(true)
        }
    }

    /**
     * 显示气泡
     */
    fun evaluationViewBubble() {
        // Unlike evaluationViewShowRunnable, this shows the bubble for any split track, including
        // its first sentence. Non-split tracks keep the content group hidden.
        if (evaluationTrackInfo != null) {
            val info = evaluationTrackInfo!!.trackInfoBean
            if (info != null && info.is_split == 1) {
                val group = evaluationView!!.contentGroup!!
                group.visibility = View.VISIBLE
                evaluationView!!.tvContent!!.text = currentEvaluationContent
                return
            }
        }
        evaluationView!!.contentGroup!!.visibility = View.INVISIBLE
    }

    /**
     * View bounds as reported by left/top/right/bottom, which are relative to the view's parent.
     */
    private fun getChooseViewRect(view: View): RectF {
        return RectF(
            view.left.toFloat(), view.top.toFloat(),
            view.right.toFloat(), view.bottom.toFloat()
        )
    }

    /**
     * Returns the track only when it has a stored result for the current sentence index. In that
     * case it copies that sentence's stored details onto the track's own fields, so
     * showEvaluationResult(track) can read them. An unknown id, or a sentence not yet scored,
     * returns null, and the loop stops at the first matching id.
     */
    private fun getEvaluationInfo(id: Int): DyFollowReadTrackInfo? {
        Logger2.log(TAG, Log.DEBUG, "getEvaluationInfo:$id")
        if (followReadTrackInfoList.size > 0) {
            for (trackInfo in followReadTrackInfoList) {
                if (id == trackInfo.trackInfoBean.track_id) {
                    if (trackInfo.evaluationInfoMap != null && trackInfo.evaluationInfoMap[currentEvaluationContentIndex] != null) {
                        val evaluationInfo =
                            trackInfo.evaluationInfoMap[currentEvaluationContentIndex]!!
                        trackInfo.evalResult = evaluationInfo.evalResult
                        mController.getReciteHelper()
                        trackInfo.scoreDetail =
                            ReciteHelper.joinDyScores(evaluationInfo.words as List<EvaluationInfo.DyWordBean?>?)
                        mController.getReciteHelper()
                        trackInfo.wordDetail =
                            ReciteHelper.joinDyWords(evaluationInfo.words as List<EvaluationInfo.DyWordBean?>?)
                        trackInfo.integrity = evaluationInfo.integrity
                        trackInfo.fluencyOverall = evaluationInfo.fluencyOverall
                        trackInfo.accuracy = evaluationInfo.accuracy
                        trackInfo.localPath = evaluationInfo.localPath
                        trackInfo.audioPath = evaluationInfo.audioPath
                        return trackInfo
                    }
                    return null
                }
            }
        }
        return null
    }

    /**
     * A null result, an "exception" type or any type other than "success" shows the error card. On
     * success it builds the word list. Outside guide mode it also stores the sentence result,
     * updates the track summary, reports it and sets up the previous/next buttons, and in every
     * case it shows the result card.
     */
    private fun handleEvaluationResult(obj: Any?) {
        Logger2.log(TAG, Log.DEBUG, "handleEvaluationResult")
        if (obj == null) {
            Logger2.log(TAG, Log.INFO, "onResult result is null")
            this@DyFollowReadComponent.showEvaluationError()
            return
        }
        val result = obj as EvalResult
        Logger2.log(TAG, Log.DEBUG, "onResult : $result")
        // Runs before the type checks, so the action callback also sees exception results.
        ActionHandlerHelper.actionCallbackFollow(mController, result, currentEvaluationContent)
        if (TextUtils.equals(result.result_type, "exception")) {
            Logger2.log(TAG, Log.INFO, "onResult result_type is exception")
            this@DyFollowReadComponent.showEvaluationError()
            return
        }
        if ("success" == result.result_type) {
            evaluationView!!.hide()
            val wortList =
                ArrayList<DyWordBean>()
            if (result.detail.isNotNullAndNotEmpty()) {
                for (wordBean in result.detail) {
                    var word: String? = wordBean.word
                    if (!mController.isEnglishLesson()) {
                        word = wordBean.chWord
                    } else if (evaluationUtil != null) {
                        val sourceMap: ArrayMap<String, String> = evaluationUtil!!.sourceMap
                        for (key in sourceMap.keys) {
                            if (TextUtils.equals(key, wordBean.word)) {
                                word = sourceMap[key]
                            }
                        }
                    }
                    val score = wordBean.score
                    wortList.add(DyWordBean(word, score.toInt()))
                }
            }
            if (!guideMode) {
                if (evaluationTrackInfo != null) {
                    if (evaluationTrackInfo!!.trackInfoBean != null) {
                        val evaluationInfo =
                            DyFollowReadTrackInfo.EvaluationInfo()
                        evaluationInfo.score = (result.score.toInt())
                        mController.getReciteHelper()
                        evaluationInfo.scoreDetail =
                            ReciteHelper.joinDyScores(wortList)
                        mController.getReciteHelper()
                        evaluationInfo.wordDetail =
                            ReciteHelper.joinDyWords(wortList)
                        evaluationInfo.words = wortList
                        evaluationInfo.integrity = result.integrity
                        evaluationInfo.fluencyOverall = result.fluency
                        evaluationInfo.accuracy = result.pron
                        evaluationInfo.localPath = result.localpath
                        evaluationInfo.evaluationEd = true
                        if (evaluationTrackInfo!!.evaluationInfoMap == null) {
                            evaluationTrackInfo!!.evaluationInfoMap =
                                HashMap()
                        }
                        // A new attempt at the same sentence replaces the earlier result in the
                        // map.
                        evaluationTrackInfo!!.evaluationInfoMap[currentEvaluationContentIndex] =
                            evaluationInfo
                        evaluationTrackInfo!!.evalResult = result
                        // score becomes the latest sentence's score, while scoreAverage is the sum
                        // of stored scores divided by the sentence count. For example, with 2
                        // sentences where only the first is stored at 70, the average is 35.
                        // Storing 90 for the second raises it to 160 / 2 = 80.
                        var score = 0
                        for (evaluationInfoEntry in evaluationTrackInfo!!.evaluationInfoMap.entries) {
                            score += evaluationInfoEntry.value.score
                        }
                        evaluationTrackInfo!!.score = (result.score.toInt())
                        evaluationTrackInfo!!.scoreAverage =
                            score / evaluationTrackInfo!!.trackInfoBean.track_contents.size
                        mController.getReciteHelper()
                        evaluationTrackInfo!!.scoreDetail =
                            ReciteHelper.joinDyScores(wortList)
                        mController.getReciteHelper()
                        evaluationTrackInfo!!.wordDetail =
                            ReciteHelper.joinDyWords(wortList)
                        evaluationTrackInfo!!.integrity = result.integrity
                        evaluationTrackInfo!!.fluencyOverall = result.fluency
                        evaluationTrackInfo!!.accuracy = result.pron
                        evaluationTrackInfo!!.localPath = result.localpath
                        // audioPath is also set to the local recording, so playback from the
                        // result card plays this attempt.
                        evaluationTrackInfo!!.audioPath = result.localpath
                        evaluationTrackInfo!!.evaluationEd = true
                    }
                }
                // Set before the report and the card, so the card, evaluationAgain and playRecord
                // refer to this track.
                showingTrackInfo = evaluationTrackInfo
                evaluationResultReport(
                    evaluationTrackInfo!!,
                    currentEvaluationContentIndex + 1
                )
            }
            bgView!!.showEvaluationWidgets(true, false)
            // The success path inflates with false, while showEvaluationError inflates with true.
            evaluationResultView!!.inflate(false)
            // The no-argument overload binds showingTrackInfo and sets which controls are visible.
            // The overload below then fills in the word scores.
            showEvaluationResult()
            showEvaluationResult(wortList, result)
            if (!guideMode) {
                // Previous/next states are computed only outside guide mode, where those buttons
                // are visible.
                preAndNext()
                scoreAndPunchTabEnabled(true)
            }
        } else {
            this@DyFollowReadComponent.showEvaluationError()
        }
    }

    /**
     * Creates a separate player for the user's recordings, apart from the controller's player used
     * for the original audio. When it reports state 4, the pause flag is cleared and both result
     * views are told to refresh their play indicators.
     */
    private fun initAudioPlayer() {
        AudioPlayerFactory()
        exoAudioPlayer = AudioPlayerFactory.create(mContext)
        if (exoAudioPlayer != null) {
            exoAudioPlayer!!.setPlayerCallBack(object : PlayerStateCallback() {
                override fun playStateChange(playWhenReady: Boolean, playbackState: Int) {
                    super.playStateChange(playWhenReady, playbackState)
                    if (playbackState == 4) {
                        isPause = false
                        if (evaluationResultView != null) {
                            evaluationResultView!!.updatePlayStatus(false)
                        }
                        if (evaluationResultListView != null) {
                            evaluationResultListView!!.notifyPlayerStatus()
                        }
                    }
                }
            })
        }
    }

    /**
     * Takes the snapshot only when none exists. It copies values into new RectF objects, so later
     * in-place scaling of the live rects does not change the copy. Each snapshot keeps only the
     * track id and the two rects.
     */
    private fun initOriginalRectF() {
        if (followReadOriginalRectMap.size == 0) {
            for (trackInfo in followReadTrackInfoList) {
                val trackRectF = RectF()
                trackRectF.set(trackInfo.trackRect)
                val bmpRectF = RectF()
                bmpRectF.set(trackInfo.bmpDstRect)
                val originalTrackInfo =
                    DyFollowReadTrackInfo()
                originalTrackInfo.trackRect = trackRectF
                originalTrackInfo.bmpDstRect = bmpRectF
                val bean =
                    PagesDTO.TrackInfoBean()
                bean.track_id = trackInfo.trackInfoBean.track_id
                originalTrackInfo.trackInfoBean = bean
                followReadOriginalRectMap.add(originalTrackInfo)
            }
        }
    }

    /**
     * In guide mode, the end of guide voice 2 is ignored. The end of voice 3 hides the guide,
     * opens the panel and falls through to the countdown, because its asset url fails the
     * non-asset check below. Other asset audio is ignored. When a track's own audio ends, guide
     * step 2 is shown and the countdown does not start.
     */
    private fun onPlayEndOrError() {
        if (guideMode) {
            if (mController.getMediaPlayer().playingUrl == "file:///android_asset/guid_follow_read_voice/guid_follow_read_voice2.mp3") {
                return
            } else if (mController.getMediaPlayer().playingUrl == "file:///android_asset/guid_follow_read_voice/guid_follow_read_voice3.mp3") {
                guideFollowComponent!!.hideGuide()
                showEvaluationView()
            } else if (mController.getMediaPlayer().playingUrl.startsWith("file:///android_asset")) {
                return
            }
            if (!mController.getMediaPlayer().playingUrl.startsWith("file:///android_asset")) {
                guideFollowComponent!!.showGuide2()
                trackHighLightAnimCancel()
                return
            }
        }
        // Split tracks lose their single-click highlight before recording, while other tracks stay
        // drawn as highlighted without the pulse.
        if (evaluationTrackInfo?.trackInfoBean?.is_split == 1) {
            trackHighLightAnimCancelAndUnhighlight()
        } else {
            trackHighLightAnimCancel()
        }
        //显示气泡
        evaluationViewBubble()
        // Posted so it runs after any panel setup already queued on the view.
        evaluationView!!.post(Runnable { startEvaluationCountDown() })
    }

    /**
     * Previous is disabled only at the first sentence of the first track, and next only at the
     * last sentence of the last track. For example, if the last track has 3 sentences, next is
     * disabled at index 2 of that track. All other positions get the enabled colour and icon. The
     * method reads the first and last list entries, so the list must not be empty.
     */
    private fun preAndNext() {
        //上一首
        if (followReadTrackInfoList[0].trackInfoBean.track_id == evaluationTrackInfo?.trackInfoBean?.track_id
            &&
            (currentEvaluationContentIndex
                    == 0)
        ) {
            evaluationResultView!!.preEvaluation.isEnabled = false
            evaluationResultView!!.preEvaluation.setTextColor(
                Color.parseColor("#D7D7D7")
            )
            evaluationResultView!!.preEvaluation.setCompoundDrawablesWithIntrinsicBounds(
                mContext.getDrawable(R.drawable.icon_follow_read_evaluation_pre_grey),
                null,
                null,
                null
            )
        } else {
            evaluationResultView!!.preEvaluation.isEnabled = true
            evaluationResultView!!.preEvaluation.setTextColor(Color.parseColor("#FCAF49"))
            evaluationResultView!!.preEvaluation.setCompoundDrawablesWithIntrinsicBounds(
                mContext.getDrawable(R.drawable.icon_follow_read_evaluation_pre),
                null,
                null,
                null
            )
        }
        //下一首
        if (followReadTrackInfoList[followReadTrackInfoList.size - 1].trackInfoBean.track_id == evaluationTrackInfo?.trackInfoBean?.track_id
            &&
            (currentEvaluationContentIndex
                    == followReadTrackInfoList[followReadTrackInfoList.size - 1].trackInfoBean.track_contents.size - 1)
        ) {
            evaluationResultView!!.nextEvaluation.isEnabled = false
            evaluationResultView!!.nextEvaluation.setTextColor(Color.parseColor("#D7D7D7"))
            evaluationResultView!!.nextEvaluation.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                mContext.getDrawable(R.drawable.icon_follow_read_evaluation_next_grey),
                null
            )
        } else {
            evaluationResultView!!.nextEvaluation.isEnabled = true
            evaluationResultView!!.nextEvaluation.setTextColor(Color.parseColor("#FCAF49"))
            evaluationResultView!!.nextEvaluation.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                mContext.getDrawable(R.drawable.icon_follow_read_evaluation_next),
                null
            )
        }
    }

    /**
     * Leaves the recording panel. It stops the mediator if recording, returns the rect to scale 1,
     * clears highlight and shadow, and brings the tabs back. It also stops all audio and drops a
     * pending countdown or auto start. quitFlag discards any result still on its way, and
     * evaluationTrackInfo must be set.
     */
    fun quitEvaluation() {
        quitFlag = true
        evaluationView!!.hide()
        if (isEvaluating) {
            evaluationMediator?.stopEvaluation()
            evaluationMediator?.cancelEvaluationTimeOut()
            isEvaluating = false
            evaluationStopping = false
        }
        bgView!!.showEvaluationWidgets(true, false)
        trackHighLightAnimCancel()
        setRectScale(evaluationTrackInfo!!, 1f)
        bgView!!.setSingleClicking(null)
        bgView!!.setShadowRectF(null, 0)
        setTabShowing(true)
        mediaPlayer?.stop()
        SoundEffectPlayer.instance().stop()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Only the recording player is paused. isPause makes the next recordPlay(trackInfo) call
     * resume.
     */
    private fun recordPause() {
        Logger2.log(TAG, Log.DEBUG, "recordPause")
        isPause = true
        if (exoAudioPlayer != null) {
            exoAudioPlayer!!.playPause()
        }
    }

    /**
     * Plays the local recording when a path exists, otherwise the server audio url. When paused it
     * toggles playPause to resume; otherwise it starts the chosen path from the beginning.
     */
    private fun recordPlay(trackInfo: DyFollowReadTrackInfo) {
        Logger2.log(TAG, Log.DEBUG, "recordPlay: $trackInfo")
        val path = if (TextUtils.isEmpty(trackInfo.localPath)) trackInfo.audioPath else trackInfo.localPath
        if (isPause) {
            if (exoAudioPlayer != null) {
                exoAudioPlayer!!.playPause()
            }
        } else {
            exoAudioPlayer?.play(Uri.parse(path))
        }
    }

    /**
     * Restores each track's rects from the snapshot with a matching track_id. It copies values
     * into the existing RectF objects, so bgView, which holds the same list and objects, draws the
     * restored sizes.
     */
    private fun resetOriginalRectF() {
        for (trackInfo in followReadTrackInfoList) {
            val trackRect = trackInfo.trackRect
            val bmpDstRect = trackInfo.bmpDstRect
            val id = trackInfo.trackInfoBean.track_id
            if (followReadOriginalRectMap.size > 0) {
                for (i in 0 until followReadOriginalRectMap.size) {
                    if (followReadOriginalRectMap[i].trackInfoBean.track_id == id) {
                        trackRect.set(followReadOriginalRectMap[i].trackRect)
                        bmpDstRect.set(followReadOriginalRectMap[i].bmpDstRect)
                        break
                    }
                }
            }
        }
    }

    /**
     * Enables the punch tab together with the score tab, although setTabShowing never toggles the
     * punch tab.
     */
    private fun scoreAndPunchTabEnabled(enabled: Boolean) {
        tabScore!!.enabled(enabled)
        tabPunch!!.enabled(enabled)
    }

    /**
     * Sets bmpDstRect to trackInfoBean.trackRect grown around its centre by scale. For example, a
     * 100x40 rect at scale 1.2 gives scaleW = 100 * 0.2 / 2 = 10 and scaleH = 4, so it becomes
     * 120x48. Scale 1 restores the original size. The rect is then pushed inside the screen and
     * the power icon is placed. Without originalRect the method does nothing.
     */
    private fun setRectScale(trackInfo: DyFollowReadTrackInfo, scale: Float) {
        Logger2.log(TAG, Log.DEBUG, "setRectScale")
        if (trackInfo.trackInfoBean?.originalRect == null) {
            return
        }
        val scaleRectF = trackInfo.bmpDstRect
        scaleRectF.set(trackInfo.trackInfoBean.trackRect)
        val scaleW = scaleRectF.width() * (scale - 1) / 2
        val scaleH = scaleRectF.height() * (scale - 1) / 2
        scaleRectF.left = scaleRectF.left - scaleW
        scaleRectF.top = scaleRectF.top - scaleH
        scaleRectF.right = scaleRectF.right + scaleW
        scaleRectF.bottom = scaleRectF.bottom + scaleH
        val w = scaleRectF.width()
        val h = scaleRectF.height()
        //防止滑动到左侧或右侧后，背景显示不全
        if (scaleRectF.left < 0) {
            scaleRectF.left = paintWidth
            scaleRectF.right = paintWidth + w
        }
        if (scaleRectF.top < powerSize / 2) {
            scaleRectF.top = paintWidth + powerSize / 2
            scaleRectF.bottom = scaleRectF.top + h
        }
        if (scaleRectF.right > screenWidth - paintWidth - powerSize / 2) {
            scaleRectF.right = screenWidth - paintWidth - powerSize / 2
            scaleRectF.left = scaleRectF.right - w
        }
        // The power icon is a square of side powerSize centred on the scaled rect's top-right
        // corner.
        val powerRect = trackInfo.powerRect
        powerRect.left = scaleRectF.right - powerSize / 2
        powerRect.top = scaleRectF.top - powerSize / 2
        powerRect.right = scaleRectF.right + powerSize / 2
        powerRect.bottom = scaleRectF.top + powerSize / 2
        trackInfo.powerRect = powerRect
        bgView!!.setSingleClicking(trackInfo)
    }

    /**
     * Acts only while the recording panel is visible, so errors arriving after the panel is hidden
     * change nothing. It shows the result card in its error form and undoes the highlight and
     * scaling of the current track.
     */
    private fun showEvaluationError() {
        Logger2.log(TAG, Log.DEBUG, "showEvaluationError")
        if (evaluationView!!.visibility == View.VISIBLE) {
            evaluationView!!.hide()
            bgView!!.showEvaluationWidgets(true, false)
            evaluationResultView!!.inflate(true)
            showEvaluationResult()
            trackHighLightAnimCancel()
            setRectScale(evaluationTrackInfo!!, 1f)
            bgView!!.setSingleClicking(null)
            bgView!!.setShadowRectF(null, 0)
        }
    }

    /**
     * Binds showingTrackInfo to the card and shows it. Guide mode hides the navigation, recording,
     * total-score and retry controls, and normal mode shows them again.
     */
    private fun showEvaluationResult() {
        Logger2.log(TAG, Log.DEBUG, "showEvaluationResult")
        evaluationResultView!!.setTrackInfo(showingTrackInfo)
        evaluationResultView!!.show(true)
        if (guideMode) {
            evaluationResultView!!.preEvaluation?.let { it.letGone() }
            evaluationResultView!!.nextEvaluation?.let { it.letGone() }
            evaluationResultView!!.evaluationRecordLayout?.let { it.letGone() }
            evaluationResultView!!.evaluationScoreAllLayout?.let { it.letGone() }
            evaluationResultView!!.evaluationAgainLayout?.let { it.letGone() }
        } else {
            evaluationResultView!!.preEvaluation?.let { it.letVisible() }
            evaluationResultView!!.nextEvaluation?.let { it.letVisible() }
            evaluationResultView!!.evaluationRecordLayout?.let { it.letVisible() }
            evaluationResultView!!.evaluationScoreAllLayout?.let { it.letVisible() }
            evaluationResultView!!.evaluationAgainLayout?.let { it.letVisible() }
        }
    }

    /**
     * The panel's content is set up in a posted runnable. Any countdown posted afterwards on the
     * same view runs after it.
     */
    private fun showEvaluationView() {
        evaluationView!!.setEvaluationLoadingShowing(false)
        evaluationView!!.post(evaluationViewShowRunnable)
    }

    /**
     * Items in the list play through the EvaluationInfo overload of recordPlay, which decides by
     * the item's isPlaying flag.
     */
    private fun showResultListView(list: CopyOnWriteArrayList<DyFollowReadTrackInfo>) {
        Logger2.log(TAG, Log.DEBUG, "showResultListView")
        evaluationResultListView!!.inflate(object :
            DyFollowResultAdapter.OnItemPlayListener {
            override fun onItemPlay(eval: DyFollowReadTrackInfo.EvaluationInfo) {
                recordPlay(eval)
            }
        })
        evaluationResultListView!!.show()
        evaluationResultListView!!.setData(list, true)
    }

    /**
     * Shows the tab background. If the guide preference is not yet set, it opens the guide through
     * the controller after 500 ms. The tabs start disabled until dataReq or a new result enables
     * them.
     */
    private fun start() {
        Logger2.log(TAG, Log.DEBUG, "start")
        tabBg!!.visibility = View.VISIBLE
        if (!AppPrefs.isDyGuidFollowRead(mContext)) {
            //进页面时，自动弹出指导弹框
            val updateTime = 500
            getView().postDelayed(
                {
                    mController.showEvaluation(this@DyFollowReadComponent)
                }, updateTime.toLong()
            )
        }
        //跟读tab是否显示
        scoreAndPunchTabEnabled(false)
        setTabShowing(true)
    }

    /**
     * Starts recording the current sentence. It stops the track animation, switching split tracks
     * fully off, and puts the panel into recording state. It then starts the mediator with
     * currentEvaluationContent and runs the panel's countdown for the mediator's maximum duration.
     * evaluationMediator must already exist, which attach ensures.
     */
    fun startEvaluation() {
        quitFlag = false
        isEvaluating = true
        evaluationStopping = false
        if (evaluationTrackInfo?.trackInfoBean?.is_split == 1) {
            trackHighLightAnimCancelAndUnhighlight()
        } else {
            trackHighLightAnimCancel()
        }
        val recordingView = evaluationView!!.recordingView!!
        recordingView.bgCircleHighLight(true)
        evaluationView!!.showCountDownView()
        evaluationView!!.tvTitle!!.text = "点击结束录音"
        evaluationMediator!!.startEvaluation(currentEvaluationContent, 0, false, false, "", -1)
        evaluationView!!.startCountDown(evaluationMediator!!.getMaxEvaluationDuration())
    }

    /**
     * Shows 3 immediately, with ticks at 1 s and 2 s showing 2 and 1 and the text cleared at 3 s.
     * Recording starts by itself at 3 * 1000 + 1200 = 4200 ms. Earlier callbacks are cleared first
     * so two countdowns never overlap.
     */
    private fun startEvaluationCountDown() {
        //音频评测
        countdown = 3
        evaluationView!!.countdownText!!.setText("" + countdown)
        SoundEffectPlayer.instance().play("start_evalution.mp3")
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(countdownRunnable, 1000)
        handler.postDelayed({ startEvaluation() }, 1000 * 3 + 1200L)
    }

    /**
     * Only requests the stop. The graded result arrives later through onResult or an error
     * callback.
     */
    fun stopEvaluation() {
        Logger2.log(TAG, Log.DEBUG, "stopEvaluation")
        evaluationStopping = true
        if (evaluationMediator != null) {
            evaluationMediator!!.stopEvaluation()
            evaluationMediator!!.cancelEvaluationTimeOut()
        }
    }

    /**
     * Closes the result card so a new attempt starts without it.
     */
    private fun stopResultShowing() {
        Logger2.log(TAG, Log.DEBUG, "stopResultShowing")
        evaluationResultView!!.cancel()
    }

    /**
     * Plays two animations together: a 500 ms spring from scale 1 to maxScale, and an endless
     * one-second cycle of power frames. The five keyframes 0,1,2,2,2 are spaced 250 ms apart, so
     * frame 0 shows for the first 250 ms, frame 1 for the next 250 ms and frame 2 for the last 500
     * ms. When the scale finishes without being cancelled, an endless shadow pulse starts.
     */
    private fun trackHighLightAnim() {
        Logger2.log(TAG, Log.DEBUG, "trackHighLightAnim")
        val animatorScale =
            ValueAnimator.ofFloat(1f, evaluationTrackInfo!!.trackInfoBean.maxScale)
        animatorScale.interpolator = SpringScaleInterpolator(0.6f)
        animatorScale.duration = 500
        animatorScale.addUpdateListener { animation ->
            setRectScale(
                evaluationTrackInfo!!,
                animation.animatedValue as Float
            )
        }
        animatorScale.addListener(object : AnimatorListenerAdapter() {
            // An Animator that is cancelled also receives onAnimationEnd. This flag keeps a
            // cancelled highlight from starting the shadow pulse.
            private var canceled = false

            override fun onAnimationCancel(animation: Animator) {
                canceled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                if (canceled) {
                    return
                }
                // The shadow alpha is animatedFraction * 255, so it moves within 0..255. Each pass
                // takes 1200 ms and repeats in reverse forever until it is cancelled.
                val anim = ValueAnimator.ofFloat(1f, 0f)
                anim.repeatMode = ValueAnimator.REVERSE
                anim.repeatCount = ValueAnimator.INFINITE
                anim.duration = 1200
                anim.addUpdateListener { animation ->
                    bgView!!.setShadowRectF(
                        evaluationTrackInfo!!.bmpDstRect,
                        (animation.animatedFraction * 255).toInt()
                    )
                }
                // Any earlier pulse is cancelled before being replaced, so only one runs at a
                // time.
                shadowAnim?.cancel()
                shadowAnim = anim
                anim.start()
            }
        })
        val animatorPower = ValueAnimator.ofInt(0, 1, 2, 2, 2)
        animatorPower.duration = 1000
        animatorPower.interpolator = LinearInterpolator()
        animatorPower.repeatMode = ValueAnimator.RESTART
        animatorPower.repeatCount = ValueAnimator.INFINITE
        animatorPower.addUpdateListener { animation ->
            evaluationTrackInfo!!.powerBitmap =
                powerBitmaps[animation.animatedValue as Int]
            bgView!!.setSingleClicking(evaluationTrackInfo)
        }
        clickAnimSet = AnimatorSet()
        clickAnimSet!!.playTogether(animatorScale, animatorPower)
        clickAnimSet!!.start()
    }

    /**
     * Stops the scale, power and shadow animations and drops the power frame. The track stays as
     * bgView's single-clicked item at its current scale. The set is cancelled and released only
     * while it is running.
     */
    private fun trackHighLightAnimCancel() {
        if (clickAnimSet != null && clickAnimSet!!.isRunning) {
            clickAnimSet!!.cancel()
            clickAnimSet = null
        }
        shadowAnim?.cancel()
        shadowAnim = null
        if (evaluationTrackInfo != null) {
            evaluationTrackInfo!!.powerBitmap = null
        }
        if (bgView != null) {
            bgView!!.setSingleClicking(evaluationTrackInfo)
        }
    }

    /**
     * Same stop as trackHighLightAnimCancel, but it also clears bgView's single-clicked track, so
     * nothing stays highlighted.
     */
    private fun trackHighLightAnimCancelAndUnhighlight() {
        if (clickAnimSet != null && clickAnimSet!!.isRunning) {
            clickAnimSet!!.cancel()
            clickAnimSet = null
        }
        shadowAnim?.cancel()
        shadowAnim = null
        if (evaluationTrackInfo != null) {
            evaluationTrackInfo!!.powerBitmap = null
        }
        if (bgView != null) {
            bgView!!.setSingleClicking(null)
        }
    }

    /**
     * A score of 60 or more adds one energy under "follow". For example, 59.5 adds nothing and
     * 60.0 adds one.
     */
    private fun tryPostEnergy(result: EvalResult) {
        Logger2.log(TAG, Log.DEBUG, "tryPostEnergy")
        val score: Float = result.score
        Utils.isZhLang()
        if (score >= 60) {
            //大于等于60分加1能量
            mController.getEnergyHelper().addEnergy("follow", 1)
        }
    }

    /**
     * Places bgView at the pager rect's left and top margins, with the event's width and full
     * parent height. If the controller has no rect, it only logs.
     */
    private fun updateBgLayout() {
        Logger2.log(TAG, Log.DEBUG, "updateBgLayout")
        val rectF = mController.getPagerRectF()
        val layoutParams =
            bgView!!.layoutParams as ConstraintLayout.LayoutParams
        if (rectF != null) {
            layoutParams.width = bgWidth
            layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT
            layoutParams.leftMargin = rectF.left.toInt()
            layoutParams.topMargin = rectF.top.toInt()
            bgView!!.layoutParams = layoutParams
        } else {
            Logger2.log(TAG, Log.INFO, "获取viewPager2布局参数失败")
        }
    }

    /**
     * Registers for events, which release undoes, and decodes the three power frames. It creates
     * the recording player, hooks the controller's media player and builds the mediator for the
     * lesson language. The cast means this component works only with a DyMagicClickReadController;
     * any other controller throws a ClassCastException.
     */
    override fun attach(controller: DyBaseClickReadController) {
        super.attach(controller)
        EventBus.getDefault().register(this)
        screenWidth = Utils.getScreenSize(mContext)[0]
        powerBitmaps[0] = BitmapFactory.decodeResource(
            mContext.resources, R.drawable.click_new_power1
        )
        powerBitmaps[1] = BitmapFactory.decodeResource(
            mContext.resources, R.drawable.click_new_power2
        )
        powerBitmaps[2] = BitmapFactory.decodeResource(
            mContext.resources, R.drawable.click_new_power3
        )
        initAudioPlayer()
        mediaPlayer = mController.getMediaPlayer()
        mediaPlayer?.addListener(mediaPlayUpdateMonitorCallback)
        evaluationMediator =
            InitEvaluationHelper(mController.isEnglishLesson())
                .lazyEvaluationMediator(evaluationUpdateMonitorCallback)
        evaluationUtil =
            (mController as DyMagicClickReadController).evaluationUtil
    }

    /**
     * The returned guide is kept in guideFollowComponent, which the guide-mode branches
     * dereference with !!.
     */
    override fun createGuideComponent(): GuideComponent? {
        guideFollowComponent = DyGuideFollowComponent(mContext, this)
        return guideFollowComponent
    }

    /**
     * Returns the first track with that id, or null when the page has none.
     */
    fun findEvaluationTrackInfo(id: Int): DyFollowReadTrackInfo? {
        Logger2.log(TAG, Log.DEBUG, "findEvaluationTrackInfo:$id")
        for (trackInfo in followReadTrackInfoList) {
            if (id == trackInfo.trackInfoBean.track_id) {
                return trackInfo
            }
        }
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.dy_click_component_follow
    }

    /**
     * Runs on the main thread. Only the first event that carries a list fills
     * followReadTrackInfoList and takes the rect snapshot. Every event restores the rects, then
     * either gives the list to bgView with the new sizes or hides its widgets, and always re-lays
     * out bgView with the new width.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleFollowReadEvent(event: DyFollowReadEvent) {
        Logger2.log(TAG, Log.DEBUG, "handleFollowReadEvent")
        if (event.followReadTrackInfoList != null && followReadTrackInfoList.size == 0) {
            followReadTrackInfoList.addAll(event.followReadTrackInfoList)
            initOriginalRectF()
        }
        resetOriginalRectF()
        if (event.showEvaluationWidgets && followReadTrackInfoList.size > 0) {
            powerSize = event.powerSize / 2f
            paintWidth = event.paintWidth.toFloat()
            bgView!!.setTrackInfoList(followReadTrackInfoList)
        } else {
            bgView!!.hideEvaluationWidgets()
        }
        bgWidth = event.width
        updateBgLayout()
    }

    override fun initView(view: View) {
        tabBg = view.findViewById<View?>(R.id.tab_bg)
        bgView = view.findViewById<DyFollowReadViewBg?>(R.id.follow_read_evaluation_bg)
        tabGuide = view.findViewById<ClickReadTabView?>(R.id.tab_guide)
        tabScore = view.findViewById<ClickReadTabView?>(R.id.tab_score)
        tabPunch = view.findViewById<ClickReadTabView?>(R.id.tab_punch)
        tabQuit = view.findViewById<ClickReadTabView?>(R.id.tab_quit)
        tabGuide!!.setOnTouchListener(touchListener)
        tabScore!!.setOnTouchListener(touchListener)
        tabPunch!!.setOnTouchListener(touchListener)
        tabQuit!!.setOnTouchListener(touchListener)
        evaluationView =
            view.findViewById<DyFollowReadEvaluationView?>(R.id.follow_read_evaluation)
        val layoutParams = tabBg!!.layoutParams
        val isLandscape = ScreenUtils.isLongScreen(mContext)
        val isNight = Utils.isNightMode()
        val isFullPad = Utils.isPad(mContext)
        val dimenRootHeightFull = 59f
        // Long-screen phones get a 59 dp tab bar. Pads keep the layout height but use the pad
        // background, chosen by night mode.
        if (!isFullPad && isLandscape) {
            layoutParams.height = dpToPx(mContext, dimenRootHeightFull).toInt()
            tabBg!!.layoutParams = layoutParams
        }
        if (isFullPad) {
            tabBg!!.background = ContextCompat.getDrawable(
                mContext, if (isNight) R.drawable.click_new_tab_bg_night_v2_pad else R.drawable.click_new_tab_bg_v2_pad
            )
        } else if (isLandscape) {
            tabBg!!.background = ContextCompat.getDrawable(
                mContext, if (isNight) R.drawable.click_new_tab_bg_night_v2_full else R.drawable.click_new_tab_bg_v2_full
            )
        }

        val topSpace = view.findViewById<Space?>(R.id.top_space)!!
        val layoutParamsSpace = topSpace.layoutParams as ConstraintLayout.LayoutParams
        //使其顶部距离能量条18dp
        val heightEnergy = mController.getEnergyViewHeight()
        // Places the top space 18 dp above the bottom of the energy view. For example, a 120 px
        // energy view at density 2 gives 120 - 36 = 84 px. When the height is 0 the layout is left
        // as it is.
        if (heightEnergy != 0) {
            layoutParamsSpace.topMargin =
                heightEnergy - dpToPx(mContext, 18f).toInt()
            topSpace.setLayoutParams(layoutParamsSpace)
        }
        val menuFullMarginBottom =
            mContext.resources.getDimensionPixelSize(R.dimen.book_menu_margin_full_bottom)
        val menuMarginBottom =
            mContext.resources.getDimensionPixelSize(R.dimen.book_menu_margin_bottom)
        val tabGuideLayoutParams = tabGuide!!.layoutParams as ViewGroup.MarginLayoutParams
        tabGuideLayoutParams.bottomMargin =
            if (!isLandscape) menuMarginBottom else menuFullMarginBottom
        tabGuide!!.layoutParams = tabGuideLayoutParams
        bgView!!.setCallback(this)
        bgView!!.init(object : DyFollowReadViewBg.BgInitCallback() {
            override fun viewInitEnd() {}
        })
        //结果view
        scoreGroup = view.findViewById<DyScoreGroup?>(R.id.result_score_group)
        evaluationResultView = view.findViewById<DyFollowReadNewEvaluationResultView?>(R.id.follow_read_evaluation_result)
        evaluationResultListView = view.findViewById<DyFollowResultListView?>(R.id.follow_read_evaluation_result_list)
        evaluationResultListView!!.isEnglishLesson = mController.isEnglishLesson()
        val rectF = mController.getEnergyRectF()
        // Both result views are configured only when the energy rect exists. They receive its
        // centre point and the shared scoreGroup.
        if (rectF != null) {
            evaluationResultView!!.initConfigs(
                object : DyFollowReadNewEvaluationResultView.ResultCallback {
                    override fun close(showing: Boolean) {
                        evaluationResultShowing(false)
                        if (guideMode) {
                            guideFollowComponent!!.showGuide4()
                        }
                    }

                    // At the first sentence it moves to the previous track's last sentence;
                    // otherwise it moves back one sentence. For example, index 0 of the third
                    // track becomes the second track at index size - 1. preAndNextClicked keeps
                    // this index through onTrackClicked. The button is disabled at the very first
                    // sentence, so no previous track is needed.
                    override fun preEvaluation() {
                        preAndNextClicked = true
                        if (currentEvaluationContentIndex == 0) {
                            val trackInfo =
                                followReadTrackInfoList[followReadTrackInfoList.indexOf(
                                    evaluationTrackInfo
                                ) - 1]
                            currentEvaluationContentIndex = trackInfo.trackInfoBean.track_contents.size - 1
                            onTrackClicked(trackInfo.trackInfoBean)
                        } else {
                            currentEvaluationContentIndex--
                            onTrackClicked(evaluationTrackInfo!!.trackInfoBean)
                        }
                    }

                    override fun starAnimation() {}
                    override fun evaluationScoreAnimatorShowing(showing: Boolean) {
                        if (showing) {
                            SoundEffectPlayer.instance().play("飞到能量球音效.mp3")
                        }
                    }

                    // At the last sentence it moves to index 0 of the next track; otherwise it
                    // moves forward one sentence. preAndNext disables the button at the last
                    // sentence of the last track.
                    override fun nextEvaluation() {
                        preAndNextClicked = true
                        if (currentEvaluationContentIndex == evaluationTrackInfo!!.trackInfoBean.track_contents.size - 1) {
                            currentEvaluationContentIndex = 0
                            val trackInfo =
                                followReadTrackInfoList[followReadTrackInfoList.indexOf(
                                    evaluationTrackInfo
                                ) + 1]
                            onTrackClicked(trackInfo.trackInfoBean)
                        } else {
                            currentEvaluationContentIndex++
                            onTrackClicked(evaluationTrackInfo!!.trackInfoBean)
                        }
                    }

                    // Starts another attempt for the shown track and records a retry event with
                    // its id.
                    override fun evaluationAgain() {
                        this@DyFollowReadComponent.evaluationAgain()
                        if (showingTrackInfo != null) {
                            BookEventRecorder.getInstance().recordEvent(
                                mContext,
                                mController.getBookId(),
                                "跟读再次评测",
                                showingTrackInfo!!.trackInfoBean.track_id.toString()
                            )
                        }
                    }

                    override fun score() {
                        showResultListView(followReadTrackInfoList)
                    }

                    override fun pauseRecord() {
                        recordPause()
                    }

                    override fun playRecord() {
                        recordPlay(showingTrackInfo!!)
                    }
                },
                rectF.left + rectF.width() / 2,
                rectF.top + rectF.height() / 2,
                scoreGroup,
                0
            )
            evaluationResultListView!!.initConfigs(
                object : DyFollowResultListView.ResultCallback {
                    // Closing the list also stops any recording playing from it.
                    override fun close() {
                        evaluationResultListView!!.cancel()
                        if (exoAudioPlayer != null) {
                            exoAudioPlayer!!.stop()
                        }
                    }

                    override fun evaluationScoreAnimatorShowing(showing: Boolean) {
                        if (showing) {
                            SoundEffectPlayer.instance().play("飞到能量球音效.mp3")
                        }
                    }
                },
                rectF.left + rectF.width() / 2,
                rectF.top + rectF.height() / 2,
                scoreGroup,
                0
            )
        }
        // Tells the page, by position, that follow mode is on with status true, true, true.
        // release later posts a false, false status.
        EventBus.getDefault().post(
            NewClickRefreshEvent(
                mController.getCurrentPosition(),
                "show_follow", DyFollowReadEvent.FollowEventStatus(true, true, true)
            )
        )
        // start runs after the view is laid out, and dataReq is sent after it: tabs begin
        // disabled and are enabled when the server returns any results.
        view.post {
            this@DyFollowReadComponent.start()
            dataReq()
        }
    }

    /**
     * Ending follow mode also ends the guide if it is running.
     */
    override fun onBackPressed(): Boolean {
        mController.startAnimation()
        if (guideMode) {
            guideFollowComponent!!.handleGuideEnd()
        }
        return false
    }

    /**
     * Leaves guide mode. It tears down the panel, result card, highlight and scaling, restores the
     * shaded background and the tabs, stops all audio and drops any pending countdown.
     */
    fun onGuideEnd() {
        guideMode = false
        isGuideEnd = true
        evaluationView!!.hide()
        if (evaluationResultView != null) {
            evaluationResultView!!.cancel()
        }
        bgView!!.showEvaluationWidgets(true, false)
        trackHighLightAnimCancel()
        if (evaluationTrackInfo != null) {
            setRectScale(evaluationTrackInfo!!, 1f)
        }
        bgView!!.setSingleClicking(null)
        bgView!!.setShadowRectF(null, 0)
        setBgShowing(true)
        setTabShowing(true)
        mediaPlayer?.stop()
        SoundEffectPlayer.instance().stop()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Makes the background transparent and hides the track widgets before the guide starts.
     */
    fun onGuidePrepare() {
        setBgShowing(false)
        bgView!!.hideEvaluationWidgets()
    }

    /**
     * Enters guide mode and allows the guide's track to be tapped once more.
     */
    fun onGuideStart() {
        guideMode = true
        isGuideEnd = false
        guideTrackClicked = false
    }

    /**
     * Taps are ignored while the recording panel is visible or when no track is given. The
     * sentence text is read from track_contents[index] under the key "<track_id>_<index + 1>"; for
     * example, track 57 at index 1 uses key "57_2". In normal mode, a sentence that is already
     * scored shows its stored result, and any other sentence starts an evaluation.
     */
    override fun onTrackClicked(trackInfoBean: PagesDTO.TrackInfoBean?) {
        Logger2.log(TAG, Log.VERBOSE, "onTrackClicked")
        if (evaluationView!!.visibility == View.VISIBLE) {
            //评测过程中的点击，不做响应
            return
        }
        if (trackInfoBean == null) {
            return
        }
        if (!preAndNextClicked) {
            currentEvaluationContentIndex = 0
        }
        currentEvaluationContent =
            (trackInfoBean.track_contents[currentEvaluationContentIndex] as JsonObject)[trackInfoBean.track_id.toString() + "_" + (currentEvaluationContentIndex + 1)].asString
        // Cleared after use, so the next ordinary tap starts again at sentence 0.
        preAndNextClicked = false
        //引导逻辑
        if (guideMode) {
            val guideTrackId = trackInfoBean.track_id
            val guideTrackInfoBean = guideFollowComponent!!.trackInfoBean
            // Only the guide's own track starts an evaluation, and only once per guide run. Every
            // other tap in guide mode returns without effect.
            if (guideTrackInfoBean != null && guideTrackId == guideTrackInfoBean.track_id && !guideTrackClicked) {
                evaluationTrackInfo = findEvaluationTrackInfo(trackInfoBean.track_id)
                if (evaluationTrackInfo == null) {
                    Logger2.log(TAG, Log.DEBUG, "onTrackClick evaluationTrackInfo is null")
                    return
                }
                guideTrackClicked = true
                guideFollowComponent!!.hideGuide()
                val url = trackInfoBean.track_url
                evaluation(url)
            }
            return
        }
        evaluationTrackInfo = findEvaluationTrackInfo(trackInfoBean.track_id)
        if (evaluationTrackInfo == null) {
            Logger2.log(TAG, Log.DEBUG, "onTrackClick evaluationTrackInfo is null")
            return
        }
        val evaluationInfo = getEvaluationInfo(trackInfoBean.track_id)
        if (evaluationInfo != null) {
            Logger2.log(TAG, Log.DEBUG, "已经评测过的track，点击只显示成绩弹框。")
            showEvaluationResult(evaluationInfo)
        } else {
            val url = trackInfoBean.track_url
            evaluation(url)
        }
    }

    /**
     * Hides the component through onVisibilityChanged and unregisters from events. It posts the
     * off status, detaches the media listener, drops pending callbacks and releases the recording
     * player.
     */
    override fun release() {
        Logger2.log(TAG, Log.DEBUG, "release")
        onVisibilityChanged(false, null)
        EventBus.getDefault().unregister(this)
        EventBus.getDefault().post(
            NewClickRefreshEvent(
                mController.getCurrentPosition(),
                "show_follow", DyFollowReadEvent.FollowEventStatus(false, false)
            )
        )
        mediaPlayer?.removeListener(mediaPlayUpdateMonitorCallback)
        handler.removeCallbacksAndMessages(null)
        exoAudioPlayer?.releasePlayer()
        exoAudioPlayer = null
    }

    /**
     * Switches bgView between the shadow colour and transparent. The guide uses the transparent
     * state.
     */
    fun setBgShowing(showing: Boolean) {
        bgView!!.setBackgroundColor(
            ContextCompat.getColor(
                mContext,
                if (showing) R.color.click_read_shadow_color else R.color.transparent
            )
        )
    }

    /**
     * Slides the guide, score and quit tabs and the tab background in or out together, animated on
     * the controller's control view. The punch tab is not part of this toggle.
     */
    fun setTabShowing(showing: Boolean) {
        val transition = TransitionSet()
        transition.addTransition(Slide().addTarget(tabGuide!!))
        transition.addTransition(Slide().addTarget(tabScore!!))
        transition.addTransition(Slide().addTarget(tabQuit!!))
        transition.addTransition(Slide().addTarget(tabBg!!))
        TransitionManager.beginDelayedTransition(mController.getControlView(), transition)
        tabGuide!!.visibility = if (showing) View.VISIBLE else View.GONE
        tabScore!!.visibility = if (showing) View.VISIBLE else View.GONE
        tabQuit!!.visibility = if (showing) View.VISIBLE else View.GONE
        tabBg!!.visibility = if (showing) View.VISIBLE else View.GONE
    }

    /**
     * Used by the result list. An item whose isPlaying is true starts its recording from the
     * beginning; otherwise the player toggles pause. isPause is not touched here.
     */
    private fun recordPlay(eval: DyFollowReadTrackInfo.EvaluationInfo) {
        Logger2.log(TAG, Log.DEBUG, "recordPlay: $eval")
        val path = if (TextUtils.isEmpty(eval.localPath)) eval.audioPath else eval.localPath
        if (eval.isPlaying) {
            exoAudioPlayer?.play(Uri.parse(path))
        } else {
            exoAudioPlayer?.playPause()
        }
    }

    /**
     * Guide mode only fills in the card. Normal mode plays the click sound and passes the negation
     * of isshowAllAnimation for the follow study type as the third argument. It then awards energy
     * and clears the highlight and shadow.
     */
    private fun showEvaluationResult(wortList: List<EvaluationInfo.DyWordBean?>, result: EvalResult?) {
        Logger2.log(TAG, Log.DEBUG, "showEvaluationResult")
        if (guideMode) {
            evaluationResultView!!.setData(wortList, result, false, mController.isEnglishLesson())
        } else {
            SoundEffectPlayer.instance().play("1_按钮点击、开关音效.mp3")
            evaluationResultView!!.setData(
                wortList,
                result,
                !mController.getEnergyHelper()
                    .isshowAllAnimation(DyWisdomBookServiceImp.dyWisdomBookServiceImp.STUDY_FOLLOW_TYPE()),
                mController.isEnglishLesson()
            )
            tryPostEnergy(result!!)
            trackHighLightAnimCancel()
            bgView!!.setSingleClicking(null)
            bgView!!.setShadowRectF(null, 0)
            showingTrackInfo = evaluationTrackInfo
        }
    }

    /**
     * Shows a stored result without grading again. The score comes from the current sentence's map
     * entry, or 0 when it is missing. Words are rebuilt from the "_"-joined detail strings. For
     * example, scoreDetail "80_95_" splits to ["80","95"] after the trailing empty part is
     * dropped, paired by position with wordDetail. wordDetail must have at least as many parts.
     */
    private fun showEvaluationResult(showingTrackInfo: DyFollowReadTrackInfo) {
        Logger2.log(TAG, Log.DEBUG, "showEvaluationResult")
        this.showingTrackInfo = showingTrackInfo
        val evaluationInfo = showingTrackInfo.evaluationInfoMap[currentEvaluationContentIndex]
        showingTrackInfo.score = if (evaluationInfo == null) 0 else evaluationInfo.score
        evaluationResultView!!.inflate(false)
        showEvaluationResult()
        evaluationView!!.hide()
        val result = EvalResult()
        result.score = showingTrackInfo.score.toFloat()
        result.integrity = showingTrackInfo.integrity
        result.fluency = showingTrackInfo.fluencyOverall
        result.pron = showingTrackInfo.accuracy
        // isRaw is set only for non-English lessons, derived from the track's track_evaluation.
        if (mController != null && !mController.isEnglishLesson()) {
            result.isRaw =
                EvaluationUtil.isRaw(showingTrackInfo.trackInfoBean.track_evaluation)
        }
        val wortList =
            ArrayList<DyWordBean>()
        val scores = (showingTrackInfo.scoreDetail.split("_").dropLastWhile { it.isEmpty() }).toTypedArray()
        val words = (showingTrackInfo.wordDetail.split("_").dropLastWhile { it.isEmpty() }).toTypedArray()
        for (i in scores.indices) {
            val score = scores[i].toInt()
            val word = words[i]
            wortList.add(i, DyWordBean(word, score))
        }
        evaluationResultView!!.setData(
            wortList,
            result,
            false,
            mController.isEnglishLesson()
        )
        // Updates the previous/next buttons for this track and sentence.
        preAndNext()
    }

    companion object {
        private const val TAG = "DyFollowReadComponent"
    }
}
