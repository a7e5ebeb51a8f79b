/*
 * Builds a floating promotion for a paper book that switches between a folded tab and an expanded
 * cover card. initView loads the cover and sets both views' bottom margins, depending on whether a
 * buy button sits below them. It then wires the clicks. The close button slides the card out and
 * then swaps it for the tab, while tapping the tab swaps back and slides the card in. Tapping the
 * expanded card passes the book's buy action to the controller, and both card taps send a click
 * event through clickEventTrack.
 */
package diyi.book.componnet

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brirafen.lib_tga.TgaHelper
import com.brirafen.tools.extension.letGone
import com.brirafen.tools.extension.letInvisible
import com.brirafen.tools.extension.letVisible
import com.brirafen.tools.extension.toPx
import com.jalrorix.tools.GlideUtil
import com.jalrorix.util.Utils
import diyi.book.R
import com.brirafen.view.book.BookCoverView
import app.audio.ScreenUtils
import jalrorix.booksdk.bean.BookMagicInfo
import java.util.LinkedHashMap

class DyPurchaseFloatViewComponent(
    val context: Context,
    val hasBuyButton: Boolean,
    val paperBook: BookMagicInfo.PaperBook
) : DyBaseComponent(context) {

    override fun getLayoutId(): Int {
        return R.layout.dy_purchase_float_view
    }

    override fun initView(view: View?) {
        // The view must be non-null; a null view throws here.
        val bookCover = view!!.findViewById<BookCoverView>(R.id.bookCover)
        bookCover.scaleType = ImageView.ScaleType.FIT_XY
        GlideUtil.loadWithPlaceholders(
            context,
            paperBook.icon,
            R.drawable.book_default_bg,
            R.drawable.book_default_bg,
            false,
            1,
            bookCover
        )

        val foldView = view.findViewById<View>(R.id.foldView)
        val expandView = view.findViewById<View>(R.id.expandView)

        // Without a buy button, the views sit above the book menu. Their margin is book_menu_width
        // plus a navigation offset, with the full-bottom value on long screens. The fold tab adds
        // 21 more and the card adds 10.
        if (!hasBuyButton){

            val bottomNavHeight = if (ScreenUtils.isLongScreen(mContext))
            context.toPx(R.dimen.book_menu_margin_full_bottom) else context.toPx(
                R.dimen.book_menu_margin_bottom
            )

            var params = foldView.layoutParams as ConstraintLayout.LayoutParams
            params.bottomMargin =
                context.toPx(R.dimen.book_menu_width) + bottomNavHeight + context.toPx(21F).toInt()
            foldView.layoutParams= params

            params = expandView.layoutParams as ConstraintLayout.LayoutParams
            params.bottomMargin = context.toPx(R.dimen.book_menu_width) +
                    bottomNavHeight + context.toPx(10F).toInt()

            expandView.layoutParams= params
        }else{
            // With a buy button, a fixed height is added on top of tv_member_open_margin_bottom:
            // 144 + 78 = 222 on tablets and 70 + 78 = 148 elsewhere. It is converted through toPx.
            val height = if (Utils.isPad(mContext)) 144 + 78 else 70 + 78
            val bottomNavHeight = context.toPx(R.dimen.tv_member_open_margin_bottom)
            val bottomHeight = bottomNavHeight + context.toPx(height.toFloat()).toInt()
            var params = foldView.layoutParams as ConstraintLayout.LayoutParams
            // The fold tab keeps 11 more than the card here, as in the branch above.
            params.bottomMargin = bottomHeight + context.toPx(21F).toInt()
            foldView.layoutParams= params
            params = expandView.layoutParams as ConstraintLayout.LayoutParams
            params.bottomMargin = bottomHeight + context.toPx(10F).toInt()
            expandView.layoutParams= params
        }

        view.findViewById<View>(R.id.closeView).setOnClickListener {
            // Moves the card dp_96 to the right over 300 ms. fillAfter holds it there until the
            // end listener hides it.
            val slideOutAnimation: Animation = TranslateAnimation(
                0f, context.resources.getDimensionPixelOffset(R.dimen.dp_96).toFloat(), 0f, 0f
            )
            slideOutAnimation.duration = 300
            slideOutAnimation.fillAfter = true
            slideOutAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    foldView.letVisible()
                    expandView.letGone()
                    // Turning clickability off stops the hidden card from taking taps meant for
                    // the tab.
                    expandView.isClickable = false
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
            expandView.startAnimation(slideOutAnimation)
        }
        // The same buy action as the card on the bottom component, tracked with a label for the
        // large-image entry.
        expandView.setOnClickListener {
            mController.handleAction(paperBook.buy_action)
            clickEventTrack(mController.getEnginTypeName(), "纸质配套大图")
        }
        foldView.setOnClickListener {
            // The card is made visible before the animation starts, so it slides in from dp_96 to
            // the right back to its laid-out position.
            foldView.letGone()
            expandView.letVisible()
            expandView.isClickable = true
            val slideInAnimation: Animation = TranslateAnimation(
                context.resources.getDimensionPixelOffset(R.dimen.dp_96).toFloat(), 0f, 0f, 0f
            )
            slideInAnimation.duration = 300
            slideInAnimation.fillAfter = true
            expandView.startAnimation(slideInAnimation)
            clickEventTrack(mController.getEnginTypeName(), "纸质配套文字")
        }
    }

    /**
     * Back always goes to the controller and is reported as handled.
     */
    override fun onBackPressed(): Boolean {
        mController.goBack()
        return true
    }

    private fun clickEventTrack(page: String, button: String) {
        // LinkedHashMap keeps "page" before "button" in the tracked event parameters.
        val map: MutableMap<String, String> = LinkedHashMap()
        map["page"] = page
        map["button"] = button
        TgaHelper.trackEvent("nb_app_click", map)
    }

    /**
     * Only the root's visibility changes; the fold or expanded state is kept.
     */
    fun visible(){
        view.letVisible()
    }

    fun invisible(){
        view.letInvisible()
    }
}
