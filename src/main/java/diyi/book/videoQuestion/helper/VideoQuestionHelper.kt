/*
 * Picks a question view from interact_type and puts it alone into a container. Types 1 and 2 map
 * to ChoiceQuestionView, 3 and 4 to EvaluationQuestionView, and 5 to LightQuestionView. Any other
 * value leaves the container unchanged. Failures while attaching or hiding are logged rather than
 * thrown.
 */
package diyi.book.videoQuestion.helper

import android.view.ViewGroup
import com.brirafen.tools.utils.CommonLogger
import diyi.book.bean.InteractChild
import diyi.book.videoQuestion.listener.VideoQuestionListener
import diyi.book.videoQuestion.view.BaseQuestionView
import diyi.book.videoQuestion.view.ChoiceQuestionView
import diyi.book.videoQuestion.view.EvaluationQuestionView
import diyi.book.videoQuestion.view.LightQuestionView

object VideoQuestionHelper {
    private fun addView(group: ViewGroup, view: BaseQuestionView, child: InteractChild, listener: VideoQuestionListener) {
        try {
            // Clearing first keeps at most one question view in the container.
            group.removeAllViews()
            group.addView(view)
            // The listener and parent are set before showView, so showView can already use mBlock
            // and mParentView.
            view.setVideoQuestionListener(listener)
            view.setParentView(group)
            view.showView(child)
        } catch (e: java.lang.Exception) {
            CommonLogger.exceptionCatch("VideoQuestionHelper addView 异常：${e.message}")
            e.printStackTrace()
        }
    }

    fun showVideoQuestionView(parentView: ViewGroup, child: InteractChild, block: VideoQuestionListener) {
        when (child.interact_type) {
            1, 2 -> {
                addView(parentView, ChoiceQuestionView(parentView.context), child, block)
            }
            3, 4 -> {
                addView(parentView, EvaluationQuestionView(parentView.context), child, block)
            }
            5 -> {
                addView(parentView, LightQuestionView(parentView.context), child, block)
            }
        }
    }

    /**
     * A null group is ignored. Removing the views detaches them without calling their hideView.
     */
    fun hideVideoQuestionView(group: ViewGroup?) {
        try {
            group?.removeAllViews()
        } catch (e: java.lang.Exception) {
            CommonLogger.exceptionCatch("VideoQuestionHelper hideVideoQuestionView 异常：${e.message}")

        }
    }
}
