package diyi.book.videoQuestion.listener

import android.graphics.RectF
import diyi.book.bean.InteractChild
import diyi.book.videoQuestion.helper.DyFragmentVideoInteractHelper

/**
 * What a video question view asks of the video's interact helper: the correct-answer count,
 * reporting an answer, speech evaluation, and the energy reward (its target rect, support,
 * daily cap, report and the end of its animation).
 */
interface VideoQuestionListener {
    fun selectCorrectQuestionsNum(videoId: Int?): Int
    fun postRequestVideoInteractReport(mInteract: InteractChild?, onPostRequestVideoInteractReport: ((Boolean) -> Unit)?)
    fun startEvaluation(callback: DyFragmentVideoInteractHelper.EvaluationCallback?)
    fun stopEvaluation()
    fun energyEnergyViewRectF(): RectF
    fun hasEnergyVideoIdEnergySupport(): Boolean
    fun checkEnergyReachedMax(energy: Int): Boolean
    fun interactEnergyReport(mVideoId: Int?, energy: Int)
    fun energyAnimCompleted(energy: Int)
}
