/*
 * Shows a bottom campaign card built from a PlanInfoBean, with an icon, a title and an
 * activity-time line, and hands the bean's action to the controller when the card is tapped.
 * initView looks up the root, starts the show animation on it, fills the views and then records a
 * browse event. release runs the base release and then the hide animation on the same root found
 * in initView.
 */
package diyi.book.componnet

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.brirafen.tools.extension.letVisible
import com.brirafen.tools.extension.setThrottleListener
import com.jalrorix.tools.GlideUtil
import diyi.book.R
import diyi.book.bean.PlanInfoBean
import diyi.book.databinding.DyBookBottomAdvertisementCampLayoutBinding
import tracking.BookEventRecorder

class DyBookBottomAdvertisementCampComponent(val context: Context, val bean: PlanInfoBean) :
    DyBaseComponent(context) {

    override fun getLayoutId(): Int {
        return R.layout.dy_book_bottom_advertisement_camp_layout;
    }

    private var mRootView: ConstraintLayout? = null

    override fun initView(view: View?) {
        mRootView = view?.findViewById(R.id.rootView)
        showComponentAnim(mRootView)
        fillView()

        // prepareBrowse is called immediately before recordBrowse, once for each initView of this
        // component.
        BookEventRecorder.prepareBrowse()
        BookEventRecorder.recordBrowse(bean.browse)
    }

    override fun release() {
        super.release()
        hideComponentAnim(mRootView)
    }

    private fun fillView() {
        val root = getView()
        // The binding is made from getView() rather than from the view passed to initView;
        // fillView is only called from initView, after the root lookup and show animation.
        val binding = DyBookBottomAdvertisementCampLayoutBinding.bind(root)
        binding.campInfoLayout?.setThrottleListener {
            mController.handleAction(bean.action)
        }

        // The card is made visible before its content is set, whatever the bean contains.
        bean.let {
            binding.campInfoLayout.letVisible()

            GlideUtil.loadSimple(context, it.icon, binding.campInfoLabel)
            // A null title or date becomes an empty string, so with no start_end_display the time
            // line shows only the "活动时间：" prefix.
            binding.campInfoTitle.text = it.title ?: ""
            val dateInfo = it.start_end_display ?: ""
            binding.campInfoTime.text = "活动时间：$dateInfo"
        }
    }
}
