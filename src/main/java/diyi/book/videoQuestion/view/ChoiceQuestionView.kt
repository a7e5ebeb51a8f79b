/*
 * Shows a horizontal row of answer options for a video question and grades the selection. Every
 * tap on an option goes through handleChoice, which waits until the number of selected options
 * equals the number of comma-separated parts in the answer, then grades them. A correct answer
 * locks the list and launches one rocket animation from each selected option, and the last rocket
 * to finish opens the result dialog. A wrong answer opens the dialog at once. When the dialog
 * closes, the view is hidden, the selection and correctness are written onto the InteractChild,
 * and the answer is reported. showView must run first, because it stores mChild and builds the
 * adapter that the later steps use.
 */
package diyi.book.videoQuestion.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brirafen.tools.extension.getScreenHeight
import com.brirafen.tools.extension.getScreenWidth
import com.brirafen.tools.extension.letGone
import com.brirafen.tools.utils.CommonLogger
import diyi.book.R
import diyi.book.bean.Content
import diyi.book.bean.InteractChild
import diyi.book.bean.UserChoiceBean
import diyi.book.databinding.VideoQuestionChoiceQuestionViewLayoutBinding
import diyi.book.databinding.VideoQuestionChoiceRocketLaunchLayoutBinding
import diyi.book.databinding.VideoQuestionChoiceRocketLaunchSmokeLayoutBinding
import diyi.book.videoQuestion.adapter.VideoChoiceAdapter
import diyi.book.videoQuestion.decoration.VideoLRItemDecoration
import diyi.book.videoQuestion.helper.VideoQuestionHelper
import kotlin.math.atan2
import animator.AnimatorEndListener
import diyi.book.componnet.DyDirectoryAbstractComponent.SimpleAnimationListener

class ChoiceQuestionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseQuestionView(context, attrs, defStyleAttr) {
    /**
     * Inflated with this view as parent and attached, so the layout is part of this view from
     * construction.
     */
    private val binding = VideoQuestionChoiceQuestionViewLayoutBinding
        .inflate(LayoutInflater.from(context), this, true)

    /**
     * Null until showView creates it; handleChoice and hideRecycleViewItemAnim use it through safe
     * calls.
     */
    private var adapter: VideoChoiceAdapter? = null
    /**
     * Set by showView and read later by energyReport and by the last rocket animation to open the
     * dialog; while it is null, the last rocket opens no dialog.
     */
    private var mChild: InteractChild? = null

    init {
        // Gives the base class the background view that showDialog and the exit animation fade
        // out.
        setBottomImageViewBackground(binding.bottomBackground)
    }

    /**
     * 用户选择后提交，进行火箭升天动画
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun handleChoice(child: InteractChild, contentList: List<Content>, answer: String?) {
        // Without an answer string nothing can be graded, so taps are ignored.
        if (answer == null) return
        val answerList = answer.split(Regex(","))
        val userChoiceList = findUserChoice(contentList)

        // Grading waits until the selection count matches the answer count; e.g. with answer
        // "A,C", one selected option returns here and a second triggers grading.
        if (answerList.size != userChoiceList.size) return

        // Correct means every selected option text appears in the answer list; the size check
        // above already makes the counts equal.
        if (choiceIsCorrect(answerList, userChoiceList)) {
            //回答正确

            CommonLogger.ifExecute("回答正确", "size:${userChoiceList.size}", "ChoiceQuestionView")

            // Marks exactly the selected items as needHide so the refreshed list can hide them
            // while their rockets take off.
            contentList.forEach {
                it.needHide = it.status
            }

            // Clicks are disabled before the rockets start, so further taps cannot regrade during
            // the animation.
            adapter?.canClick = false
            adapter?.notifyDataSetChanged()

            userChoiceList.forEachIndexed { index, userChoiceBean ->
                val isMany = contentList.size > 2
                val isLast = index == userChoiceList.size - 1
                rocketLaunchAnim(isMany, userChoiceBean, isLast)
            }
        } else {
            //回答错误

            CommonLogger.elseExecute("回答错误", "ChoiceQuestionView")

            // A wrong answer skips the rockets and shows the result dialog straight away.
            showDialog(false, child)
        }

    }

    /**
     * Starts at true and clears the flag if any selected text is missing from the answer; an empty
     * selection therefore yields true.
     */
    private fun choiceIsCorrect(answer: List<String>, userChoice: List<UserChoiceBean>): Boolean {
        var flag = true
        userChoice.forEach {
            if (!answer.contains(it.content)) {
                flag = false
            }
        }
        return flag
    }

    /**
     * 查找用户所有的选项字符和在选项集合的位置角标，用于火箭升天动画
     */
    private fun findUserChoice(contentList: List<Content>): List<UserChoiceBean> {
        // Keeps each selected option's text together with its position in contentList;
        // rocketLaunchAnim uses that position to find the item's x coordinate.
        val userChoiceContent = mutableListOf<UserChoiceBean>()
        contentList.forEachIndexed { index, content ->
            if (content.status) {
                userChoiceContent.add(UserChoiceBean(content.content, index))
            }
        }
        return userChoiceContent
    }

    /**
     * 查找用户选中的字符集合
     */
    private fun findUserChoiceContent(contentList: List<Content>?): String {
        // Joins the selected texts with commas in list order, e.g. selected "A" and "C" give
        // "A,C"; a null list or no selection gives an empty result.
        val builder = StringBuilder()
        contentList?.forEach {
            if (it.status) {
                builder.append(it.content)
                builder.append(",")
            }
        }

        // Removes the comma added after the last selected item.
        if (builder.endsWith(",")) {
            builder.deleteCharAt(builder.length - 1)
        }

        return builder.toString()
    }

    /**
     * 显示回答弹窗
     */
    private fun showDialog(isCorrect: Boolean, child: InteractChild) {
        hideBackgroundAlpha(binding.bottomBackground)

        hideRecycleViewItemAnim()

        // Energy is reported only for a correct answer, and only when the energy for this step is
        // not yet at its maximum and the video supports energy.
        if (isCorrect && mBlock?.checkEnergyReachedMax(1) == false && mBlock?.hasEnergyVideoIdEnergySupport() == true) {
            //能量上报
            energyReport()
        }

        // The lambda runs when the dialog is dismissed; only then are the view hidden and the
        // answer recorded and reported.
        binding.resultDialog.showChoiceResultDialog(isCorrect, child, mBlock) {
            //弹框回调
            CommonLogger.commonLogger("隐藏选择结果弹框", "ChoiceQuestionView")
            hideView()

            // Stores the comma-joined selection and a 1 or 0 correctness flag on the child before
            // reporting it.
            val userChoiceContent = findUserChoiceContent(child.interact_content_list)
            child.userContent = userChoiceContent
            child.isCorrect = if (isCorrect) 1 else 0

            userAnswerReport(child)
        }
    }

    /**
     * 隐藏选项view
     */
    private fun hideRecycleViewItemAnim() {
        // Loads the exit layout animation for the option items; its listener fades the background
        // at the start and removes the list from layout at the end.
        val animSet = AnimationUtils.loadLayoutAnimation(context, R.anim.recycle_view_item_anim_exit_comb)
        binding.choiceRecycleView.layoutAnimation = animSet
        animSet.animation.setAnimationListener(object : SimpleAnimationListener() {
            override fun onAnimationStart(animation: Animation?) {
                hideBackgroundAlpha(binding.bottomBackground)
            }

            override fun onAnimationEnd(animation: Animation?) {
                binding.choiceRecycleView.letGone()
            }
        })

        // Reassigning the adapter makes the list lay out its children again, so the scheduled
        // layout animation runs on every item.
        binding.choiceRecycleView.adapter = adapter
        binding.choiceRecycleView.scheduleLayoutAnimation()
    }

    /**
     * 正确回答后的火箭升天动画
     */
    private fun rocketLaunchAnim(isMany: Boolean, bean: UserChoiceBean, isLast: Boolean) {
        //item宽度
        val itemWidth = resources.getDimension(R.dimen.dp_92)

        //列表的起始x坐标
        val startX = binding.choiceRecycleView.left.toFloat()

        //item间距
        val spacing = when (isMany) {
            true -> dp25
            false -> dp75
        }

        //用户选中的内容所在位置的x坐标
        val xPoint = (itemWidth * bean.index) + (spacing * bean.index) + (spacing / 2) + startX

        //烟雾效果lottie动画view
        val smokeViewBinding = VideoQuestionChoiceRocketLaunchSmokeLayoutBinding
            .inflate(LayoutInflater.from(context))

        binding.rocketLaunch.addView(smokeViewBinding.root)

        // The smoke and rocket views are both placed with left margin xPoint = itemWidth*index +
        // spacing*index + spacing/2 + list left; e.g. index 2 with 92dp items and 25dp spacing
        // gives 246.5dp plus the list's left.
        val smokeLayoutParams = smokeViewBinding.smokeLottie.layoutParams as ConstraintLayout.LayoutParams
        smokeLayoutParams.leftMargin = xPoint.toInt()

        smokeViewBinding.smokeLottie.layoutParams = smokeLayoutParams

        smokeViewBinding.smokeLottie.run {
            // Smoke and fire Lottie compositions are loaded from assets here but only played once
            // the squash animation starts.
            setAnimation("video_question/rocket_lanuch/smoke/data.json")
            setImageAssetsFolder("video_question/rocket_lanuch/smoke/images")
        }

        //火箭view
        val viewBinding = VideoQuestionChoiceRocketLaunchLayoutBinding
            .inflate(LayoutInflater.from(context))
        binding.rocketLaunch.addView(viewBinding.root)

        viewBinding.choiceTxt.text = bean.content

        val layoutParams = viewBinding.rocketParent.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.leftMargin = xPoint.toInt()

        viewBinding.rocketParent.layoutParams = layoutParams

        viewBinding.fireLottie.setAnimation("video_question/rocket_lanuch/fire/data.json")

        val screenWidth = getScreenWidth(context).toFloat()
        val screenHeight = getScreenHeight(context).toFloat()

        //火箭朝向屏幕中心的旋转角度
        val startPoint = Point((screenWidth / 2).toInt(), (screenHeight / 2).toInt())
        // endPoint is the rocket's centre at the bottom of the screen, and startPoint is the
        // screen centre; x and y form the vector from the rocket to the centre.
        val endPoint = Point((xPoint + viewBinding.rocketParent.width / 2).toInt(), (screenHeight - viewBinding.rocketParent.height / 2).toInt())
        val x = startPoint.x - endPoint.x
        val y = startPoint.y - endPoint.y
        // atan2 measures from the +x axis, and adding a quarter turn measures from straight up;
        // e.g. a rocket directly below the centre gives atan2(negative, 0) = -π/2, plus π/2 = 0°,
        // so no tilt.
        val rad = atan2(y.toDouble(), x.toDouble()) + Math.PI * 0.5
        val angle = Math.toDegrees(rad).toFloat()

        // Posted so the rocket has been laid out and its width and height are available for the
        // scale pivot and the flight offsets.
        viewBinding.rocketParent.post {
            // Keeps the width and compresses the height to 92% about the rocket's bottom-right
            // corner, a 300 ms squash before lift-off.
            val scaleAnimation = ScaleAnimation(1f, 1f, 1f, 0.92f, viewBinding.rocketParent.width.toFloat(), viewBinding.rocketParent.height.toFloat())
            scaleAnimation.duration = 300L

            scaleAnimation.setAnimationListener(object : SimpleAnimationListener() {
                override fun onAnimationStart(animation: Animation?) {
                    smokeViewBinding.smokeLottie.playAnimation()
                    viewBinding.fireLottie.playAnimation()
                }

                override fun onAnimationEnd(animation: Animation?) {
                    // Moves the rocket so its centre reaches the horizontal centre of the screen.
                    val tranAnimX = ObjectAnimator.ofFloat(
                        viewBinding.root,
                        View.TRANSLATION_X,
                        0f, screenWidth / 2 - xPoint - viewBinding.rocketParent.width / 2
                    )

                    // Lifts the rocket by half the screen height minus half its own height, which
                    // ends its flight near the screen centre.
                    val tranAnimY = ObjectAnimator.ofFloat(
                        viewBinding.root,
                        View.TRANSLATION_Y,
                        0f, -(screenHeight / 2) + viewBinding.rocketParent.height / 2
                    )

                    val alphaAnim = ObjectAnimator.ofFloat(
                        viewBinding.rocketParent,
                        View.ALPHA,
                        1f, 0f
                    )

                    val rotateAnim = ObjectAnimator.ofFloat(
                        viewBinding.rocketParent,
                        View.ROTATION,
                        0f, angle
                    )

                    // Flight, rotation toward the centre and fade-out all run together over 500
                    // ms.
                    val animatorSet = AnimatorSet()
                    animatorSet.playTogether(tranAnimX, tranAnimY, rotateAnim, alphaAnim)
                    animatorSet.duration = 500L

                    animatorSet.addListener(object : AnimatorEndListener() {
                        override fun onAnimationEnd(animation: Animator?) {
                            // Only the last selected option's rocket clears the rocket container
                            // and opens the dialog, so the dialog appears once per correct answer.
                            if (isLast) {
                                CommonLogger.ifExecute("最后一个动画结束", "ChoiceQuestionView")
                                binding.rocketLaunch.removeAllViews()
                                binding.rocketLaunch.letGone()

                                val child = mChild
                                if (child != null) {
                                    //最后一个动画结束的时候，全部答案正确了，可以显示弹窗了
                                    CommonLogger.commonLogger("显示结果弹框", "ChoiceQuestionView")

                                    showDialog(true, child)
                                }
                            } else {
                                CommonLogger.elseExecute("动画结束", "ChoiceQuestionView")
                            }
                        }
                    })
                    animatorSet.start()
                }
            })

            viewBinding.rocketParent.startAnimation(scaleAnimation)
        }
    }

    override fun showView(child: InteractChild) {
        CommonLogger.functionEnter("showView", "child：$child", "ChoiceQuestionView")

        // Stored first so that later callbacks can reach the child even if the content list turns
        // out to be null.
        mChild = child

        val list = child.interact_content_list ?: return
        val interactAnswer = child.interact_answer

        // More than two options use the narrower 25dp spacing and up to two use 75dp; handleChoice
        // applies the same rule when placing rockets.
        val decoration = if (list.size > 2) {
            VideoLRItemDecoration(dp25.toInt())
        } else {
            VideoLRItemDecoration(dp75.toInt())
        }

        binding.choiceRecycleView.addItemDecoration(decoration)
        val manager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.choiceRecycleView.layoutManager = manager
        // Every tap calls handleChoice with the whole list; the tapped item and its index are not
        // used, because grading reads each item's status.
        adapter = VideoChoiceAdapter(list, child.interact_type) { content, i ->
            handleChoice(child, list, interactAnswer)
        }
        binding.choiceRecycleView.adapter = adapter
    }

    override fun hideView() {
        CommonLogger.functionEnter("hideView", "ChoiceQuestionView")
        // Hiding is delegated to the helper with the parent view held by the base class.
        VideoQuestionHelper.hideVideoQuestionView(mParentView)
    }

    override fun energyReport() {
        CommonLogger.functionEnter("energyReport", "ChoiceQuestionView")
        // Reports energy of 1 for the current child's video; the video id is null if showView has
        // not run.
        mBlock?.interactEnergyReport(mChild?.videoId, 1)
    }

    override fun userAnswerReport(child: InteractChild) {
        CommonLogger.functionEnter("userAnswerReport", "InteractChild：$child", "ChoiceQuestionView")
        // Sends the child, with userContent and isCorrect filled in by showDialog's callback, as
        // the answer report.
        mBlock?.postRequestVideoInteractReport(child, null)
    }
}
