/*
 * Shows a clear-and-redo button on book pages where the user has finished an explanation or an
 * answer. The button is re-evaluated on every page change. isShowResult decides visibility and at
 * the same time rebuilds analysisIdList, which the click handler later joins and sends to the
 * controller's view model to delete this page's practice records. On success the button hides, the
 * page refreshes, and a refresh event is posted; on failure only a toast is shown. A separate
 * method shifts the button vertically depending on whether the reading-pen resource component is
 * present.
 */
package diyi.book.componnet

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.brirafen.common.dialog.ClearRedoLoadingGifDialog
import com.brirafen.common.nonView.NetJavaListener
import com.brirafen.lib_net.model.CommonBaseModel
import com.brirafen.tools.extension.dpToPx
import com.brirafen.tools.extension.letGone
import com.brirafen.tools.extension.letVisible
import com.jalrorix.tools.ThinkingAnalyticsHelper
import com.jalrorix.util.Utils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import diyi.book.R
import diyi.book.controller.DyMagicClickReadController
import diyi.book.bean.PagesDTO
import jalrorix.booksdk.event.NewClickRefreshEvent
import org.greenrobot.eventbus.EventBus

/**
 * 清除重做
 **/
class DyClearRedoComponent(context: Context) : DyBaseComponent(context) {
    /**
     * Filled by isShowResult and read at click time, so a click deletes the ids from the most
     * recent evaluation.
     */
    var analysisIdList: MutableList<Long> = mutableListOf()
    lateinit var clearRecordAnswerLayout: View

    override fun getLayoutId(): Int {
        return R.layout.dy_component_clear_redo_layout
    }

    override fun initView(view: View) {
        clearRecordAnswerLayout = view
    }

    /**
     * Runs the base handling first, then re-evaluates the button for the page the controller now
     * reports as current.
     */
    override fun onPageChanged(page: Int, isDraftOpen: Boolean) {
        super.onPageChanged(page, isDraftOpen)
        val bookPage = mController.getCurrentPage()
        showClearRecordAnswerView(bookPage)
    }

    /**
     * Joins the ids with commas and drops the trailing comma, so [12, 34] gives "12,34" and an
     * empty list gives "".
     */
    private fun getAnalysisInfoId(): String {
        val sb = StringBuilder()
        for (id in analysisIdList) {
            sb.append(id).append(",")
        }
        if (sb.isNotEmpty()) {
            sb.delete(sb.length - 1, sb.length)
        }
        return sb.toString()
    }

    /**
     * Returns false for book states 8, 5 and 2 without touching analysisIdList. Otherwise the list
     * is cleared and null entries are skipped. Ids from analysis_info are added as found, while
     * answer ids are added only when they are not already present. Answers with style 1 never make
     * the button appear.
     */
    private fun isShowResult(bookPage: PagesDTO): Boolean {
        if (mController.getBookState() == 8) {
            return false
        }
        if (mController.getBookState() == 5) {
            return false
        }
        if (mController.getBookState() == 2) {
            return false
        }
        analysisIdList.clear()
        var isShow = false
        // 是否开始讲解并且完成
        val analysisInfoList = bookPage.analysis_info
        if (analysisInfoList?.isNotEmpty() == true) {
            for (analysisInfo in analysisInfoList) {
                if (analysisInfo != null && analysisInfo.isFinish) {
                    isShow = true
                    analysisIdList.add(analysisInfo.analysis_id)
                }
            }
        }
        // 是否开始答题并且完成，排除 style 为 1 的题目
        val answerInfoList = bookPage.answer_info
        if (answerInfoList?.isNotEmpty() == true) {
            for (answerInfo in answerInfoList) {
                if (answerInfo != null && answerInfo.isFinish && answerInfo.style != 1) {
                    isShow = true
                    if (analysisIdList.contains(answerInfo.analysis_id).not()) {
                        analysisIdList.add(answerInfo.analysis_id)
                    }
                }
            }
        }

        return isShow
    }

    /**
     * 设置点读笔切换时的图标位置
     *
     * @param isShow: Boolean 是否显示点读笔
     */
    fun settingBookResourceLocation(isShow: Boolean) {
        if (clearRecordAnswerLayout is ConstraintLayout) {
            val constraintSet = ConstraintSet()
            val rootView = clearRecordAnswerLayout as ConstraintLayout
            constraintSet.clone(rootView)
            if(isShow){
                constraintSet.setMargin(R.id.clearRecordAnswerId, ConstraintSet.TOP,  mController.getActivity().dpToPx(140f).toInt())
            }else{
                constraintSet.setMargin(R.id.clearRecordAnswerId, ConstraintSet.TOP,  mController.getActivity().dpToPx(100f).toInt())
            }
            constraintSet.applyTo(rootView)
        }
    }

    /**
     * The click listener is replaced each time the button is shown, so it always targets the
     * current page. The success path casts mController to DyMagicClickReadController, so this
     * button requires that controller type. The loading dialog is dismissed on both success and
     * error.
     */
    fun showClearRecordAnswerView(bookPage:PagesDTO) {
        val isShowResult = isShowResult(bookPage)
        if (isShowResult) {
            if (mController.getBookState() == 8) {
                return
            }
            clearRecordAnswerLayout.letVisible()
            clearRecordAnswerLayout.findViewById<ImageView>(R.id.clearRecordAnswerId).setOnClickListener {
                trackEvent("清除重做")
                val dialog = ClearRedoLoadingGifDialog.showLoadingGifDialog(mController.getActivity(), true, null)
                mController.getWisdomComponentVm().qlibClearAnswerCurrentPagePracticDeleteVM(getAnalysisInfoId(), object:
                    NetJavaListener<CommonBaseModel<Any>> {
                    override fun onSuccess(obj: CommonBaseModel<Any>) {
                        Utils.toast("本页答题记录已清除，请重新尝试做题")
                        dialog.dismiss()
                        clearRecordAnswerLayout.visibility = View.GONE
                        (mController as DyMagicClickReadController).refreshCurrentPage()
                        EventBus.getDefault().post(NewClickRefreshEvent(mController.currentPosition, "invalidate"))
                    }

                    override fun onError(throwable: Throwable) {
                        dialog.dismiss()
                        Utils.toast("清除失败，请稍后再试")
                    }

                })
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            settingBookResourceLocation(mController.isBookResourceLocationComponent());
        } else {
            clearRecordAnswerLayout.letGone()
        }
    }

    /**
     *  是否显示
     */
    fun setAlpha(alpha: Float) {
        if (alpha == 1f) {
            clearRecordAnswerLayout.letVisible()
        } else {
            clearRecordAnswerLayout.letGone()
        }
    }

    /**
     * Puts the engine type name and the button label into a map, then calls
     * ThinkingAnalyticsHelper.setup().
     */
    private fun trackEvent(button: String) {
        val bean = HashMap<String, Any>()
        bean["page"] = mController.getEnginTypeName()
        bean["button"] = button
        ThinkingAnalyticsHelper.setup()
    }
}
