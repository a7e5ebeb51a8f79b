/*
 * Runs a drag-and-drop answering exercise on a rendered page. The user presses an option region,
 * drags a cropped copy of it, and drops it on a target box, which is then judged against that
 * target's comma-separated correct ids. handleDown, handleMove and handleUp take touch points in
 * the same coordinate space as each node's originalRect. handleUI is called from the page view's
 * draw pass for each node; it paints the boxes and, through the node's dragTargetStatus, starts
 * the hover, correct and wrong animations. The floating option, the hover target and the check
 * icon are child views of the controller FrameLayout, found again by the ids 1, 2 and 3, and the
 * current option, current target, press point and last scales are shared singleton state, so one
 * drag is tracked at a time and handleDown has to run before the other handlers.
 */
package core.book.helper

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.view.View
import android.view.animation.CycleInterpolator
import android.widget.FrameLayout
import android.widget.ImageView

import com.brirafen.tools.app.ActivityUtil
import com.brirafen.tools.extension.dpToPx
import com.brirafen.tools.extension.letGone
import com.brirafen.tools.extension.letVisible

import core.book.controller.CoreBookDyBaseClickReadController
import core.book.makepaper.BaseMakePaperReadController
import core.book.view.DyDragView

import diyi.book.R
import diyi.book.bean.PagesDTO

import sound.SoundEffectPlayer

import kotlin.math.min

object DyDragHelper {
    /**
     * Box color pairs picked by targetViewDraw: index 0 for status 0 or any unknown status, 1 for
     * hovering, 2 for correct and also for every finished box, 3 for wrong.
     */
    val colors = mutableListOf(
        Pair("#FFB367", "#E77F17"),//橙色
        Pair("#40BEF9", "#0981E9"),//蓝色
        Pair("#91CC00", "#479504"),//绿色
        Pair("#FF704B", "#DD1316")//红色
    )

    /**
     * Child view ids looked up with findViewById inside the controller: optionalViewId marks the
     * floating option, targetViewId the hover or shake target view, and correctIconId the check
     * icon. optionalViewId is const and public; the other two are private vars that nothing in
     * this object reassigns.
     */
    const val optionalViewId = 1
    private var targetViewId = 2
    private var correctIconId = 3

    /**
     * The target box under the finger and the option being dragged. handleMove sets and clears the
     * target; handleDown sets the option. Both stay set after handleUp, and handleUI,
     * targetViewAnim and handleUp dereference them with !!.
     */
    private var currentDragTargetNode: PagesDTO.AnswerInfoBean? = null
    private var currentDragOptionalNode: PagesDTO.AnswerInfoBean? = null
    /**
     * Press point in originalRect space; handleMove subtracts it from each new point to get the
     * drag offset.
     */
    private var dragModeDownX = 0f
    private var dragModeDownY = 0f
    private var unitWidth = 0f //一个单位宽度

    /**
     * One Paint shared by every drawing method here, so each method sets style and color again
     * before drawing.
     */
    private val paint: Paint = Paint().apply {
        isAntiAlias = true
    }

    /**
     * Copies of the scales from the latest targetViewDraw call. optionalViewMove,
     * optionalViewMoveToCenter and targetViewAnim multiply by them to turn rect units into layout
     * pixels, so they are 0 until the first target has been drawn.
     */
    private var bmpScale = 0f
    private var viewScale = 0f
    /**
     * Layout margins the floating option had when it was created; optionalViewMove adds the scaled
     * drag offset to these rather than to the current margins.
     */
    private var optionalViewLeft = 0
    private var optionalViewTop = 0

    /**
     * Check-mark bitmap decoded once, from application resources, when the object is first used;
     * drawn on finished boxes and shown as the pop-up icon on a correct drop.
     */
    private val correctBitmap = BitmapFactory.decodeResource(
        ActivityUtil.requireApplication().resources,
        R.drawable.answer_right
    )

    /**
     * Covers a finished option with a translucent rounded rectangle so it reads as used. The 6dp
     * radius is divided by bmpScale because the canvas draws in originalRect units.
     */
    private fun optionalViewFinishDraw(
        canvas: Canvas?,
        bmpScale: Float,
        answerInfoBean: PagesDTO.AnswerInfoBean
    ) {
        paint.style = Paint.Style.FILL
        paint.color = Color.parseColor("#19000000")
        val originalRect = answerInfoBean.originalRect
        // Example: 6dp at density 3 is 18px, and with bmpScale 1.5 the radius is 12 units on the
        // canvas.
        val cornerRadius = dpToPx(ActivityUtil.requireApplication(), 6f) / bmpScale
        canvas?.drawRoundRect(
            originalRect,
            cornerRadius,
            cornerRadius,
            paint
        )
    }

    /**
     * 点击处初始化DragView
     */
    private fun optionalViewInit(
        bookReadController: FrameLayout?,
        bitmap: Bitmap,
        answerInfoBean: PagesDTO.AnswerInfoBean
    ) {
        // A null controller gives no floating view, but handleDown still records the press and the
        // current option.
        when (bookReadController) {
            null -> return
            else -> {
                val dragView = ImageView(ActivityUtil.requireApplication())
                // Crops the option's originalRect out of the page bitmap so the dragged view looks
                // like the printed option. The rect must lie inside the bitmap and have nonzero
                // size, or Bitmap.createBitmap throws IllegalArgumentException.
                val newBmp = Bitmap.createBitmap(
                    bitmap,
                    answerInfoBean.originalRect.left.toInt(),
                    answerInfoBean.originalRect.top.toInt(),
                    answerInfoBean.originalRect.width().toInt(),
                    answerInfoBean.originalRect.height().toInt()
                )

                val trackRect = answerInfoBean.trackRect
                /**
                 * 这个top判断是因为DragView是挂在CoreBookBaseController上面的，因为CoreBookBaseController的拦截是用来实现章节点击的，所以
                 * CoreBookBaseController显示的范围是与OriginalBmp的范围一致，也就是这里我们拿到的【top】【bottom】【left】【right】都是基于OriginalBmp
                 * 但是由于DragView挂在CoreBookBaseController上，所以必须应该换算成基于【totalContent】内部的值
                 *
                 */
                val addValue = when (bookReadController) {
                    is CoreBookDyBaseClickReadController -> answerInfoBean.globalRect.top
                    else -> 0
                }

                val parmas = FrameLayout.LayoutParams(
                    trackRect.width().toInt(),
                    trackRect.height().toInt()
                )
                // The view is sized and placed by trackRect, the option's box in the controller's
                // layout space. For CoreBookDyBaseClickReadController, globalRect.top is added so
                // the margin lands inside that controller's content (see the note above).
                parmas.topMargin = trackRect.top.toInt() + addValue
                val topMargin = parmas.topMargin
                parmas.leftMargin = trackRect.left.toInt()
                // Saves the starting margins as the base that every later move offset is added to.
                optionalViewLeft = parmas.leftMargin
                optionalViewTop = topMargin
                dragView.layoutParams = parmas
                dragView.setImageBitmap(newBmp)
                dragView.id = optionalViewId
                // Hidden until handleMove reports a nonzero offset, so a plain tap never shows the
                // copy.
                letGone(dragView)

                bookReadController?.addView(dragView)
            }
        }
    }

    /**
     * DragView移动时的位置偏移
     */
    private fun optionalViewMove(
        bookReadController: FrameLayout?, offsetX: Float, offsetY: Float, bmpScale: Float
    ) {
        when (bookReadController) {
            null -> return
            else -> {
                // Nothing happens if the floating view is missing, for example when handleDown
                // found no option.
                val dragView = bookReadController.findViewById<View>(optionalViewId)
                if (dragView != null) {
                    if (offsetX != 0f || offsetY != 0f) {
                        letVisible(dragView)
                    }
                    val parmas = dragView.layoutParams as FrameLayout.LayoutParams
                    // The offset is in originalRect units and scales to layout pixels by bmpScale
                    // * viewScale. Example: offsetX 20, bmpScale 1.5, viewScale 2 gives leftMargin
                    // = optionalViewLeft + 60.
                    parmas.leftMargin = (offsetX * bmpScale * viewScale).toInt() + optionalViewLeft
                    parmas.topMargin = (offsetY * bmpScale * viewScale).toInt() + optionalViewTop
                    dragView.layoutParams = parmas
                }
            }
        }
    }

    /**
     * DragView结束移动到目标的中点
     */
    private fun optionalViewMoveToCenter(
        bookReadController: FrameLayout?
    ) {
        when (bookReadController) {
            null -> return
            else -> {
                val targetView = bookReadController.findViewById<View>(targetViewId)
                if (targetView != null) {
                    val parmas = targetView.layoutParams as FrameLayout.LayoutParams
                    // Centre of the hover target view: its margins plus half of the target's
                    // originalRect scaled to layout pixels. Example: leftMargin 100, width 40,
                    // scales 1.5 and 2 gives x = 100 + 60 = 160.
                    val x = parmas.leftMargin + currentDragTargetNode!!.originalRect.width() * bmpScale * viewScale / 2
                    val y = parmas.topMargin + currentDragTargetNode!!.originalRect.height() * bmpScale * viewScale / 2

                    val dragView = bookReadController.findViewById<View>(optionalViewId)
                    if (dragView != null) {
                        val dragParmas = dragView.layoutParams as FrameLayout.LayoutParams
                        // Centres the floating view on that point by subtracting half of its own
                        // layout size; a 50px-wide view gets leftMargin 135 for x 160.
                        dragParmas.leftMargin = (x - dragParmas.width / 2).toInt()
                        dragParmas.topMargin = (y - dragParmas.height / 2).toInt()
                        dragView.layoutParams = dragParmas
                    }
                }
            }
        }
    }

    /**
     * DragView返回原位
     */
    internal fun optionalViewBack(
        bookReadController: FrameLayout?, answerInfoBean: PagesDTO.AnswerInfoBean
    ) {
        when (bookReadController) {
            null -> return
            else -> {
                val trackRect = answerInfoBean.trackRect

                /**
                 * 这个top判断是因为DragView是挂在CoreBookBaseController上面的，因为CoreBookBaseController的拦截是用来实现章节点击的，所以
                 * CoreBookBaseController显示的范围是与OriginalBmp的范围一致，也就是这里我们拿到的【top】【bottom】【left】【right】都是基于OriginalBmp
                 * 但是由于DragView挂在CoreBookBaseController上，所以必须应该换算成基于【totalContent】内部的值
                 *
                 */
                val addValue = when (bookReadController) {
                    is CoreBookDyBaseClickReadController -> answerInfoBean.globalRect.top
                    else -> 0
                }

                // Leaves the margins where the drag left them and animates translation by the gap
                // back to trackRect (plus addValue). Example: trackRect.left 80 and leftMargin 200
                // animate TRANSLATION_X from 0 to -120.
                val dragView = bookReadController.findViewById<View>(optionalViewId)
                if (dragView != null) {
                    val parmas = dragView.layoutParams as FrameLayout.LayoutParams

                    val objectAnimatorX = ObjectAnimator.ofFloat(
                        dragView, View.TRANSLATION_X, 0f, trackRect.left - parmas.leftMargin
                    )
                    val objectAnimatorY = ObjectAnimator.ofFloat(
                        dragView, View.TRANSLATION_Y, 0f, trackRect.top + addValue - parmas.topMargin
                    )
                    val animatorSet = AnimatorSet()
                    animatorSet.playTogether(objectAnimatorX, objectAnimatorY)
                    animatorSet.duration = 300L
                    animatorSet.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator?) {
                        }

                        // The view is removed when the 300 ms flight ends, so a later drag never
                        // finds a stale copy. Cancelling the animation does not remove it.
                        override fun onAnimationEnd(animation: Animator?) {
                            optionalViewRemove(bookReadController)
                        }

                        override fun onAnimationCancel(animation: Animator?) {
                        }

                        override fun onAnimationRepeat(animation: Animator?) {
                        }
                    })
                    animatorSet.start()
                }
            }
        }
    }

    /**
     * 移除DragView
     */
    internal fun optionalViewRemove(
        bookReadController: FrameLayout?
    ) {
        when (bookReadController) {
            null -> return
            else -> {
                val dragView = bookReadController.findViewById<View>(optionalViewId)
                // findViewById can return null; indexOfChild then gives -1 and nothing is removed,
                // so this is harmless when no floating view exists.
                val index = bookReadController.indexOfChild(dragView)
                if (index != -1) {
                    bookReadController.removeViewAt(index)
                }
            }
        }
    }

    /**
     * TargetView的适配气泡放大
     * TargetView的添加是在DragView之下
     */
    private fun targetViewAnim(
        bookBaseView: View?,
        bookReadController: FrameLayout?,
        structTargetAnswerInfoBean: PagesDTO.AnswerInfoBean,
        structOptionalAnswerInfoBean: PagesDTO.AnswerInfoBean
    ) {
        // Called from handleUI on every draw while the node's status is nonzero, so each branch
        // guards against repeating its work on later frames.
        when (bookReadController) {
            null -> return
            else -> {
                // 1:拖入目标框 2:正确 3:错误
                when (structTargetAnswerInfoBean.dragTargetStatus) {
                    1 -> {
                        // Hovering: the target view is added only when none exists yet, so
                        // repeated draws do not stack copies.
                        val targetView =
                            bookReadController.findViewById<View>(targetViewId)
                        if (bookReadController.indexOfChild(targetView) == -1) {
                            // Inserted at the floating option's index, which puts it underneath
                            // the dragged copy. If there is no option view the index is -1, which
                            // FrameLayout.addView treats as appending at the top.
                            val index = bookReadController.indexOfChild(
                                bookReadController.findViewById<View>(optionalViewId)
                            )
                            // DyDragView is given the target node and the scales from the previous
                            // targetViewDraw.
                            val dyDragView = DyDragView(ActivityUtil.requireApplication())
                            dyDragView.setData(
                                structTargetAnswerInfoBean,
                                bmpScale,
                                viewScale
                            )

                            /**
                             * 这个top判断是因为DragView是挂在CoreBookBaseController上面的，因为CoreBookBaseController的拦截是用来实现章节点击的，所以
                             * CoreBookBaseController显示的范围是与OriginalBmp的范围一致，也就是这里我们拿到的【top】【bottom】【left】【right】都是基于OriginalBmp
                             * 但是由于DragView挂在CoreBookBaseController上，所以必须应该换算成基于【totalContent】内部的值
                             *
                             */
                            val addValue = when (bookReadController) {
                                is CoreBookDyBaseClickReadController -> structTargetAnswerInfoBean.globalRect.top
                                else -> 0
                            }

                            val trackRect = structTargetAnswerInfoBean.trackRect
                            val layoutParams = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT
                            )
                            layoutParams.topMargin = trackRect.top.toInt() + addValue
                            layoutParams.leftMargin = trackRect.left.toInt()
                            dyDragView.layoutParams = layoutParams

                            dyDragView.id = targetViewId
                            bookReadController.addView(dyDragView, index)

                            // Grows the target to 130% over 300 ms around its centre, which is
                            // half the target's originalRect in layout pixels (width 40 at scales
                            // 1.5 and 2 puts pivotX at 60).
                            val xDragScale = ObjectAnimator.ofFloat(dyDragView, View.SCALE_X, 1.0f, 1.3f)
                            val yDragScale = ObjectAnimator.ofFloat(dyDragView, View.SCALE_Y, 1.0f, 1.3f)
                            dyDragView.pivotX =
                                structTargetAnswerInfoBean.originalRect.width() * bmpScale * viewScale / 2
                            dyDragView.pivotY =
                                structTargetAnswerInfoBean.originalRect.height() * bmpScale * viewScale / 2

                            val scaleAnimatorSet = AnimatorSet()
                            scaleAnimatorSet.playTogether(xDragScale, yDragScale)
                            scaleAnimatorSet.duration = 300L
                            scaleAnimatorSet.start()
                        }
                    }
                    2 -> {
                        // Correct: isFinish is set first so redraws, which still see status 2, do
                        // not replay the sound, icon or tip. The dragged option is marked finished
                        // as well, so handleDown ignores it from now on and handleUI covers it.
                        if (!structTargetAnswerInfoBean.isFinish) {
                            structTargetAnswerInfoBean.isFinish = true
                            currentDragOptionalNode!!.isFinish = true

                            SoundEffectPlayer.getInstance().play("practice_correct.mp3")

                            // Both child views are removed; the box repaints itself as a finished
                            // green box with a check on the next invalidate.
                            targetViewRemove(bookReadController)
                            optionalViewRemove(bookReadController)

                            /**
                             * 这个top判断是因为DragView是挂在CoreBookBaseController上面的，因为CoreBookBaseController的拦截是用来实现章节点击的，所以
                             * CoreBookBaseController显示的范围是与OriginalBmp的范围一致，也就是这里我们拿到的【top】【bottom】【left】【right】都是基于OriginalBmp
                             * 但是由于DragView挂在CoreBookBaseController上，所以必须应该换算成基于【totalContent】内部的值
                             *
                             */
                            val addValue =
                                when (bookReadController) {
                                    is CoreBookDyBaseClickReadController -> structTargetAnswerInfoBean.globalRect.top
                                    else -> 0
                                }

                            val trackRect = structTargetAnswerInfoBean.trackRect
                            val height = trackRect.height()
                            // Icon size is the smaller of trackRect's height and the check
                            // bitmap's height converted by / bmpScale * viewScale. Example: height
                            // 60 and a 90px bitmap at bmpScale 3 and viewScale 2 gives 60.
                            val bmpHeight = correctBitmap.height / bmpScale * viewScale

                            val size = min(height, bmpHeight)
                            val parmas = FrameLayout.LayoutParams(size.toInt(), size.toInt())
                            // Centres the icon on the top-right corner of the target's trackRect,
                            // matching where targetViewDraw paints the static check.
                            parmas.topMargin =
                                (trackRect.top + addValue - size / 2).toInt()
                            parmas.leftMargin = (trackRect.right - size / 2).toInt()

                            val correctView =
                                ImageView(ActivityUtil.requireApplication())
                            correctView.setImageBitmap(correctBitmap)
                            correctView.layoutParams = parmas
                            correctView.id = correctIconId

                            bookReadController.addView(correctView)

                            // Pops the icon from 0 to 120% over 300 ms, then removes it and
                            // redraws the page, which takes over drawing the check from then on.
                            val xCorrectScale =
                                ObjectAnimator.ofFloat(correctView, View.SCALE_X, 0f, 1.2f)
                            val yCorrectScale =
                                ObjectAnimator.ofFloat(correctView, View.SCALE_Y, 0f, 1.2f)
                            val scaleAnimatorSet = AnimatorSet()
                            scaleAnimatorSet.addListener(object : Animator.AnimatorListener {
                                override fun onAnimationStart(animation: Animator?) {
                                }

                                override fun onAnimationEnd(animation: Animator?) {
                                    val index = bookReadController.indexOfChild(correctView)
                                    if (index != -1) {
                                        bookReadController.removeView(correctView)
                                    }
                                    bookBaseView?.invalidate()
                                }

                                override fun onAnimationCancel(animation: Animator?) {
                                }

                                override fun onAnimationRepeat(animation: Animator?) {
                                }
                            })
                            scaleAnimatorSet.playTogether(xCorrectScale, yCorrectScale)
                            scaleAnimatorSet.duration = 300L
                            scaleAnimatorSet.start()

                            bookBaseView?.invalidate()

                            // The practice tip gets the page position from whichever controller
                            // type is present; any other controller gets no tip.
                            when (bookReadController) {
                                is CoreBookDyBaseClickReadController -> {
                                    DyPracticeHelper.dragHandleUserClickPracticeTip(
                                        bookReadController.baseCurrentPosition,
                                        structTargetAnswerInfoBean,
                                        structOptionalAnswerInfoBean,
                                        bookReadController.getPracticeFeedbackView()
                                    )
                                }
                                is BaseMakePaperReadController -> {
                                    DyPracticeHelper.dragHandleUserClickPracticeTip(
                                        bookReadController.currentPosition,
                                        structTargetAnswerInfoBean,
                                        structOptionalAnswerInfoBean,
                                        bookReadController.getPracticeFeedbackView()
                                    )
                                }
                            }
                        }
                    }
                    // Wrong: the hover view is replaced by a fresh DyDragView under the dragged
                    // copy so both can shake together.
                    3 -> {
                        SoundEffectPlayer.getInstance().play("practice_wrong.mp3")

                        targetViewRemove(bookReadController)

                        val dragView = bookReadController.findViewById<View>(optionalViewId)
                        val index = bookReadController.indexOfChild(dragView)
                        // This branch does not check the indexes it uses: with no floating view,
                        // index is -1 and the target view is appended on top.
                        val dyDragView = DyDragView(ActivityUtil.requireApplication())
                        dyDragView.setData(
                            structTargetAnswerInfoBean,
                            bmpScale,
                            viewScale
                        )

                        /**
                         * 这个top判断是因为DragView是挂在CoreBookBaseController上面的，因为CoreBookBaseController的拦截是用来实现章节点击的，所以
                         * CoreBookBaseController显示的范围是与OriginalBmp的范围一致，也就是这里我们拿到的【top】【bottom】【left】【right】都是基于OriginalBmp
                         * 但是由于DragView挂在CoreBookBaseController上，所以必须应该换算成基于【totalContent】内部的值
                         *
                         */
                        val addValue = when (bookReadController) {
                            is CoreBookDyBaseClickReadController -> structTargetAnswerInfoBean.globalRect.top
                            else -> 0
                        }

                        val trackRect = structTargetAnswerInfoBean.trackRect
                        val layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        )
                        layoutParams.topMargin = trackRect.top.toInt() + addValue
                        layoutParams.leftMargin = trackRect.left.toInt()
                        dyDragView.layoutParams = layoutParams

                        dyDragView.id = targetViewId
                        bookReadController.addView(dyDragView, index)

                        // Both views move 10px on translationX, and CycleInterpolator(4f) turns
                        // that into four back-and-forth swings within the 300 ms.
                        val dragAnim = ObjectAnimator.ofFloat(dragView, "translationX", 0f, 10f)
                        val targetAnim =
                            ObjectAnimator.ofFloat(dyDragView, "translationX", 0f, 10f)
                        val scaleAnimatorSet = AnimatorSet()
                        scaleAnimatorSet.duration = 300L
                        scaleAnimatorSet.interpolator = CycleInterpolator(4f)
                        scaleAnimatorSet.addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator?) {
                            }

                            override fun onAnimationEnd(animation: Animator?) {
                                // After the shake the option flies back to its slot, the target
                                // view goes away, the status returns to 0 and scaleBitmap is
                                // cleared, so the box draws as untouched again.
                                optionalViewBack(
                                    bookReadController,
                                    structOptionalAnswerInfoBean
                                )
                                targetViewRemove(bookReadController)
                                structTargetAnswerInfoBean.dragTargetStatus = 0
                                structTargetAnswerInfoBean.scaleBitmap = null

                                bookBaseView?.invalidate()

                                when (bookReadController) {
                                    is CoreBookDyBaseClickReadController -> {
                                        DyPracticeHelper.dragHandleUserClickPracticeTip(
                                            bookReadController.baseCurrentPosition,
                                            structTargetAnswerInfoBean,
                                            structOptionalAnswerInfoBean,
                                            bookReadController.getPracticeFeedbackView()
                                        )
                                    }
                                    is BaseMakePaperReadController -> {
                                        DyPracticeHelper.dragHandleUserClickPracticeTip(
                                            bookReadController.currentPosition,
                                            structTargetAnswerInfoBean,
                                            structOptionalAnswerInfoBean,
                                            bookReadController.getPracticeFeedbackView()
                                        )
                                    }
                                }
                            }

                            override fun onAnimationCancel(animation: Animator?) {
                            }

                            override fun onAnimationRepeat(animation: Animator?) {
                            }
                        })
                        scaleAnimatorSet.playTogether(dragAnim, targetAnim)
                        scaleAnimatorSet.start()

                        // Status is reset as soon as the shake starts, so redraws during the
                        // animation do not run this branch again and stack more views.
                        structTargetAnswerInfoBean.dragTargetStatus = 0
                    }
                }
            }
        }
    }

    /**
     * 目标框的的绘制
     * View的Draw里面调用
     */
    private fun targetViewDraw(
        bookReadController: FrameLayout?,
        canvas: Canvas?,
        bmpScale: Float,
        viewScale: Float,
        structAnswerInfoBean: PagesDTO.AnswerInfoBean,
        path: Path
    ) {
        //依据状态换颜色
        var structColor = when (structAnswerInfoBean.dragTargetStatus) {
            0 -> colors[0]
            1 -> colors[1]
            2 -> colors[2]
            3 -> colors[3]
            else -> colors[0]
        }

        //完成后使用绿色
        if (structAnswerInfoBean.isFinish) {
            structColor = colors[2]
        }

        // Stores the scales for the view-based helpers, which have no canvas of their own.
        this.bmpScale = bmpScale
        this.viewScale = viewScale
        val originalRect = structAnswerInfoBean.originalRect
        // Fully rounded ends by default. A box taller than the 35dp limit gets a fixed 12dp radius
        // instead, converted into rect units by / bmpScale.
        var radius = originalRect.height() / 2f
        //限定最大高度
        if (limitMaximumHigh(originalRect, bmpScale)) {
            radius = dpToPx(ActivityUtil.requireApplication(), 12f) / bmpScale
        }
        unitWidth = dpToPx(ActivityUtil.requireApplication(), 1.5f) / bmpScale
        DyBoxHelper.drawBox(canvas, originalRect, structColor, paint, path, bmpScale)

        if (!structAnswerInfoBean.isFinish) {
            // A white fill inset 2dp from the right and bottom only, so the frame drawn by
            // DyBoxHelper stays visible along those two edges.
            val innerMargin = dpToPx(ActivityUtil.requireApplication(), 2f)
            val realInnerMargin = innerMargin / bmpScale
            paint.style = Paint.Style.FILL
            paint.color = Color.parseColor("#FFFFFF")
            val innerRect = RectF()
            innerRect.set(originalRect)
            innerRect.right = innerRect.right - realInnerMargin
            innerRect.bottom = innerRect.bottom - realInnerMargin

            canvas?.drawRoundRect(innerRect, radius, radius, paint)
        } else {
            //完成后在右上角绘制对勾
            val currentTarget = currentDragTargetNode
            // For finished boxes the check is drawn with its centre on the box's top-right corner.
            if (currentTarget != null && structAnswerInfoBean.answer_id == currentTarget.answer_id
                || currentTarget == null || structAnswerInfoBean.answer_id != currentTarget.answer_id
            ) {
                val height = originalRect.height()
                // The bitmap height is converted into rect units, and the icon is capped at the
                // box height. Example: box height 30 and a 90px bitmap at bmpScale 2 (45 units)
                // gives size 30, drawn from (right - 15, top - 15).
                val bmpHeight = correctBitmap.height / bmpScale

                val size = min(height, bmpHeight)
                val right = originalRect.right
                val top = originalRect.top
                val x = right - size / 2
                val y = top - size / 2

                canvas?.drawBitmap(
                    correctBitmap, null, RectF(
                        x,
                        y,
                        x + size,
                        y + size
                    ), null
                )
            }
        }
    }

    /**
     * TargetView 的 Remove
     */
    internal fun targetViewRemove(
        bookReadController: FrameLayout?
    ) {
        when (bookReadController) {
            null -> return
            else -> {
                val targetView = bookReadController.findViewById<View>(targetViewId)
                val index = bookReadController.indexOfChild(targetView)
                if (index != -1) {
                    bookReadController.removeViewAt(index)
                }
            }
        }
    }

    /**
     * 获取ids集合
     */
    fun getCorrectObjIdList(correctObjIds: String?): List<String>? {
        // Null or empty input gives null, which handleUp treats as "no correct answer". Otherwise
        // the string is split on commas with no trimming, so "12,13" gives ["12", "13"] and "12,
        // 13" gives ["12", " 13"].
        if (correctObjIds == null || correctObjIds.isEmpty()) return null
        return correctObjIds.split(",")
    }

    /**
     * 按下时选中可选项并添加OptionalView
     */
    fun handleDown(
        bookReadController: FrameLayout?,
        bitmap: Bitmap,
        x: Float,
        y: Float,
        answerInfoList: List<PagesDTO.AnswerInfoBean>
    ) {
        // Only kind 3 nodes (options) can start a drag, and the first one whose originalRect
        // contains the press point wins.
        for (answerInfoBean in answerInfoList) {
            // kind 3: 可选项
            if (answerInfoBean.kind == 3) {
                val boxRect = answerInfoBean.originalRect
                if (boxRect.contains(x, y)) {
                    //是否已经完成
                    if (answerInfoBean.isFinish) {
                        // A used option cannot be dragged again, and nothing is set up.
                        return
                    }

                    //是否完成解析
                    var isAnalysisFinish = true
                    // Every kind 0 node with the same analysis_id must be finished before this
                    // option becomes draggable. If any is unfinished, the press is ignored.
                    for (node in answerInfoList) {
                        if (node.kind == 0) {
                            //需要筛选出同一个题目下的解析点
                            if (node.analysis_id == answerInfoBean.analysis_id) {
                                if (!node.isFinish) {
                                    isAnalysisFinish = false
                                }
                            }
                        }
                    }

                    if (!isAnalysisFinish) {
                        return
                    }

                    // A drag starts only from the controller's normal state. The controller
                    // switches to its drag state and scrolling is disabled so the move events
                    // reach the drag. A press in any other state is dropped, so a second finger
                    // cannot start a second drag.
                    when (bookReadController) {
                        is CoreBookDyBaseClickReadController -> {
                            //是否是正常状态
                            if (bookReadController.baseBookState == CoreBookDyBaseClickReadController.MODE_NORMAL) {
                                bookReadController.enableScroll(false)
                                bookReadController.baseBookState =
                                    CoreBookDyBaseClickReadController.MODE_DRAG
                            } else {
                                return
                            }
                        }
                        is BaseMakePaperReadController -> {
                            // 0: 正常状态 2: 拖拽状态
                            if (bookReadController.paperState == 0) {
                                bookReadController.enableScroll(false)
                                bookReadController.paperState = 2
                            } else {
                                return
                            }
                        }
                    }

                    // For controllers of neither type, including null, the state check is skipped
                    // and the press is still recorded.
                    optionalViewInit(bookReadController, bitmap, answerInfoBean)

                    // The press point and the chosen option are kept for handleMove, handleUp and
                    // handleUI.
                    dragModeDownX = x
                    dragModeDownY = y

                    currentDragOptionalNode = answerInfoBean

                    DyPracticeHelper.currentAnswerInfoBean = answerInfoBean
                    break
                }
            }
        }
    }

    /**
     * Moves the floating copy, then updates which target box the finger is over. A target is hit
     * when the point lies inside its originalRect grown by a 5dp margin on every side.
     */
    fun handleMove(
        view: View,
        bookReadController: FrameLayout?,
        bmpScale: Float,
        x: Float,
        y: Float,
        answerInfoList: List<PagesDTO.AnswerInfoBean>
    ) {
        //移动DragView
        optionalViewMove(
            bookReadController,
            x - dragModeDownX,
            y - dragModeDownY,
            bmpScale
        )

        //目标框已经被选用
        if (currentDragTargetNode != null) {
            // The margin is converted into rect units. Example: 5dp at density 2 is 10px, and
            // bmpScale 2 makes it 5 units, so a box 100..140 accepts x from 95 to 145.
            val bleed = dpToPx(ActivityUtil.requireApplication(), 5f) / bmpScale
            val boxLeft = currentDragTargetNode!!.originalRect.left - bleed
            val boxTop = currentDragTargetNode!!.originalRect.top - bleed
            val boxRight = currentDragTargetNode!!.originalRect.right + bleed
            val boxBottom = currentDragTargetNode!!.originalRect.bottom + bleed
            val boxRect = RectF(boxLeft, boxTop, boxRight, boxBottom)

            val touchPos = PointF(x, y)
            if (boxRect.contains(touchPos.x, touchPos.y)) {
                // Still over the same target, so its hover state and view are kept without
                // scanning again.
                return
            } else {
                //恢复添加过的
                for (node in answerInfoList) {
                    if (node.dragTargetStatus == 1) {
                        node.dragTargetStatus = 0
                    }
                }
                currentDragTargetNode = null

                targetViewRemove(bookReadController)
                view.invalidate()
            }
        }

        //找出可以添加的目标框
        for (node in answerInfoList) {
            // Candidate targets are unfinished kind 0 nodes with style 2, and the first one
            // containing the point becomes the hover target. Redrawing makes handleUI run
            // targetViewAnim with status 1.
            if (node.kind == 0 && node.style == 2 && !node.isFinish) {
                val bleed = dpToPx(ActivityUtil.requireApplication(), 5f) / bmpScale

                val boxLeft = node.originalRect.left - bleed
                val boxTop = node.originalRect.top - bleed
                val boxRight = node.originalRect.right + bleed
                val boxBottom = node.originalRect.bottom + bleed
                val boxRect = RectF(boxLeft, boxTop, boxRight, boxBottom)

                val touchPos = PointF(x, y)
                if (boxRect.contains(touchPos.x, touchPos.y)) {
                    node.dragTargetStatus = 1
                    currentDragTargetNode = node
                    view.invalidate()
                    return
                }
            }
        }

        //恢复添加过的
        for (node in answerInfoList) {
            if (node.dragTargetStatus == 1) {
                node.dragTargetStatus = 0
            }
        }
        currentDragTargetNode = null

        targetViewRemove(bookReadController)
        view.invalidate()
    }

    /**
     * View的Draw方法中检测到模式
     */
    fun handleUI(
        bookBaseView: View?,
        bookReadController: FrameLayout?,
        canvas: Canvas?,
        path: Path,
        bmpScale: Float,
        viewScale: Float,
        answerInfoBean: PagesDTO.AnswerInfoBean
    ) {
        //可选项完成后绘制遮罩
        if (answerInfoBean.kind == 3) {
            // Options draw only their finished overlay. All other nodes are drawn as target boxes,
            // and a nonzero status first triggers targetViewAnim, which needs
            // currentDragOptionalNode set by an earlier handleDown.
            if (answerInfoBean.isFinish) {
                optionalViewFinishDraw(canvas, bmpScale, answerInfoBean)
            }
        } else {
            if (answerInfoBean.dragTargetStatus != 0) {
                targetViewAnim(bookBaseView, bookReadController, answerInfoBean, currentDragOptionalNode!!)
            }
            targetViewDraw(bookReadController, canvas, bmpScale, viewScale, answerInfoBean, path)
        }
    }

    /**
     * Ends a drag: the controller gets scrolling and its normal state back first, then the drop is
     * judged. The two branches differ only in where the book or paper id, page id and position
     * come from, and in the "book" or "paper" tag sent with the report.
     */
    fun handleUp(
        view: View,
        bookReadController: FrameLayout?
    ) {
        when (bookReadController) {
            is CoreBookDyBaseClickReadController -> {
                bookReadController.enableScroll(true)
                bookReadController.baseBookState = CoreBookDyBaseClickReadController.MODE_NORMAL

                //回退DragView
                if (currentDragTargetNode == null) {
                    optionalViewBack(bookReadController, currentDragOptionalNode!!)
                } else {
                    // Only a hovering target (status 1) is judged. The copy snaps to its centre,
                    // and the status becomes 2 when the option's answer_id appears in the target's
                    // correct_obj_ids, otherwise 3. The redraw at the end runs targetViewAnim for
                    // that status.
                    if (currentDragTargetNode!!.dragTargetStatus == 1) {
                        optionalViewMoveToCenter(bookReadController)

                        val correctIds =
                            getCorrectObjIdList(currentDragTargetNode!!.correct_obj_ids)
                        var isCorrect = false
                        if (correctIds != null &&
                            correctIds.contains(currentDragOptionalNode!!.answer_id.toString())
                        ) {
                            currentDragTargetNode!!.dragTargetStatus = 2
                            isCorrect = true
                        } else {
                            currentDragTargetNode!!.dragTargetStatus = 3
                        }

                        // The report and the energy update go out at release, before the correct
                        // or wrong animation has played.
                        DyPracticeHelper.dragHandleUserClickPracticeReport(
                            bookReadController.baseBookId,
                            bookReadController.baseCurrentPage.id,
                            currentDragTargetNode!!,
                            currentDragOptionalNode!!,
                            "book"
                        )
                        DyPracticeHelper.dragHandleUserClickPracticeEnergy(
                            isCorrect,
                            bookReadController.baseCurrentPosition,
                            bookReadController,
                            currentDragTargetNode!!
                        )
                    } else {
                        // The target exists but is not hovering, for example already judged, so
                        // the drop is treated as a miss and the option flies back.
                        optionalViewBack(bookReadController, currentDragOptionalNode!!)
                    }
                }
            }
            is BaseMakePaperReadController -> {
                bookReadController.enableScroll(true)
                bookReadController.paperState = 0
                //回退DragView
                if (currentDragTargetNode == null) {
                    optionalViewBack(bookReadController, currentDragOptionalNode!!)
                } else {
                    if (currentDragTargetNode!!.dragTargetStatus == 1) {
                        optionalViewMoveToCenter(bookReadController)

                        val correctIds =
                            getCorrectObjIdList(currentDragTargetNode!!.correct_obj_ids)
                        var isCorrect = false
                        if (correctIds != null &&
                            correctIds.contains(currentDragOptionalNode!!.answer_id.toString())
                        ) {
                            currentDragTargetNode!!.dragTargetStatus = 2
                            isCorrect = true
                        } else {
                            currentDragTargetNode!!.dragTargetStatus = 3
                        }

                        // paperKey is dereferenced with !!, so a paper controller must have one
                        // when a drop is judged.
                        DyPracticeHelper.dragHandleUserClickPracticeReport(
                            bookReadController.paperKey!!,
                            bookReadController.currentPageId,
                            currentDragTargetNode!!,
                            currentDragOptionalNode!!,
                            "paper"
                        )
                        DyPracticeHelper.dragHandleUserClickPracticeEnergy(
                            isCorrect,
                            bookReadController.currentPosition,
                            bookReadController,
                            currentDragTargetNode!!
                        )

                    } else {
                        optionalViewBack(bookReadController, currentDragOptionalNode!!)
                    }
                }
            }
        }

        // Redraws in every case, which lets handleUI start the result animation or repaint the
        // reset boxes.
        view.invalidate()
    }

    /**
     * True when the rect is taller than 35dp expressed in rect units (/ scale). A null rect counts
     * as height 0. Example: 35dp at density 3 is 105px, and scale 1.5 gives 70, so a height of 80
     * returns true.
     */
    fun limitMaximumHigh(originalRect: RectF?, scale: Float): Boolean {
        val height = originalRect?.height() ?: 0f
        val maximum = dpToPx(ActivityUtil.requireApplication(), 35f) / scale
        return maximum < height
    }
}
