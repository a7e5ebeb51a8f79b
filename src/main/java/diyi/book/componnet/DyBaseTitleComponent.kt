/*
 * Defines what a title-bar component must offer beyond DyBaseComponent: an entry animation, show,
 * hide and exit steps for an experience icon, lottie and energy-study toggles, shadow and
 * visibility switches, and the icon's on-screen bounds.
 */
package diyi.book.componnet

import android.content.Context
import android.graphics.RectF

abstract class DyBaseTitleComponent(context: Context?): DyBaseComponent(context) {

    abstract fun initAnimation(isNew: Boolean)

    abstract fun showEnergyStudy()

    abstract fun hideEnergyStudy()

    abstract fun changeStudyCampLottie(lottieUrl: Pair<String, String>?)

    abstract fun setBgShadowShowing(showing: Boolean)

    abstract fun showExperience(isFromBtn: Boolean)
    abstract fun setShowAnswer(showAnswer: Boolean)
    /**
     * This is the only member with a body, so subclasses may leave it out; the default ignores url
     * and never invokes callback.
     */
    open fun playUrgeLottie(url: String,callback: () -> Unit){}
    abstract fun showTaskLottie()
    abstract fun hideTaskLottie()
    abstract fun startBookAnimation()
    abstract fun showExperienceIcon()
    abstract fun hideExperience()
    abstract fun experienceOut()
    abstract fun experienceHiding()

    abstract fun dismissExperience()

    abstract fun showTitleComponent(show: Boolean)

    abstract fun getExperienceIconRect(): RectF
}
