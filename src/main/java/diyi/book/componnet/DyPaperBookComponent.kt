/*
 * Shows a bottom card for the paper book in a BookMagicInfo result, with cover, name, price text
 * and a buy button that passes the book's buy action to the controller. onRequestBookMagicSuccess
 * stores the info, fills the views and shows or hides the root through hintRootView. hintRootView
 * and showbottomComponent both read that stored info or the root's visibility. So the card only
 * slides once a successful request has made it visible. The background is first set from bundled
 * drawables, then replaced by remote style images when the controller's book data supplies them.
 */
package diyi.book.componnet

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.brirafen.tools.extension.letGone
import com.brirafen.tools.extension.letVisible
import com.jalrorix.tools.GlideUtil
import com.jalrorix.tools.RichTextRenderer
import com.jalrorix.util.Utils
import diyi.book.R
import app.audio.ScreenUtils
import jalrorix.booksdk.bean.BookMagicInfo
import jalrorix.booksdk.view.AspectRatioImageView

class DyPaperBookComponent(val context: Context) : DyBaseComponent(context) {

    private var bookIv: AspectRatioImageView? = null
    private var bookName: TextView? = null
    private var vipIcon: View? = null
    private var priceTv: TextView? = null
    private var priceold: TextView? = null
    private var buyTv: TextView? = null
    private var bgView: ImageView? = null
    private var bugIv: ImageView? = null

    /**
     * Kept so that hintRootView can check later whether there is a named paper book to show.
     */
    private var bookMagicInfo: BookMagicInfo? = null

    override fun getLayoutId(): Int {
        return R.layout.dy_paper_book_component_layout
    }

    override fun initView(view: View?) {
        view?.let {
            bgView = it.findViewById(R.id.bgiv)
            bookIv = it.findViewById(R.id.book_iv)
            bookName = it.findViewById(R.id.bookname)
            vipIcon = it.findViewById(R.id.vipIcon)
            priceTv = it.findViewById(R.id.pricetv)
            priceold = it.findViewById(R.id.priceold)
            buyTv = it.findViewById(R.id.buyTv)
            bugIv = it.findViewById(R.id.bugIv)
        }
    }

    override fun onRequestBookMagicSuccess(bookMagicInfo: BookMagicInfo?) {
        super.onRequestBookMagicSuccess(bookMagicInfo)
        this.bookMagicInfo = bookMagicInfo
        // A paper book counts only when it has a non-empty name; otherwise the else branch hides
        // the whole component.
        if (bookMagicInfo?.paperBook != null && !TextUtils.isEmpty(bookMagicInfo?.paperBook?.name)) {
            // Passing false shows the root, because the check inside hintRootView has just been
            // passed here.
            hintRootView(false)
            setBottomThemeBg()
            bookMagicInfo.paperBook?.let {
                if (!RichTextRenderer.isEmpty(it.cover)) bookIv?.let { iv -> GlideUtil.loadImage(context, it.cover, iv) }
                bookName?.text = it.name ?: ""
                // Without a member price, the crossed-out value line is shown only when price and
                // fake_price differ. For example, price "29" with fake_price "29" leaves priceold
                // empty.
                if (it.vip_price.isNullOrEmpty()) {
                    if (it.price == it.fake_price) {
                        priceold?.text = ""
                        priceTv?.text = it.price ?: ""
                    } else {
                        priceold?.text = "价值: ${it.fake_price ?: ""}"
                        priceTv?.text = it.price ?: ""
                    }
                    vipIcon?.letGone()
                    // Clears any left padding that the member-price branch may have set on an
                    // earlier call.
                    priceTv?.setPadding(0, 0, 0, 0)
                } else {
                    // In the member branch, the value line is compared with vip_price instead of
                    // price.
                    if (it.vip_price == it.fake_price) {
                        priceold?.text = ""
                    } else {
                        priceold?.text = "价值: ${it.fake_price ?: ""}"
                    }
                    vipIcon?.letVisible()
                    val realVipPrice = "会员价: ${it.vip_price}"
                    // The first 5 characters ("会员价: ") get 14sp and the rest gets 16sp. For
                    // vip_price "39.9", the text "会员价: 39.9" has length 9, so indexes 0–5 use 14sp
                    // and 5–9 use 16sp.
                    val ss = SpannableString(realVipPrice)
                    ss.setSpan(
                        AbsoluteSizeSpan(14, true),
                        0,
                        5,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    ss.setSpan(
                        AbsoluteSizeSpan(16, true),
                        5,
                        ss.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    priceTv?.text = ss
                    // Adds a dp_3 left offset, shown only while the member icon is visible.
                    priceTv?.setPadding(mContext.resources.getDimensionPixelOffset(R.dimen.dp_3), 0, 0, 0)
                }
                // The listener is set again on each successful request and keeps the buy_action of
                // the latest paper book.
                buyTv?.setOnClickListener { v ->
                    mController.handleAction(it.buy_action)
                }
            }
        } else {
            hintRootView(true)
        }
    }

    // Always hidden when there is no paper book with a name to show
    fun hintRootView(boolean: Boolean) {
        // When a paper book is present, true hides the root with GONE and false shows it.
        view.visibility =
            if (bookMagicInfo?.paperBook != null && !TextUtils.isEmpty(bookMagicInfo?.paperBook?.name)) {
                if (boolean) View.GONE else View.VISIBLE
            } else View.GONE
    }

    var animator: ObjectAnimator? = null
    /**
     * Slides the root along Y over 500 ms. Showing runs from its own height up to 0, and hiding
     * runs from 0 down to its height.
     */
    fun showbottomComponent(isShow: Boolean) {
        // A GONE root has nothing to animate, so the call returns with the animator untouched.
        if (view.visibility == View.GONE)
            return
        if (isShow) {
            animator = ObjectAnimator.ofFloat(view, View.Y, view.height.toFloat(), 0F)
            animator!!.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {

                }
            })
        } else {
            animator = ObjectAnimator.ofFloat(view, View.Y, 0F, view.height.toFloat())
            animator!!.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                }
            })
        }
        animator!!.duration = 500
        animator!!.start()
    }

    /**
     * Bundled drawables act as defaults. Tablets take precedence over long screens, and every
     * other screen gets the small variant.
     */
    private fun setBottomThemeBg() {
        val isLongScreen = ScreenUtils.isLongScreen(mContext)
        if (Utils.isPad(mContext)) {
            bgView?.background =
                ContextCompat.getDrawable(mContext, R.mipmap.dy_paper_bg_pad)
        } else {
            if (isLongScreen) {
                bgView?.background = ContextCompat.getDrawable(mContext, R.mipmap.dy_paper_bg)
            } else {
                bgView?.background =
                    ContextCompat.getDrawable(mContext, R.mipmap.dy_paper_bg_small)
            }
        }

        bgView?.let { bgView ->
            mController?.newBook?.data?.let {
                it.bookBgStyle?.let { style ->
                    val bottomBg = if (Utils.isPad(mContext))
                        style.book_bottom_image_buy_bg_ipad
                    else if (isLongScreen)
                        style.book_bottom_image_buy_bg_high
                    else
                        style.book_bottom_image_buy_bg
                    // An empty URL for the chosen size leaves the bundled drawable in place.
                    if (!RichTextRenderer.isEmpty(bottomBg)) {
                        GlideUtil.loadBackground(mContext, bottomBg, bgView)
                    }

                    // The buy-button image loads only when the style gives one; otherwise bugIv
                    // keeps its layout background.
                    if (!RichTextRenderer.isEmpty(style.book_bottom_image_buy_btn)) {
                        bugIv?.let { iv ->
                            GlideUtil.loadBackground(mContext, style.book_bottom_image_buy_btn, iv)
                        }
                    }
                }
            }
        }
    }
}
