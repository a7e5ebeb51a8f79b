/*
 * A second click handler with the same behavior: it quits evaluation unless the component is in
 * guide mode.
 */
package diyi.book.componnet

import android.view.View

class QuitEvaluationSecondClickListener(private val component: DyFollowReadComponent) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (component.guideMode) {
            return
        }
        component.quitEvaluation()

    }

}
