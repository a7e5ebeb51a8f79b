/*
 * Runs a one-tap choice question shown over video: a horizontal row of options, a launch animation
 * for the tapped one, a result list, and then an answer report. showView fills the option list,
 * and each tap goes to handleLightSelected. That method lays temporary smoke and iceberg views
 * over the tapped slot, then animates them with a squash followed by a flight. When the flight
 * ends, showResult swaps the option row for a vertical result list and starts a three-second
 * timer. The timer plays the list's exit animation and then calls lightCompleted, which hides the
 * view and reports the chosen content through mBlock.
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
import android.view.animation.LayoutAnimationController
import android.view.animation.ScaleAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brirafen.tools.extension.letGone
import com.brirafen.tools.extension.letVisible
import com.brirafen.tools.utils.screenHeight
import com.brirafen.tools.utils.screenWidth
import com.brirafen.tools.utils.CommonLogger
import diyi.book.R
import diyi.book.bean.Content
import diyi.book.databinding.VideoQuestionChoiceRocketLaunchSmokeLayoutBinding
import diyi.book.databinding.VideoQuestionLightIcebergLaunchAnimLayoutBinding
import diyi.book.databinding.VideoQuestionLightQuestionViewLayoutBinding
import diyi.book.videoQuestion.adapter.LightChoiceAdapter
import diyi.book.videoQuestion.adapter.LightResultAdapter
import diyi.book.videoQuestion.decoration.VideoLRItemDecoration
import diyi.book.videoQuestion.decoration.VideoTBItemDecoration
import diyi.book.videoQuestion.helper.VideoQuestionHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.math.PI
import kotlin.math.atan2
import animator.AnimatorEndListener
import diyi.book.componnet.DyDirectoryAbstractComponent.SimpleAnimationListener

class LightQuestionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseQuestionView(context, attrs, defStyleAttr) {
    /**
     * Set by showView; lightCompleted writes the chosen text into it before reporting, and skips
     * the report while it is still null.
     */
    private var mChild: diyi.book.bean.InteractChild? = null
    private var adapter: LightChoiceAdapter? = null
    private var resultAdapter: LightResultAdapter? = null

    /**
     * Holds the result countdown so lightCompleted can dispose it once the flow finishes.
     */
    private var disposable: Disposable? = null
    private var _binding: VideoQuestionLightQuestionViewLayoutBinding? = null
    /**
     * Throws if read before init has assigned _binding.
     */
    private val binding: VideoQuestionLightQuestionViewLayoutBinding
        get() = _binding!!

    init {
        // Inflates the layout with this view as its parent and attaches it at once, so every
        // binding field is usable from here on.
        _binding = VideoQuestionLightQuestionViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        setBottomImageViewBackground(binding.bottomBackground)
    }

    /**
     * 点击选项
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun handleLightSelected(list: MutableList<Content>, content: Content, layoutPosition: Int) {
        // Flags the tapped item so the adapter can hide it while its flying copy leaves the row.
        list[layoutPosition].needHide = true
        // Turns off clicks for the whole row, so a second tap cannot start a second launch.
        adapter?.apply {
            canClick = false
            notifyDataSetChanged()
        }

        val itemWidth = resources.getDimension(R.dimen.dp_96)

        // Uses the same spacing rule as the item decoration in showView, so the overlay lines up
        // with the tapped cell.
        val itemHorizontalMargin =
            (if (list.size > 2) dp25 else dp75).toFloat()

        // Gets the x of the tapped cell by adding whole widths and margins for each earlier cell
        // plus half a margin of lead-in. For example, with a width of 96 px and a margin of 25 px,
        // position 1 starts 96 + 25 + 12.5 = 133.5 px right of the list's left edge.
        val iconStartX =
            itemWidth * layoutPosition + itemHorizontalMargin * layoutPosition + itemHorizontalMargin / 2 + binding.lightRecycleView.left

        // 导入烟雾的布局
        val smokeBinding = VideoQuestionChoiceRocketLaunchSmokeLayoutBinding.inflate(LayoutInflater.from(context))
        // The smoke and iceberg views are added as extra children of icebergLaunch, which is
        // cleared and hidden when the flight ends.
        binding.icebergLaunch.addView(smokeBinding.root)

        val smokeParams = smokeBinding.smokeLottie.layoutParams as ConstraintLayout.LayoutParams
        // Lines the smoke up with the tapped cell through its left margin.
        smokeParams.leftMargin = iconStartX.toInt()
        smokeBinding.smokeLottie.apply {
            layoutParams = smokeParams
            setAnimation("video_question/rocket_lanuch/smoke/data.json")
            setImageAssetsFolder("video_question/rocket_lanuch/smoke/images")
        }

        val iconBinding =
            VideoQuestionLightIcebergLaunchAnimLayoutBinding.inflate(LayoutInflater.from(context))
        binding.icebergLaunch.addView(iconBinding.root)
        iconBinding.lightTxt.text = content.content
        val iconParams =
            iconBinding.icebergParent.layoutParams as ConstraintLayout.LayoutParams
        iconParams.leftMargin = iconStartX.toInt()
        iconBinding.icebergParent.layoutParams = iconParams

        val screenWidth = context.screenWidth
        val screenHeight = context.screenHeight
        // The flight target sits near the top-right corner: one fixed dimension in from the right
        // edge and another down from the top.
        val targetX = screenWidth - (resources.getDimension(R.dimen.dp_120)).toInt()
        val targetY = (resources.getDimension(R.dimen.dp_54)).toInt()
        val endPoint = Point(targetX, targetY)
        val startPoint = Point(
            (iconStartX + iconBinding.icebergParent.width / 2).toInt(),
            screenHeight - iconBinding.icebergParent.height / 2
        )
        // The y axis grows downward, so a target above the start gives a negative deltaY.
        val deltaY = endPoint.y - startPoint.y
        val deltaX = endPoint.x - startPoint.x
        // Adds a quarter turn so that 0° means straight up. A target right above the start gives
        // atan2 = −π/2 and a rotation of 0°, while a target straight to the right gives 90°
        // clockwise.
        val angle =
            Math.toDegrees(atan2(deltaY.toDouble(), deltaX.toDouble()) + PI / 2).toFloat()

        // Posted so that the scale pivot and the translation offsets read the iceberg's measured
        // width and height.
        iconBinding.icebergParent.post {

            // Squashes the height to 92% with the pivot at the top-right corner, as a short crouch
            // before the launch.
            val scaleAnimation = ScaleAnimation(
                1.0f,
                1.0f, // X轴缩放
                1.0f,
                0.92f, // Y轴缩放
                iconBinding.icebergParent.width.toFloat(), // 缩放中心X坐标（距视图左侧像素）
                0f  // 缩放中心Y坐标（距视图顶部像素）
            ).apply {
                duration = 300
            }
            // The smoke plays in step with the squash, and the flight only starts once the squash
            // has ended.
            scaleAnimation.setAnimationListener(object : SimpleAnimationListener() {
                override fun onAnimationStart(animation: Animation?) {
                    smokeBinding.smokeLottie.playAnimation()
                }

                override fun onAnimationEnd(animation: Animation?) {
                    // 当缩放动画完成后执行平移动画
                    val changeTranslationX = ObjectAnimator.ofFloat(
                        iconBinding.root,
                        View.TRANSLATION_X,
                        0f,
                        targetX.toFloat() - iconStartX - iconBinding.icebergParent.width / 2
                    )

                    // Moves the view up by the distance from the screen bottom to the target row,
                    // less the icon's own height.
                    val changeTranslationY = ObjectAnimator.ofFloat(
                        iconBinding.root,
                        View.TRANSLATION_Y,
                        0f,
                        -(screenHeight.toFloat() - targetY) + iconBinding.icebergParent.height
                    )
                    // The fade and the rotation run on the inner parent, while the translation
                    // moves the whole inflated root.
                    val changeIcebergAlpha =
                        ObjectAnimator.ofFloat(iconBinding.icebergParent, View.ALPHA, 1f, 0f)
                    val changeIcebergRotation =
                        ObjectAnimator.ofFloat(iconBinding.icebergParent, View.ROTATION, 0f, angle)
                    // Plays all four changes together for 500 ms, so the icon turns, flies and
                    // fades in a single motion.
                    AnimatorSet().apply {
                        playTogether(
                            changeTranslationX,
                            changeTranslationY,
                            changeIcebergRotation,
                            changeIcebergAlpha
                        )
                        duration = 500L
                    }.apply {
                        addListener(object : AnimatorEndListener() {
                            override fun onAnimationEnd(animation: Animator?) {
                                CommonLogger.functionEnter("动画执行结束", "LightQuestionView")
                                // Removing the temporary views keeps repeated launches from piling
                                // up in the overlay.
                                binding.icebergLaunch.apply {
                                    removeAllViews()
                                    letGone()
                                }
                                // The result list appears only after the flight has finished.
                                showResult(list, layoutPosition)
                            }
                        })
                        start()
                    }
                }
            })
            iconBinding.icebergParent.startAnimation(scaleAnimation)
        }
    }

    /**
     * 隐藏底部选项
     */
    private fun hideBottomLightChoice() {
        hideBackgroundAlpha(binding.bottomBackground)
        // Runs the row's exit animation, which sets the row to gone when it ends.
        hideRecycleViewItemAnim(binding.lightRecycleView, false, {
            // 隐藏透明图
            hideBackgroundAlpha(binding.bottomBackground)
        })
    }

    /**
     * 列表退出动画，结束后隐藏列表
     */
    private fun hideRecycleViewItemAnim(
        recyclerView: RecyclerView,
        isResult: Boolean = false,
        start: (() -> Unit)? = null,
        end: (() -> Unit)? = null
    ) {
        // Loads the exit layout animation on each call and attaches it to the given list.
        val controller: LayoutAnimationController =
            AnimationUtils.loadLayoutAnimation(context, R.anim.recycle_view_item_anim_exit_comb)
        recyclerView.layoutAnimation = controller
        // Listens on the controller's shared animation to learn when the exit starts and ends.
        controller.animation.setAnimationListener(object : SimpleAnimationListener() {
            override fun onAnimationStart(animation: Animation?) {
                start?.invoke()
            }

            // Hides the list before calling end, so the caller's next step runs with the list
            // already gone.
            override fun onAnimationEnd(animation: Animation?) {
                recyclerView.letGone()
                end?.invoke()
            }
        })
        // 重新设置适配器以触发布局动画
        recyclerView.adapter = if (isResult) {
            // Switches off the result adapter's text animation, so only the exit animation plays
            // when the adapter is set again.
            resultAdapter?.textAnim = false
            resultAdapter
        } else {
            adapter
        }
        // Assigning the adapter again rebinds the items, and this call makes the next layout pass
        // run the exit animation.
        recyclerView.scheduleLayoutAnimation()
    }

    /**
     * 轻交互结束
     */
    internal fun lightCompleted(list: MutableList<Content>, position: Int) {
        // Stops the countdown, in case this runs while the timer is still pending.
        disposable?.dispose()
        hideView()
        // The chosen item's content is what gets reported as the user's answer.
        mChild?.let {
            it.userContent = list[position].content
            userAnswerReport(it)
        }
    }

    /**
     * 显示结果
     */
    internal fun showResult(list: MutableList<Content>, layoutPosition: Int) {
        CommonLogger.functionEnter("显示轻交互结果菜单", "LightQuestionView")

        // The option row exits at the same time as the result list is built.
        hideBottomLightChoice()

        showResultRecycleView(list, layoutPosition)
    }

    /**
     * 显示结果菜单
     */
    private fun showResultRecycleView(list: MutableList<Content>, layoutPosition: Int) {

        binding.topLight.letVisible()

        // Adds a new decoration on each call, so the spacing would stack if this list were shown
        // twice on the same view.
        val mItemDecoration = VideoTBItemDecoration((dp16).toInt())

        binding.lightResultRecycleView.addItemDecoration(mItemDecoration)

        val mLayoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.lightResultRecycleView.layoutManager = mLayoutManager
        // textAnim starts as true so the result texts animate in; the exit path later sets it to
        // false.
        resultAdapter = LightResultAdapter(list).apply {
            textAnim = true
        }
        binding.lightResultRecycleView.adapter = resultAdapter

        // The countdown starts only after the result adapter is in place.
        startCountDown(list, layoutPosition)

    }

    /**
     * 结果展示倒计时
     */
    private fun startCountDown(list: MutableList<Content>, layoutPosition: Int) {
        // 3秒倒计时
        disposable =
            Observable.timer(3000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    // Runs on the main thread after three seconds; the exit animation's end
                    // callback finishes the question.
                    hideRecycleViewItemAnim(
                        binding.lightResultRecycleView,
                        true,
                        end = {
                            lightCompleted(list, layoutPosition)
                        })
                }
    }

    override fun hideView() {
        CommonLogger.functionEnter("hideView", "LightQuestionView")
        // Hides through the helper acting on mParentView rather than changing this view's own
        // visibility.
        VideoQuestionHelper.hideVideoQuestionView(mParentView)
    }

    /**
     * Entry point: stores the child and builds the option row. When the child's list is null,
     * nothing is built.
     */
    override fun showView(child: diyi.book.bean.InteractChild) {
        CommonLogger.functionEnter("showView", "child：$child", "LightQuestionView")
        mChild = child
        child.interact_content_list.apply {
            this ?: return
            // 显示轻交互
            val mItemDecoration = if (size > 2) {
                // Wider gaps when there are at most two options, matching the margin that
                // handleLightSelected uses.
                VideoLRItemDecoration((dp25).toInt())
            } else {
                VideoLRItemDecoration((dp75).toInt())
            }

            binding.lightRecycleView.addItemDecoration(mItemDecoration)
            val mLayoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding.lightRecycleView.layoutManager = mLayoutManager
            // A mutable copy is shared by the adapter and the click path, so setting needHide on
            // it is visible to the adapter.
            val items = toMutableList()
            // Taps that carry null content are ignored.
            adapter = LightChoiceAdapter(items) { content, layoutPosition ->
                content ?: return@LightChoiceAdapter
                handleLightSelected(items, content, layoutPosition)
            }
            binding.lightRecycleView.adapter = adapter
        }
    }

    override fun userAnswerReport(child: diyi.book.bean.InteractChild) {
        CommonLogger.functionEnter("userAnswerReport", "InteractChild：$child", "LightQuestionView")
        // Sends no second argument with the report, and does nothing while mBlock is null.
        mBlock?.postRequestVideoInteractReport(child, null)
    }

    /**
     * Left empty.
     */
    override fun energyReport() {

    }
}
