/*
 * Lazily builds one evaluation mediator per helper, English or Chinese according to the flag fixed
 * at construction, and initialises its engine as soon as it is created. One
 * EvaluationUpdateMonitor is shared: its initCallback() becomes the mediator's engine callback,
 * while the caller's listener is re-registered on it at each lazyEvaluationMediator call and
 * detached by removeCallback.
 */
package com.brirafen.core_evaluation

import com.brirafen.core_evaluation.chivox.EvaluationUpdateMonitor
import com.brirafen.core_evaluation.chivox.EvaluationUtil
import com.brirafen.tools.net.NetworkUtil
import com.brirafen.tools.utils.CommonLogger
import com.brirafen.tools.utils.LOG

/**
 * 初始化新评测引擎帮助类
 */
class InitEvaluationHelper (val isEnglishLesson: Boolean) {

    /**
     * Created once and reused, so later calls only swap its listener.
     */
    private var evaluationUpdateMonitor: EvaluationUpdateMonitor? = null
    private var chineseEvaluationMediator: NewEvaluationMediator? = null
    private var englishEvaluationMediator: NewEvaluationMediator? = null
    private var evaluationMediator: NewEvaluationMediator? = null
    private var evaluationUtil: EvaluationUtil? = null

    /**
     * Only English mediators get an EvaluationUtil; Chinese ones get null.
     */
    private fun initMediator(evaluationUpdateMonitor: EvaluationUpdateMonitor?): NewEvaluationMediator {
        val evaluationMediator = NewEvaluationMediator(evaluationUpdateMonitor?.initCallback(),
                if (isEnglishLesson) lazyEvaluationUtil() else null,isEnglishLesson)
        val evalType = if (isEnglishLesson) "phrases" else "phrases_cn"
        // Network state is read only when the mediator is created: offline English starts on
        // "mix_xs" and online English on "online_xs", while Chinese always uses "online_xs".
        val englishEngine = if (!NetworkUtil.isNetworkConnected()) {
            "mix_xs"
        } else {
            "online_xs"
        }
        val engineType = if (isEnglishLesson) englishEngine else "online_xs"
        CommonLogger.commonLogger("InitEvaluationHelper", "initMediator", "englishEngine:$englishEngine")
        //创建完成就先去初始化一次引擎
        evaluationMediator.initEvaluation(evalType,engineType)
        return evaluationMediator
    }

    private fun lazyEvaluationUtil(): EvaluationUtil? {
        if (evaluationUtil == null) {
            evaluationUtil = EvaluationUtil()
        }
        return evaluationUtil
    }

    /**
     * Later calls return the cached mediator without re-initialising it; the callback passed in,
     * even null, replaces the previous listener.
     */
    fun lazyEvaluationMediator(callback: EvaluationUpdateMonitor.EvaluationUpdateMonitorCallback?): NewEvaluationMediator? {
        if (evaluationUpdateMonitor == null) {
            evaluationUpdateMonitor = EvaluationUpdateMonitor()
        }
        evaluationUpdateMonitor?.setUpdateMonitorCallback(callback)
        if (isEnglishLesson) {
            if (englishEvaluationMediator == null) {
                LOG.e("english 评测引擎")
                englishEvaluationMediator = initMediator(evaluationUpdateMonitor)
            }
            LOG.e("english 评测引擎$englishEvaluationMediator")
            evaluationMediator = englishEvaluationMediator
        } else {
            if (chineseEvaluationMediator == null) {
                LOG.e("chinese 评测引擎")
                chineseEvaluationMediator = initMediator(evaluationUpdateMonitor)
            }
            LOG.e("chinese 评测引擎$chineseEvaluationMediator")
            evaluationMediator = chineseEvaluationMediator
        }
        return evaluationMediator
    }

    /**
     * 移除回调
     *
     */
    fun removeCallback() {
        // The cached mediator is kept, so a later lazyEvaluationMediator call reattaches a
        // listener to the same engine.
        evaluationUpdateMonitor?.setUpdateMonitorCallback(null)
    }
}
