/*
 * Toggles evaluation from the progress icon. A running evaluation is stopped; otherwise playback,
 * pending handler work, the countdown text and sound effects are cleared before a new evaluation
 * starts.
 */
package diyi.book.componnet

import sound.SoundEffectPlayer
import core.book.view.DyFollowReadEvaluationView
import app.audio.MagicMediaPlayHelper

class EvaluationProgressIconClickListener(private val component: DyFollowReadComponent) :
        DyFollowReadEvaluationView.OnEvaluationProgressIconClickListener {
    override fun onClick() {
        // In guide mode, guideFollowComponent must be non-null, because the guide is hidden before
        // any other check.
        if (component.guideMode) {
            component.guideFollowComponent!!.hideGuide()
        }
        // Taps are ignored while a stop is in progress.
        if (component.evaluationStopping) {
            return
        }
        if (component.isEvaluating) { //评测中
            component.isEvaluating = false
            component.stopEvaluation()
        } else { //评测未开始
            val mp: MagicMediaPlayHelper? = component.mediaPlayer
            mp?.stop()
            // Passing null removes every pending callback and message on the component's handler,
            // so queued work cannot run after evaluation starts.
            component.handler.removeCallbacksAndMessages(null)
            component.evaluationView!!.countdownText!!.text = ""
            SoundEffectPlayer.getInstance().stop()
            component.evaluationViewBubble()
            component.startEvaluation()
        }
    }
}
