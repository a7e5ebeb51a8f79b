/*
 * Builds and drives a title bar with a top background image, the book name, a back tab that calls
 * the controller's goBack, and an experience-book icon that leads to a purchase dialog. initView
 * binds the views, reports the title height and wires the listeners. onRequestBookMagicSuccess
 * then applies the themed background once and, when the guide is enabled, schedules
 * playVipAnimation. That call plays a frame-animation overlay before it reveals the icon group.
 * Tapping the icon or calling experienceOut drops the book and fades its line, then hides the
 * group and asks for the purchase dialog.
 */
package diyi.book.componnet

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.RectF
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.brirafen.tools.extension.letGone
import com.brirafen.tools.extension.letVisible
import com.brirafen.tools.extension.isPad
import com.brirafen.tools.image.loadImage
import com.brirafen.tools.utils.MainThreadHandler
import com.jalrorix.util.Utils

import diyi.book.R
import app.book.helper.DyTitleOutShadowView

import animator.AnimatorEndListener

import app.audio.ScreenUtils

import jalrorix.booksdk.bean.BookMagicInfo
import jalrorix.booksdk.view.ClickReadTabView

import com.jalrorix.tools.isEmptyText

class DyTitleMaterialsComponent(val context: Context) : DyBaseTitleComponent(context), View.OnClickListener {
    /**
     * Cleared by the first onRequestBookMagicSuccess call, so later results are ignored.
     */
    private var isFirstEnter = true
    /**
     * Copied from the guide info; it gates playVipAnimation and showExperienceIcon, and stays
     * false if no guide info arrives.
     */
    private var mGuideIsShow = false
    private var clRoot: ConstraintLayout? = null
    private var bgShadow: DyTitleOutShadowView? = null
    private var topScrollView: ImageView? = null
    private var materialsTitle: TextView? = null
    private var vipParent: ConstraintLayout? = null
    private var ivExperienceBook: ImageView? = null
    private var ivExperienceLine: ImageView? = null
    private var vipGroup: Group?= null
    private var vipFrameImageView: ImageView? = null
    private var vipFrameAnimationDrawable: AnimationDrawable? = null
    private var back: ClickReadTabView? = null
    private var experienceOutAnimSet: AnimatorSet? = null


    /**
     * Overlays the frame animation on the experience book by copying its layout params;
     * removeImageExperience takes it out again.
     */
    private fun initExperienceAnim(): ImageView {
        val iv = ImageView(mContext)
        iv.setImageResource(R.drawable.experience_anim_list)
        // The params are copied rather than shared, so the overlay takes the book's constraints
        // and size without tying the two views together.
        vipParent?.addView(iv, (ivExperienceBook?.layoutParams as? ConstraintLayout.LayoutParams)?.let { ConstraintLayout.LayoutParams(it) })
        return iv
    }

    private fun initListener() {
        ivExperienceBook?.setOnClickListener(this)
        back?.setOnTouchListener(object : ClickReadTabView.OnTouchSimpleListener() {
            override fun onClick() {
                mController.goBack()
            }
        })
    }

    /**
     * The pad check runs last and overrides the long-screen choice on tablets. initView and
     * initAnimation pass false; release passes true.
     */
    private fun initTopBgImage(isDay: Boolean = false) {
        if (ScreenUtils.isLongScreen(mContext)) {
            topScrollView?.setImageResource(if (isDay) R.drawable.click_new_top_day_new_all else R.mipmap.component_materials_top_bg_all)
        } else {
            topScrollView?.setImageResource(if (isDay) R.drawable.click_new_top_day_new else R.mipmap.component_materials_top_bg)
        }
        if (isPad(mContext)) {
            topScrollView?.setImageResource(if (isDay) R.drawable.click_new_top_day_new_pad else R.mipmap.component_materials_top_bg_pad)
        }
    }

    private fun notifyTitleHeight() {
        // Reports the title height once, as soon as it has been laid out with a non-zero height.
        topScrollView?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val h = topScrollView?.height
                // A zero height means layout is not final yet, so the listener stays registered
                // and waits for the next pass; a null height also returns early.
                if (h != null && h == 0) return
                mController.setTitleHeight(h ?: return)
                topScrollView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        })
    }

    @SuppressLint("ObjectAnimatorBinding")
    private fun playVipClickAnimation() {
        // The line fades out while the book slides down 55dp, both over 500ms.
        val mExperienceLineAnimation = ObjectAnimator.ofFloat(ivExperienceLine, "alpha", 1f, 0f)
        val objectAnimator = ObjectAnimator.ofFloat(ivExperienceBook, "translationY", Utils.dp2px(mContext, 55F).toFloat())
        experienceOutAnimSet = AnimatorSet()
        experienceOutAnimSet?.play(mExperienceLineAnimation)?.with(objectAnimator)
        experienceOutAnimSet?.duration = 500L
        experienceOutAnimSet?.start()
        // The listener is added after start but still fires, because the set ends later on the
        // main thread.
        experienceOutAnimSet?.addListener(object : AnimatorEndListener() {
            override fun onAnimationEnd(animation: Animator?) {
                // The offset and alpha are reset so the icon looks normal the next time the group
                // is shown.
                ivExperienceBook?.translationY = 0f
                ivExperienceLine?.alpha  = 1f
                vipGroup?.letGone()
                mController.showPurchaseDialog(3)
            }
        })
    }

    private fun removeImageExperience() {
        vipFrameImageView?.setImageDrawable(null)
        vipParent?.removeView(vipFrameImageView)
        MainThreadHandler.clearCallbacks()
        vipFrameImageView = null
    }

    private fun setTitle(){
        // If any link in the chain is null, the title text is set to null.
        materialsTitle?.text = mController.activity?.bookInitializeBean?.update_bookitem?.bookname
    }

    private fun setTopThemeBg() {
        // When there is no background style, or the chosen image is empty, the resource picked by
        // initTopBgImage stays in place.
        val book = mController.newBook
        val bookBgStyle = book?.data?.bookBgStyle ?: return
        val topImage = (if (isPad(mContext)) bookBgStyle.book_top_image_ipad else bookBgStyle.book_top_image)
        if (topImage.isEmptyText()) return
        topScrollView?.loadImage(topImage)
    }

    override fun experienceOut() {
        playVipClickAnimation()
    }

    /**
     * Long screens get the "_all" layout, which matches the "_all" background images chosen in
     * initTopBgImage.
     */
    override fun getLayoutId(): Int  = if (ScreenUtils.isLongScreen(mContext)) R.layout.dy_title_materials_all_layout else R.layout.dy_title_materials_layout

    /**
     * The flag is ignored; the root always fades in and gets the non-day background.
     */
    override fun initAnimation(animate: Boolean) {
        clRoot?.startAnimation(mController.alphaInLong)
        clRoot?.letVisible()
        initTopBgImage(false)
    }

    override fun initView(view: View?) {
        clRoot = view?.findViewById(R.id.cl_root)
        bgShadow = view?.findViewById(R.id.ball_group_bg_view)
        topScrollView = view?.findViewById(R.id.top_scroll)
        vipParent = view?.findViewById(R.id.vipParent)
        ivExperienceBook = view?.findViewById(R.id.iv_experience_book)
        ivExperienceLine = view?.findViewById(R.id.iv_experience_line)
        materialsTitle = view?.findViewById(R.id.materialsTitle)
        vipGroup = view?.findViewById(R.id.vipGroup)
        back = view?.findViewById(R.id.back)
        // Runs after all lookups, because these steps use the views bound above.
        notifyTitleHeight()
        initTopBgImage()
        setTitle()
        initListener()
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.iv_experience_book -> {
                playVipClickAnimation()
            }
        }
    }

    override fun onRequestBookMagicSuccess(data: BookMagicInfo?) {
        if (!isFirstEnter) return
        isFirstEnter = false
        setTopThemeBg()
        data?.proguide_info?.apply {
            mGuideIsShow = guide_is_show
            if (guide_is_show) {
                // The icon animation starts one second after the first result; with the guide off,
                // the group is hidden at once.
                MainThreadHandler.postDelayedTask(Runnable {
                    playVipAnimation()
                }, 1000)
            } else {
                vipGroup?.letGone()
            }
        }
    }

    fun playVipAnimation() {
        // Skips the call when the guide is off or the group is already visible, so repeated calls
        // add no second overlay.
        if (mGuideIsShow && vipGroup?.visibility != View.VISIBLE) {
            vipFrameImageView = initExperienceAnim()
            vipFrameAnimationDrawable = vipFrameImageView?.drawable as? AnimationDrawable
            // The start is posted so the drawable begins only once the freshly added view is
            // attached.
            vipFrameImageView?.post { vipFrameAnimationDrawable?.start() }
            // After one second the static icon group replaces the overlay, so the frame animation
            // shows for about that long.
            MainThreadHandler.postDelayedTask(Runnable {
                vipGroup?.letVisible()
                removeImageExperience()
            }, 1000)
        }
    }

    override fun release() {
        MainThreadHandler.clearCallbacks()
        initTopBgImage(true)
        // The root fades out and is then hidden.
        clRoot?.startAnimation(mController.alphaOutLong)
        clRoot?.letGone()
    }

    override fun showEnergyStudy() {}
    override fun hideEnergyStudy() {}
    override fun changeStudyCampLottie(lottieUrl: Pair<String, String>?) {}
    override fun showExperience(isFromBtn: Boolean) {}
    override fun setShowAnswer(showAnswer: Boolean) {}
    override fun showTaskLottie() {}
    override fun hideTaskLottie() {}
    override fun startBookAnimation() {}
    /**
     * The group is shown only when the guide was enabled.
     */
    override fun showExperienceIcon() { if (mGuideIsShow) vipGroup?.letVisible() }
    override fun hideExperience() { vipGroup?.letGone() }
    override fun experienceHiding() {}
    override fun dismissExperience() { removeImageExperience() }
    override fun showTitleComponent(show: Boolean) { if (show) clRoot?.letVisible() else clRoot?.letGone() }
    override fun getExperienceIconRect(): RectF {
        val loc = IntArray(2)
        // If the view is missing, an empty rect is returned.
        val v = ivExperienceBook ?: return RectF()
        v.getLocationOnScreen(loc)
        // The rect is in screen coordinates; for example, a 60x80 view at (100, 200) gives
        // RectF(100, 200, 160, 280).
        return RectF(loc[0].toFloat(), loc[1].toFloat(), (loc[0] + v.width).toFloat(), (loc[1] + v.height).toFloat())
    }

    override fun setBgShadowShowing(showing: Boolean) {
        // GONE rather than INVISIBLE, so a hidden shadow takes up no layout space.
        bgShadow?.visibility = if (showing)  View.VISIBLE else  View.GONE
    }
}
