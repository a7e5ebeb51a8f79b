/*
 * Shows a bottom-anchored grade picker dialog and saves the grade the user taps. On view creation
 * it reads string flags from its arguments, builds the list, and asks the view model for the
 * grades. The results observer marks the user's current grade as selected and fills the adapter. A
 * tap from a logged-in user sends an update through the view model, and the response observer then
 * stores the grade, tracks it, dismisses, posts the refresh event and may open home or send login
 * success. A guest's tap is stored locally and closes the dialog at once. currentUpdateReq carries
 * the chosen grade from the tap to the response observer.
 */
package com.milavik.wshelper.user.grade

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvora.bus.BusUtils
import com.blankj.utilcode.util.ScreenUtils
import com.evvitec.foundation.base.BaseDialogFragment
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.toResColor
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.UserPrefs
import com.evvitec.wshelper.router.receiver.LoginReceiver
import com.evvitec.wshelper.router.service.SensorsDataService
import com.evvitec.wshelper.router.service.UserService
import com.milavik.wshelper.user.R
import com.milavik.wshelper.user.databinding.DToSelectGradeBinding
import com.milavik.wshelper.user.entity.UserInfoRequest

class SelectGradeFragment :
    BaseDialogFragment<GradeVm, DToSelectGradeBinding>(DToSelectGradeBinding::inflate) {

    private lateinit var adapter: GradeAdapter;
    /**
     * Set only in the logged-in branch, just before the request is sent; while it is null the
     * update-response observer does nothing.
     */
    private var currentUpdateReq: UserInfoRequest? = null
    override val mViewModel: GradeVm by viewModels()
    /**
     * These flags are tested with isTrue, so any value other than "1", including the empty
     * default, counts as off.
     */
    private var startMain: String = ""
    private var needBack: String = ""
    private var showClose: String = ""
    private var fromPage: String = ""
    /**
     * Defaults to "0", so the login-success broadcast runs only when the caller passes "1".
     */
    private var sendLoginSuccess = "0"
    private val userService by lazy {
        AppRouter.getService(UserService::class.java, "/wsUserService")
    }
    private val trackService by lazy {
        AppRouter.getService(
            SensorsDataService::class.java, "/wsSensorsService"
        )
    }

    private fun initData() {
        arguments?.let {
            // newInstance leaves out null arguments, so a missing key falls back to the default
            // given here.
            startMain = it.getString("startMain", "")
            needBack = it.getString("needBack", "")
            showClose = it.getString("showClose", "")
            fromPage = it.getString("fromPage", "")
            sendLoginSuccess = it.getString("sendLoginSuccess", "0")
        }
    }

    private fun initViews() {
        // Only the first four corner radii are 10dp and the last four are zero.
        binding.bgLayout.background = createShape(
            R.color.white.toResColor(requireContext()), 0f,
            floatArrayOf(dpF(10), dpF(10), dpF(10), dpF(10), 0f, 0f, 0f, 0f)
        )
        binding.closeIV.onClick {
            dismiss()
        }
        adapter = GradeAdapter(requireContext()) {
            // A logged-in user's choice is saved only after the server responds; a guest's choice
            // is saved on the device immediately.
            if (userService.isLogin) {
                updateUserSelected(it.name, it.id)
            } else {
                userService.refreshGrade(it.name, it.id, true)
                BusUtils.post("action_refresh_grade")
                dismiss()
                // The guest flow opens home unless needBack is "1"; for example, needBack "" opens
                // home.
                if (!isTrue(needBack)) {
                    AppRouter.openPath4Java(
                        requireContext(), "/home",
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                }

            }
        }
        binding.gradeRv.layoutManager = LinearLayoutManager(requireContext())
        binding.gradeRv.adapter = adapter


    }

    private fun isTrue(s: String): Boolean {
        // Only the exact string "1" is true; "true", "0" and "" are all false.
        return "1".equals(s)
    }

    private fun updateUserSelected(gradeName: String, gradeId: String) {
        UserInfoRequest().apply {
            this.grade = gradeId
            this.gradeName = gradeName
            // Stored before the request so the response observer can read the chosen name and id.
            currentUpdateReq = this
            mViewModel.updateUserSelected(this)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initViews()
        // Runs after initViews, so the adapter that the results observer fills already exists.
        mViewModel.findGrades()
    }

    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
        // The height is 55% of the screen; for example, 2000px gives 1100px.
        windowParams.height = (ScreenUtils.getScreenHeight() * 0.55).toInt()
        windowParams.gravity = Gravity.BOTTOM or Gravity.END
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        // Checks every grade in every learning period and flags the one whose id equals the
        // logged-in user's gradeId.
        observe(mViewModel.gradesResult) {
            it.learningPeriods.forEach {
                it.gradeList.forEach { grade ->
                    if (grade.id.equals(userService.loginUser.gradeId)) {
                        grade.selected = true
                    }
                }
            }
            adapter.updateData(it.learningPeriods)
        }
        observe(mViewModel.updateSelectedResp) { user ->
            currentUpdateReq?.let {
                userService.refreshGrade(it.gradeName ?: "", it.grade ?: "", true)
                trackService.refreshUserGradeSection(it.gradeName, null)
                dismiss()
                BusUtils.post("action_refresh_grade")
                // Unlike the guest flow, which checks needBack, this flow opens home only when
                // startMain is "1".
                if (isTrue(startMain)) {
                    AppRouter.openPath4Java(
                        requireContext(), "/home",
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                }
                if ("1".equals(sendLoginSuccess)) {
                    // Built after refreshGrade, so the entity can reflect the grade that was just
                    // saved.
                    val event = UserPrefs.getUserInstance().buildUserEntity()
                    LoginReceiver.sendLoginSuccess(event)
                }

            }

        }
    }

    companion object {
        fun newInstance(
            startMain: String? = null,
            needBack: String? = null,
            showClose: String? = null,
            fromPage: String? = null,
            sendLoginSuccess: String? = null
        ): SelectGradeFragment {
            val fragment = SelectGradeFragment()
            val bundle = Bundle()
            // Attached before it is filled; the later puts go into this same Bundle.
            fragment.arguments = bundle
            // Null parameters are never written, so initData's defaults apply for them.
            startMain?.let {
                bundle.putString("startMain", it)
            }
            needBack?.let {
                bundle.putString("needBack", it)
            }
            showClose?.let {
                bundle.putString("showClose", it)
            }
            fromPage?.let {
                bundle.putString("fromPage", it)
            }
            sendLoginSuccess?.let {
                bundle.putString("sendLoginSuccess", it)
            }
            return fragment
        }
    }

}
