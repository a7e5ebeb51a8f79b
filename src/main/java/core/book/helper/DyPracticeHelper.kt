/*
 * Handles practice questions on a book page: it grades tapped or dragged options, plays result
 * sounds, shows feedback or posts close events, draws option frames and right or wrong marks, and
 * uploads results. Option taps go through handleUserClickPractice. It stores the tapped option in
 * currentAnswerInfoBean, and dragHandleUserClickPracticeTipAfter later reads that field. Drag
 * grading compares an option's answer_id with the ids parsed from the target's correct_obj_ids.
 * Each report is sent together with the user's failed reports from the local database, which are
 * deleted first and stored again if the upload fails. On a correct answer, option images fly to
 * the question, and completeAnmation then marks the question finished, refreshes the page and
 * updates energy.
 */
package core.book.helper

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView

import com.brirafen.tools.app.ActivityUtil
import com.brirafen.tools.extension.dpToPx
import com.brirafen.tools.extension.isNotNullAndNotEmpty
import com.brirafen.tools.extension.toSafeInt
import com.jalrorix.commonlib.model.BindPracticeFeedbackInfo
import com.jalrorix.commonlib.model.BindPracticeFeedbackItem
import com.jalrorix.greendao.entity.BehaviorRecordEntity
import com.jalrorix.greendao.entity.PracticeReportInfo
import android.animation.AnimatorListenerAdapter
import com.jalrorix.util.Utils

import core.book.controller.CoreBookDyBaseClickReadController
import core.book.view.PracticeFeedbackView
import core.book.vm.BookCoreComponentVm

import diyi.book.R
import diyi.book.bean.PagesDTO
import diyi.book.controller.DyMagicClickReadController
import diyi.book.greendao.gen.PracticeReportInfoDao

import gb.MpClickRefreshEvent

import java.util.ArrayList
import java.util.LinkedHashMap

import sound.SoundEffectPlayer

import kotlin.math.min

import com.brirafen.common.nonView.NetJavaListener
import com.brirafen.lib_net.model.CommonBaseModel

import jalrorix.booksdk.event.NewClickRefreshEvent

import org.greenrobot.eventbus.EventBus

import dao.DaoManager

object DyPracticeHelper {

    /**
     * Created on first use, which is the first upload in realReportPractice; nothing else in this
     * object calls it.
     */
    private val wisdomComponentVm: BookCoreComponentVm by lazy {
        BookCoreComponentVm()
    }

    /**
     * 选项边框颜色：默认、正确、错误、选中
     */
    private val answerRectColors = mutableListOf(
        "#FFB92A" to "#F38200",
        "#91CC00" to "#479504",
        "#FE6D48" to "#B91012",
        "#40BEF9" to "#0981E9"
    )

    /**
     * Set by handleUserClickPractice on every tap, even when that call returns early for a
     * finished question; null until the first tap, in which case the tip-after handler does
     * nothing.
     */
    var currentAnswerInfoBean: PagesDTO.AnswerInfoBean? = null

    /**
     * Decoded once from the application context when the object is first touched;
     * drawFeedbackImage draws it on options whose showType is 1001.
     */
    private var answerRightBmp: Bitmap? =
        BitmapFactory.decodeResource(context.resources, R.drawable.answer_right)

    /**
     * Counterpart of the right mark, drawn on options whose showType is 10022.
     */
    private var answerWrongBmp: Bitmap? =
        BitmapFactory.decodeResource(context.resources, R.drawable.answer_wrong)

    /**
     * 正确选项飞向题目位置的动画
     */
    private fun addPracticeAnimationView(
        layout: FrameLayout?,
        answerInfo: PagesDTO.AnswerInfoBean,
        targetNode: PagesDTO.AnswerInfoBean,
    ) {
        // With a null layout nothing is added or animated, so completeAnmation is not reached
        // either.
        if (layout != null) {
            val imageView = ImageView(context)
            imageView.setImageBitmap(answerInfo.scaleBitmap)
            val viewId = View.generateViewId()
            imageView.id = viewId
            layout.addView(imageView)
            // The cast works only after addView, because FrameLayout fills in its own LayoutParams
            // for a child that has none.
            val layoutParams = imageView.layoutParams as FrameLayout.LayoutParams
            //点读控制器 需要加上顶部距离
            val topHeight = if (layout is CoreBookDyBaseClickReadController) {
                // Only the click-read controller gets the globalRect.top offset; for example,
                // trackRect.top 120 with globalRect.top 40 gives a topMargin of 160.
                answerInfo.globalRect.top
            } else {
                0
            }
            val trackRect = answerInfo.trackRect
            layoutParams.width = trackRect.width().toInt()
            layoutParams.height = trackRect.height().toInt()
            layoutParams.topMargin = trackRect.top.toInt() + topHeight
            layoutParams.leftMargin = trackRect.left.toInt()
            imageView.layoutParams = layoutParams

            // The translations move the copy's centre onto the target's centre. For example, an
            // option centred at x=100 and a target centred at x=300 end with translationX 200; the
            // Y delta uses the vertical centres the same way.
            val trackRectTarget = targetNode.trackRect
            // 位移动画
            val translationXanim = ObjectAnimator.ofFloat(
                imageView,
                "translationX",
                0f,
                trackRectTarget.right - trackRectTarget.width() / 2 - (trackRect.right - trackRect.width() / 2)
            )

            val translationYanim = ObjectAnimator.ofFloat(
                imageView,
                "translationY",
                0f,
                trackRectTarget.top + trackRectTarget.height() / 2 - (trackRect.top + trackRect.height() / 2)
            )

            // Scale and alpha both fall to zero, so the copy shrinks and fades out just as it
            // reaches the question.
            val scaleXanim = ObjectAnimator.ofFloat(imageView, "scaleX", 1f, 0f)
            val scaleYanim = ObjectAnimator.ofFloat(imageView, "scaleY", 1f, 0f)
            val alphaAnim = ObjectAnimator.ofFloat(imageView, "alpha", 1f, 0f)
            val animSet = AnimatorSet()
            // One interpolator for the whole set makes all five properties start slowly and speed
            // up together over the 600 ms.
            animSet.interpolator = AccelerateInterpolator()
            animSet.playTogether(
                translationXanim,
                translationYanim,
                scaleXanim,
                scaleYanim,
                alphaAnim
            )
            animSet.duration = 600L
            animSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    try {
                        // The temporary image is removed before completion runs; the parent check
                        // skips removal if the view has already been detached.
                        if (imageView.parent is FrameLayout) {
                            val frameLayout = imageView.parent as FrameLayout
                            frameLayout.removeView(imageView)
                        }
                        //合扑
                        completeAnmation(layout, targetNode)

                    } catch (e: Exception) {
                        // Any failure in removal or completion is printed and swallowed, so the
                        // animator's end callback never throws.
                        e.printStackTrace()
                    }
                }
            })
            animSet.start()
        }
    }

    /**
     * Acts only when the layout is a CoreBookDyBaseClickReadController and does nothing for other
     * FrameLayouts. It marks the node finished, posts page refresh events, updates the energy UI
     * and shows the redo component.
     */
    @JvmStatic
    fun completeAnmation(
        mController: FrameLayout,
        targetNode: PagesDTO.AnswerInfoBean,
    ) {
        if (mController is CoreBookDyBaseClickReadController) {
            targetNode.isFinish = true
            // Only kind 0 with style 1 gets the extra reset event, and it is posted before the
            // general invalidate.
            if (0 == targetNode.kind && 1 == targetNode.style) {
                //重置刮卡卡状态
                EventBus.getDefault().post(
                    NewClickRefreshEvent(
                        mController.getBaseCurrentPosition(),
                        "refresh_update_guaguaka",
                        targetNode
                    )
                )
            }

            // Always posted for a click-read controller, so the page redraws the node with its
            // finished state.
            EventBus.getDefault()
                .post(
                    NewClickRefreshEvent(
                        mController.getBaseCurrentPosition(),
                        "invalidate",
                        targetNode
                    )
                )
            //style 为 2 时只计 1 个能量
            if (targetNode.style == 2) {
                // Energy changes only on a DyMagicClickReadController; style 2 always counts 1,
                // while other styles count the correct options, so 3 correct options give 3.
                if (mController is DyMagicClickReadController) {
                    mController.energyHelper.updateEnergyOnlyUI(
                        targetNode,
                        1,
                    )
                }
            } else {
                //按正确选项个数更新能量
                val size: Int = targetNode.correctNodes.size
                if (mController is DyMagicClickReadController) {
                    mController.energyHelper.updateEnergyOnlyUI(
                        targetNode,
                        size,
                    )
                }
            }

            //显示重做题组件
            mController.showRedoAnswerRecordComponent()
        }
    }

    /**
     * Looked up from DaoManager on every access instead of being kept in a field.
     */
    val practiceDao: PracticeReportInfoDao
        get() = DaoManager.getInstance().getDao(PracticeReportInfoDao::class.java)

    /**
     * 拖拽 练习完成后也要同步练习结果
     */
    @JvmStatic
    fun dragHandleUserClickPracticeReport(
        bookIdOrPaperKey: String,
        page: Int,
        currentDragTargetNode: PagesDTO.AnswerInfoBean,
        currentDragOptionalNode: PagesDTO.AnswerInfoBean,
        from: String,
    ) {
        // Correctness comes from dragIsCorrect, and the report names only the dragged option as
        // the user's choice. It uses the target's analysis id and answer id, and "from" decides
        // whether the id is sent as bookid or paper_key.
        val analysisNode = currentDragTargetNode.analysisNode
        val correct = dragIsCorrect(currentDragTargetNode, currentDragOptionalNode)
        val userSelectNodes = arrayListOf<PagesDTO.AnswerInfoBean>()
        userSelectNodes.add(currentDragOptionalNode)

        reportPracticeInfo(
            bookIdOrPaperKey,
            page,
            correct,
            analysisNode.analysis_id.toInt(),
            currentDragTargetNode.answer_id.toInt(),
            userSelectNodes,
            from,
        )
    }

    /**
     * 拖拽 过程中练习
     */
    @JvmStatic
    fun dragHandleUserClickPracticeTipAfter(
        handleTip: Boolean,
        mController: FrameLayout,
    ) {
        if (mController is CoreBookDyBaseClickReadController) {
            // The loop takes the first node in the question's allNodes whose correct ids include
            // the last tapped answer's id, runs the completion for it and stops. Nodes after the
            // match are not checked.
            if (handleTip) {

                //正确的情况
                //遍历所有的题目
                val allNodes = currentAnswerInfoBean?.analysisNode?.allNodes
                if (allNodes != null) {

                    for (allNode in allNodes) {
                        //通过设置好的上方正确选项  比对当前已拖拽完的选项
                        val correctObjIdList =
                            DyDragHelper.getCorrectObjIdList(allNode.correct_obj_ids)
                        if (dragIsCorrectIds(
                                correctObjIdList,
                                currentAnswerInfoBean?.answer_id.toString()
                            )
                        ) {
                            //练习题 正常的飞行合扑
                            completeAnmation(mController,allNode)
                            break
                        }
                    }
                }


            } else {
                //如果没有进行拖拽过程判题  就要手动处理收藏错题
                val targetNode = currentAnswerInfoBean?.analysisNode
                // Wrong-answer collection happens only when the analysis is not already in the
                // controller's collected ids and is_collect is set.
                if (targetNode != null) {
                    if (!mController.baseCollectionAnalysisIds
                            .contains(targetNode?.analysis_id)
                    ) {

                        if (targetNode!!.is_collect) {
                            mController.collectionWrong(targetNode, true)
                        }
                    }
                }
            }
        }
    }


    /**
     * 绘制练习反馈图片
     */
    @JvmStatic
    fun drawFeedbackImage(
        canvas: Canvas?,
        bitmap: Bitmap?,
        rectF: RectF,
        scale: Float,
    ) {

        // The mark is a square whose side is the smaller of the rect height and the bitmap height
        // divided by scale, centred on the rect's top-right corner. For example, rect height 80
        // and bitmap 60 at scale 0.5 give min(80, 120) = 80, so l = right - 40 and t = top - 40.
        bitmap?.let {
            val height = min(
                rectF.height().toInt(), (it.height / scale).toInt()
            )

            // height / 2 is integer division, so an odd side of 81 shifts the square by 40 rather
            // than 40.5.
            val l = rectF.right - height / 2
            val t = rectF.top - height / 2
            val r = l + height
            val b = t + height
            // With a null source rect the whole bitmap is scaled into the square; a null paint
            // draws it with default settings.
            canvas?.drawBitmap(bitmap, null, RectF(l, t, r, b), null)
        }
    }

    /**
     * Each tap toggles an option in the first target node's userSelectNodes, and grading happens
     * once the count equals the number of correct options. The callback gets 0 for a pending or
     * removed selection, 1 when all are right and 2 when any is wrong.
     */
    @JvmStatic
    fun handleUserClickPractice(
        bookId: String,
        page: Int,
        linkId: Int,
        answerInfo: PagesDTO.AnswerInfoBean,
        pops: PagesDTO.AnalysisInfoBean?,
        practiceFeedbackView: PracticeFeedbackView?,
        from: String,
        callback: (Int) -> Unit,
    ) {
        currentAnswerInfoBean = answerInfo
        val analysisNode = answerInfo.analysisNode
        if (analysisNode != null) {
            // Taps on a finished question change nothing apart from currentAnswerInfoBean.
            if (analysisNode.isFinish) {
                return
            }
        }
        //先找到练习题目
        val dataNode = analysisNode?.targetNodes?.get(0)
        // Only the first target node is graded, so targetNodes must not be empty; a null
        // analysisNode or a null list makes the whole call a no-op.
        if (dataNode != null) {
            val userSelectNodes = dataNode.userSelectNodes
            // Membership uses AnswerInfoBean equality, so tapping the same option again takes the
            // removal branch below.
            if (!userSelectNodes.contains(answerInfo)) {

                userSelectNodes.add(answerInfo)
                //选择数量与正确选项数量相同时 判题
                val correctNodes = dataNode.correctNodes
                // With two correct options, the first tap leaves one selection, reports 0 and
                // marks the option 1003. The second tap reaches two selections and grades both,
                // marking each 1001 if it is in correctNodes and 10022 if not.
                if (correctNodes != null && userSelectNodes.size == correctNodes.size) {
                    var allCorrect = true
                    for (optionalNode in userSelectNodes) {
                        if (correctNodes.contains(optionalNode)) {
                            //正确
                            optionalNode.showType = 1001
                        } else {
                            //错误
                            optionalNode.showType = 10022
                            allCorrect = false
                        }
                    }
                    // Feedback marks are enabled after any grading, but isFinish is set only when
                    // everything is right. A wrong attempt stays open until handleWrongAnimation
                    // clears the selections.
                    analysisNode!!.drawFeedback = true
                    if (allCorrect) {
                        //全对
                        analysisNode.isFinish = true
                    }

                    // The order is sound, then callback, then feedback, then upload; the feedback
                    // list depends on the showType values set just above.
                    if (allCorrect) {
                        SoundEffectPlayer.getInstance().play("practice_correct.mp3")
                        callback(1)
                    } else {
                        SoundEffectPlayer.getInstance().play("practice_wrong.mp3")
                        callback(2)
                    }
                    // linkId goes into the feedback's page slot, and that value is also what the
                    // close events carry.
                    showPracticeFeedbackDialog(
                        allCorrect,
                        analysisNode.analysis_id,
                        linkId,
                        userSelectNodes,
                        practiceFeedbackView,
                    )
                    reportPracticeInfo(
                        bookId,
                        page,
                        allCorrect,
                        analysisNode.analysis_id.toInt(),
                        dataNode.answer_id.toInt(),
                        userSelectNodes,
                        from,
                    )
                } else {
                    // Below the required count the option is shown as selected (1003) and no
                    // grading or report happens.
                    callback(0)
                    //选中
                    answerInfo.showType = 1003
                }
            } else {
                //同样的数据要删除
                answerInfo.showType = 1000
                // Deselection restores the default showType 1000 before removing the option from
                // the selection.
                userSelectNodes.remove(answerInfo)
                callback(0)
            }
        }
    }

    @JvmStatic
    fun dragHandleUserClickPracticeEnergy(
        dragIsCorrect: Boolean,
        page: Int,
        mController: FrameLayout,
        currentDragTargetNode: PagesDTO.AnswerInfoBean?,
    ) {
        if (mController is CoreBookDyBaseClickReadController) {
            // The invalidate event carries no node, so the whole page is redrawn whether the drag
            // was right or wrong.
            EventBus.getDefault().post(
                NewClickRefreshEvent(
                    page,
                    "invalidate",
                    null
                )
            )
            if (dragIsCorrect) {
                // A correct drag on a DyMagicClickReadController posts 1 energy for the first
                // target node tagged SELECT_QUESTION and saves a "practice" behaviour record. This
                // path needs a non-null drag target and a non-null currentPage.
                if (mController is DyMagicClickReadController) {
                    mController.energyHelper.postEnergy(
                        currentDragTargetNode!!.targetNodes[0],
                        1,
                        false,
                        "SELECT_QUESTION"
                    )
                    //练习行为数据收集
                    mController.saveBehaviorRecord2(
                        BehaviorRecordEntity.createInstance(
                            mController.bookId,
                            mController.currentPage!!.sectionId.toSafeInt(),
                            mController.currentPage!!.id,
                            "practice",
                            currentDragTargetNode.targetNodes[0].answer_id.toInt(),
                            1
                        )
                    )
                }
            }
        }
    }

    @JvmStatic
    fun dragHandleUserClickPracticeTip(
        page: Int,
        currentDragTargetNode: PagesDTO.AnswerInfoBean,
        currentDragOptionalNode: PagesDTO.AnswerInfoBean?,
        practiceFeedbackView: PracticeFeedbackView?,
    ) {
        val analysisNode = currentDragTargetNode.analysisNode
        //通过设置好的上方正确选项  比对当前已拖拽完的选项
        val correct = dragIsCorrect(currentDragTargetNode, currentDragOptionalNode)
        val userSelectNodes = arrayListOf<PagesDTO.AnswerInfoBean>()
        userSelectNodes.add(currentDragTargetNode)
        userSelectNodes.add(currentDragOptionalNode!!)

        val feedbackList = mutableListOf<BindPracticeFeedbackItem>()
        //正确时显示题目的反馈 错误时显示拖拽选项的反馈
        if (correct) {
            val tips = currentDragTargetNode.tips_content
            if (!TextUtils.isEmpty(tips)) feedbackList.add(
                BindPracticeFeedbackItem(
                    null,
                    currentDragTargetNode.answer_id.toString(),
                    tips
                )
            )
        } else {
            val tips = currentDragOptionalNode.tips_content
            if (!TextUtils.isEmpty(tips)) feedbackList.add(
                BindPracticeFeedbackItem(null, currentDragOptionalNode.answer_id.toString(), tips)
            )
        }

        val feedbackInfo = BindPracticeFeedbackInfo(
            correct,
            analysisNode.analysis_id,
            page,
            feedbackList
        )
        // The dialog opens for any wrong drag, even with an empty list, and for a correct drag
        // that has at least one tip. A correct drag without tips posts both close events instead,
        // so listeners carry on as if a dialog had been dismissed.
        if (correct && feedbackList.size > 0 || !correct) {
            practiceFeedbackView?.show(feedbackInfo)
        } else {
            EventBus.getDefault()
                .post(
                    NewClickRefreshEvent(
                        page,
                        "practice_feedback_dialog_close",
                        feedbackInfo
                    )
                )
            EventBus.getDefault()
                .post(
                    MpClickRefreshEvent(
                        page,
                        "mp_practice_feedback_dialog_close",
                        feedbackInfo
                    )
                )
        }

    }

    /**
     * Returns true only when the list is non-null and contains the given id string; a null list
     * gives false.
     */
    @JvmStatic
    private fun dragIsCorrectIds(correctObjIdList: List<String>?, currentAnswerInfoBean: String?): Boolean {
        if ( correctObjIdList?.contains(currentAnswerInfoBean) == true) {
            return true
        }
        return false
    }


    /**
     * A null dragged option is always wrong; otherwise its answer_id as a string must appear among
     * the ids DyDragHelper parses from the target's correct_obj_ids.
     */
    @JvmStatic
    private fun dragIsCorrect(
        currentDragTargetNode: PagesDTO.AnswerInfoBean,
        currentDragOptionalNode: PagesDTO.AnswerInfoBean?,
    ): Boolean {
        //通过设置好的上方正确选项  比对当前已拖拽完的选项
        if ( currentDragOptionalNode != null) {
            return  DyDragHelper
                .getCorrectObjIdList(currentDragTargetNode.correct_obj_ids)
                ?.contains(currentDragOptionalNode?.answer_id.toString()) == true
        }
        return false
    }

    /**
     * The dataNode flag becomes is_correct 1 or 0, and picIndex becomes target_answer_id.
     * paperKeyOrBookId equal to "book" stores the id as bookid; any other value stores it as
     * paper_key.
     */
    private fun reportPracticeInfo(
        id: String,
        page: Int,
        dataNode: Boolean,
        analysisNodeId: Int,
        picIndex: Int,
        userSelectNodes: List<PagesDTO.AnswerInfoBean>,
        paperKeyOrBookId: String,
    ) {
        val reportInfoList = ArrayList<PracticeReportInfo>()
        //同步一次新数据
        val reportInfo = PracticeReportInfo()
        if (paperKeyOrBookId == "book") {
            reportInfo.bookid = id
        } else {
            reportInfo.paper_key = id
        }
        reportInfo.page_id = page
        reportInfo.target_answer_id = picIndex
        reportInfo.analysis_node_id = analysisNodeId
        reportInfo.is_correct = if (dataNode) 1 else 0
        // The timestamp is in whole seconds, not milliseconds.
        reportInfo.report_timestamp = System.currentTimeMillis() / 1000
        // Joins the selected answer ids with commas and no trailing comma; ids 12 and 15 give
        // "12,15", and an empty selection gives "".
        val sbChoose_answer_ids = StringBuilder()
        for (i in userSelectNodes.indices) {
            sbChoose_answer_ids.append(userSelectNodes[i].answer_id)
            if (i != userSelectNodes.size - 1) {
                sbChoose_answer_ids.append(",")
            }
        }


        reportInfo.choose_answer_ids = sbChoose_answer_ids.toString()
        reportInfo.user_id = Utils.getLoginUserId()
        reportInfoList.add(reportInfo)
        //把保存在数据库的数据拿出来 一并上传
        val practiceFailureFromDB: MutableList<PracticeReportInfo> =
            findPracticeFailureFromDB()
        //为了防止 两个题同一个id 重复
        val it = practiceFailureFromDB.iterator()
        // Every stored row for this user is deleted from the database, and rows with the same
        // analysis_node_id are also dropped from the upload so the new result replaces them. For
        // example, stored nodes 5 and 7 plus a new report for 5 upload the new 5 and the old 7.
        while (it.hasNext()) {
            val failureInfo = it.next()
            if (failureInfo.analysis_node_id == analysisNodeId) {
                //删除
                it.remove()
            }
            //先清空掉数据库
            deletePractice(failureInfo)
        }
        // The new report comes first, followed by the remaining stored rows.
        reportInfoList.addAll(practiceFailureFromDB)
        // If the upload fails, onError writes the whole list back, the new report included, so the
        // next report or the startup retry sends it again.
        realReportPractice(id, paperKeyOrBookId, reportInfoList)
    }

    /**
     * 查找数据库本地未上传报告的练习题数据  并上传到服务器
     */
    @JvmStatic
    fun findLocalPracticeReportFailure(bookId: String, from: String) {
        // Stored rows are deleted before the upload and written back only through the upload's
        // error callback; with none stored, no request is made.
        val practiceFailureFromDB: List<PracticeReportInfo> =
            findPracticeFailureFromDB()
        //清空掉数据库
        if (practiceFailureFromDB.isNotNullAndNotEmpty()) {
            for (reportInfo in practiceFailureFromDB) {
                deletePractice(reportInfo)
            }
            realReportPractice(bookId, from, practiceFailureFromDB)
        }
    }

    private fun deletePractice(reportInfo: PracticeReportInfo) {
        practiceDao.delete(reportInfo)
    }

    private fun realReportPractice(
        id: String,
        paperKeyOrBookId: String,
        reportInfoList: List<PracticeReportInfo>,
    ) {
        // LinkedHashMap keeps insertion order, so the id key always comes before practice_list.
        val params: MutableMap<String, Any> = LinkedHashMap()
        if (paperKeyOrBookId == "book") {
            params["bookid"] = id
        } else {
            params["paper_key"] = id
        }
        params["practice_list"] = reportInfoList
        //上传练习反馈
        wisdomComponentVm.userPracticeRecordVM(params, object : NetJavaListener<CommonBaseModel<Any>>{
            // Nothing to do on success, because the rows were already deleted before the request.
            override fun onSuccess(result: CommonBaseModel<Any>?) {
            }

            // On error the same list is inserted again, which keeps the reports for a later retry.
            override fun onError(errorThrowable: Throwable?) { //如果失败了  把数据保存到数据库
                savePracticeIntoDB(reportInfoList)
            }

        })

    }

    /**
     * Returns only rows for the currently logged-in user, so other users' stored reports are never
     * uploaded or deleted here.
     */
    private fun findPracticeFailureFromDB(): MutableList<PracticeReportInfo> {
        return practiceDao.queryBuilder()
            .where(
                PracticeReportInfoDao.Properties.User_id.eq(
                    Utils.getLoginUserId()
                )
            ).build()
            .list()
    }

    fun savePracticeIntoDB(reportInfoList: List<PracticeReportInfo>) {
        for (practiceList in reportInfoList) {
            practiceDao.insert(practiceList)
        }
    }

    /**
     * True when the rect is taller than 35 dp in pixels divided by scaleX; for example, 70 px at
     * scale 0.5 gives a threshold of 140. A null rect counts as height 0.
     */
    fun limitMaximumHigh(rectF: RectF?, scaleX: Float): Boolean {
        val height = rectF?.height() ?: 0f
        return dpToPx(context, 35f) / scaleX < height
    }

    /**
     * Resolved from ActivityUtil on every access, so the bitmap decoding above reads it through
     * this getter.
     */
    private val context: Context
        get() = ActivityUtil.appContext()

    /**
     * When everything is right it collects tips from every selected option; otherwise it collects
     * tips only from options marked 10022, which depends on grading having set showType first.
     */
    private fun showPracticeFeedbackDialog(
        allCorrect: Boolean,
        analysisId: Long,
        page: Int,
        userSelectNodes: List<PagesDTO.AnswerInfoBean>,
        practiceFeedbackView: PracticeFeedbackView?,
    ) {
        val feedbackList = mutableListOf<BindPracticeFeedbackItem>()
        //当前的反馈  不一定显示 是正对的feedback 还是错误的反馈
        if (allCorrect) {
            for (selectNode in userSelectNodes) {
                val tips = selectNode.tips_content
                if (!TextUtils.isEmpty(tips)) feedbackList.add(
                    BindPracticeFeedbackItem(
                        null,
                        selectNode.answer_id.toString(),
                        tips
                    )
                )
            }
        } else {
            for (selectNode in userSelectNodes) {
                val tips = selectNode.tips_content
                if (selectNode.showType == 10022 && !TextUtils.isEmpty(tips)) feedbackList.add(
                    BindPracticeFeedbackItem(null, selectNode.answer_id.toString(), tips)
                )
            }
        }

        val feedbackInfo =
            BindPracticeFeedbackInfo(allCorrect, analysisId, page, feedbackList)
        // This is the same rule as the drag tip: show for a wrong answer or for a right one with
        // tips, and otherwise post both close events.
        if (allCorrect && feedbackList.size > 0 || !allCorrect) {
            practiceFeedbackView?.show(feedbackInfo)
        } else {
            EventBus.getDefault()
                .post(
                    NewClickRefreshEvent(
                        page,
                        "practice_feedback_dialog_close",
                        feedbackInfo
                    )
                )
            EventBus.getDefault()
                .post(
                    MpClickRefreshEvent(
                        page,
                        "mp_practice_feedback_dialog_close",
                        feedbackInfo
                    )
                )
        }
    }

    /**
     * Draws the option frame in the colour pair for its state, skips the frame for style 11, and
     * adds the right or wrong mark only when drawFeedbackBg is true.
     */
    @JvmStatic
    fun drawOptionBackground(
        canvas: Canvas?,
        answerPaint: Paint,
        practicePath: Path,
        answerInfo: PagesDTO.AnswerInfoBean,
        scaleStand: Float,
        drawFeedbackBg: Boolean = false,
    ) {

        // The frame and the mark share the option's originalRect, so the mark sits on the frame's
        // top-right corner.
        val originalRect = answerInfo.originalRect
        //绘制边框
        var answerRectColor = answerRectColors[0]
        // Error (10022) uses the third colour pair, correct (1001) the second and selected (1003)
        // the fourth; any other value, including 1000, keeps the default first pair.
        when (answerInfo.showType) {
            //错误
            10022 ->
                answerRectColor = answerRectColors[2]

            //正确
            1001 ->
                answerRectColor = answerRectColors[1]

            //选中
            1003 ->
                answerRectColor = answerRectColors[3]
        }

        if (answerInfo.style != 11) {
            DyBoxHelper.drawBox(canvas, originalRect, answerRectColor, answerPaint, practicePath, scaleStand)
        }

        // 绘制练习反馈图片
        if (answerInfo.showType == 1001 && drawFeedbackBg) {
            drawFeedbackImage(canvas, answerRightBmp, originalRect, scaleStand)
        } else if (answerInfo.showType == 10022 && drawFeedbackBg) {
            drawFeedbackImage(canvas, answerWrongBmp, originalRect, scaleStand)
        }
    }

    @JvmStatic
    fun handleCorrectAnimation(layout: FrameLayout?, pops: PagesDTO.AnalysisInfoBean?) {
        // Only the first target node is used: each of its correct options flies toward it, and a
        // null pops or null list skips everything.
        val dataNode = pops?.targetNodes?.get(0)
        val correctNodes = dataNode?.correctNodes

        if (correctNodes != null && dataNode != null) {
            for (correctNode in correctNodes) {
                addPracticeAnimationView(layout, correctNode, dataNode)
            }
            //置为遮罩也关闭
            dataNode.showShade = false
        }
    }

    /**
     * Resets a wrongly answered question for another try: feedback marks go off, the first
     * target's selections are cleared and every option returns to the default showType 1000.
     */
    @JvmStatic
    fun handleWrongAnimation(pops: PagesDTO.AnalysisInfoBean?) {
        //如果回答错误
        //重新绘制选项框
        pops?.drawFeedback = false
        //清空之前的选项
        pops?.targetNodes?.get(0)?.userSelectNodes?.clear()
        pops?.answerNodes?.forEach {
            it.showType = 1000
        }
    }


}
