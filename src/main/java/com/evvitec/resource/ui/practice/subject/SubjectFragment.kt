/*
 * Shows one subject's summer practice plan as a list of weeks, where at most one week is expanded
 * to show its daily practices and buttons that open each practice's router link. onViewCreated
 * seeds the view model's grade and subject from the arguments, and onResume replaces the grade
 * with the host activity's current grade before refreshing. The practiceRecommendResp observer
 * then refills the week list and the version label. Picking a version in the dialog calls
 * changeVersion, and its result triggers another refresh. viewLoadTime, set in onViewCreated, is
 * read in onStop to report seconds viewed.
 */
package com.evvitec.resource.ui.practice.subject

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvora.liteadapter.core.LiteAdapterEx
import com.syvora.liteadapter.core.ViewHolder
import com.syvora.liteadapter.ext.buildAdapterEx
import androidx.core.os.bundleOf
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.setVisible
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.divider.RecycleViewDivider
import com.syvora.shape.WsShapeButton
import com.evvitec.resource.R
import com.evvitec.resource.databinding.FPracticeSubjectBinding
import com.evvitec.resource.model.PracticeRecommendItemRespVO
import com.evvitec.resource.model.PracticeSubjectItemRespVO
import com.evvitec.resource.model.Version
import com.evvitec.resource.ui.practice.BasePracticeFragment
import com.evvitec.resource.ui.practice.PracticeTraceHelper
import com.evvitec.resource.ui.practice.SummerVacationActivity
import com.evvitec.resource.ui.practice.dialog.SelectSubjectVersionDialog
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.UserPrefs
import kotlin.properties.Delegates

/**
 * 暑假天天练-各个科目练习
 */
internal class SubjectFragment : BasePracticeFragment<SubjectVM, FPracticeSubjectBinding>(
    FPracticeSubjectBinding::inflate
) {
    /**
     * Argument keys written by newInstance and read back in onViewCreated.
     */
    companion object {
        const val PARAM_GRADE_ID = "gradeId"
        const val PARAM_SUBJECT_ID = "subjectId"
        const val PARAM_TAB_NAME = "tabName"
        const val PARAM_SOURCE = "source"

        @JvmStatic
        fun newInstance(gradeId: String, subjectId: String, tabName: String, source: String) =
            SubjectFragment().apply {
                arguments = bundleOf(
                    PARAM_GRADE_ID to gradeId,
                    PARAM_SUBJECT_ID to subjectId,
                    PARAM_TAB_NAME to tabName,
                    PARAM_SOURCE to source
                )
            }
    }

    override val mViewModel: SubjectVM by viewModels()

    /**
     * Assigned in initRv, and the practiceRecommendResp observer writes into it.
     */
    private lateinit var adapter: LiteAdapterEx<PracticeSubjectItemRespVO>

    /**
     * The notNull delegate throws IllegalStateException if this is read before onViewCreated
     * assigns it, and onStop reads it.
     */
    private var viewLoadTime by Delegates.notNull<Long>()
    private lateinit var source: String
    private lateinit var subjectName: String

    /**
     * Left empty: the grade is picked up instead in onResume, from the host activity.
     */
    override fun changeGradeId(gradeId: String) {

    }

    private fun initRv() {
        adapter = buildAdapterEx(requireContext()) {
            register(
                R.layout.item_study_subject_plan
            ) { holder: ViewHolder, item: PracticeSubjectItemRespVO, position: Int ->
                holder.setText(R.id.dateNameLabel, item.weekName.toString())
                //周摘要信息（点击折叠）
                holder.findById<ConstraintLayout>(R.id.layoutWeek)?.throttleClick {
                    // Keeps at most one week open. With week 1 open, tapping week 3 sets every
                    // week to 0 and then week 3 to 1, and the full rebind collapses week 1 and
                    // expands week 3. Tapping the week that is already open changes nothing, so it
                    // stays open.
                    if (item.unfoldStatus != 1) {
                        dataSet.forEach { it.unfoldStatus = 0 }
                        item.unfoldStatus = 1
                        notifyDataSetChanged()
                    }
                }
                //周练习推荐
                val recyclerView = holder.findById<RecyclerView>(R.id.recyclerView)
                //周摘要分隔线
                val divider = holder.findById<View>(R.id.view2)
                //折叠或展开的小箭头
                val arrowIV = holder.findById<ImageView>(R.id.shrinkIV)
                //周折叠状态下该周具体练习隐藏，只展开点击处
                if (item.unfoldStatus == 1) {
                    // A new inner adapter is built and filled from practiceList each time an
                    // expanded week is bound. A collapsed week binds no inner data.
                    val adapter = buildAdapterEx<PracticeRecommendItemRespVO>(requireContext()) {
                        register(
                            R.layout.item_study_subject_plan_item
                        ) { itemHolder: ViewHolder,
                            subItem: PracticeRecommendItemRespVO,
                            _: Int ->

                            //日期
                            itemHolder.setText(
                                R.id.dateNameLabel,
                                subItem.dateName.toString()
                            )
                            //我在这里学tag
                            itemHolder.findById<ImageView>(R.id.practiceStudyTagIV)?.setVisible(
                                subItem.learnHere == 1
                            )
                            val gotoPractice =
                                itemHolder.findById<WsShapeButton>(R.id.gotoPractice)
                            // Status 0 shows only the practice button, status 1 shows only the
                            // completed button, and any other status shows neither.
                            val completeBtn =
                                itemHolder.findById<WsShapeButton>(R.id.completeBtn)
                            //去练习
                            gotoPractice?.setVisible(subItem.status == 0)
                            //已完成
                            completeBtn?.setVisible(subItem.status == 1)

                            //完成按钮
                            completeBtn?.throttleClick {
                                // Both buttons open the same link, the item's router with a source
                                // parameter appended.
                                AppRouter.open(
                                    requireActivity(),
                                    subItem.router + "&source=资源列表页"
                                )
                            }
                            // 去练习
                            gotoPractice?.throttleClick {
                                AppRouter.open(
                                    requireActivity(),
                                    subItem.router + "&source=资源列表页"
                                )
                            }
                        }
                        // Row taps are ignored. Navigation happens only through the two buttons.
                        itemClickListener { _, _ ->
                            //条目点击不处理，由按钮跳转
                        }
                    }
                    recyclerView?.layoutManager =
                        LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    // The layout manager is set before the adapter so the nested list can lay out
                    // its rows.
                    recyclerView?.adapter = adapter
                    adapter.addAll(item.practiceList)

                    recyclerView?.visible()
                    divider?.visible()
                    arrowIV?.setImageResource(R.mipmap.icon_practice_up_arrow)
                } else {
                    // Collapsed weeks hide their practice list and divider and show the down
                    // arrow. The expanded branch sets the up arrow.
                    recyclerView?.gone()
                    divider?.gone()
                    arrowIV?.setImageResource(R.mipmap.icon_practice_down_arrow)
                }
            }
            itemClickListener { _, _ ->
                //条目点击不处理，由按钮跳转
            }
        }
        binding.recyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // 修改分割线颜色
        binding.recyclerView.addItemDecoration(
            RecycleViewDivider(
                requireContext(),
                0, dp(8).toInt(), R.color.cor_f7.toResColor(requireContext())
            )
        )
        binding.recyclerView.adapter = adapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLoadTime = System.currentTimeMillis()
        // Source and tab name default to empty strings, which are used only for the trace in
        // onStop.
        source = arguments?.getString(PARAM_SOURCE, "") ?: ""
        subjectName = arguments?.getString(PARAM_TAB_NAME, "") ?: ""
        //参数传入
        mViewModel.userGradeId.value =
            arguments?.getString(PARAM_GRADE_ID) ?: UserPrefs.getUserInstance().gradeId
        mViewModel.subjectId.value = arguments?.getString(PARAM_SUBJECT_ID) ?: "0"
        // The adapter must exist before subscribeLiveData's observer fills it and before any
        // dialog result triggers a refresh.
        initRv()

        binding.filterText.throttleClick {
            SelectSubjectVersionDialog.newInstance(
                mViewModel.userGradeId.value ?: "",
                mViewModel.subjectId.value ?: ""
            ) {
                // A null selection from the dialog is ignored. Otherwise a one-element list pairs
                // the chosen version id with the current subject.
                it?.let { version ->
                    val versionList = mutableListOf<Version>()
                    versionList.add(Version(version.id ?: "", mViewModel.subjectId.value ?: ""))
                    mViewModel.changeVersion(mViewModel.userGradeId.value ?: "", versionList)
                }
            }.show(childFragmentManager, "selectSubjectVersionDialog")
        }
    }

    override fun onResume() {
        super.onResume()
        // Requires the host to be a SummerVacationActivity, or the cast throws ClassCastException.
        // Each resume overwrites the grade that was set from the arguments.
        val vacationActivity = activity as SummerVacationActivity
        mViewModel.userGradeId.value = vacationActivity.currentUserGrade()

        // Reloads on every resume, so practice statuses changed on the opened pages show when the
        // user returns.
        mViewModel.refreshData()
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.practiceRecommendResp) {
            binding.filterText.text = it.versionName.toString()
            // Clearing before adding replaces the weeks rather than appending them. The notify
            // call then rebinds every row with the new unfold states.
            adapter.clear()
            adapter.addAll(it.weekList)
            adapter.notifyDataSetChanged()
        }
        // A completed version change only triggers a reload. The new label and weeks arrive
        // through practiceRecommendResp.
        observe(mViewModel.changeVersionRet) {
            mViewModel.refreshData()
        }
    }

    override fun onStop() {
        super.onStop()
        // Reports whole seconds since onViewCreated using integer division, so 95,400 ms is
        // reported as 95. It runs on every stop, and the start time is not reset on resume.
        PracticeTraceHelper.viewResourceList(
            "暑假天天练",
            subjectName, source, (System.currentTimeMillis() - viewLoadTime) / 1000
        )
    }

}
