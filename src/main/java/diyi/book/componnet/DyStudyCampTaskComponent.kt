/*
 * Shows a study-camp task panel for the current book section and lets the user open a task's page
 * or page through task periods. initView finds the views, hides the root, and asks the
 * controller's view model for the section's tasks; the shared taskListener either shows and fills
 * the panel or removes the component on error. The prev and next buttons send stored URLs through
 * the same listener, so each step rebinds the whole panel, the button states included. Tapping a
 * task removes the component, then moves the controller to a page picked by the task helper.
 * findView runs before requestData so the view fields are set by the time a response is bound.
 */
package diyi.book.componnet

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.brirafen.common.base.adapter.listener.ItemClickListener
import com.brirafen.common.nonView.NetJavaListener
import com.brirafen.tools.extension.letGone
import com.brirafen.tools.extension.letVisible
import com.brirafen.tools.extension.showShotToast
import com.brirafen.tools.utils.CommonLogger
import com.brirafen.view.view.MaxHeightRecyclerView
import com.jalrorix.commonlib.event.ActionEvent
import com.jalrorix.tools.ThinkingAnalyticsHelper
import diyi.book.R
import diyi.book.adapter.StudyCampTaskAdapter
import diyi.book.bean.StudyCampTaskInfo
import diyi.book.bean.StudyCampTaskItemEntity
import app.book.helper.DyStudyCampTaskHelper
import org.greenrobot.eventbus.EventBus

/**
 * One onClick handles all six clickable views; clicks on the title and "all task" views are wired
 * separately in bindData.
 */
class DyStudyCampTaskComponent(val context: Context) : DyBaseComponent(context), View.OnClickListener {

    private var mRootView: View? = null

    private var taskRecycleView: MaxHeightRecyclerView? = null

    private var taskParentView: ConstraintLayout? = null
    private var campTitle: TextView? = null
    private var allTask: View? = null
    private var subTitle: TextView? = null
    private var prevBtn: TextView? = null
    private var prevBtnBg: ImageView? = null
    private var nextBtnBg: ImageView? = null
    private var nextBtn: TextView? = null
    private var closeIcon: ImageView? = null
    private var shadowBg: View? = null
    private var emptyView: ConstraintLayout? = null

    private var mTaskAdapter: StudyCampTaskAdapter? = null


    /**
     * URL for the previous period, taken from the last bound response; null when has_left is not
     * true, which turns a prev click into a no-op.
     */
    private var mLeftUrl: String? = null

    private var mRightUrl: String? = null

    /**
     * Removes the component from the controller in the same call that starts the hide animation on
     * the panel.
     */
    fun hide() {
        hideComponentAnim(taskParentView)
        mController.removeComponent(this@DyStudyCampTaskComponent)
    }

    fun show() {
        showComponentAnim(taskParentView)
    }

    /**
     * The root stays hidden after findView; it only appears once taskListener gets a non-null
     * result.
     */
    override fun initView(view: View?) {
        findView(view)
        requestData()
        setMaxHeight()
        initListener()
        updateContainerLayout()
    }

    private fun initListener() {
        shadowBg?.setOnClickListener(this)
        closeIcon?.setOnClickListener(this)
        prevBtn?.setOnClickListener(this)
        prevBtnBg?.setOnClickListener(this)
        nextBtn?.setOnClickListener(this)
        nextBtnBg?.setOnClickListener(this)
    }

    /**
     * Each button has a text view and a background image, and both ids route to the same action.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.shadowBg, R.id.closeIcon -> {
                hide()
            }

            R.id.prevBtn, R.id.prevBtnBg -> {
                getPrevOrNextData(mLeftUrl)
            }

            R.id.nextBtn, R.id.nextBtnBg -> {
                getPrevOrNextData(mRightUrl)
            }

        }
    }

    /**
     * A null URL sends no request; a result comes back through taskListener, which rebinds every
     * view.
     */
    private fun getPrevOrNextData(url: String?) {
        if (url != null) {
            mController.wisdomComponentVm.getPrevOrNext(url, taskListener)
        }
    }

    /**
     * The loading indicator shown here is hidden in both listener callbacks; the section id comes
     * from the controller's current page.
     */
    private fun requestData() {
        mController.showLoading("")
        mController.wisdomComponentVm.getStudyTaskData(mController.bookId, mController.currentPage.sectionId.toString(), mController.campProductId, taskListener)
    }


    /**
     * One listener serves the first load and every prev/next request.
     */
    private val taskListener = object : NetJavaListener<StudyCampTaskInfo> {
        override fun onSuccess(t: StudyCampTaskInfo?) {
            mController.hideLoading()
            // A null payload hides the loading indicator but neither shows the panel nor removes
            // the component.
            t?.let {
                showRootView()
                bindData(it)
            }
        }

        override fun onError(e: Throwable?) {
            mController.hideLoading()
            CommonLogger.commonLogger("taskListener", "onError", e?.message.toString())
            // On failure the component removes itself without showing any message.
            mController.removeComponent(this@DyStudyCampTaskComponent)
        }

    }

    private fun bindData(it: StudyCampTaskInfo) {

        // The lambda captures this response, so each rebind replaces the action posted; with no
        // all_task_action nothing is posted.
        allTask?.setOnClickListener { _ ->
            it.all_task_action?.let { action ->
                EventBus.getDefault().post(ActionEvent(action.toString()))
            }
        }
        campTitle?.text = it.task_name
        campTitle?.setOnClickListener { _ ->
            it.all_task_action?.let { action ->
                EventBus.getDefault().post(ActionEvent(action.toString()))
            }
        }
        subTitle?.text = it.task_cycle_date_display
        prevBtn?.text = it.left_btn_txt
        nextBtn?.text = it.right_btn_txt
        //左边按钮设置
        if (it.has_left == true) {
            // has_left is nullable, and only an explicit true enables the button, so null is
            // treated like false.
            mLeftUrl = it.left_url

            prevBtn?.setTextColor(Color.parseColor("#0F8630"))
            prevBtnBg?.setImageResource(R.drawable.study_camp_task_enable_left_bg)

            // Only the text view is disabled; prevBtnBg still takes clicks, but mLeftUrl is null
            // then, so nothing is requested.
            prevBtn?.isEnabled = true
        } else {
            mLeftUrl = null

            prevBtn?.setTextColor(Color.parseColor("#999999"))
            prevBtnBg?.setImageResource(R.drawable.study_camp_task_unable_left_bg)

            prevBtn?.isEnabled = false
        }
        //右边按钮设置
        if (it.has_right == true) {
            // Mirrors the left side: only has_right == true keeps right_url, otherwise mRightUrl
            // is cleared.
            mRightUrl = it.right_url

            nextBtn?.setTextColor(Color.parseColor("#0F8630"))
            nextBtnBg?.setImageResource(R.drawable.study_camp_task_enable_right_bg)

            nextBtn?.isEnabled = true
        } else {
            mRightUrl = null

            nextBtn?.setTextColor(Color.parseColor("#999999"))
            nextBtnBg?.setImageResource(R.drawable.study_camp_task_unable_right_bg)

            nextBtn?.isEnabled = false
        }

        // Elvis binds tighter than the comparison, so this reads (size ?: 0) > 0 and a null list
        // counts as empty.
        if (it.task_data_list?.size ?: 0 > 0) {
            taskRecycleView?.letVisible()
            emptyView?.letGone()
            // The adapter and layout manager are created on the first non-empty result only; later
            // results reuse the adapter through setNewData.
            if (mTaskAdapter == null) {
                taskRecycleView?.run {
                    setLayoutManager(LinearLayoutManager(this@DyStudyCampTaskComponent.context, LinearLayoutManager.VERTICAL, false))
                }
                mTaskAdapter = StudyCampTaskAdapter(it.task_data_list)
                mTaskAdapter?.apply {
                    onItemClick(object : ItemClickListener<StudyCampTaskItemEntity> {
                        override fun onItemClick(p0: StudyCampTaskItemEntity?, p1: Int) {
                            // The component is removed before the jump, so the panel is gone when
                            // the page changes.
                            mController.removeComponent(this@DyStudyCampTaskComponent)
                            handleTaskItemClick(p0)
                        }

                    })
                }
                taskRecycleView?.run {
                    adapter = mTaskAdapter
                }


            } else {
                mTaskAdapter?.apply {
                    setNewData(it.task_data_list)
                }
            }
            // Joins the section names with a full-width comma and no trailing separator, e.g.
            // ["A","B","C"] gives "A，B，C"; null section_names gives an empty string.
            val sb = StringBuilder()
            it.section_names?.forEachIndexed { index, s ->
                if (index == it.section_names.size - 1) sb.append(s)
                else sb.append(s).append("，")
            }
            val str = sb.toString()
            // Tracking happens only when the list has items, so an empty period reports nothing.
            enterEventTrack("任务列表", str, mController.bookId)
        } else {
            //页面条目个数为0
            taskRecycleView?.letGone()
            emptyView?.letVisible()

        }
    }

    /**
     * The map holds the keys page, chapter_name and book_id; chapter_name carries the joined
     * section names.
     */
    private fun enterEventTrack(page: String, curActivePage: String, bookId: String) {
        val info = mutableMapOf<String, String>()
        info["page"] = page
        info["chapter_name"] = curActivePage
        info["book_id"] = bookId
        ThinkingAnalyticsHelper.setup()
    }

    /**
     * The button value is the display name of the task behavior, built by the caller.
     */
    private fun clickEventTrack(page: String, button: String) {
        val info = mutableMapOf<String, String>()
        info["page"] = page
        info["button"] = button
        ThinkingAnalyticsHelper.setup()
    }

    /**
     * Status 0 and 1 search with the flag false first and fall back to true; status 2 reverses
     * that order. Example: status 1, the false search gives -1 and the true search gives 4, so
     * setPageSimple(4, false) runs. Any other status only shows a toast.
     */
    private fun handleTaskItemClick(item: StudyCampTaskItemEntity?) {
        item?.let {
            when (it.status) {
                0, 1 -> {
                    //点击 去完成，去补卡
                    var pageIndex = mController.studyCampTaskHelper.findFirstNotOrCompletePage(item.section_id, item.behavior, false, item.target_page_ids, item.section_topic_id)
                    CommonLogger.commonLogger("点击 去完成，去补卡", "pageIndex_false:$pageIndex")
                    // If the second search also returns -1, that -1 is still passed to setPageSimple.
                    if (pageIndex == -1) {
                        pageIndex = mController.studyCampTaskHelper.findFirstNotOrCompletePage(item.section_id, item.behavior, true, item.target_page_ids, item.section_topic_id)
                    }
                    CommonLogger.commonLogger("点击 去完成，去补卡", "pageIndex_true:$pageIndex")
                    mController.setPageSimple(pageIndex, false)
                    // Click tracking is sent only for status 0 and 1, not for completed tasks.
                    clickEventTrack("任务列表", DyStudyCampTaskHelper.displayNameOf(item.behavior))
                }

                2 -> {
                    //点击 已完成
                    var pageIndex = mController.studyCampTaskHelper.findFirstNotOrCompletePage(item.section_id, item.behavior, true, item.target_page_ids, item.section_topic_id)
                    if (pageIndex == -1) {
                        pageIndex = mController.studyCampTaskHelper.findFirstNotOrCompletePage(item.section_id, item.behavior, false, item.target_page_ids, item.section_topic_id)
                    }
                    CommonLogger.commonLogger("点击 已完成", "pageIndex:$pageIndex")

                    mController.setPageSimple(pageIndex, false)
                }

                else -> {
                    //点击 未开始
                    CommonLogger.commonLogger("点击 未开始")
                    // The toast uses the component's context, which is still valid after the
                    // component removed itself in the item click.
                    context.showShotToast("任务暂未开始，请开始后继续学习")
                }
            }
        }
    }

    private fun setMaxHeight() {
    }

    /**
     * Hides the root before looking up the children, so the panel stays invisible until data is
     * bound.
     */
    private fun findView(rootView: View?) {
        mRootView = rootView
        hideRootView()
        rootView?.run {
            taskParentView = findViewById(R.id.taskParentView)
            taskRecycleView = findViewById(R.id.taskRecycleView)
            campTitle = findViewById(R.id.campTitle)
            allTask = findViewById(R.id.allTask)
            subTitle = findViewById(R.id.subTitle)
            prevBtn = findViewById(R.id.prevBtn)
            prevBtnBg = findViewById(R.id.prevBtnBg)
            nextBtn = findViewById(R.id.nextBtn)
            nextBtnBg = findViewById(R.id.nextBtnBg)
            closeIcon = findViewById(R.id.closeIcon)
            shadowBg = findViewById(R.id.shadowBg)
            emptyView = findViewById(R.id.emptyView)
        }
    }

    private fun updateContainerLayout() {
    }

    private fun hideRootView() {
        mRootView?.letGone()
    }

    /**
     * Shows and animates only when the root is not yet visible, so prev/next rebinds don't replay
     * the show animation.
     */
    private fun showRootView() {
        mRootView?.let {
            if (it.visibility != View.VISIBLE) {
                it.letVisible()
                show()
            }

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_study_camp_task_layout
    }

    companion object {

        private const val TAG = "DyStudyCampTaskComponent"
    }
}
