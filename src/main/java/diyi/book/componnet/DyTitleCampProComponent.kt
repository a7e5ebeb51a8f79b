/*
 * A reading screen's title bar that inflates one of two layouts by screen length, binds its views
 * in initView and reports the header image height to the controller once it is laid out. When book
 * magic info arrives, it loads the theme's top image, and on the first arrival only it registers
 * with the energy helper and runs the entrance fade. A task Lottie view is shown or hidden only
 * while isTaskLottieShow is set. changeStudyCampLottie sets or clears that flag, and onPageChanged
 * calls it for camp products. Many experience-related overrides are empty.
 */
package diyi.book.componnet

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.RectF
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.brirafen.tools.extension.letGone
import com.brirafen.tools.extension.letVisible
import com.brirafen.tools.extension.isPad
import com.brirafen.tools.utils.CommonLogger
import com.brirafen.tools.utils.Logger
import com.jalrorix.tools.GlideUtil
import com.jalrorix.tools.RichTextRenderer
import com.jalrorix.util.Utils
import diyi.book.R
import app.book.helper.DyTitleOutShadowView
import animator.AnimatorEndListener
import app.audio.ScreenUtils
import jalrorix.booksdk.bean.BookMagicInfo
import jalrorix.booksdk.view.ClickReadTabView

class DyTitleCampProComponent(val context: Context) : DyBaseTitleComponent(context) {
    private val TAG = "DyTitleCampProComponent"



    /**
     * Stays true until the first onRequestBookMagicSuccess, so setComponent and the entrance
     * animation run once however often book info is reloaded.
     */
    private var isFirstEnter = true
    /**
     * Gate for showTaskLottie and hideTaskLottie. It becomes true only when changeStudyCampLottie
     * gets two non-empty strings, and false when it gets a null pair.
     */
    private var isTaskLottieShow = false
    /**
     * These lateinit views are assigned in initView. Reading them earlier throws
     * UninitializedPropertyAccessException, so initView must run before the animation or
     * visibility methods.
     */
    private lateinit var titlebarlayout: ConstraintLayout
    private lateinit var back: ClickReadTabView
    private lateinit var cl_root: ConstraintLayout
    private lateinit var topScrollView: ImageView
    /**
     * Nullable and always used through safe calls, so a layout without this view skips every
     * task-animation step.
     */
    private var taskLottie: LottieAnimationView? = null
    private lateinit var bgShadow: DyTitleOutShadowView

    override fun hideExperience() {
    }

    override fun showExperience(isShowExperience: Boolean) {
    }

    private fun showEnergyView() {
        // Fades the check view to full opacity over 1000 ms. If checkrootview is null, the
        // safe-call chain makes this a no-op.
        checkrootview?.animate()?.alpha(1f)?.setDuration(1000)?.start()
    }

    private fun setTopThemeBg() {
        // When any link in this chain is null, the bundled drawable set in initTopBgImage stays in
        // place.
        val bookBgStyle = mController?.newBook?.data?.bookBgStyle
        if (bookBgStyle != null) {
            val urlImag: String = if (isPad(mContext)){
                bookBgStyle.book_top_image_ipad
            }else{
                bookBgStyle.book_top_image
            }
            // An empty URL skips loading and also leaves the bundled drawable showing.
            if (!RichTextRenderer.isEmpty(urlImag)){
                GlideUtil.loadSimple(mContext, urlImag, topScrollView)
            }
        }
    }

    private fun initTopBgImage() {

        // Reports the header image height to the controller once it has been laid out
        topScrollView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Height is 0 before the first layout pass, so the listener stays registered until
                // it sees a non-zero height. It then removes itself so the controller gets the
                // height once.
                val height = topScrollView.height
                if (height != 0) {
                    Logger.d(TAG, "energy bg height:$height")
                    mController.setTitleHeight(topScrollView.height)
                    topScrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
        // Picks the long-screen or normal drawable, each with a read variant when
        // isCubeCampOrReadEngine is true.
        if (ScreenUtils.isLongScreen(mContext)) {
            Logger.d(TAG,mController.originEngineType.name+"")
            topScrollView.setImageResource(if (mController.isCubeCampOrReadEngine()) R.drawable.click_new_top_day_new_all_read else R.drawable.click_new_top_day_new_all)
        } else {
            topScrollView.setImageResource(if (mController.isCubeCampOrReadEngine()) R.drawable.click_new_top_day_new_read else R.drawable.click_new_top_day_new)

        }
        // Runs after the screen-length choice and overwrites it, so on a pad the pad drawable wins
        // even on a long screen.
        if (isPad(mContext)){
            topScrollView.setImageResource(if (mController.isCubeCampOrReadEngine()) R.drawable.click_new_top_day_new_pad_read else R.drawable.click_new_top_day_new_pad)
        }
    }

    override fun getLayoutId(): Int {
        ScreenUtils.isLongScreen(mContext)
        // Uses the same long-screen test as initTopBgImage, so the layout and the header drawable
        // match.
        return if (ScreenUtils.isLongScreen(mContext)) {
            R.layout.dy_click_new_component_title_camp_all
        } else {
            R.layout.dy_click_new_component_title_camp

        }
    }


    override fun getExperienceIconRect(): RectF {
        return RectF(0f, 0f, 0f, 0f)
    }

    override fun experienceHiding() {
    }

    override fun dismissExperience() {
    }

    override fun experienceOut() {
    }


    override fun showTitleComponent(isShow: Boolean) {
        var objectAnimator: ObjectAnimator?=null
        // Show slides the bar from -height to 0; for a height of 120, Y goes from -120 to 0. Hide
        // does the reverse. Height is read at call time, so before layout both ends are 0 and
        // nothing moves.
        if (isShow) {
            objectAnimator = ObjectAnimator.ofFloat<View>(titlebarlayout, View.Y, -titlebarlayout.height.toFloat(), 0f)
            objectAnimator.addListener(AnimationStartListener())
        } else {
            objectAnimator = ObjectAnimator.ofFloat<View>(titlebarlayout, View.Y, 0f, -titlebarlayout.height.toFloat())
            objectAnimator.addListener(AnimationEndListener())
        }
        objectAnimator.duration = 500
        objectAnimator.start()
    }

    override fun initView(contentView: View?) {
        // The !! throws NullPointerException on a null contentView before any field is assigned.
        bgShadow=contentView!!.findViewById(R.id.ball_group_bg_view)
        topScrollView=contentView.findViewById(R.id.top_scroll)
        titlebarlayout=contentView.findViewById(R.id.titlebarlayout)
        back=contentView.findViewById(R.id.back)
        cl_root=contentView.findViewById(R.id.cl_root)
        taskLottie=contentView.findViewById(R.id.taskLottie)
        back.setOnTouchListener(object : ClickReadTabView.OnTouchSimpleListener() {
            override fun onClick() {
                // When bookState equals 8, the back button leaves answer mode instead of calling
                // goBack.
                if(mController.bookState == 8){
                    mController.quitAnswerMode()
                    return
                }
                mController.goBack()

            }

        })
        taskLottie?.setOnClickListener{
            // Clicks are forwarded only while the view is visible.
            if (taskLottie?.visibility==View.VISIBLE) {
                mController.onTaskLottieClick()
            }
        }
        initTopBgImage()
    }

    override fun initAnimation(isShow: Boolean) {
        // Resets the root opacity, then fades the back button from 0 to 1 over 300 ms. The alpha
        // of 1 set just before is overwritten by the animator's first frame.
        cl_root.alpha = 1f
        if (isShow) {
            showEnergyView()
        }
        back.visibility = View.VISIBLE
        back.alpha=1f
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 300
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            back.alpha = value
        }
        animator.start()


    }

    override fun startBookAnimation() {

    }

    internal class AnimationStartListener : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
        }
    }

    internal class AnimationEndListener : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {

        }
    }

    override fun setShowAnswer(isShowAnswer: Boolean) {
    }

    override fun hideEnergyStudy() {
        checkrootview.letGone()
    }

    override fun showEnergyStudy() {
        checkrootview.letVisible()
    }

    override fun onRequestBookMagicSuccess(bookMagicInfo: BookMagicInfo?) {
        // The theme image is applied on every success, before the base class handles the info.
        setTopThemeBg()
        super.onRequestBookMagicSuccess(bookMagicInfo)
        if (isFirstEnter) {
            isFirstEnter = false
            mController.energyHelper.setComponent(this)
            initAnimation(true)
        }
    }

    override fun showTaskLottie() {
        // Has no effect until changeStudyCampLottie has set the flag.
        if(!isTaskLottieShow){
            return
        }
        taskLottie?.letVisible()
    }

    override fun hideTaskLottie() {
        if(!isTaskLottieShow){
            return
        }
        taskLottie?.letGone()
    }

    override fun playUrgeLottie(url: String, callback: () -> Unit) {
        // When the animation ends, all listeners are removed, including one left by
        // changeStudyCampLottie, and then callback runs. If taskLottie is null, callback is never
        // invoked.
        taskLottie?.setAnimationFromUrl(url)
        taskLottie?.playAnimation()
        taskLottie?.addAnimatorListener(object : AnimatorEndListener(){
            override fun onAnimationEnd(animation: Animator?) {
                taskLottie?.cancelAnimation()
                taskLottie?.removeAllAnimatorListeners()
                callback.invoke()
            }
        })
    }

    override fun changeStudyCampLottie(lottieResource: Pair<String, String>?){
        // A null pair hides the animation and then clears the flag, so later showTaskLottie calls
        // do nothing until a valid pair arrives.
        if (lottieResource == null) {
            hideTaskLottie()
            isTaskLottieShow = false
            CommonLogger.functionEnter("changeStudyCampLottie", "lottieResource为null")
            return
        }
        // If either string is empty, the method returns and leaves the flag and visibility
        // unchanged.
        if (TextUtils.isEmpty(lottieResource.first) || TextUtils.isEmpty(lottieResource.second)) {
            return
        }
        // The flag must be set before showTaskLottie, which returns early while it is false.
        isTaskLottieShow = true
        showTaskLottie()
        // The first string names the animation asset and the second names its image folder.
        taskLottie?.setAnimation(lottieResource.first)
        taskLottie?.setImageAssetsFolder(lottieResource.second)
        taskLottie?.playAnimation()
        taskLottie?.addAnimatorListener(object : AnimatorEndListener(){
            override fun onAnimationEnd(animation: Animator?) {
                // Each play adds a listener that cleans itself up on end, so listeners do not pile
                // up across page changes.
                taskLottie?.cancelAnimation()
                taskLottie?.removeAllAnimatorListeners()
            }
        })
    }

    /** In a camp's book, each page shows the character of its first task still to do. */
    override fun onPageChanged(currentPosition: Int, fromUser: Boolean) {
        super.onPageChanged(currentPosition, fromUser)
        // Runs only when campProductId is positive. Other books keep whatever task animation state
        // they had.
        if (mController.campProductId > 0) changeStudyCampLottie(mController.getStudyCampTaskHelper().showFirstTaskGuide())
    }

    override fun release() {
        super.release()
        // After release the back button stays invisible until initAnimation makes it visible
        // again.
        back.visibility = View.INVISIBLE
    }

    override fun showExperienceIcon() {

    }

    override fun setBgShadowShowing(isShowing: Boolean) {
        // Hands the current check view to the state manager before refreshCheckIn, which runs a
        // few lines later.
        checkrootview ?.let {
            mController.componentStateManager.checkRootView = checkrootview
        }

        bgShadow.setVisibility(if (isShowing) View.VISIBLE else View.GONE)
        Utils.dp2px(mContext, 31f)

        mController.componentStateManager.refreshCheckIn()
        // While the shadow is showing, the unchecked background is used. Otherwise the day or
        // night background is chosen by night mode.
        checkrootview.setBackgroundResource(
            if (isShowing) R.drawable.bg_magic_title_bg_uncheck
            else (if (Utils.isNightMode()) R.drawable.bg_magic_title_bg_night
            else R.drawable.bg_magic_title_bg)
        )
        // The literals exceed Int range as Kotlin literals, so toInt converts them to ARGB ints;
        // both carry an alpha of 0x80.
        mCheckInView.normalCircleColor = if (isShowing) 0x80003F8F.toInt() else 0x804F6382.toInt()


    }
}
