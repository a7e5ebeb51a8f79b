/*
 * Renders one home-layout block made of a subject tab strip, an optional practice card and a
 * knowledge-tree card, all drawn from the item's realTqInfo. A full bind runs updateSubjectList
 * and then updateRealTq, while the Differ emits marker strings so a partial bind reruns only the
 * half that changed. The selected subject is adapter state shared by the tab listener,
 * updateSubjectList, getContentRouter and refreshGrade. refreshGrade clears it, so the next
 * subject update falls back to the first subject. The adapter registers with the bus when
 * constructed and unregisters when the hosting fragment's lifecycle reaches onDestroy.
 */
package com.syvora.online53.home.ui.realquestion.adapter

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.core.text.inSpans
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.syvora.bus.BusUtils
import com.syvora.online53.R
import com.syvora.online53.databinding.ItemRealQuestionContainerBinding
import com.syvora.online53.home.ui.adapter.BaseLayoutAdapter
import com.syvora.online53.model.RealQuestionResponse
import com.syvora.online53.utils.onClick
import com.syvora.ztablayout.AbsTabSelectChangedListener
import com.evvitec.foundation.ext.sp
import com.evvitec.helper53.text.TextSizeSpan
import com.evvitec.helper53.widget.trace.UnifyEventTracer
import com.evvitec.wshelper.router.AppRouter

/**
 * 真题专区适配器
 */
class RealTqAdapter : BaseLayoutAdapter<ItemRealQuestionContainerBinding>(Differ()) {

    // tab data list
    private val subjectList = mutableListOf<RealQuestionResponse.LayoutHome.RealTqInfo.Subject>()

    // current selected tab
    private var currentSelectTab: RealQuestionResponse.LayoutHome.RealTqInfo.Subject? = null

    // tab click callback
    private var mListener: ((RealQuestionResponse.LayoutHome.RealTqInfo.Subject) -> Unit)? = null

    // tag view visible callback
    private var onTagViewVisibleListener: (() -> Unit)? = null

    init {
        // Registers this adapter for bus events such as refreshGrade, until the fragment showing it
        // is destroyed (onAttachedToRecyclerView).
        BusUtils.register(this)
    }

    /**
     * Each attach finds the fragment that owns the RecyclerView and ties unregistration to its
     * onDestroy; findFragment throws if the view is not hosted in a fragment.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        FragmentManager.findFragment<Fragment>(recyclerView).lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = BusUtils.unregister(this@RealTqAdapter)
        })
    }

    /**
     * The listener maps the tapped index back into subjectList and ignores an index past its end.
     * Otherwise it stores the subject as the selection before calling the outside callback, so
     * later folder-list routes carry that subject.
     */
    override fun initView(binding: ItemRealQuestionContainerBinding) {
        super.initView(binding)
        binding.ztlSubjectTitle.setOnTabSelectChangedListener(object : AbsTabSelectChangedListener() {
            override fun onTabSelected(index: Int, title: String) {
                val subject = subjectList.getOrNull(index) ?: return
                currentSelectTab = subject
                mListener?.invoke(subject)
            }
        })
    }

    override fun getLayoutInflater(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ItemRealQuestionContainerBinding {
        return ItemRealQuestionContainerBinding.inflate(layoutInflater, parent, attachToParent)
    }

    /**
     * 1. tab 并且设置上一次选中的位置
     * 2. 展示历史 UI 数据
     * 3. 展示知识树 UI 数据
     */
    override fun bindView(
        binding: ItemRealQuestionContainerBinding,
        data: RealQuestionResponse.LayoutHome,
        position: Int
    ) {
        // The item is read through getItem(position) rather than data; when realTqInfo is null
        // nothing on the card is updated.
        val realTqInfo = getItem(position).realTqInfo ?: return
        updateSubjectList(binding, realTqInfo)
        updateRealTq(realTqInfo, binding)
    }

    override fun bindView(
        binding: ItemRealQuestionContainerBinding,
        data: RealQuestionResponse.LayoutHome,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is read, as the list of marker strings built by
        // Differ.getChangePayload; each marker reruns only its half of the full bind.
        if (payloads.isNotEmpty()) {
            val newChanged = payloads.first() as List<*>
            if (newChanged.contains("subjectHasChanged")) {
                val realTqInfo = data.realTqInfo ?: return
                updateSubjectList(binding, realTqInfo)
            }
            if (newChanged.contains("realTqHasChanged")) {
                val realTqInfo = data.realTqInfo ?: return
                updateRealTq(realTqInfo, binding)
            }
        } else {
            super.bindView(binding, data, position, payloads)
        }
    }

    /**
     * 更新 tab 数据
     */
    private fun updateSubjectList(
        binding: ItemRealQuestionContainerBinding,
        info: RealQuestionResponse.LayoutHome.RealTqInfo
    ) {
        // The list is replaced wholesale so that tab indices line up with the new data.
        // currentSelectTab survives updates and becomes the first subject only when it is null,
        // which happens on the first bind or after refreshGrade. If the list is empty it stays
        // null and "" is passed as the selected name.
        subjectList.clear()
        subjectList.addAll(info.subjectList)
        if (currentSelectTab == null) {
            currentSelectTab = subjectList.getOrNull(0)
        }
        val currentSubject = currentSelectTab?.name ?: ""
        // Tabs receive plain names, and the selection is handed over by name rather than by index.
        binding.ztlSubjectTitle.submitList(info.subjectList.map { it.name }, currentSubject)
    }

    private fun updateRealTq(
        info: RealQuestionResponse.LayoutHome.RealTqInfo,
        binding: ItemRealQuestionContainerBinding
    ) {
        // real tq
        if (info.isShowRealQuestion) {
            // The practice card is shown only when isShowRealQuestion is set; its visibility also
            // picks the knowledge-tree theme further down.
            binding.iRealQuestionPractice.root.visibility = View.VISIBLE
            val practiceBinding = binding.iRealQuestionPractice
            practiceBinding.actvTitle.text = info.practiceName
            practiceBinding.actvPracticeProgress.text = info.currentProgressContent
            val actvPracticeCount = practiceBinding.actvPracticeCount
            // With tqFinishNum 3 and tqNum 20 this builds a white "3" at 18sp, then "/20" at 13sp,
            // then the suffix character at the view's default size, still white.
            val ss = SpannableStringBuilder()
            with(ss) {
                inSpans(ForegroundColorSpan(Color.WHITE)) {
                    inSpans(TextSizeSpan(practiceBinding.actvPracticeBtn.context, practiceBinding.sp(18).toFloat())) {
                        append(info.tqFinishNum.toString())
                    }
                }
                inSpans(ForegroundColorSpan(Color.WHITE)) {
                    inSpans(TextSizeSpan(practiceBinding.actvPracticeBtn.context, practiceBinding.sp(13).toFloat())) {
                        append("/")
                            .append(info.tqNum.toString())
                    }
                    append("题")
                }
            }

            actvPracticeCount.text = SpannedString(ss)
            practiceBinding.pbProgress.progress = info.practiceProgress

            with(practiceBinding.actvPracticeBtn) {
                // Click listeners are set again on every bind and capture this bind's info. An
                // empty router does nothing. A null from getContentRouter stops navigation after
                // the click has already been traced.
                onClick {
                    val routerFromHelper = info.practiceRouter
                    if (routerFromHelper.isNullOrEmpty()) {
                        return@onClick
                    }
                    UnifyEventTracer.traceBtnClick(
                        "真题练习",
                        "点击",
                        ""
                    )
                    val router = getContentRouter(routerFromHelper) ?: return@onClick
                    AppRouter.open(it.context, router)
                }
            }
            with(practiceBinding.actvTitle) {
                onClick {
                    val practiceContentRouter = info.folderListRouter
                    if (practiceContentRouter.isNullOrEmpty()) {
                        return@onClick
                    }
                    UnifyEventTracer.traceBtnClick(
                        "真题目录",
                        "点击",
                        ""
                    )
                    val router = getContentRouter(practiceContentRouter) ?: return@onClick
                    AppRouter.open(it.context, router)
                }
            }
            // This fires on every bind that shows the practice card, not just once.
            onTagViewVisibleListener?.invoke()
        } else {
            binding.iRealQuestionPractice.root.visibility = View.GONE
        }

        // 知识树
        val knowledgeTreeBinding = binding.iRealQuestionTree
        // Light mode means the practice card is visible; the value is read back from the
        // visibility set just above.
        val detailLightMode = binding.iRealQuestionPractice.root.visibility == View.VISIBLE

        knowledgeTreeBinding.let {
            if (detailLightMode) {
                it.root.isSelected = false
                it.acivIc.setBackgroundResource(R.mipmap.app_ic_knowledge_tree_light)
                it.acivKnowledgePoints.setImageResource(R.drawable.app_ic_knowledge_points)
            } else {
                it.root.isSelected = true
                it.acivIc.setBackgroundResource(R.mipmap.app_ic_knowledge_tree_dark)
                it.acivKnowledgePoints.setImageResource(R.drawable.app_ic_knowledge_points_dark)
            }
            // Light mode gives dark values (0xFF262626) and grey labels (0xFF636566). Otherwise
            // values are white and labels are white at alpha 0xB3, about 70% opacity.
            val designColor = if (detailLightMode) 0xFF262626.toInt() else Color.WHITE
            val designContentColor = if (detailLightMode) 0xFF636566.toInt() else 0xB3FFFFFF.toInt()

            listOf(
                it.actvTopic,
                it.actvModule,
                it.actvQuestion,
                it.actvKnowledge
            ).forEach { view ->
                view.setTextColor(designColor)
                view.typeface = ResourcesCompat.getFont(knowledgeTreeBinding.root.context, com.milavik.helper53.common.R.font.common_style_dou_yin_sans_bold)!!
            }
            it.actvTitle.setTextColor(designColor)

            listOf(
                it.actvTopicTitle,
                it.actvModuleTitle,
                it.actvQuestionTitle,
                it.actvKnowledgeTitle
            ).forEach { view ->
                view.setTextColor(designContentColor)
            }

            // The four counts are shown as the raw numbers from the info.
            it.actvModule.text = info.moduleNum.toString()
            it.actvTopic.text = info.specialNum.toString()
            it.actvQuestion.text = info.tqNum.toString()
            it.actvKnowledge.text = info.pointNum.toString()

            with(knowledgeTreeBinding.root) {
                // Unlike the practice buttons, this opens knowledgePointRouter with no empty check
                // and no subject suffix, and it navigates before tracing the click.
                onClick {
                    AppRouter.open(it.context, info.knowledgePointRouter)
                    UnifyEventTracer.traceBtnClick("知识树", "点击", "")
                }
            }
        }
    }

    /**
     * Resets the selected tab to the first subject when the grade is refreshed.
     */
    @BusUtils.Bus(sticky = true, tag = "action_refresh_grade", threadMode = BusUtils.ThreadMode.MAIN)
    fun refreshGrade() {
        // This clears the selection, so the next updateSubjectList picks the first subject of the
        // new grade's list.
        // Because the event is sticky, it may arrive right after registration in init.
        currentSelectTab = null
    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one; it is invoked from
     * onTabSelected.
     */
    fun setOnTabClickedListener(listener: (RealQuestionResponse.LayoutHome.RealTqInfo.Subject) -> Unit) {
        this.mListener = listener
    }

    fun setOnTagViewVisibleListener(listener: () -> Unit) {
        this.onTagViewVisibleListener = listener
    }

    /**
     * Under DiffUtil, getChangePayload is called only when areContentsTheSame returned false.
     * areContentsTheSame compares realTqInfo alone, so changes elsewhere in LayoutHome do not
     * rebind this block. If only a non-subject field changes, the payload is ["realTqHasChanged"].
     */
    class Differ : BaseLayoutAdapter.Differ() {
        override fun getChangePayload(
            oldItem: RealQuestionResponse.LayoutHome,
            newItem: RealQuestionResponse.LayoutHome
        ): Any? {
            val result = mutableListOf<Any>()
            // The subject list is compared on its own so that a change to the other data keeps the
            // same tabs and does not resubmit them.
            if (oldItem.realTqInfo?.subjectList != newItem.realTqInfo?.subjectList) {
                result.add("subjectHasChanged")
            }
            if (oldItem.realTqInfo != newItem.realTqInfo) {
                result.add("realTqHasChanged")
            }
            if (result.isEmpty()) {
                return super.getChangePayload(oldItem, newItem)
            }
            return result
        }

        override fun areContentsTheSame(
            oldItem: RealQuestionResponse.LayoutHome,
            newItem: RealQuestionResponse.LayoutHome
        ): Boolean {
            return oldItem.realTqInfo == newItem.realTqInfo
        }
    }

    /**
     * Only folder-list routes are changed. They get "&subjectName=" plus the name of the selected
     * subject, or of the first subject when nothing is selected, so a route ending in "?x=1" with
     * subject A ends in "?x=1&subjectName=A". With no subject at all it returns null and the click
     * does nothing. Other routes pass through unchanged.
     */
    private fun getContentRouter(url: String): String? {
        val sb = StringBuilder(url)
        if (url.startsWith("wszs://page/real_tq_folder_list")) {
            sb.append("&subjectName=").append((currentSelectTab ?: subjectList.getOrNull(0))?.name ?: return null)
        }
        return sb.toString()
    }
}
