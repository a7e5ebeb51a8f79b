/*
 * A bottom-anchored dialog lets the user pick one grade and one semester for topic filtering. On
 * view creation it reads a TopicConditionReq from the arguments, remembers that request's grade
 * and semester ids, blanks its filter fields and asks the view model for the options. The
 * gradeResp observer rebuilds the adapter list through transData, marking the remembered ids as
 * checked. A tap on a selector updates those ids and rebuilds the list. The next button needs both
 * choices: a logged-in user goes through updateUserInfo, and the upUserInfo result then calls
 * refreshUserInfoAndDismiss; otherwise that method runs directly.
 */
package com.syvora.online53.home.ui.topicsearch

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.syvora.bus.BusUtils
import com.syvora.online53.R
import com.syvora.online53.databinding.AppDialogGradeConditionBinding
import com.syvora.online53.home.entity.TopicConditionReq
import com.syvora.online53.home.entity.TopicConditionResp
import com.blankj.utilcode.util.ScreenUtils
import com.evvitec.foundation.base.BaseDialogFragment
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.util.showToast
import com.evvitec.resource.grade.GradeAdapter
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.service.UserService

/**
 * 描述：筛选年级dialog fragment
 */
class TopicConditionGrade constructor(private val onSelect:()->Unit) : BaseDialogFragment<TopicConditionViewModel, AppDialogGradeConditionBinding>(AppDialogGradeConditionBinding::inflate) {

    /**
     * Supplies an empty callback so the fragment can be built without arguments, as Android does
     * when it recreates fragments; a fragment rebuilt this way has a no-op onSelect.
     */
    constructor() : this({})

    private lateinit var condition : TopicConditionReq

    override val mViewModel: TopicConditionViewModel by viewModels()

    private var selectedGrade: GradeAdapter.ItemData.Selector? = null
    private var selectedSemester: GradeAdapter.ItemData.Selector? = null

    private val gradeAdapter: GradeAdapter by lazy {
        // isSemester decides which slot a tapped selector fills. The whole list is then rebuilt
        // from the last response so transData recomputes every checked flag against the new ids;
        // before any response arrives, only the fields change.
        GradeAdapter { selector ->
            if (selector.isSemester) {
                selectedSemester = selector
                currentSemesterId = selector.id
            } else {
                selectedGrade = selector
                currentGradeId = selector.id
            }
            val value = mViewModel.gradeResp.value ?: return@GradeAdapter
            transData(value)
        }
    }

    /**
     * These ids, not the selector fields, decide which items transData shows as checked.
     */
    private var currentGradeId = ""
    private var currentSemesterId = ""
    private var userService: UserService = AppRouter.getService(UserService::class.java, "/wsUserService")

    companion object {
        /**
         * [onSelect]选择条件回调
         * */ 
        fun newInstance(condition : TopicConditionReq,onSelect:()->Unit) :TopicConditionGrade {
            val fragment = TopicConditionGrade(onSelect)
            val args = Bundle()
            args.putSerializable("condition",condition)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        condition = arguments?.getSerializable("condition") as TopicConditionReq
        // The ids are copied before the fields below are blanked, so the pre-selection outlives
        // the request sent for the options.
        currentSemesterId = condition.semester
        currentGradeId = condition.gradeId
        // 拉取年级不需传递这些参数
        condition.gradeId = ""
        condition.semester = ""
        condition.subjectId = ""
        condition.specialTypeId = ""
        initView()
        mViewModel.getGradeCondition(condition)
    }

    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // The dialog is 82% of the screen height, so a 2000 px screen gives 1640 px.
        windowParams.height = (ScreenUtils.getScreenHeight() * 0.82f).toInt()
        windowParams.gravity = Gravity.BOTTOM or Gravity.END
    }

    private fun initView() {
        binding.closeIV.onClick { dismiss() }
        binding.rvGradeList.adapter = gradeAdapter
        binding.rvGradeList.layoutManager =
            GridLayoutManager(requireContext(), 3).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int =
                        if (gradeAdapter.getItemViewType(position) == GradeAdapter.ItemType.Grade.ordinal) {
                            1
                        } else {
                            3
                        }
                }
            }

        binding.actvNextBtn.onClick {
            // Missing grade is reported before missing semester, and only when both are set does a
            // branch below run, which the !! calls rely on.
            when {
                selectedGrade == null -> showToast("请选择年级")
                selectedSemester == null -> showToast("请选择学期")
                // 刷新用户信息
                userService.isLogin->{
                    // The logged-in path passes the semester's full name, while the direct path
                    // below and the upUserInfo observer pass shortName.
                    mViewModel.updateUserInfo(
                        selectedGrade?.id.orEmpty(),
                        selectedGrade?.name.orEmpty(),
                        selectedSemester?.id.orEmpty(),
                        selectedSemester?.name.orEmpty()
                    )
                }else->{
                refreshUserInfoAndDismiss(
                    selectedGrade!!.id,
                    selectedGrade!!.name,
                    selectedSemester!!.id,
                    selectedSemester!!.shortName
                )
                }
            }
        }

    }

    private fun refreshUserInfoAndDismiss(
        gradeId: String,
        gradeName: String,
        semeterId: String,
        semesterName: String
    ) {
        userService.refreshSpecialGradeInfo(
            gradeId,
            gradeName,
            semeterId,
            semesterName
        )
        // The state-loss variant lets this run from a LiveData callback after state is saved; then
        // the caller's callback and the "action_refresh_grade" bus event follow.
        dismissAllowingStateLoss()
        onSelect()
        BusUtils.post("action_refresh_grade")
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        mViewModel.apply {
            // The empty state shows if either the period list or the semester list is null or
            // empty.
            observe(this@TopicConditionGrade,mViewModel.gradeResp){resp->
                if(resp.learningPeriods.isNullOrEmpty() || resp.semesterItems.isNullOrEmpty()){
                    binding.sflStatusLayout.showEmpty("暂无任何筛选项", R.mipmap.bg_goods_empty)
                    return@observe
                }
                binding.sflStatusLayout.showContent()
                transData(resp)
            }
            // Any upUserInfo emission finishes the logged-in flow with the selections held at that
            // moment.
            observe(this@TopicConditionGrade,upUserInfo){
                refreshUserInfoAndDismiss(
                    selectedGrade!!.id,
                    selectedGrade!!.name,
                    selectedSemester!!.id,
                    selectedSemester!!.shortName
                )
            }
        }
    }

    /**
     * Builds a flat list: a grade title, then per learning period a Period header followed by its
     * grade selectors, then a semester title and the semester selectors. A match with a current id
     * also stores that selector, so with currentGradeId "g2" the grade with id "g2" is checked and
     * becomes selectedGrade; without a match the old selection stays.
     */
    private fun transData(resp: TopicConditionResp) {
        val items = arrayListOf<GradeAdapter.ItemData>()
        items += GradeAdapter.ItemData.Title("年级", "")
        resp.learningPeriods?.forEachIndexed { index, period ->
            items += GradeAdapter.ItemData.Period(period.name, index)
            val gradeSelectors = period.gradeList.map { grade ->
                GradeAdapter.ItemData.Selector(
                    grade.name,
                    grade.id,
                    grade.id == currentGradeId,
                    grade.name.getOrNull(0).toString(),
                    false
                ).also {
                    if (grade.id == currentGradeId) selectedGrade = it
                }
            }
            items.addAll(gradeSelectors)
        }
        items += GradeAdapter.ItemData.Title("学期", "")
        resp.semesterItems?.also {
            val semesterSelectors = it.map { item ->
                GradeAdapter.ItemData.Selector(
                    item.name,
                    item.id,
                    item.id == currentSemesterId,
                    item.shortName,
                    true
                ).also {
                    if (item.id == currentSemesterId) selectedSemester = it
                }
            }
            items.addAll(semesterSelectors)
        }

        gradeAdapter.submitList(items)
    }
}
