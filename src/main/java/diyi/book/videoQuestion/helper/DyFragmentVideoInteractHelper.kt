/*
 * Shows timed questions inside embedded videos on a book page and reports the answers. Page
 * controls are mapped to video ids by a batch validity request, and each video's question list is
 * loaded and cached. While a full-screen vertical video plays, the helper polls the position in
 * 100 ms ticks to show the question whose window covers the tick, pause at its end and hide it
 * when the window is left. Read-aloud questions use one of two lazily built evaluation engines,
 * muting the video while recording and restoring the volume on stop. The validity maps, the
 * content-id map and the playing video id live in the companion and are shared by all instances;
 * the question cache and energy entries belong to one instance. playVideoProgressChangeListener
 * stores the fragment callback that volume handling and post-answer resuming use, so it has to run
 * before either does anything.
 */
package diyi.book.videoQuestion.helper

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.RectF
import androidx.lifecycle.lifecycleScope
import callback.SuccessListener
import com.brirafen.core_evaluation.InitEvaluationHelper
import com.brirafen.core_evaluation.NewEvaluationMediator
import com.brirafen.core_evaluation.bean.EvalResult
import com.brirafen.core_evaluation.chivox.EvaluationUpdateMonitor
import com.brirafen.lib_net.model.CommonBaseModel
import com.brirafen.tools.utils.CommonLogger
import com.brirafen.tools.utils.GsonUtil
import com.brirafen.tools.utils.LOG
import com.brirafen.tools.utils.PermissionUtil
import com.brirafen.tools.utils.StringUtil
import com.example.exoaudioplayer.video.base.VideoView
import com.example.exoaudioplayer.video.component.PlayerInteractView
import com.example.exoaudioplayer.video.fragment.VideoFragment
import core.book.bean.ControlInfoEnergyCombinationBean
import core.book.energy.DyEnergyHelper
import diyi.book.bean.InteractChild
import diyi.book.bean.InteractValidChild
import diyi.book.bean.PagesDTO
import diyi.book.bean.VideoInteractRes
import diyi.book.bean.VideoInteractValidRes
import app.book.helper.DyComponentClickReadWkHelper
import diyi.book.videoQuestion.listener.VideoQuestionListener
import diyi.book.vm.WisdomComponentVm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import jalrorix.booksdk.view.PlayerWKClickReadView
import org.greenrobot.eventbus.EventBus
import kotlin.random.Random

@SuppressLint("LongLogTag")
class DyFragmentVideoInteractHelper(private val wisdomComponentVm: WisdomComponentVm, val mContext: Activity) {

    companion object {
        private val TAG: String = "DyFragmentVideoInteractHelper"
        /**
         * Maps a video id to has_interact, set by the validity response or by
         * addValidInteractNodeAndAnalysis. Position polling shows questions only for videos whose
         * entry here is true.
         */
        internal val queryVideoInteractValidMap: MutableMap<Int?, Boolean?> = mutableMapOf()
        /**
         * Maps a video id to has_text. The two load methods fetch question data when either this
         * flag or the interact flag is true.
         */
        internal val queryVideoNodeValidMap: MutableMap<Int?, Boolean?> = mutableMapOf()
        /**
         * Maps a content id (a control's video material id) to the video id the server returned. A
         * control resolves to null until the validity request has mapped its id.
         */
        internal val queryContentIDToVideoIdMap: MutableMap<String?, Int?> = mutableMapOf()
        /**
         * Video whose cached data polling last entered. When it changes, that video's correct
         * count resets to 0, and the energy support check and showInteractEnergy look up this id.
         */
        private var playVideoId: Int? = -1

        /**
         * Codes passed to the caller's onEvalErr: -1 on an engine timeout, -2 when the engine's
         * result_type is not success.
         */
        private const val RESULT_ERROR = -1
        private const val RESULT_ERROR_RESULT = -2
    }

    /**
     * Energy entry per video id, written only by initWkFragmentLoadData; interactEnergyReport
     * reads it and updates it.
     */
    internal val videoSupportEnergyMap: MutableMap<Int?, ControlInfoEnergyCombinationBean?> = mutableMapOf()
    /**
     * Question data per video id. Only non-null responses are stored, and each stored object
     * carries its video's running correct count in greatCountSelect.
     */
    private val queryVideoDataInteractMap: MutableMap<Int?, VideoInteractRes?> = mutableMapOf()

    /**
     * One tick is 6 * 1000 / 60 = 100 ms in integer math, so question times and positions are
     * compared in tenths of a second.
     */
    private val CURRENT_TIME_INTERVAL = 6 * 1000 / 60


    /**
     * Holds the index of the last polled tick, not a count of seconds: a position of 3250 ms
     * stores 32. Only validCurrentTimeValid writes it.
     */
    private var currentTimeSecond: Int = 0


    /**
     * Click-read view passed to playVideoProgressChangeListener, from which the energy area
     * rectangle is read.
     */
    private var wkClickReadView: PlayerWKClickReadView? = null

    /**
     * Last known energy area. It keeps its previous value (empty at first) whenever the view has
     * no rectangle to give.
     */
    internal var videoEnergyProgress: RectF = RectF()


    /**
     * Question that the last poll matched, or null. Evaluation chooses its engine by this child's
     * type, and a successful recording path is stored on it.
     */
    private var currentInteractChild: InteractChild? = null

    /**
     * Fragment callback stored by playVideoProgressChangeListener; evaluation mutes and restores
     * the volume through it, and reporting resumes playback through it.
     */
    private var mVideoFragment: VideoFragmentCallback? = null

    /**
     * True while a polling loop runs. Any play state other than 3 sets it false, which ends the
     * loop after its current delay.
     */
    internal var doWhilePlay: Boolean = false


    /**
     * True when no evaluation is running. startEvaluation clears it and stopEvaluation sets it
     * back, so a second stop in a row returns early.
     */
    private var evaluationStopping = true


    /**
     * Tests whether a question's window covers the current tick, with both bounds inclusive and a
     * missing bound taken as 0 s. Example: start 3.0 s and end 5.04 s become ticks 30 and 50, so
     * ticks 30 to 50 match. A null child never matches.
     */
    private fun matchInteractChildDetails(child: InteractChild?): Boolean {
        return if (child != null) {
            if (timeRule(child.start_location ?: 0f) <= currentTimeSecond
                && timeRule(child.end_location ?: 0f) >= currentTimeSecond
            ) {
                true
            } else {
                false
            }
        } else {
            false
        }
    }

    /**
     * Returns the first question, in list order, whose window covers the current tick, so
     * overlapping windows resolve to the earlier entry. On a match with non-empty raise_words, one
     * entry is drawn uniformly from indices 0 until size and stored on that question. A missing
     * list gives null.
     */
    private fun matchVideoInteractDataToInteractChild(res: VideoInteractRes): InteractChild? {
        var child: InteractChild? = null
        val interact_list = res.interact_list
        if (interact_list != null) {
            for (interactChild in interact_list) {
                if (matchInteractChildDetails(interactChild)) {
                    child = interactChild
                    break
                }
            }
            val raise_words = res.raise_words
            if (!raise_words.isNullOrEmpty()) {
                val nextInt = Random.nextInt(0, res.raise_words!!.size)
                child?.raiseWordsResult = res.raise_words!![nextInt]
            }
        }
        return child
    }

    /**
     * Keeps the current question while its window still covers the tick. This skips the scan and
     * keeps the raise word already drawn for it. Otherwise it scans res; when res is null the
     * block is not called, so the caller sees no change at all.
     */
    private fun getVideoIdCurrentTimeInteractChild(res: VideoInteractRes?, block: (InteractChild?) -> Unit) {
        if (matchInteractChildDetails(currentInteractChild)) {
            block.invoke(currentInteractChild)
            return
        }
        if (res != null) {
            block.invoke(matchVideoInteractDataToInteractChild(res))
        }
    }

    /**
     * The block runs only when the video is full screen, playing and vertical. In any other mode
     * questions neither appear nor change.
     */
    private fun playCurrentTimeToInteractChild(
        res: VideoInteractRes?,
        mVideoFragment: VideoFragmentCallback?,
        block: (InteractChild?) -> Unit
    ) {
        if (mVideoFragment != null && mVideoFragment.videoView().isFullScreen
            && mVideoFragment.videoView().isPlaying && mVideoFragment.videoView().isOrientationVertical
        ) {
            getVideoIdCurrentTimeInteractChild(res, block)
        }
    }

    /**
     * Makes sure the read-aloud engine the question needs exists before the view is shown: type 4
     * builds the English engine and type 3 the Chinese one. The question is then drawn into the
     * fragment's interaction layout. With no layout nothing is drawn, though the caller has
     * already marked the question as shown.
     */
    private fun showInteractVideo(mVideoFragment: VideoFragmentCallback?, interactChild: InteractChild) {
        interactChild.apply {
            if (interact_type == 4) {
                if (enEvaluationHelper == null) {
                    initEvaluationEngin(true)
                }
            }
            if (interact_type == 3) {
                if (cnEvaluationHelper == null) {
                    initEvaluationEngin(false)
                }

            }

            mVideoFragment?.videoInteractLayout()?.let { interactLayout ->
                VideoQuestionHelper.showVideoQuestionView(
                    interactLayout,
                    interactChild,
                    object : VideoQuestionListener {
                        override fun selectCorrectQuestionsNum(videoId: Int?): Int {
                            return this@DyFragmentVideoInteractHelper.selectCorrectQuestionsNum(videoId)
                        }

                        override fun postRequestVideoInteractReport(
                            mInteract: InteractChild?,
                            onPostRequestVideoInteractReport: ((Boolean) -> Unit)?
                        ) {
                            this@DyFragmentVideoInteractHelper.postRequestVideoInteractReport(
                                mInteract,
                                onPostRequestVideoInteractReport
                            )
                        }

                        // Recording needs RECORD_AUDIO, so the start is handed to PermissionUtil
                        // as the callback's action instead of running directly.
                        override fun startEvaluation(callback: EvaluationCallback?) {
                            PermissionUtil.requestPermission(mContext, object : PermissionUtil.GrantedCallback {
                                override fun action() {
                                    this@DyFragmentVideoInteractHelper.startEvaluation(callback)
                                }
                            }, Manifest.permission.RECORD_AUDIO)
                        }

                        override fun stopEvaluation() {
                            this@DyFragmentVideoInteractHelper.stopEvaluation()
                        }

                        override fun energyEnergyViewRectF(): RectF {
                            return this@DyFragmentVideoInteractHelper.energyEnergyViewRectF()
                        }

                        override fun hasEnergyVideoIdEnergySupport(): Boolean {
                            return this@DyFragmentVideoInteractHelper.hasEnergyVideoIdEnergySupport()
                        }

                        // The view asks whether energy can no longer be earned;
                        // hasObtainEnergyReport returns true in that case.
                        override fun checkEnergyReachedMax(energy: Int): Boolean {
                            return this@DyFragmentVideoInteractHelper.hasObtainEnergyReport(energy)
                        }

                        // For choice questions (types 1 and 2) the correct count is raised under
                        // the child's own videoId before the energy is passed on.
                        override fun interactEnergyReport(mVideoId: Int?, energy: Int) {
                            if (interact_type == 1 || interact_type == 2) {
                                accumulateCorrectQuestions(interactChild.videoId)
                            }
                            this@DyFragmentVideoInteractHelper.interactEnergyReport(mVideoId, energy)
                        }

                        // Once the view's energy animation ends, the page's energy display is
                        // refreshed.
                        override fun energyAnimCompleted(energy: Int) {
                            showInteractEnergy()
                        }
                    })
            }
        }
    }

    /**
     * Caller listener for the running evaluation. Each startEvaluation replaces it, and both
     * engines' monitors read it, so only the latest caller hears events.
     */
    private var customEvaluationUpdateMonitorCallback: EvaluationCallback? = null


    /**
     * Builds the monitor given to an engine; each event is logged and forwarded to the current
     * caller listener. An engine error also calls stopEvaluation, which restores the volume. A
     * timeout only reports RESULT_ERROR. Engine-result and cancel events are just logged.
     */
    private fun evaluationUpdateMonitorCallback(): EvaluationUpdateMonitor.EvaluationUpdateMonitorCallback {
        return object : EvaluationUpdateMonitor.EvaluationUpdateMonitorCallback() {
            override fun onEvalErr(errCode: Int, errMsg: String?) {
                super.onEvalErr(errCode, errMsg)
                CommonLogger.commonLogger("onEvalErr", "errCode:$errCode", "errMsg:$errMsg")
                (customEvaluationUpdateMonitorCallback)?.onEvalErr(errCode, errMsg)
                stopEvaluation()
            }

            override fun onResultEngine(result: Any?) {
                super.onResultEngine(result)
                CommonLogger.commonLogger("onResultEngine")
            }

            override fun onResult(result: Any?) {
                super.onResult(result)
                CommonLogger.commonLogger("onResult")
                //通知
                when (result) {
                    is EvalResult -> {
                        // Only a "success" result stores the recording's path on the current
                        // child (the report sends it as user_content). Any other result type reaches the caller as RESULT_ERROR_RESULT
                        // (-2).
                        if ("success" == result.result_type) {
                            val netfile = result.localpath
                            currentInteractChild?.localfile = netfile
                            currentInteractChild?.netfile = netfile
                            (customEvaluationUpdateMonitorCallback)?.onResult(result)
                        } else {
                            (customEvaluationUpdateMonitorCallback)?.onEvalErr(
                                RESULT_ERROR_RESULT,
                                "onResult"
                            )
                        }
                    }
                }
            }

            override fun onEvalTimeout() {
                super.onEvalTimeout()
                CommonLogger.commonLogger("onEvalTimeout")
                (customEvaluationUpdateMonitorCallback)?.onEvalErr(RESULT_ERROR, "onEvalTimeout")
            }

            override fun onRecordStop() {
                super.onRecordStop()
                CommonLogger.commonLogger("onRecordStop")
                (customEvaluationUpdateMonitorCallback)?.onRecordStop()
            }

            override fun onCanceled() {
                super.onCanceled()
                CommonLogger.commonLogger("onCanceled")
            }
        }
    }

    /**
     * Listener that the question view passes to startEvaluation. onEvalDuration receives the
     * engine's timeout for the text before recording starts; the other methods mirror the
     * monitor's events.
     */
    interface EvaluationCallback {
        fun onEvalErr(errCode: Int, errMsg: String?)
        fun onRecordStop()
        fun onResult(result: Any?)
        fun onEvalDuration(duration: Long)
    }

    /**
     * Chinese and English engines, each a helper with its mediator. initEvaluationEngin creates
     * each at most once per instance, and release stops them and detaches their callbacks.
     */
    private var cnEvaluationHelper: InitEvaluationHelper? = null
    private var cnEvaluationMediator: NewEvaluationMediator? = null
    private var enEvaluationHelper: InitEvaluationHelper? = null
    private var enEvaluationMediator: NewEvaluationMediator? = null

    /**
     * Creates the helper and mediator for one language only if that helper does not exist yet;
     * true selects the English engine. Each engine gets its own monitor, but both forward to the
     * same caller listener field.
     */
    private fun initEvaluationEngin(enEngin: Boolean) {
        if (enEngin) {
            if (enEvaluationHelper == null) {
                enEvaluationHelper = InitEvaluationHelper(true)
                enEvaluationMediator =
                    enEvaluationHelper?.lazyEvaluationMediator(evaluationUpdateMonitorCallback())
            }
        } else {
            if (cnEvaluationHelper == null) {
                cnEvaluationHelper = InitEvaluationHelper(false)
                cnEvaluationMediator =
                    cnEvaluationHelper?.lazyEvaluationMediator(evaluationUpdateMonitorCallback())
            }
        }
    }

    /**
     * Video volume saved when recording starts; stopEvaluation restores it on both channels.
     */
    private var currentVolume: Float? = null

    /**
     * 开始评测
     */
    fun startEvaluation(evaluationCallback: EvaluationCallback?) {
        CommonLogger.commonLogger(TAG, "startEvaluation")
        // Type 3 uses the Chinese engine. Any other type, including no current question, uses the
        // English one. The engine is built here if showInteractVideo has not built it already.
        val evaluationMediator = if (currentInteractChild?.interact_type == 3) {
            if (cnEvaluationMediator == null) {
                initEvaluationEngin(false)
            }
            cnEvaluationMediator!!
        } else {
            if (enEvaluationMediator == null) {
                initEvaluationEngin(true)
            }
            enEvaluationMediator!!
        }

        // Any running evaluation is stopped first, so recordings never overlap and the saved
        // volume is restored before it is read again.
        if (!evaluationStopping) {
            stopEvaluation()
        }
        evaluationStopping = false
        customEvaluationUpdateMonitorCallback = evaluationCallback
        // The question's interact_content is the text to evaluate; without one the engine gets an
        // empty string.
        val currentInteractChildComment = currentInteractChild?.interact_content ?: ""
        val evalContent = (currentInteractChildComment)
        evaluationCallback?.onEvalDuration(
            evaluationMediator.calculateTimeoutMillis(
                evalContent,
                0,
                false
            )
        )
        // The video is muted so its sound stays out of the recording, and the prior volume is kept
        // for stopEvaluation.
        currentVolume = mVideoFragment?.videoView()?.volume
        mVideoFragment?.videoView()?.setVolume(0F, 0F)
        evaluationMediator.startEvaluation(evalContent, 0, false, false, "", -1)
    }

    /**
     * Stops the engine that matches the current question's type (3 is Chinese, anything else
     * English) and restores the saved volume. The evaluationStopping flag makes it act once per
     * start: a second call only logs and returns.
     */
    fun stopEvaluation() {
        CommonLogger.commonLogger(TAG, "stopEvaluation")
        if (!evaluationStopping) {
            evaluationStopping = true
        } else {
            LOG.i(TAG, "video interact evaluationStopping,please waiting!")

            return
        }
        if (currentInteractChild?.interact_type == 3) {
            cnEvaluationMediator?.stopEvaluation()
        } else {
            enEvaluationMediator?.stopEvaluation()
        }
        currentVolume?.let {
            val volume = it.toFloat()
            mVideoFragment?.videoView()?.setVolume(volume, volume)
        }
    }

    /**
     * The VideoFragment overload of videoFragmentCallback compares this value with the fragment's
     * hashCode to decide whether the stored callback can be reused.
     */
    var videoFragmentHashCode = 0

    /**
     * Loads question data for one page control and records the video's energy entry on the way;
     * energy is supported only when isShowEnergyBall is true and a second control is given. The
     * block runs from the cache or after the network call. It does not run when the control has no
     * mapped video id or neither validity flag for the video is true.
     */
    fun initWkFragmentLoadData(
        mControlInfo: PagesDTO.ControlInfoBean,
        mXueFenControlInfo: PagesDTO.ControlInfoBean?,
        isShowEnergyBall: Boolean,
        block: ((VideoInteractRes?) -> Unit)
    ) {
        CommonLogger.commonLogger(TAG, "initWkFragmentLoadData" + mControlInfo.controlId)
        CommonLogger.commonLogger(TAG, "initWkFragmentLoadData" + mXueFenControlInfo?.controlId)
        // Wraps the caller's block so the energy entry is written under the response's own
        // video_id before the caller sees the data.
        val blockResult: ((VideoInteractRes?) -> Unit) = blockResult@{
            if (it != null) {
                videoSupportEnergyMap[it.video_id] =
                    ControlInfoEnergyCombinationBean(isShowEnergyBall && (mXueFenControlInfo != null), mControlInfo, mXueFenControlInfo)
            }
            block.invoke(it)
            CommonLogger.commonLogger(TAG, "initWkFragmentLoadData " + it?.video_id)
        }
        val mVideoId = getControlInfoToVideoId(mControlInfo)
        // Elvis binds tighter than && and ||, so this reads as: the interact flag is true, or the
        // node flag is true. An id that was never validated fails both.
        if (queryVideoInteractValidMap.containsKey(mVideoId) && queryVideoInteractValidMap[mVideoId] ?: false || queryVideoNodeValidMap.containsKey(
                mVideoId
            ) && queryVideoNodeValidMap[mVideoId] ?: false
        ) {
            // A cache hit answers before this method returns; a miss answers later from the
            // network callback.
            if (queryVideoDataInteractMap.containsKey(mVideoId)) {
                blockResult.invoke(queryVideoDataInteractMap[mVideoId])
                return
            }
            requestDataVideoInteract(mVideoId, blockResult)

        }
    }

    /**
     * Follows the same load path as initWkFragmentLoadData but records no energy entry for the
     * video.
     */
    fun initWkLoadData(
        mControlInfo: PagesDTO.ControlInfoBean,
        block: ((VideoInteractRes?) -> Unit)
    ) {
        CommonLogger.commonLogger(TAG, "initWkLoadData" + mControlInfo.controlId)
        val blockResult: ((VideoInteractRes?) -> Unit) = blockResult@{
            block.invoke(it)
            CommonLogger.commonLogger(TAG, "initWkLoadData " + it?.video_id)
        }
        val mVideoId = getControlInfoToVideoId(mControlInfo)

        if (queryVideoInteractValidMap.containsKey(mVideoId) && queryVideoInteractValidMap[mVideoId] ?: false || queryVideoNodeValidMap.containsKey(
                mVideoId
            ) && queryVideoNodeValidMap[mVideoId] ?: false
        ) {
            if (queryVideoDataInteractMap.containsKey(mVideoId)) {
                blockResult.invoke(queryVideoDataInteractMap[mVideoId])
                return
            }
            requestDataVideoInteract(mVideoId, blockResult)

        }
    }

    /**
     * Sets both validity flags for a known video id directly, without the batch request, and
     * fetches question data when either flag is true. A null id is ignored and the block is not
     * called; with both flags false, only the flags are stored.
     */
    fun addValidInteractNodeAndAnalysis(
        videoId: Int?,
        isValid: Boolean = true,
        isNode: Boolean = true,
        block: ((VideoInteractRes) -> Unit)
    ) {
        CommonLogger.commonLogger(
            TAG,
            "addValidInteractNodeAndAnalysis  videoId$videoId isValid$isValid isNode$isNode"
        )
        if (videoId != null) {
            queryVideoInteractValidMap[videoId] = isValid
            queryVideoNodeValidMap[videoId] = isNode
            if (isValid || isNode) {
                requestDataVideoInteract(videoId, block)
            }
        }
    }


    /**
     * Turns a position in ms into a tick and reports whether the tick differs from the last one,
     * storing it when it does. Example: 3250 ms and then 3299 ms both give tick 32, so the second
     * call returns false. Position 0 always returns false.
     */
    internal fun validCurrentTimeValid(currentTime: Long): Boolean {
        val currentMillis = currentTime.toInt()
        var currentSecond = currentMillis / CURRENT_TIME_INTERVAL
        var isInterval = false
        if (currentMillis > 0 && currentTimeSecond != currentSecond) {
            currentTimeSecond = currentSecond
            isInterval = true
        }
        return isInterval
    }

    /**
     * Converts a question time in seconds to a tick, truncating: 4.99 s gives tick 49.
     */
    private fun timeRule(second: Float) = (second * 1000 / CURRENT_TIME_INTERVAL).toInt()

    internal fun currentTimeIntervalSpeed(videoSpeed: Float): Int {
        // Two polls to a tick of video, so that a poll that comes late still sees every tick (an
        // unanswered question pauses the video at its end tick only). The poll delay shrinks as
        // playback speeds up: at speed 2.0 it is 25 ms, and at 0.5 it is 100 ms.
        return (CURRENT_TIME_INTERVAL.toFloat() / 2 / videoSpeed).toInt()
    }


    /**
     * Reads the video material id from a control whose control-type detail equals the
     * embedded-video value. A null control or any other type gives an empty string, which maps to
     * no video id.
     */
    private fun getControlInfoVideoId(mSourceInfo: PagesDTO.ControlInfoBean? = null): String? {
        if (mSourceInfo != null) {
            val controlType = mSourceInfo.getDetail("控制类型")
            if (controlType == "嵌入视频") {
                return mSourceInfo.getDetail("视频素材ID")
            }
        }
        return ""
    }

    /**
     * Looks up the video id already mapped for a content id; it is null when the validity request
     * has not mapped it.
     */
    private fun getControlInfoIdToVideoId(contentId: String? = null): Int? {
        return queryContentIDToVideoIdMap[contentId]
    }

    /**
     * Resolves a control to its video id in one step; the result is null until the batch validity
     * request has mapped the control's material id.
     */
    fun getControlInfoToVideoId(mSourceInfo: PagesDTO.ControlInfoBean? = null): Int? {
        return queryContentIDToVideoIdMap[getControlInfoVideoId(mSourceInfo)]
    }

    /**
     * Fetches question data for one video, answering from the cache when a non-null entry exists.
     * Only a non-null response is cached and passed to the block. This listener handles only
     * onSuccess, so a null response does not reach the block.
     */
    private fun requestDataVideoInteract(videoId: Int?, block: ((VideoInteractRes) -> Unit)) {
        if (videoId == null) return
        if (queryVideoDataInteractMap.containsKey(videoId) && queryVideoDataInteractMap[videoId] != null) {
            block.invoke(queryVideoDataInteractMap[videoId]!!)
            return
        }
        val params: MutableMap<String, Any> = mutableMapOf()
        params["video_id"] = videoId

        wisdomComponentVm.interactGetVideoVM(params, object : SuccessListener<VideoInteractRes>() {
            override fun onSuccess(res: VideoInteractRes?) {
                super.onSuccess(res)
                res?.apply {
                    queryVideoDataInteractMap[videoId] = this
                    block.invoke(this)
                }
            }
        })
    }

    /**
     * Runs the batch validity check. Ids whose mapped video already has an interact flag are
     * skipped. The rest are joined with commas: 11 and 12 give "11,12," and the trailing comma is
     * then dropped. Each returned entry maps its content id to a video id and stores has_interact
     * and has_text under that id.
     */
    private fun requestValidVideoInteractVideoId(
        mVideoIds: MutableSet<String?>,
        requestBlock: ((Boolean) -> Unit),
        onSucceed: (() -> Unit)? = null
    ) {
        val requestVideoList = mutableListOf<String?>()
        val params: MutableMap<String, Any> = mutableMapOf()
        val content_ids = StringBuffer()
        for (id: String? in mVideoIds) {
            if (!queryVideoInteractValidMap.containsKey(getControlInfoIdToVideoId(id))) {
                content_ids.append(id).append(",")
                requestVideoList.add(id)
            }
        }
        if (content_ids.isNotEmpty()) {
            content_ids.deleteCharAt(content_ids.length - 1)
            params["content_ids"] = content_ids.toString()
            wisdomComponentVm.interactValidVM(params, object : SuccessListener<VideoInteractValidRes>() {
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    // On failure requestBlock gets false and onSucceed is not called.
                    requestBlock.invoke(false)
                }

                // requestBlock gets true only when content_video is present. A null response, or
                // one without content_video, calls neither requestBlock nor onSucceed.
                override fun onSuccess(res: VideoInteractValidRes?) {
                    super.onSuccess(res)
                    if (res != null) {
                        val content_video = res.content_video
                        content_video?.let {
                            requestVideoList.forEach { contentId ->
                                if (content_video.has(contentId)) {
                                    val childValid = GsonUtil.changeGsonToBean<InteractValidChild>(
                                        content_video[contentId].asJsonObject,
                                        InteractValidChild::class.java
                                    )
                                    childValid?.apply {
                                        video_id?.apply {
                                            val videoId = this.toInt()
                                            queryContentIDToVideoIdMap[contentId] = videoId
                                            queryVideoInteractValidMap[videoId] = childValid.has_interact
                                            queryVideoNodeValidMap[videoId] = childValid.has_text
                                            // onSucceed runs once per content id that came back
                                            // with a video_id: three mapped ids mean three calls,
                                            // and none means no call.
                                            onSucceed?.invoke()
                                        }
                                    }
                                }
                            }

                            requestBlock.invoke(true)
                        }
                    }
                }
            })
        } else {
            // When every id is already validated, requestBlock gets true at once and onSucceed is
            // not called.
            requestBlock.invoke(true)
        }
    }

    /**
     * Matches the current tick against the video's questions and applies the result. Nothing
     * happens unless the video's interact flag is true; the node flag is not enough here. With
     * cached data, switching to another video resets its correct count to 0. Without cached data,
     * the data is requested and matched when it arrives.
     */
    internal fun playVideoProgressTimeToInteract(mVideoFragment: VideoFragmentCallback?, videoId: Int?) {
        val block: (InteractChild?) -> Unit = { interactChild ->
            if (currentInteractChild != interactChild || interactChild == null) {
                // A change of question, or leaving every window, first resets the old question:
                // its view is hidden and its shown flag, answered flag and option states are
                // cleared, so seeking back into its window shows it fresh. hasShow makes sure the
                // new question is drawn only once.
                if (currentInteractChild != interactChild) {
                    exitLogicVideoInteractMode(mVideoFragment, true, true)
                }
                currentInteractChild = interactChild
                interactChild?.apply {
                    if (!hasShow) {
                        hasShow = true
                        showInteractVideo(mVideoFragment, this)
                    }
                }
            }

            // 到达互动题结束时间且尚未作答时暂停视频
            if (interactChild != null && interactChild.hasShow && !interactChild.hasResult
                && timeRule(interactChild.end_location ?: 0f) == currentTimeSecond && mVideoFragment != null
            ) {
                // This check runs once per new tick, so the pause happens when a poll lands on the
                // end tick. A question already answered has hasResult set and lets the video run
                // on. Example: with end_location 5.0 s, an unanswered question pauses at tick 50.
                mVideoFragment.videoView().pause()
            }
        }

        if (queryVideoInteractValidMap.containsKey(videoId) &&
            queryVideoInteractValidMap[videoId] ?: false
        ) {
            if (queryVideoDataInteractMap.containsKey(videoId)) {
                // playVideoId changes only on this cached path; the request path below leaves it
                // as it was.
                if (playVideoId != videoId) {
                    queryVideoDataInteractMap[videoId]?.greatCountSelect = 0
                    playVideoId = videoId
                }
                playCurrentTimeToInteractChild(queryVideoDataInteractMap[videoId], mVideoFragment, block)
            } else {
                requestDataVideoInteract(videoId) { res ->
                    playCurrentTimeToInteractChild(res, mVideoFragment, block)
                }
            }
        }
    }

    /**
     * Stores the fragment callback and click-read view, then adds a state listener to the video.
     * Play state 3 starts a polling coroutine in the fragment's lifecycle scope, and the shared
     * doWhilePlay flag keeps a second loop from starting while one runs. Player state 11 refreshes
     * the energy area. Any other player state hides the question view but keeps its answered
     * state.
     */
    fun playVideoProgressChangeListener(
        mVideoFragment: VideoFragmentCallback?,
        videoId: Int?,
        wkClickReadView: PlayerWKClickReadView? = null
    ) {
        CommonLogger.commonLogger(TAG, "playVideoProgressChangeListener $videoId ${wkClickReadView != null}")
        this.mVideoFragment = mVideoFragment
        this.wkClickReadView = wkClickReadView
        if (mVideoFragment != null) {
            mVideoFragment.videoView().addOnStateChangeListener(object : VideoView.SimpleOnStateChangeListener() {

                override fun onPlayStateChanged(playState: Int) {
                    super.onPlayStateChanged(playState)
                    if (playState == 3) {
                        if (!doWhilePlay) {
                            doWhilePlay = true
                            // Each pass reads the position, runs question matching only when the
                            // tick changed, then waits a speed-dependent delay. The videoId used
                            // is the one given when the listener was added.
                            mVideoFragment.lifecycleScope().launch {
                                while (doWhilePlay) {
                                    val currentPosition = mVideoFragment.videoView().currentPosition
                                    if (validCurrentTimeValid(currentPosition)) {
                                        playVideoProgressTimeToInteract(mVideoFragment, videoId)
                                    }
                                    delay(
                                        currentTimeIntervalSpeed(
                                            mVideoFragment.videoView().player.speed
                                        ).toLong()
                                    )
                                }
                            }
                        }
                    } else {
                        doWhilePlay = false
                    }
                }

                override fun onPlayerStateChanged(playerState: Int) {
                    super.onPlayerStateChanged(playerState)
                    if (playerState == 11) {
                        wkClickReadView?.apply {
                            val newVideoEnergyProgress = this.energyProgressRectF()
                            if (newVideoEnergyProgress != null) {
                                videoEnergyProgress = newVideoEnergyProgress
                            }
                        }
                    } else {
                        exitLogicVideoInteractMode(mVideoFragment, false, true)
                    }
                }
            })
        }
    }

    /**
     * Collects the material ids of embedded-video controls; empty ids are dropped and the set
     * removes duplicates. The ids go to the batch validity request. Its boolean result goes to an
     * empty block, so callers learn of new mappings only through onRequestDataCallback, which
     * fires once per mapped id.
     */
    fun validControlInfoToInteractBoolean(sourceInfo: List<PagesDTO.ControlInfoBean?>?, onRequestDataCallback: (() -> Unit)? = null) {
        CommonLogger.commonLogger(TAG, "validControlInfoToInteractBoolean${sourceInfo?.size}")
        val block: (Boolean) -> Unit = {
        }
        val sourceControlId = mutableSetOf<String?>()
        sourceInfo?.forEach {
            val videoControlId = getControlInfoVideoId(it)
            if (StringUtil.stringIsNotEmpty(videoControlId)) sourceControlId.add(videoControlId)
        }
        if (sourceControlId.isNotEmpty()) {
            requestValidVideoInteractVideoId(sourceControlId, block, onRequestDataCallback)
        } else {
            block.invoke(true)
        }
    }


    /**
     * Refreshes the stored energy area from the click-read view when it has a rectangle, and
     * otherwise returns the last known one.
     */
    fun energyEnergyViewRectF(): RectF {
        wkClickReadView?.apply {
            val newVideoEnergyProgress = this.energyProgressRectF()
            if (newVideoEnergyProgress != null) {
                videoEnergyProgress = newVideoEnergyProgress
            }
        }
        return videoEnergyProgress
    }

    private var dyComponentEnergyHelper: DyEnergyHelper? = null
    /**
     * Page-level energy helper. When set and not at its maximum, it has the final say in
     * hasObtainEnergyReport.
     */
    fun receiveDyComponentEnergyHelper(dyComponentEnergyHelper: DyEnergyHelper) {
        this.dyComponentEnergyHelper = dyComponentEnergyHelper
    }

    private var dyComponentClickReadWkHelper: DyComponentClickReadWkHelper? = null
    /**
     * Click-read helper. When set, energy reports and the energy display go through it instead of
     * EventBus.
     */
    fun receiveDyComponentClickReadWkHelper(dyComponentClickReadWkHelper: DyComponentClickReadWkHelper) {
        this.dyComponentClickReadWkHelper = dyComponentClickReadWkHelper
    }

    /**
     * True only when initWkFragmentLoadData stored an entry with energy support for this video;
     * unknown and null ids give false.
     */
    private fun energyVideoIdSupportEnergy(mVideoId: Int?): Boolean {
        return videoSupportEnergyMap[mVideoId]?.supportEnergy ?: false
    }

    /**
     * Checks the video that polling last entered, not the video of the question being answered.
     */
    fun hasEnergyVideoIdEnergySupport(): Boolean {
        return energyVideoIdSupportEnergy(playVideoId)
    }

    /**
     * Returns true when energy under the magic_class_interact key cannot be earned, because the
     * maximum is reached or the remaining amount is below the request. The click-read helper
     * answers first, and without it the answer is true. A page energy helper that is not at its
     * maximum then replaces that answer. Example: 3 remaining and a request of 1 give false; 0
     * remaining gives true.
     */
    fun hasObtainEnergyReport(mObtainEnergy: Int): Boolean {
        var viewReport: Boolean

        if (dyComponentClickReadWkHelper != null) {
            if (dyComponentClickReadWkHelper?.controller?.energyHelper?.isgetMaxEnergy("magic_class_interact") == true) {
                viewReport = true
            } else {
                val shengyuEnergy = dyComponentClickReadWkHelper?.controller?.energyHelper?.getShengyuEnergy("magic_class_interact") ?: 0
                viewReport = if (shengyuEnergy > 0 && shengyuEnergy >= mObtainEnergy) {
                    false
                } else {
                    true
                }
            }
        } else {
            viewReport = true
        }
        if (dyComponentEnergyHelper != null && dyComponentEnergyHelper?.isgetMaxEnergy("magic_class_interact") != true) {
            val shengyuEnergy = dyComponentEnergyHelper?.getShengyuEnergy("magic_class_interact") ?: 0
            viewReport = shengyuEnergy <= 0 || shengyuEnergy < mObtainEnergy
        }
        return viewReport
    }

    /**
     * 逻辑能量显示
     */
    fun showInteractEnergy() {
        // Without the click-read helper nothing is redrawn. The control passed is the one stored
        // for the video polling last entered, or null.
        if (dyComponentClickReadWkHelper != null) {
            val energyCombination = videoSupportEnergyMap[playVideoId]
            dyComponentClickReadWkHelper!!.showEnergyInvalidateView(energyCombination?.controlInfo)
        }
    }


    /**
     * Adds one to the cached video's correct count; a null id or a video with no cached data is
     * left alone.
     */
    private fun accumulateCorrectQuestions(mVideoId: Int?) {
        mVideoId?.apply {
            if (queryVideoDataInteractMap.containsKey(mVideoId)) {
                val greatCountSelect = queryVideoDataInteractMap[mVideoId]?.greatCountSelect ?: 0
                queryVideoDataInteractMap[mVideoId]?.greatCountSelect = greatCountSelect + 1
            }
        }
    }

    /**
     * Returns -1 when the id is null or the video has no cached data, and otherwise its count,
     * which resets to 0 when polling switches to that video.
     */
    fun selectCorrectQuestionsNum(mVideoId: Int?): Int {
        var result = -1
        CommonLogger.commonLogger(TAG, "selectCorrectQuestionsNum $mVideoId")
        if (mVideoId != null && queryVideoDataInteractMap.containsKey(mVideoId)) {
            result = queryVideoDataInteractMap[mVideoId]?.greatCountSelect ?: 0
        }
        CommonLogger.commonLogger(TAG, "selectCorrectQuestionsNum $mVideoId $result")
        return result
    }

    /**
     * Stops both engines and detaches their callbacks. The engines stay assigned, and the video
     * volume is not restored here.
     */
    fun release() {
        CommonLogger.commonLogger(TAG, "release")
        cnEvaluationMediator?.stopEvaluation()
        enEvaluationMediator?.stopEvaluation()
        enEvaluationHelper?.removeCallback()
        cnEvaluationHelper?.removeCallback()
    }

    /**
     * Returns the stored callback when one is set, and otherwise a new wrapper that hands back
     * exactly the view, layout and scope given here.
     */
    fun videoFragmentCallback(
        videoView: VideoView<*>,
        videoInteractLayout: PlayerInteractView?,
        lifecycleScope: CoroutineScope
    ): VideoFragmentCallback {
        videoFragmentCallback?.let {
            return videoFragmentCallback!!
        }

        return object : VideoFragmentCallback {

            override fun videoView(): VideoView<*> {
                return videoView
            }

            override fun videoInteractLayout(): PlayerInteractView? {
                return videoInteractLayout
            }

            override fun lifecycleScope(): CoroutineScope {
                return lifecycleScope
            }
        }
    }

    /**
     * Reuses the stored callback only when the stored hash code equals this fragment's. Otherwise
     * it returns a new wrapper that reads videoView, videoInteractLayout and lifecycleScope from
     * the fragment on each call, so it follows later changes to them.
     */
    fun videoFragmentCallback(videoFragment: VideoFragment): VideoFragmentCallback {
        if (videoFragmentHashCode == videoFragment.hashCode()) {
            videoFragmentCallback?.let {
                return videoFragmentCallback!!
            }
        }

        return object : VideoFragmentCallback {

            override fun videoView(): VideoView<*> {
                return videoFragment.videoView
            }

            override fun videoInteractLayout(): PlayerInteractView? {
                return videoFragment.videoInteractLayout
            }

            override fun lifecycleScope(): CoroutineScope {
                return videoFragment.lifecycleScope
            }
        }
    }

    private var videoFragmentCallback: VideoFragmentCallback? = null

    /**
     * Narrow view of a video screen: the player for state, position, volume and pausing, the
     * layout questions are drawn into, and the scope the polling loop runs in.
     */
    interface VideoFragmentCallback {
        fun videoView(): VideoView<*>
        fun videoInteractLayout(): PlayerInteractView?
        fun lifecycleScope(): CoroutineScope
    }

    /**
     * Acts on the current question, not on a passed one. resetContentShow hides the question view,
     * and hasShow is always cleared so the question can be shown again. resetData also clears the
     * answer and every option's status and needHide, making the question unanswered for a later
     * visit.
     */
    fun exitLogicVideoInteractMode(
        mVideoFragment: VideoFragmentCallback?,
        resetData: Boolean = false,
        resetContentShow: Boolean = true
    ) {
        CommonLogger.commonLogger(TAG, "exitLogicVideoInteractMode $resetData")
        if (resetContentShow) {
            VideoQuestionHelper.hideVideoQuestionView(mVideoFragment?.videoInteractLayout())
        }
        currentInteractChild?.hasShow = false
        if (resetData) {
            currentInteractChild?.hasResult = false
            currentInteractChild?.interact_content_list?.forEach {
                it.status = false
                it.needHide = false
            }
        }
    }

    /**
     * Sends one answer and closes the question locally before the network call returns. hasResult
     * is set, so the video no longer pauses at its end tick. The current question's shown flag is
     * cleared without hiding the view, and a paused video resumes. The energy checks only feed
     * logs, although reading the energy area also refreshes it. block gets the server's isSuccess,
     * or false on failure.
     */
    fun postRequestVideoInteractReport(
        mInteractChild: InteractChild?,
        block: ((Boolean) -> Unit)?
    ) {
        CommonLogger.commonLogger(TAG, "上报 id" + mInteractChild?.interact_id)

        CommonLogger.commonLogger(TAG, "是否支持能量上报 " + energyVideoIdSupportEnergy(mInteractChild?.videoId))

        if (energyVideoIdSupportEnergy(mInteractChild?.videoId)) {
            CommonLogger.commonLogger(TAG, "energyEnergyViewRectF 能量区域上报 " + energyEnergyViewRectF())
            CommonLogger.commonLogger(TAG, "isObtainEnergyReport 1 互动能量区域支持 " + hasObtainEnergyReport(1))
            if (hasObtainEnergyReport(1)) {
                CommonLogger.commonLogger(TAG, "viewVideoEnergyReport 1 互动能量区域支持 " + hasObtainEnergyReport(1))
            }
        }

        mInteractChild?.apply {
            val mParams: MutableMap<String, Any?> = mutableMapOf()
            // Every report carries the video id, question id and type. Types not listed below send
            // only these three fields.
            mParams["video_id"] = videoId
            mParams["interact_id"] = interact_id
            mParams["interact_type"] = interact_type
            when (interact_type) {
                1, 2 -> {
                    mParams["user_content"] = userContent
                    mParams["is_correct"] = isCorrect

                }
                // Type 5 also sends the index of the option whose content equals the answer, or 0
                // when no option matches.
                5 -> {
                    mParams["user_content"] = userContent
                    var userContentIndex = 0
                    interact_content_list?.forEach {
                        if (it.content == userContent) {
                            userContentIndex = interact_content_list!!.indexOf(it)
                        }
                    }
                    mParams["user_content_index"] = userContentIndex

                }
                // Read-aloud answers send the recording path stored by a successful evaluation,
                // the score data and the current time in whole seconds.
                3, 4 -> {//3为中文，4为英文朗读
                    mParams["user_content"] = netfile
                    mParams["eval_info"] = evalInfo
                    mParams["total_score"] = totalScore
                    mParams["eval_timestamp"] = System.currentTimeMillis() / 1000
                }
            }

            // Set before the request, so the question counts as answered locally even if the
            // report fails.
            hasResult = true

            exitLogicVideoInteractMode(mVideoFragment, false, false)

            if (mVideoFragment?.videoView() != null) {
                if (!mVideoFragment!!.videoView().isPlaying) {
                    mVideoFragment!!.videoView().resume()
                }
            }

            // The report is a JSON body: null values are left out of it.
            @Suppress("UNCHECKED_CAST")
            wisdomComponentVm.interactReportVM(mParams as MutableMap<String, Any>, object : SuccessListener<CommonBaseModel<Any>>() {
                override fun onSuccess(model: CommonBaseModel<Any>?) {
                    super.onSuccess(model)
                    block?.invoke(model?.isSuccess ?: false)
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    block?.invoke(false)
                }
            })
        }

    }

    /**
     * With the click-read helper, the earned energy and the video's energy entry go to it. Without
     * it, the amount is written into the entry and the entry is posted on the default EventBus.
     * The entry comes from initWkFragmentLoadData.
     */
    fun interactEnergyReport(mVideoId: Int?, mPointEnergy: Int) {
        if (dyComponentClickReadWkHelper != null) {
            dyComponentClickReadWkHelper?.addEnergyMagicClassChild(videoSupportEnergyMap[mVideoId], mPointEnergy)
        } else {
            videoSupportEnergyMap[mVideoId]?.energy = mPointEnergy
            EventBus.getDefault().post(videoSupportEnergyMap[mVideoId])
        }
    }
}
