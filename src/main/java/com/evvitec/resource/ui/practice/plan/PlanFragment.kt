/*
 * Shows a list of recommended practice items for a grade and subject, each linking to its route,
 * plus an upsell area shown only to non-buyers. The grade, subject and source start from the
 * fragment arguments, and the view model is refreshed when the grade changes and on every resume.
 * Each refreshed response replaces the whole list. On stop, the fragment reports the source and
 * how long it has been since the view was created.
 */
package com.evvitec.resource.ui.practice.plan

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvora.liteadapter.core.LiteAdapterEx
import com.syvora.liteadapter.ext.buildAdapterEx
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.setVisible
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.helper53.widget.WsAppButton
import com.evvitec.resource.R
import com.evvitec.resource.databinding.FPracticePlanBinding
import com.evvitec.resource.model.PracticeRecommendItemRespVO
import com.evvitec.resource.ui.practice.BasePracticeFragment
import com.evvitec.resource.ui.practice.PracticeTraceHelper
import com.evvitec.resource.ui.practice.SummerVacationActivity
import com.evvitec.resource.ui.practice.dialog.SelectVersionDialog
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.UserPrefs
import kotlin.properties.Delegates

class PlanFragment : BasePracticeFragment<PlanVM, FPracticePlanBinding>(FPracticePlanBinding::inflate) {

    override val mViewModel: PlanVM by viewModels()
    /**
     * Set in onViewCreated; reading it earlier, such as in an onStop that comes first, throws
     * IllegalStateException.
     */
    private var viewLoadTime: Long by Delegates.notNull()
    private lateinit var source:String

    private lateinit var adapter: LiteAdapterEx<PracticeRecommendItemRespVO>

    private fun initRv() {
        adapter = buildAdapterEx<PracticeRecommendItemRespVO>(requireContext()) {
            register(R.layout.item_study_list) { holder, vo, pos ->
                holder.setText(R.id.subjectLabel, vo.subjectName.toString())
                holder.setText(R.id.versionLabel, vo.versionName.toString())
                holder.setText(R.id.taskLabel, vo.dateName.toString())
                val gotoPractice = holder.findById<WsAppButton>(R.id.gotoPractice)
                val completeBtn = holder.findById<WsAppButton>(R.id.completeBtn)
                // Both buttons open the same route, with a source query parameter appended after
                // "&".
                gotoPractice?.throttleClick {
                    AppRouter.open(requireActivity(), vo.router + "&source=资源列表页")
                }
                completeBtn?.throttleClick {
                    AppRouter.open(requireActivity(), vo.router + "&source=资源列表页")
                }

                // Status 0 shows only the go-to-practice button and status 1 only the complete
                // button; any other status hides both.
                gotoPractice?.setVisible(vo.status == 0)
                completeBtn?.setVisible(vo.status == 1)
            }
            itemClickListener { _, _ ->

            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
    }

    /**
     * Changing the grade alone does not reload; the refresh below fetches data for the new grade.
     */
    override fun changeGradeId(gradeId: String) {
        mViewModel.userGradeId.value = gradeId
        mViewModel.refreshRecommend()
    }

    override fun onResume() {
        super.onResume()
        // The cast needs the host to be SummerVacationActivity, and it throws otherwise. Each
        // resume overwrites the argument grade with the activity's current grade.
        val activity = activity as SummerVacationActivity
        mViewModel.userGradeId.value = activity.currentUserGrade()
        mViewModel.refreshRecommend()
    }

    override fun onStop() {
        super.onStop()
        PracticeTraceHelper.viewResourceList(
            productName = "暑假天天练",
            subjectFilter = "模块首页",
            source = source,
            duration = (System.currentTimeMillis() - viewLoadTime) / 1000
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLoadTime = System.currentTimeMillis()
        // The "source" key matches PARAM_SOURCE. Missing arguments or a missing key both give "".
        source =  arguments?.getString("source","") ?:""
        mViewModel.userGradeId.value = arguments?.getString(PARAM_GRADE_ID) ?: UserPrefs.getUserInstance().getGradeId()
        // When no subject is passed, "0" is used.
        mViewModel.subjectId.value = arguments?.getString(PARAM_SUBJECT_ID) ?: "0"
        mViewModel.userVersion.value = ""
        initRv()
        binding.filterText.throttleClick {
            // With no grade set, the dialog gets ""; closing it through its callback reloads the
            // list.
            SelectVersionDialog.newInstance(mViewModel.userGradeId.value ?: "") {
                mViewModel.refreshRecommend()
            }.show(childFragmentManager, "SelectVersionDialog")
        }
        binding.buyMember.throttleClick {
            // Nothing opens until a response has loaded and it has a buy route.
            mViewModel.practiceRecommendResp.value?.buyRouter?.let {
                AppRouter.open(requireActivity(), it)
            }
        }
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.practiceRecommendResp) {
            // Clears the list and refills it from each new response, then redraws all rows.
            adapter.clear()
            adapter.addAll(it.itemList)
            adapter.notifyDataSetChanged()
            // The purchase area is shown only when isBuy is 0.
            binding.optLayout.setVisible(it.isBuy == 0)
            binding.imageView.load( it.adInfo ?: "")
        }
    }

    companion object {

        const val PARAM_GRADE_ID = "gradeId"

        const val PARAM_SUBJECT_ID = "subjectId"

        const val PARAM_SOURCE = "source"

        @JvmStatic
        fun newInstance(gradeId: String, subjectId: String, source: String) = PlanFragment().apply {
            arguments = Bundle().apply {
                putString(PARAM_GRADE_ID, gradeId)
                putString(PARAM_SUBJECT_ID, subjectId)
                putString(PARAM_SOURCE, source)
            }
        }
    }
}
