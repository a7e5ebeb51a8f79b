/*
 * Shows a bottom image banner from a DyBookResourceLocationBean, choosing the pad layout and
 * pad_img_url on tablets and the phone layout and img_url otherwise. Tapping the image sends
 * bean.action to the controller, and tapping the close icon asks the controller to remove this
 * component. Its release then runs the base release and the hide animation on the root view found
 * in initView. A browse event is recorded on each initView.
 */
package diyi.book.componnet

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brirafen.tools.extension.dp
import com.brirafen.tools.extension.isPad
import com.brirafen.tools.extension.setThrottleListener
import com.brirafen.tools.image.ImageLoader
import com.brirafen.view.image.RoundImageView
import com.jalrorix.tools.ExpandTouchAreaRunnable
import diyi.book.R
import diyi.book.bean.DyBookResourceLocationBean
import tracking.BookEventRecorder

class DyBookBottomAdvertisementComponent(val context: Context, val bean: DyBookResourceLocationBean) :
    DyBaseComponent(context) {

    override fun getLayoutId(): Int {
        // isPad is checked again when the image URL is chosen, so the layout and the image always
        // come from the same branch.
        return if (isPad(context)) {
            R.layout.dy_book_bottom_advertisement_layout_pad
        } else {
            R.layout.dy_book_bottom_advertisement_layout
        }
    }

    private var mRootView: ConstraintLayout? = null

    override fun initView(view: View?) {
        mRootView = view?.findViewById(R.id.rootView)
        showComponentAnim(mRootView)

        val imageView = view?.findViewById<RoundImageView>(R.id.imageResource)
        val closeView = view?.findViewById<ImageView>(R.id.closeIcon)
        val buffer = dp(context, 10f).toInt()
        // The !! throws if the view is null or the layout has no closeIcon, even though the later
        // uses of closeView are null-safe.
        val topView = closeView!!.parent as View
        // Expands the close icon's touch area by 10dp within its parent; posting to the parent
        // defers the runnable until after the current UI work, when the icon has been laid out.
        topView.post(ExpandTouchAreaRunnable(closeView, buffer, topView))

        imageView?.let {
            ImageLoader.load(it, if (isPad(context)) bean.pad_img_url else bean.img_url)
        }

        imageView?.setThrottleListener {
            mController.handleAction(bean.action)
        }

        closeView?.setThrottleListener {
            // The component removes itself through the controller rather than hiding its own
            // views.
            mController.removeComponent(this)
        }

        BookEventRecorder.prepareBrowse()
        BookEventRecorder.recordBrowse(bean.browse)
    }

    override fun release() {
        super.release()
        hideComponentAnim(mRootView)
    }
}
