/*
 * Shows an animated result overlay after a multiple-choice video question is answered.
 * showChoiceResultDialog stores the answer flag, child and listener, then starts a chain of steps:
 * flower Lottie for correct answers, then showScoreAnimator, which slides in the background and
 * balloon. When the balloon slide ends, showStarAndEnergy fills in the result texts and, if the
 * listener supports energy, flies a star toward the listener's energy rect. mCorrect, mChild and
 * mBlock are shared by every step, so they must be set before the chain starts, and a countdown on
 * dialogRoot ends the dialog through the caller's callback and release.
 */
package diyi.book.videoQuestion.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.airbnb.lottie.RenderMode
import com.brirafen.tools.extension.letGone
import com.brirafen.tools.extension.letInvisible
import com.brirafen.tools.extension.letVisible
import com.brirafen.tools.utils.CommonLogger
import diyi.book.bean.InteractChild
import diyi.book.databinding.VideoQuestionChoiceResultDialogViewLayoutBinding
import diyi.book.videoQuestion.listener.VideoQuestionListener

class ChoiceResultDialogView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseQuestionResultDialogView(context, attrs, defStyleAttr) {
    /**
     * The checkNotNull getter throws IllegalStateException if binding is read while _binding is
     * null; init sets it at construction.
     */
    private var _binding: VideoQuestionChoiceResultDialogViewLayoutBinding? = null
    private val binding: VideoQuestionChoiceResultDialogViewLayoutBinding
        get() = checkNotNull(_binding)

    /**
     * These three fields are only assigned in showChoiceResultDialog and are read later inside
     * posted and transition callbacks.
     */
    private var mCorrect = false
    private var mChild: InteractChild? = null
    private var mBlock: VideoQuestionListener? = null

    init {
        // attachToRoot is true, so the inflated layout becomes a child of this view.
        _binding = VideoQuestionChoiceResultDialogViewLayoutBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }


    /**
     * Both flowers play the same asset, but only the left one gets an end listener, and that
     * listener hides both views.
     */
    private fun playFlowerLottie() {
        letVisible(binding.rightFlowerLottie)
        binding.rightFlowerLottie.apply {
            setAnimation("video_question/flower/data.json")
            setRenderMode(RenderMode.HARDWARE)
            enableMergePathsForKitKatAndAbove(true)
            setImageAssetsFolder("video_question/flower/images")
            playAnimation()
        }

        letVisible(binding.leftFlowerLottie)
        binding.leftFlowerLottie.apply {
            setAnimation("video_question/flower/data.json")
            setRenderMode(RenderMode.HARDWARE)
            enableMergePathsForKitKatAndAbove(true)
            setImageAssetsFolder("video_question/flower/images")
            // Clearing listeners first stops a second call from stacking another end listener on
            // the left flower.
            removeAllAnimatorListeners()
            playAnimation()
            addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    letGone(binding.rightFlowerLottie)
                    letGone(binding.leftFlowerLottie)
                }
            })
        }

        // The score animation starts right away, so it runs while the flowers are still playing.
        showScoreAnimator()
    }


    /**
     * 显示分数动画
     */
    private fun showScoreAnimator() {
        // Posting to dialogRoot defers the transition until the current message, including the
        // visibility changes just made, has finished.
        binding.dialogRoot.post {
            if (isCorrect()){
                // Only a correct answer starts the balloon Lottie, but the balloon view still
                // slides in for both outcomes.
                binding.balloonLottie.apply {
                    setAnimation("video_question/ball/data.json")
                    setRenderMode(RenderMode.HARDWARE)
                    enableMergePathsForKitKatAndAbove(true)
                    playAnimation()
                }
            }

            TransitionSet().also {
                // With these delays the background slides in after 500 ms and the balloon after
                // 800 ms. The balloon's transition end is the only trigger for showStarAndEnergy.
                it.addTransition(Slide().setStartDelay(500L).addTarget(binding.dialogBg))
                it.addTransition(Slide().setStartDelay(800L).addTarget(binding.balloonLottie).addListener(object : TransitionListenerAdapter(){
                    override fun onTransitionEnd(transition: Transition) {
                        showStarAndEnergy()
                    }
                }))
                // beginDelayedTransition must come before the visibility changes below so that
                // Slide animates them; if it came after, the views would simply appear.
                TransitionManager.beginDelayedTransition(binding.dialogRoot, it)
                letVisible(binding.dialogBg)
                letVisible(binding.balloonLottie)
                // Both branches show greatLottie the same way and differ only in the success or
                // error asset folders.
                if (isCorrect()) {
                    letVisible(binding.greatLottie)
                    binding.greatLottie.apply {
                        setAnimation("video_question/choice/success/data.json")
                        setImageAssetsFolder("video_question/choice/success/images")
                        visibility = View.VISIBLE
                        playAnimation()
                    }
                } else {
                    letVisible(binding.greatLottie)
                    binding.greatLottie.apply {
                        setAnimation("video_question/choice/error/data.json")
                        setImageAssetsFolder("video_question/choice/error/images")
                        visibility = View.VISIBLE
                        playAnimation()
                    }
                }

            }

        }

    }

    /**
     * 显示星星和能量动画
     */
    private fun showStarAndEnergy() {
        if (isCorrect()) {
            letVisible(binding.correctParent)
            letVisible(binding.correctTxt)
            letGone(binding.wrongTxt)
            if (mBlock?.hasEnergyVideoIdEnergySupport() == true) {
                letVisible(binding.energyCount)
                // A null listener counts as not reached. The star animation runs whether or not
                // the maximum is reached.
                val reachedMax = mBlock?.checkEnergyReachedMax(1) == true
                if (reachedMax) {
                    binding.energyCount.text = "能量已达上限啦"
                } else {
                    binding.energyCount.text = "+1g"
                }
                handEnergyAnim()
            } else {
                // Invisible rather than gone keeps the text's space in the layout.
                binding.energyCount.letInvisible()
            }
            // A null listener or null videoId result gives 0, which hides correctTxt. For example,
            // 3 shows the count text with 3.
            val selected = mBlock?.selectCorrectQuestionsNum(mChild?.videoId) ?: 0
            if (selected > 0) {
                letVisible(binding.correctTxt)
                binding.correctTxt.text = "已答对${selected}题"
            } else {
                letGone(binding.correctTxt)
            }
            handleStarTxtAnim(binding.correctParent)
        } else {
            letVisible(binding.wrongTxt)
            // The wrong-answer text comes directly from the child's raiseWordsResult.
            binding.wrongTxt.text = mChild?.raiseWordsResult
            letGone(binding.correctParent)
            letGone(binding.correctTxt)
            handleStarTxtAnim(binding.wrongTxt)
        }
    }

    /**
     * 处理星星文案动画
     */
    private fun handleStarTxtAnim(view: View) {
        // Gives a 200 ms pop: alpha goes from 0.5 to 1 and both scales go from 0.8 to 1 together.
        val animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0.5f, 1f)
        val scalX = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.8f, 1f)
        val scalY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.8f, 1f)
        AnimatorSet().also {
            it.duration = 200
            it.playTogether(animator, scalX, scalY)
            it.start()
        }
    }

    /**
     * 处理能量动画
     */
    private fun handEnergyAnim() {
        val rect = mBlock?.energyEnergyViewRectF() ?: return
        if (rect.width() <= 0 || rect.height() <= 0) return
        letVisible(binding.energyAnimStarIcon)
        // Posting lets a layout pass run after the icon becomes visible, so left and top describe
        // its laid-out position. The star flies from that corner to the centre of the energy rect.
        binding.energyAnimStarIcon.post {
            val endX = rect.centerX()
            val endY = rect.centerY()
            val startX = binding.energyAnimStarIcon.left.toFloat()
            val startY = binding.energyAnimStarIcon.top.toFloat()
            energyStarAnim(
                binding.energyAnimStarIcon,
                startX,
                startY,
                endX,
                endY
            ) {
                letGone(binding.energyAnimStarIcon)
                // Reports the same amount of 1 that was checked against the maximum.
                mBlock?.energyAnimCompleted(1)
            }
        }
    }

    private fun isCorrect() = mCorrect

    /**
     * The mCorrect and mBlock parameters shadow the fields, so the assignments below need this.
     */
    fun showChoiceResultDialog(
        mCorrect: Boolean,
        child: InteractChild,
        mBlock: VideoQuestionListener?,
        countDown: () -> Unit
    ) {
        CommonLogger.functionEnter("显示选择结果弹框", "ChoiceResultDialogView")
        letVisible(this@ChoiceResultDialogView)
        this.mChild = child
        this.mBlock = mBlock
        // Receives the possibly null rect straight from the listener, before mCorrect is stored.
        hollowedOutRectF(mBlock?.energyEnergyViewRectF(), binding.hollowedOutView)
        this.mCorrect = mCorrect
        if (isCorrect()) {
            playFlowerLottie()
            playSuccessSound()
        } else {
            showScoreAnimator()
            playFailureSound()
        }
        // When the countdown finishes, the caller's callback runs before release.
        startCountDown(binding.dialogRoot) {
            countDown()
            release()
        }
    }
}
