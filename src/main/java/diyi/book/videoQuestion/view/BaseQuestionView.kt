/*
 * Abstract base for the question views that VideoQuestionHelper attaches. It stores the listener
 * and parent container, which are set before showView runs. It caches three dimensions once at
 * construction. It also offers fade helpers for a bottom background image. Subclasses supply the
 * show, hide and report behaviour.
 */
package diyi.book.videoQuestion.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brirafen.tools.app.ActivityUtil
import com.brirafen.tools.extension.isPad
import com.brirafen.tools.image.loadResource
import diyi.book.R
import diyi.book.bean.InteractChild
import diyi.book.videoQuestion.listener.VideoQuestionListener

abstract class BaseQuestionView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attributeSet, defStyleAttr) {
    /**
     * Stays null until setVideoQuestionListener is called, so subclasses should not rely on it
     * during construction.
     */
    var mBlock: VideoQuestionListener? = null
    var mParentView: ViewGroup? = null
    var dp16 = 0f
    var dp25 = 0f
    var dp75 = 0f

    /**
     * Read from application resources through getDimension, so the values are float pixels for the
     * current density.
     */
    init {
        dp16 = ActivityUtil.requireApplication().resources.getDimension(R.dimen.dp_16)
        dp25 = ActivityUtil.requireApplication().resources.getDimension(R.dimen.dp_25)
        dp75 = ActivityUtil.requireApplication().resources.getDimension(R.dimen.dp_75)
    }

    fun setVideoQuestionListener(block: VideoQuestionListener) {
        mBlock = block
    }

    fun setParentView(parentView: ViewGroup) {
        mParentView = parentView
    }

    abstract fun energyReport()
    abstract fun hideView()
    abstract fun showView(child: InteractChild)
    abstract fun userAnswerReport(child: InteractChild)

    private fun showBackgroundAlpha(view: ImageView) {
        val alpha = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)
        alpha.duration = 400
        alpha.start()
    }

    /**
     * Only alpha changes, so the image keeps its space in the layout while invisible.
     */
    fun hideBackgroundAlpha(view: ImageView) {
        val alpha = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f)
        alpha.duration = 400
        alpha.start()
    }

    /**
     * Loads the pad or phone drawable depending on the device. It then fades the image in from
     * alpha 0 to 1 over 400 ms.
     */
    fun setBottomImageViewBackground(view: ImageView) {
        if (isPad(context)) {
            view.loadResource(R.drawable.video_question_bottom_icon_pad)
        } else {
            view.loadResource(R.drawable.video_question_bottom_icon_phone)
        }
        showBackgroundAlpha(view)
    }
}
