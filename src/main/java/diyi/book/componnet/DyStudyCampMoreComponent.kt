/*
 * Shows a floating study camp "more" button. On a tap it logs the click, calls the controller's
 * onTaskLottieClick and reports the click to Sensors. viewInVisible and viewVisible hide and show
 * the button by setting alpha and visibility together.
 */
package diyi.book.componnet

import android.content.Context
import android.view.View
import com.brirafen.tools.utils.CommonLogger
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import diyi.book.R
import jalrorix.booksdk.view.DirectoryFloatActionButton

/**
 * 更多组件
 */
class DyStudyCampMoreComponent(val context: Context) : DyBaseComponent(context) {

    private var studyCampMore: DirectoryFloatActionButton? = null

    override fun getLayoutId(): Int {
        return R.layout.dy_study_camp_task_more_layout
    }

    /**
     * With a null view nothing is wired, and because studyCampMore stays null, both show and hide
     * methods do nothing.
     */
    override fun initView(v: View?) {
        v?.let {
            studyCampMore = it.findViewById(R.id.studyCampMore)
            studyCampMore?.let {
                it.setViewLeft(false)
                it.setOnClickListener { v ->
                    CommonLogger.commonLogger("学习营-点击")
                    mController.onTaskLottieClick()
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            }
        }
    }

    /**
     * Alpha 0 hides the button, and INVISIBLE keeps its layout space while it no longer takes
     * touches.
     */
    fun viewInVisible() {
        studyCampMore?.alpha = 0.toFloat()
        studyCampMore?.visibility = View.INVISIBLE
    }

    /**
     * Both alpha and visibility are restored, since viewInVisible changed both and restoring only
     * one would leave the button hidden.
     */
    fun viewVisible() {
        studyCampMore?.alpha = 1.toFloat()
        studyCampMore?.visibility = View.VISIBLE
    }

}
