/*
 * Runs a spoken-evaluation question: a voice-record panel slides up, a guide animation plays on
 * the first few visits, and pressing record asks mBlock to start evaluation. Recording itself
 * begins only when the evaluator reports a duration, and wave animations and tips show at that
 * point. A result may first trigger an energy report, then opens a result dialog. When that dialog
 * closes, the view hides, the child is stamped with the score and the serialized result, and the
 * answer is reported. showView must run first because it installs the record listener and sets
 * mChild.
 */
package diyi.book.videoQuestion.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import com.brirafen.core_evaluation.bean.EvalResult
import com.brirafen.tools.extension.letGone
import com.brirafen.tools.extension.letVisible
import com.brirafen.tools.preferences.BookPreferences
import com.brirafen.tools.utils.CommonLogger
import com.brirafen.tools.utils.GsonUtil

import diyi.book.R
import diyi.book.bean.InteractChild
import diyi.book.databinding.VideoQuestionEvaluationQuestionViewLayoutBinding
import diyi.book.videoQuestion.helper.DyFragmentVideoInteractHelper
import diyi.book.videoQuestion.helper.VideoQuestionHelper
import diyi.book.videoQuestion.listener.RecordListener

import animator.AnimatorEndListener

class EvaluationQuestionView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseQuestionView(context, attributeSet, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout becomes this view's child and the binding's
     * views are live from construction.
     */
    private val binding = VideoQuestionEvaluationQuestionViewLayoutBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )
    /**
     * Null until showView calls initListener, so energyReport before that passes a null videoId.
     */
    private var mChild: InteractChild? = null

    init {
        // Hands the bottom background to the base class; hideVoiceRecordView later passes the same
        // view to hideBackgroundAlpha.
        setBottomImageViewBackground(binding.bottomBackground)
    }

    private fun hideGuideLottieView() {
        // Cancelling before hiding stops a repeating guide from running on while gone.
        binding.guideLottie.cancelAnimation()
        binding.guideLottie.letGone()
    }

    private fun hideVoiceRecordView() {
        hideBackgroundAlpha(binding.bottomBackground)
        // Fades only alpha over 400 ms; visibility is unchanged, so the panel stays in the layout.
        val anim = ObjectAnimator.ofFloat(binding.voiceRecordViewParent, View.ALPHA, 1f, 0f)
        anim.duration = 400
        anim.start()
    }

    /**
     * 初始化事件监听
     * @param child InteractChild
     */
    private fun initListener(child: InteractChild) {
        mChild = child
        binding.voiceRecordView.setOnRecordListener(object : RecordListener {
            override fun onFinish() {
                // Finishing a recording stops evaluation first, then tears down every animation
                // and fades the panel.
                mBlock?.stopEvaluation()
                hideGuideLottieView()
                binding.leftWaveLottie.cancelAnimation()
                binding.rightWaveLottie.cancelAnimation()
                hideVoiceRecordView()
            }

            override fun progress(current: Float) {
            }

            override fun onPreStart() {
                hideGuideLottieView()
                // Pressing record does not start recording directly; setMaxDurationAndStartRecord
                // runs only inside onEvalDuration, once the evaluator answers.
                mBlock?.startEvaluation(object : DyFragmentVideoInteractHelper.EvaluationCallback {
                    override fun onEvalDuration(duration: Long) {
                        CommonLogger.functionEnter("onEvalDuration", "duration===$duration")
                        showWaveLottieAndTips()
                        // The evaluator's duration becomes the recorder's maximum length.
                        binding.voiceRecordView.setMaxDurationAndStartRecord(duration)
                    }

                    override fun onEvalErr(errCode: Int, errMsg: String?) {
                        CommonLogger.functionEnter("onEvalErr", "errCode:$errCode,errMsg:$errMsg")
                        Toast.makeText(context,"评测出现异常",Toast.LENGTH_SHORT).show()
                        // Ends the recording so the record widget does not keep running after
                        // evaluation failed.
                        binding.voiceRecordView.stopRecord()
                    }

                    override fun onRecordStop() {
                        CommonLogger.functionEnter("onRecordStop")
                    }

                    override fun onResult(result: Any?) {
                        CommonLogger.functionEnter("onResult", "===onResult==$result")
                        // A null or non-EvalResult result is ignored: no dialog, no report, and
                        // the view stays shown.
                        val evalResult = result as? EvalResult
                        if (evalResult != null) {
                            // toInt drops any fraction, so a score of 60.9 becomes 60 and fails
                            // the check below.
                            val score = evalResult.score.toInt()
                            // 分数超过60且能量未达上限时上报能量
                            if (score > 60) {
                                // Comparing with false and true means a null mBlock skips the
                                // energy report.
                                if (mBlock?.checkEnergyReachedMax(1) == false &&
                                    mBlock?.hasEnergyVideoIdEnergySupport() == true
                                ) {
                                    energyReport()
                                }
                            }
                            // The lambda runs when the dialog is dismissed, so the child is
                            // updated and reported only after the user closes it.
                            binding.resultView.showEvaluationResultDialog(
                                score,
                                child,
                                mBlock
                            ) {
                                CommonLogger.commonLogger("隐藏评测结果弹框", "EvaluationQuestionView")
                                hideView()
                                //设置分数
                                child.totalScore = score
                                child.evalInfo = GsonUtil.createGsonString(evalResult)

                                //开始上报
                                userAnswerReport(child)
                            }
                        }
                    }
                })
            }

            override fun onStart() {

            }
        })
    }

    fun playClickGuide() {
        val videoEvaluationGuidePlayNumber =
            BookPreferences.video_question_evaluation_guide
        // Counter values 0, 1 and 2 each play the guide and increment it; at 3 the guide never
        // plays again.
        if (videoEvaluationGuidePlayNumber >= 3) {
            return
        }
        BookPreferences.video_question_evaluation_guide = videoEvaluationGuidePlayNumber + 1

        binding.guideLottie.letVisible()
        binding.guideLottie.setAnimation("video_question/evaluation/guide/data.json")
        binding.guideLottie.setImageAssetsFolder("video_question/evaluation/guide/images")
        // repeatCount 1 plays the animation twice before the end listener hides it.
        binding.guideLottie.repeatCount = 1
        binding.guideLottie.repeatMode = ValueAnimator.RESTART
        binding.guideLottie.addAnimatorListener(object : AnimatorEndListener() {
            override fun onAnimationEnd(animation: Animator?) {
                binding.guideLottie.letGone()
            }

        })
        binding.guideLottie.playAnimation()
    }

    fun showWaveLottieAndTips() {

        binding.bottomTips.letVisible()
        val y = resources.getDimension(R.dimen.dp_20)
        // Tips slide up from a dp_20 offset to their resting position over 200 ms.
        var anim = ObjectAnimator.ofFloat(binding.bottomTips, View.TRANSLATION_Y, y, 0f)
        anim.duration = 200
        anim.start()

        binding.leftWaveLottie.letVisible()
        binding.leftWaveLottie.setAnimation("video_question/wave/data.json")
        // Int.MAX_VALUE repeats make the waves loop until onFinish cancels them.
        binding.leftWaveLottie.repeatCount = Int.MAX_VALUE
        binding.leftWaveLottie.repeatMode = ValueAnimator.RESTART
        binding.leftWaveLottie.playAnimation()

        binding.rightWaveLottie.letVisible()
        binding.rightWaveLottie.setAnimation("video_question/wave/data.json")
        binding.rightWaveLottie.repeatCount = Int.MAX_VALUE
        binding.rightWaveLottie.repeatMode = ValueAnimator.RESTART
        binding.rightWaveLottie.playAnimation()

    }

    override fun energyReport() {
        CommonLogger.functionEnter("energyReport", "EvaluationQuestionView")
        // Reports one unit of energy, the same amount checked with checkEnergyReachedMax(1) before
        // calling.
        mBlock?.interactEnergyReport(mChild?.videoId, 1)
    }

    override fun hideView() {
        CommonLogger.functionEnter("hideView", "EvaluationQuestionView")
        VideoQuestionHelper.hideVideoQuestionView(mParentView)
    }

    override fun showView(child: InteractChild) {
        CommonLogger.functionEnter("showView", "child：$child", "EvaluationQuestionView")
        //从下往上弹
        binding.voiceRecordView.post {
            binding.voiceRecordView.letVisible()
            val temp = binding.voiceRecordView.height.toFloat()
            val anim = ObjectAnimator.ofFloat(binding.voiceRecordView, View.TRANSLATION_Y, temp, 0f)
            anim.addListener(object : AnimatorEndListener() {
                override fun onAnimationEnd(animation: Animator?) {
                    // The guide waits until the slide-in has finished.
                    playClickGuide()
                }
            })
            anim.duration = 300
            anim.start()
        }
        // Runs immediately, before the posted animation, so the listener and mChild are set even
        // before the panel appears.
        initListener(child)
    }

    override fun userAnswerReport(child: InteractChild) {
        CommonLogger.functionEnter("userAnswerReport", "InteractChild：$child", "EvaluationQuestionView")
        mBlock?.postRequestVideoInteractReport(child, null)
    }


}
