/*
 * Shows a bottom-anchored picker where the user chooses one grade and one semester, then stores
 * the choice. onViewCreated sets up both lists and calls loadGrades; when findGradeResponse
 * arrives, its learning periods are split into grade groups and one semester group, with items
 * matching the preset ids marked selected. On commit, a logged-in user's choice goes to
 * updateUserInfo, and the upUserInfo observer then finishes through saveAndRefresh; a guest goes
 * straight to saveAndRefresh. Both adapters hold the current selection that every save path reads.
 */
package com.evvitec.resource.selectgrade

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ScreenUtils
import com.evvitec.foundation.base.BaseDialogFragment
import com.evvitec.foundation.ext.clickDebounce
import com.evvitec.foundation.ext.getColor
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.util.ToastUtils
import com.evvitec.helper53.widget.util.ShapeCornerRadius
import com.evvitec.helper53.widget.util.createButtonBackground
import com.evvitec.wshelper.router.AccountManager
import com.evvitec.wshelper.router.Router
import com.evvitec.wshelper.router.service.TrackService
import com.evvitec.wshelper.router.service.UserService
import com.evvitec.resource.databinding.SelectGradeBinding
import decoration.SpaceItemDecoration

class ResourceSelectGradeDialog :
    BaseDialogFragment<SelectGradeVm, SelectGradeBinding>(SelectGradeBinding::inflate) {

    /**
     * Holds the grade list request and the user info update, whose results arrive through the
     * LiveData observed in subscribeLiveData.
     */
    override val mViewModel: SelectGradeVm by viewModels<SelectGradeVm>()

    /**
     * Called from saveAndRefresh after the dialog dismisses, so the host learns a selection was
     * stored.
     */
    var listener: SelectGradeListener? = null

    /**
     * Resolved when the dialog is constructed; it supplies login state and the stored grade and
     * semester ids, and it persists the selection.
     */
    private var userService: UserService =
        Router.getService(UserService::class.java, "/wsUserService")

    private val trackService: TrackService by lazy { Router.getService(TrackService::class.java) }

    private val gradeAdapter: SelectGradeAdapter by lazy {
        SelectGradeAdapter(requireContext())
    }

    private val cbAdapter: SelectSemesterAdapter by lazy {
        SelectSemesterAdapter(requireContext())
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.findGradeResponse) {
            it.run {
                // A group counts as grades when its first item is not a semester, so every group
                // must contain at least one item.
                val gradeResult = learningPeriods.filter { !it.gradeList[0].isSemester }
                gradeResult.forEach { cp ->
                    cp.gradeList.forEach { ci ->
                        if (ci.id == getGradeId2()) {
                            ci.isSelected = true
                        }
                    }
                }

                gradeAdapter.setData(gradeResult)
                // Takes only the first semester group; the response must contain one, because
                // first throws when nothing matches.
                learningPeriods.first { item -> item.gradeList[0].isSemester }.apply {
                    gradeList.forEach { ci ->
                        if (ci.id == getSemesterId2()) {
                            ci.isSelected = true
                        }
                    }
                    cbAdapter.setData(gradeList)
                }
            }
        }
        observe(mViewModel.upUserInfo) {
            // The selection is read back from the adapters because the update result is not used
            // here.
            saveAndRefresh(
                gradeAdapter.selectedGrade?.id ?: "",
                gradeAdapter.selectedGrade?.name ?: "",
                cbAdapter.selectedSemester?.id ?: "",
                cbAdapter.selectedSemester?.name ?: ""
            )
        }
    }

    override fun configureWindow(windowParams: WindowManager.LayoutParams) {
        windowParams.width = LinearLayout.LayoutParams.MATCH_PARENT
        // For example, a 2000 px screen gives a height of 1460 px.
        windowParams.height = (ScreenUtils.getScreenHeight() * 0.73).toInt()
        windowParams.gravity = Gravity.BOTTOM or Gravity.END
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only the first four radius entries are rounded, so the panel has rounded top corners and
        // a square bottom.
        binding.contentLayout.background = createButtonBackground(
            getColor(com.evvitec.resource.R.color.white, requireContext()),
            radius = arrayOf(
                ShapeCornerRadius.Radius10,
                ShapeCornerRadius.Radius10,
                ShapeCornerRadius.Radius10,
                ShapeCornerRadius.Radius10,
                ShapeCornerRadius.RadiusNone,
                ShapeCornerRadius.RadiusNone,
                ShapeCornerRadius.RadiusNone,
                ShapeCornerRadius.RadiusNone
            )
        )
        binding.gradeRv.layoutManager = LinearLayoutManager(context)
        binding.gradeRv.adapter = gradeAdapter
        // Semesters are laid out three per row.
        binding.semesterRv.layoutManager = GridLayoutManager(context, 3)
        binding.semesterRv.addItemDecoration(
            SpaceItemDecoration(context, 0, 16f, 16f).apply { setIncludeEdge(false) }
        )
        binding.semesterRv.adapter = cbAdapter
        binding.closeIV.clickDebounce {
            dismissAllowingStateLoss()
        }
        binding.commitBtn.clickDebounce {
            // A grade is checked through the selected object and a semester through its position,
            // where -1 means none is picked.
            if (gradeAdapter.selectedGrade == null) {
                ToastUtils.show("请选择年级")
                return@clickDebounce
            }
            if (cbAdapter.selectedPosition == -1) {
                ToastUtils.show("请选择册别")
                return@clickDebounce
            }
            val gradeId = gradeAdapter.selectedGrade?.id ?: ""
            val gradeName = gradeAdapter.selectedGrade?.name ?: ""
            val semesterId = cbAdapter.selectedSemester?.id ?: ""
            // Tracking is recorded before the login branch, so it happens for guests too.
            trackService.saveSemester(gradeName, cbAdapter.selectedSemester?.name)
            if (userService.isLogin) {
                mViewModel.updateUserInfo(
                    accountId = AccountManager.getInstance().userId,
                    gradeId = gradeId,
                    gradeName = gradeName,
                    semesterId = semesterId
                )
            } else {
                // A guest has no account to update, so the choice is stored locally at once.
                saveAndRefresh(
                    gradeId,
                    gradeName,
                    semesterId,
                    cbAdapter.selectedSemester?.name ?: ""
                )
            }
        }
        loadGrades()
    }

    // 参数为空时取当前用户的年级
    private fun getGradeId2() = (arguments?.getString("gradeId") ?: "").ifEmpty {
        userService.getUserInfo().gradeId ?: ""
    }

    // 参数为空时取当前用户的册别
    private fun getSemesterId2() = (arguments?.getString("semesterId") ?: "").ifEmpty {
        userService.getUserInfo().semesterId
    }

    private fun saveAndRefresh(
        gradeId: String,
        gradeName: String,
        semesterId: String,
        semesterName: String
    ) {
        // The selection is saved before the dismiss, the listener call and the bus event, so
        // anything reacting to the event reads the new values.
        userService.saveGradeSelection(gradeId, gradeName, semesterId, semesterName)
        dismissAllowingStateLoss()
        listener?.onSubmitted()
        // 发送年级刷新事件
        BusUtils.post("action_refresh_grade")
    }

    private fun loadGrades() {
        mViewModel.findGrade()
    }

    companion object {
        @JvmStatic
        fun newInstance(gradeId: String? = null, semesterId: String? = null): ResourceSelectGradeDialog {
            val args = Bundle()
            val fragment = ResourceSelectGradeDialog()
            // A null id leaves its key unset, so the getter falls back to the user's stored value.
            gradeId?.let { args.putString("gradeId", it) }
            semesterId?.let {
                args.putString("semesterId", it)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
