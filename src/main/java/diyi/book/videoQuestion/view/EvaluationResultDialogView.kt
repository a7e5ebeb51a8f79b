/*
 * Shows an animated evaluation result overlay for a scored question. showEvaluationResultDialog is
 * the entry point and the only member that sets mScore, mChild and mBlock. It makes the view
 * visible, passes the listener's energy rectangle to hollowedOutRectF, and plays flower effects or
 * a sound chosen by star level. Inside a posted runnable it then starts a delayed transition that
 * slides in the background and scales in the balloon. When the balloon scale ends, showEnergyView
 * runs, which configures the energy panel and may fly a star icon toward the listener's rectangle.
 * The countdown callback calls the caller's countDown and then release.
 */
package diyi.book.videoQuestion.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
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
import com.jalrorix.util.Utils
import com.transitionseverywhere.extra.Scale
import diyi.book.R
import diyi.book.bean.InteractChild
import diyi.book.databinding.VideoQuestionResultDialogViewLayoutBinding
import diyi.book.videoQuestion.listener.VideoQuestionListener

class EvaluationResultDialogView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    BaseQuestionResultDialogView(context, attrs, defStyleAttr) {
    /**
     * Inflated once in init; the binding getter below throws if this is still null.
     */
    private var _binding: VideoQuestionResultDialogViewLayoutBinding? = null

    private val binding get() = _binding!!

    /**
     * Set only by showEvaluationResultDialog and read later from posted and animation callbacks,
     * so those callbacks see the values from the most recent show call.
     */
    private var mChild: InteractChild? = null

    private var mBlock: VideoQuestionListener? = null

    init {
        _binding = VideoQuestionResultDialogViewLayoutBinding.inflate(
            LayoutInflater.from(context), this, true
        )

    }


    private fun handEnergyAnim() {
        // The animation needs a real target, so it stops early when there is no listener, no
        // rectangle, or a rectangle with zero or negative width or height.
        val energyRectF = mBlock?.energyEnergyViewRectF() ?: return
        if (energyRectF.width() <= 0 || energyRectF.height() <= 0) {//为空或没有赋值
            return
        }
        binding.energyAnimStarIcon.letVisible()
        // Posting waits a frame so that left and top reflect layout after the icon has just been
        // made visible.
        binding.energyAnimStarIcon.post {
            // The icon flies from its own top-left position to the centre of the listener's
            // rectangle; when it finishes, the icon is hidden and 1 is reported to
            // energyAnimCompleted.
            val endX = energyRectF.centerX()
            val endY = energyRectF.centerY()
            val startX = binding.energyAnimStarIcon.left.toFloat()
            val startY = binding.energyAnimStarIcon.top.toFloat()
            energyStarAnim(binding.energyAnimStarIcon, startX, startY, endX, endY) {
                binding.energyAnimStarIcon.letGone()
                mBlock?.energyAnimCompleted(1)
            }
        }
    }


    /**
     * Three outcomes, traced. Score 75 with support and not at the limit: width dp_119, text
     * "+1g", star flight. Score 75 at the limit: width dp_181, limit message, no flight. Score 40:
     * heart hidden, width dp_181, text from the child's raiseWordsResult. Score 75 without
     * support: panel invisible and its width left unchanged.
     */
    private fun initEnergyView() {
        val score = mScore

        binding.scoreView.showStar(score)

        //能力值
        val layoutParams = binding.energyParent.layoutParams as ConstraintLayout.LayoutParams

        if (score >= 60) {//显示 +1g
            binding.heartStar.letVisible()
            if (mBlock?.hasEnergyVideoIdEnergySupport() != true) {
                binding.energyParent.letInvisible()
            } else {
                binding.energyParent.letVisible()
                binding.energyCount.setTextColor(Color.parseColor("#A52F22"))
                if (mBlock?.checkEnergyReachedMax(1) == true) {//达到能量上限
                    layoutParams.width = resources.getDimension(R.dimen.dp_181).toInt()
                    binding.energyCount.text = "能量已达上限啦"
                } else {
                    layoutParams.width = resources.getDimension(R.dimen.dp_119).toInt()
                    binding.energyCount.text = "+1g"
                    handEnergyAnim()
                }
            }
        } else {
            binding.heartStar.letGone()
            layoutParams.width = resources.getDimension(R.dimen.dp_181).toInt()
            binding.energyCount.setTextColor(Color.parseColor("#002C49"))
            binding.energyCount.text = mChild?.raiseWordsResult
        }
        // Reassigning layoutParams is what applies the width edited above; editing the object
        // alone does not trigger a relayout.
        binding.energyParent.layoutParams = layoutParams
    }

    /**
     * 播放音效
     */
    private fun playFlowerLottie(starLevel: String) {
        // Only "2星" and "3星" get flowers and the success sound. Every other string, including
        // "0星", "1星" or an unexpected value, plays only the failure sound.
        when {
            TextUtils.equals(starLevel, "2星") || TextUtils.equals(starLevel, "3星") -> {
                playSuccessSound()
                binding.rightFlowerLottie.letVisible()
                binding.rightFlowerLottie.setAnimation(
                    "video_question/flower/data.json"
                )
                binding.rightFlowerLottie.setRenderMode(RenderMode.HARDWARE)
                binding.rightFlowerLottie.enableMergePathsForKitKatAndAbove(true)
                binding.rightFlowerLottie.setImageAssetsFolder(
                    "video_question/flower/images"
                )
                binding.rightFlowerLottie.playAnimation()
                binding.leftFlowerLottie.letVisible()
                binding.leftFlowerLottie.setAnimation(
                    "video_question/flower/data.json"
                )
                binding.leftFlowerLottie.setRenderMode(RenderMode.HARDWARE)
                binding.leftFlowerLottie.enableMergePathsForKitKatAndAbove(true)
                binding.leftFlowerLottie.setImageAssetsFolder(
                    "video_question/flower/images"
                )
                // Clearing earlier listeners keeps repeated calls from stacking several end
                // listeners on the same view.
                binding.leftFlowerLottie.removeAllAnimatorListeners()
                binding.leftFlowerLottie.playAnimation()
                binding.leftFlowerLottie.addAnimatorListener(object :
                    AnimatorListenerAdapter() {
                    // Both flower views are hidden when the left one's animation ends; the right
                    // view has no end listener of its own.
                    override fun onAnimationEnd(animation: Animator) {
                        binding.rightFlowerLottie.letGone()
                        binding.leftFlowerLottie.letGone()
                    }
                })
            }
            else -> {
                playFailureSound()
            }
        }
    }

    /**
     * Runs only from the balloon Scale transition's end callback. It fills in the panel first,
     * then fades and grows it from alpha 0.5 and scale 0.8 to full over 200 ms.
     */
    private fun showEnergyView() {
        initEnergyView()
        binding.energyParentParent.letVisible()
        // 透明
        val alphaAnim = ObjectAnimator.ofFloat(binding.energyParent, View.ALPHA, 0.5f, 1f)
        // 缩放
        val scaleXAnim = ObjectAnimator.ofFloat(binding.energyParent, View.SCALE_X, 0.8f, 1f)
        val scaleYAnim = ObjectAnimator.ofFloat(binding.energyParent, View.SCALE_Y, 0.8f, 1f)
        //创建一个集合动画
        val animSet = AnimatorSet()
        animSet.duration = 200
        animSet.playTogether(alphaAnim, scaleXAnim, scaleYAnim)
        animSet.start()
    }

    /**
     * Stays 0 until showEvaluationResultDialog assigns it, and starLevel derives from it.
     */
    private var mScore = 0
    private fun showScoreAnimator(starLevel: String) {
        // Posted so the transition runs against a laid-out dialogRoot.
        binding.dialogRoot.post {
            // The balloon is made visible and scaled in for every level, but its Lottie animation
            // plays only when the level is not "0星".
            if (!TextUtils.equals(starLevel, "0星")) {//不为0显示气球
                binding.balloonLottie.setAnimation(
                    "video_question/ball/data.json"
                )
                binding.balloonLottie.setRenderMode(RenderMode.HARDWARE)
                binding.balloonLottie.enableMergePathsForKitKatAndAbove(true)
                binding.balloonLottie.playAnimation()
            }
            //创建一个集合动画
            val set = TransitionSet().apply {
                addTransition(
                    Slide().apply {
                        startDelay = 500
                        addTarget(binding.dialogBg)
                    })
                addTransition(
                    Scale().apply {
                        startDelay = 800
                        addTarget(binding.balloonLottie)
                        addListener(object : TransitionListenerAdapter() {
                            override fun onTransitionEnd(transition: Transition) {
                                showEnergyView()
                            }
                        })
                    })
            }
            // This must come before the visibility changes below so that the transition captures
            // them as its end state.
            TransitionManager.beginDelayedTransition(binding.dialogRoot, set)
            binding.dialogBg.letVisible()
            binding.balloonLottie.letVisible()
            binding.greatLottie.letVisible()
            // The when has no else branch, so an unmatched level string leaves greatLottie with
            // whatever animation it already had and still calls playAnimation on it.
            when (starLevel) {
                "0星" -> {
                    binding.greatLottie.setAnimation(
                        "video_question/evaluation/star0/data.json"
                    )
                    binding.greatLottie.setImageAssetsFolder(
                        "video_question/evaluation/star0/images"
                    )
                }
                "1星" -> {
                    binding.greatLottie.setAnimation(
                        "video_question/evaluation/star1/data.json"
                    )
                    binding.greatLottie.setImageAssetsFolder(
                        "video_question/evaluation/star1/images"

                    )
                }
                "2星" -> {
                    binding.greatLottie.setAnimation(
                        "video_question/evaluation/star2/data.json"
                    )
                    binding.greatLottie.setImageAssetsFolder(
                        "video_question/evaluation/star2/images"
                    )
                }
                "3星" -> {
                    binding.greatLottie.setAnimation(
                        "video_question/evaluation/star3/data.json"
                    )
                    binding.greatLottie.setImageAssetsFolder(
                        "video_question/evaluation/star3/images"
                    )
                }
            }
            binding.greatLottie.playAnimation()
        }
    }

    /**
     * Recomputed on each call from mScore, so it is valid only after mScore has been assigned.
     */
    private fun starLevel(): String = Utils.getDyScoreStarStrShuMei(mScore.toFloat())

    /**
     * The parameters shadow the fields, hence the this. prefix. All three fields are assigned
     * before starLevel() runs or any callback is posted.
     */
    fun showEvaluationResultDialog(
        mScore: Int,
        child: InteractChild,
        mBlock: VideoQuestionListener?,
        countDown: (() -> Unit),

        ) {
        CommonLogger.functionEnter("显示评测结果弹框", "EvaluationResultDialogView")
        this.mScore = mScore
        mChild = child
        this.mBlock = mBlock
        letVisible()
        val rectF = mBlock?.energyEnergyViewRectF()
        hollowedOutRectF(rectF, binding.hollowedOutView)
        playFlowerLottie(starLevel())
        showScoreAnimator(starLevel())
        // The countdown callback invokes the caller's countDown before release.
        startCountDown(binding.dialogRoot) {
            countDown()
            release()
        }
    }
}
