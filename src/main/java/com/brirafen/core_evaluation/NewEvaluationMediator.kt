/*
 * Drives one EvalEngine for evaluation sessions: initEvaluation creates, prepares and starts the
 * engine, then each startEvaluation stops the previous run, computes a time limit, arms a
 * main-thread timeout message, picks eval and server types for the content and starts recording.
 * When the timeout fires it stops the engine; stopEvaluation and cancelEvaluationTimeOut clear the
 * timer. Engine calls do nothing until initEvaluation has assigned the engine.
 */
package com.brirafen.core_evaluation

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast
import com.brirafen.core_evaluation.chivox.EvaluationUtil
import com.brirafen.tools.app.ActivityUtil
import com.brirafen.tools.net.NetworkUtil
import com.brirafen.tools.utils.CommonLogger
import com.brirafen.tools.utils.FileUtil
import com.brirafen.tools.utils.LOG
import evaluation.EvalEngine
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import jalrorix.sdk.SDKController

/**
 * 新的评测引擎中介
 */

class NewEvaluationMediator(
    private val evaluationCallback: EvalEngine.EvalCallback?,
    private val evaluationUtil: EvaluationUtil?,
    private val isEnglishLesson: Boolean
    ) {
    private val TAG = "NewEvaluationMediator"
    private var voiceEngineContext: EvalEngine? = null // 语音评测引擎上下文

    private var engineStopped = false
    private var engineCanceled = false
    /**
     * Last limit from calculateTimeoutMillis, 0 until that runs; resetTimeoutMessage uses it as
     * the delay.
     */
    private var timeOutMillis: Long = 0
    /**
     * Set only by initEvaluation and read only by calculateTimeoutMillis; setEvalType changes the
     * engine's type but not this field.
     */
    private var eval_type: String = "" // 评测类型
    private val MSG_EVAL_TIMEOUT = 1
    /**
     * Handles only the timeout message, by stopping the engine; other messages return false.
     */
    private val messageCallback = Handler.Callback { msg ->
        if (msg.what == MSG_EVAL_TIMEOUT) {
            stopEngine()
            return@Callback true
        }
        false
    }
    private var handler = Handler(Looper.getMainLooper(), messageCallback) // 消息处理

    /**
     * 生成语音文件路径
     */
    private fun createAudioPath(): String? {
        val timeStampAudio =
            SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(Date())
        val cacheDir = FileUtil.getFileCacheDir(ActivityUtil.appContext())
        // A random UUID name gives each recording its own file in the cache directory.
        val filename: String = "_" + UUID.randomUUID().toString() + ".wav"
        val audioFile = File(cacheDir, filename)
        return audioFile.absolutePath
    }

    /**
     * 计算最大评测时间
     *
     * @param doubleTimeout 是否双倍时间
     */
    fun calculateTimeoutMillis(
        evaluationContent: String,
        duration: Long,
        doubleTimeout: Boolean
    ): Long {
        val content = evaluationContent.replace("\n", " ")
        var timeoutMillis: Long
        var maxTimeoutMillis: Long
        // Uses the type given to initEvaluation, so content later evaluated as raw_cn is still
        // timed by this branch when initialised with phrases_cn.
        if ("phrases_cn" == eval_type) {
            maxTimeoutMillis = 300000L
            // Timed per character: "你好" gives 2 * 500 + 2000 = 3000.
            timeoutMillis = content.length * 500L + 2000L
        } else {
            maxTimeoutMillis = 120000L
            // Timed per space-separated token: "hello world" gives 2 * 1000 + 2500 = 4500;
            // consecutive spaces add empty tokens to the count.
            val contentCount = content.split(" ").toTypedArray().size
            timeoutMillis = contentCount * 1000L + 2500L
        }
        // The estimate is raised to at least duration + 2 and then capped: estimate 3000 with
        // duration 5000 gives 5002.
        timeOutMillis = minOf(maxTimeoutMillis, maxOf(timeoutMillis, duration + 2))
        // Doubling happens after the cap, so the result can reach twice the maximum.
        if (doubleTimeout) {
            timeOutMillis *= 2
        }
        if (SDKController.DEBUG) {
            Toast.makeText(
                ActivityUtil.appContext(),
                "评测时长：" + timeOutMillis.toDouble() / 1000,
                Toast.LENGTH_SHORT
            ).show()
        }

        return timeOutMillis
    }

    /**
     * Drops only the timeout message, whereas stopEvaluation clears every pending message.
     */
    fun cancelEvaluationTimeOut() {
        voiceEngineContext?.cancel()
        handler.removeMessages(MSG_EVAL_TIMEOUT)
    }

    fun getMaxEvaluationDuration(): Long {
        return timeOutMillis
    }

    /**
     * 初始化评测
     */
    fun initEvaluation(evalType: String, engineType: String) {
        // An empty type keeps the previously stored eval_type.
        if (!TextUtils.isEmpty(evalType)) {
            eval_type = evalType
        }
        // An empty engine type falls back to offline_xs.
        val realEngineType = if (TextUtils.isEmpty(engineType)) "offline_xs" else engineType
        try {
            voiceEngineContext = EvalEngine(realEngineType)
            voiceEngineContext?.prepare(
                ActivityUtil.appContext()
            )
            voiceEngineContext?.start(
                ActivityUtil.appContext(),
                realEngineType,
                eval_type,
                true,
                "12",
                evaluationCallback
            )
        } catch (e: Exception) {
            // Failures are only logged; voiceEngineContext may still hold an engine whose prepare
            // or start call failed.
            e.printStackTrace()
            LOG.e(e, "init engine failed")
        }
    }

    fun releaseEngine() {
        voiceEngineContext?.release()
    }

    /**
     * Removing first leaves a single pending timeout, restarting the countdown from now.
     */
    fun resetTimeoutMessage() {
        handler.removeMessages(MSG_EVAL_TIMEOUT)
        handler.sendEmptyMessageDelayed(MSG_EVAL_TIMEOUT, timeOutMillis)
    }

    /**
     * 设置评测类型
     */
    fun setEvalType(s: String?) {
        voiceEngineContext?.setEvalType(s)
    }

    /**
     * 设置服务类型
     */
    fun setServerType(engineType: String) {
        // Maps online_xs to 0, mix_xs to 2, and any other value, including offline_xs, to 1.
        val type: Int = if ("online_xs" == engineType) {
            0
        } else if ("mix_xs" == engineType) {
            2
        } else {
            1
        }
        voiceEngineContext?.setServerType(type)
    }

    fun startEngine(refText: String?, duration: Long, audioPath: String?, isFinal: Boolean, coreType: String, index: Int) {
        // Records with recordAudio and keepAudio false and no delay.
        startEngine(refText, duration, audioPath, false, false, 0L, isFinal, coreType, index)
    }

    /**
     * 开始评测
     *
     * @param evaluationContent  评测内容
     * @param doubleTimeout 是否需要双倍时间
     */
    fun startEvaluation(
        evaluationContent: String,
        duration: Long,
        doubleTimeout: Boolean = false,
        isFinal: Boolean,
        coreType: String,
        index: Int
    ) {
        // Clears any timer and recording from a previous evaluation, even when the new content is
        // empty.
        stopEvaluation()
        if (TextUtils.isEmpty(evaluationContent)) {
            LOG.w(TAG, "startEvaluation evaluationContent is empty")
            return
        }
        // The limit comes from the original content, before any alphabet conversion; the engine
        // itself is later started with duration 0.
        calculateTimeoutMillis(evaluationContent, duration, doubleTimeout)
        resetTimeoutMessage()
        var alpha = false
        var content = evaluationContent
        if (isEnglishLesson) {
            //判断是否为字母
            if (evaluationUtil != null) {
                // Requires an EvaluationUtil; the converted text is used only if conversion yields
                // non-empty content, otherwise evaluation falls back to phrases.
                val isAlphaContent = EvaluationUtil.isAlpha(evaluationContent)
                //如果是字母重新分配
                if (isAlphaContent) {
                    EvaluationUtil.updateSourceMap(evaluationContent)
                    val replaceAlpha = evaluationUtil.replaceAlpha(content)
                    val convertAlpha = evaluationUtil.convertAlpha(replaceAlpha)
                    if (!TextUtils.isEmpty(convertAlpha)) {
                        alpha = true
                        content = convertAlpha
                    }
                }
            }
            //设置评测单词
            if (alpha) {
                // Letter content always uses the online server.
                setEvalType("word_alpha")
                setServerType("online_xs")
            } else {
                setEvalType("phrases")
                // Phrase evaluation runs offline without a network and in mixed mode with one.
                if (!NetworkUtil.isNetworkConnected()) {
                    setServerType("offline_xs")
                    CommonLogger.commonLogger("NewEvaluationMediator", "设置离线")
                } else {
                    setServerType("mix_xs")
                    CommonLogger.commonLogger("NewEvaluationMediator", "设置混合")
                }
            }
        } else {
            // Chinese always uses the online server, with raw_cn for content isRaw accepts and
            // phrases_cn otherwise.
            setServerType("online_xs")
            //如果是原始文字
            if (EvaluationUtil.isRaw(content)) {
                setEvalType("raw_cn")
            } else {
                setEvalType("phrases_cn")
            }
        }

        LOG.i(
                TAG,
                "startEvaluation evaluationContent " + ":" + content + ","
                        + "timeOutMillis : " + this.timeOutMillis + ","
                        + "alpha : " + alpha
        )
        //开启语音
        startEngine(content, 0L, createAudioPath(),isFinal, coreType, index)
    }

    /**
     * 主动停止引擎
     */
    fun stopEngine() {
        this.engineStopped = true
        //停止引擎
        voiceEngineContext?.stop()
    }


    fun stopEvaluation() {
        stopEngine()
        // A null token removes every callback and message on this handler, including the pending
        // timeout.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * 开始引擎
     *
     * @param refText  评测内容
     * @param audioPath 录音文件路径
     * @param coreType 评测模式
     */
    fun startEngine(
        refText: String?,
        duration: Long,
        audioPath: String?,
        recordAudio: Boolean,
        keepAudio: Boolean,
        delay: Long, isFinal: Boolean, coreType: String, index: Int
    ) {
        voiceEngineContext?.startRecording(refText, audioPath, duration, recordAudio, keepAudio, delay, isFinal, coreType, index)
        engineStopped = false
        engineCanceled = false
    }

}
