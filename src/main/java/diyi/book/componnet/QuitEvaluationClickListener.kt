/*
 * Click handler that quits evaluation through the component, doing nothing while guide mode is
 * active.
 */
package diyi.book.componnet

import android.view.View

class QuitEvaluationClickListener(private val component: DyFollowReadComponent) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (component.guideMode) {
            return
        }
        component.quitEvaluation()

    }

}
