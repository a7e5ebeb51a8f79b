/*
 * Shows one menu tool as an icon with normal and pressed images, a title and a corner badge, and
 * passes icon taps to the menu handler.
 */
package diyi.book.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brirafen.tools.image.loadUrl
import com.brirafen.view.image.ImageStateView
import diyi.book.R
import diyi.book.sfor.MenuActionHandler
import jalrorix.booksdk.bean.BookMagicInfo

class DyMoreToolsViewHolder(val itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var moreIcon: ImageStateView? = itemView.findViewById(R.id.moreIcon)
    private var moreName: TextView? = itemView.findViewById(R.id.moreName)
    private var cornerIcon: ImageView? = itemView.findViewById(R.id.cornerIcon)

    fun bind(position: Int, bean: BookMagicInfo.MenuListBean, listener: MenuActionHandler) {
        val defUrl = bean.press_icon
        moreIcon?.setDefaultUrl(bean.icon)?.setPressedUrl(bean.highlighticon)?.loadImage()
        moreName?.text = bean.title
        cornerIcon?.loadUrl(bean.corner_img2)
        // Copied to a local val so the click lambda can use it as non-null; the mutable property
        // cannot be smart-cast.
        val icon = moreIcon
        // Throttle clicks: disable the icon for 800 ms after each tap
        icon?.setOnClickListener {
            icon.isClickable = false
            icon.postDelayed({ icon.isClickable = true }, 800)
            // The handler still runs on the first tap; later taps inside the 800 ms window are
            // ignored.
            listener.onMenuItemClick(bean)
        }
    }
}
