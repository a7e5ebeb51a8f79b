/*
 * Shows a list of grades fetched through the view model and saves the one the user picks. initPage
 * reads the launch extras, then initData sets up the list and requests the grades, and
 * subscribeLiveData fills the adapter when they arrive. A tap reaches selectGrade: for a signed-in
 * user it sends an update request and keeps it in currentUpdateReq until the response comes, while
 * for a signed-out user it saves the grade locally at once. After saving, both paths refresh
 * tracking, finish, and may open the home route.
 */
package com.syvora.online53.ability.grade

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvora.online53.ability.grade.adapter.SelectGradeAdapter
import com.syvora.online53.ability.grade.model.SelectGradeRequest
import com.syvora.online53.ability.grade.model.UserInfoRequest
import com.syvora.online53.ability.grade.vm.SelectGradeVm
import com.syvora.online53.databinding.SelectGradeActivityBinding
import com.syvora.online53.utils.onClick
import com.evvitec.foundation.ext.observe
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.helper53.widget.trace.RealTraceService
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.UserPrefs
import com.evvitec.wshelper.router.receiver.LoginReceiver
import com.evvitec.wshelper.router.service.SensorsDataService
import router.Route

@Route(path = "/select_grade")
class SelectGradeActivity : BaseAppActivity<SelectGradeVm, SelectGradeActivityBinding>(SelectGradeActivityBinding::inflate), SelectGradeAdapter.SelectGradeListener {

    override val mViewModel: SelectGradeVm by viewModels()

    /**
     * These launch flags mean true only when they equal "1" (see isTrue). A missing extra becomes
     * an empty string and so counts as false.
     */
    private var startMain = ""
    private var needBack = ""
    private var showClose = ""
    private var fromPage = ""
    /**
     * Defaults to "0", so the login-success broadcast happens only when the caller passes "1".
     */
    private var sendLoginSuccess = "0"

    /**
     * Set in setGrade and read when the update response arrives. It stays null for signed-out
     * users, so the response observer then does nothing.
     */
    private var currentUpdateReq: UserInfoRequest? = null

    private lateinit var selectGradeAdapter: SelectGradeAdapter

    val trackService: SensorsDataService by lazy {
        AppRouter.getService(
            SensorsDataService::class.java,
            "/wsSensorsService"
        )
    }

    override fun initPage() {

        startMain = intent.getStringExtra("startMain") ?: ""
        needBack = intent.getStringExtra("needBack") ?: ""
        showClose = intent.getStringExtra("showClose") ?: ""
        fromPage = intent.getStringExtra("fromPage") ?: ""
        sendLoginSuccess = intent.extras?.getString("sendLoginSuccess") ?: "0"

        initData()
    }

    private fun initData() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        selectGradeAdapter = SelectGradeAdapter(arrayListOf(), this)
        selectGradeAdapter.selectGradeListener = this
        binding.recyclerView.adapter = selectGradeAdapter

        binding.closeIV.onClick {
            finish()
        }

        // When showClose is "1", the close icon is INVISIBLE and takes no clicks, and
        // onBackPressed ignores back. The user can then leave only by picking a grade.
        if (isTrue(showClose)) {
            binding.closeIV.visibility = View.INVISIBLE
        } else {
            binding.closeIV.visibility = View.VISIBLE
        }

        //拉取数据
        val request = SelectGradeRequest()
        request.fromPage = if (TextUtils.isEmpty(fromPage)) "" else fromPage
        mViewModel.getGradeList(request)
    }

    private fun isTrue(value: String?): Boolean {
        return "1" == value
    }

    private fun setGrade(gradeId: String, gradeName: String) {
        val request = UserInfoRequest()
        request.grade = gradeId
        request.gradeName = gradeName
        // Kept so the response observer knows which grade to store once the server accepts it.
        currentUpdateReq = request
        mViewModel.updateUserSelected(request)
    }


    /**
     * For example, with showClose "" and startMain "1", back finishes this screen and then opens
     * home with CLEAR_TOP and NEW_TASK.
     */
    override fun onBackPressed() {
        if (!isTrue(showClose)) {
            super.onBackPressed()
            if (isTrue(startMain)) {
                AppRouter.openPath4Java(this@SelectGradeActivity, "/home", Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
    }

    override fun selectGrade(gradeId: String, gradeName: String) {
        RealTraceService.trackProfileSet("", gradeName)
        // With a user id, the grade is stored only after the update response; without one, it is
        // stored here right away.
        if (UserPrefs.getUserInstance().hasUserId()) {
            //登录状态
            setGrade(gradeId, gradeName)
        } else {
            //未登录状态,存储年级数据
            UserPrefs.getUserInstance().saveGrade(gradeName, true)
            UserPrefs.getUserInstance().setGradeId(gradeId)
            trackService.refreshUserGradeSection(gradeName, null)
            finish()
            // needBack "1" just returns to the caller. Otherwise home always opens, whatever
            // startMain is, unlike the signed-in path.
            if (!isTrue(needBack)) {
                AppRouter.openPath4Java(this@SelectGradeActivity, "/home", Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.gradeListResp) {
            // Null selections leave the current list alone; a non-null list replaces the whole
            // list.
            it.selections?.let { selectionsList ->
                selectGradeAdapter.data.clear()
                selectGradeAdapter.data.addAll(selectionsList)
                selectGradeAdapter.notifyDataSetChanged()
            }
        }

        observe(mViewModel.updateSelectedResp) {
            currentUpdateReq?.let {
                UserPrefs.getUserInstance().saveGrade(it.gradeName, true)
                UserPrefs.getUserInstance().setGradeId(it.grade)
                trackService.refreshUserGradeSection(it.gradeName, null)
                finish()
                // In the signed-in path, home opens only when needBack is not "1" and startMain is
                // "1".
                if (!isTrue(needBack) && isTrue(startMain)) {
                    AppRouter.openPath4Java(this@SelectGradeActivity, "/home", Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                }

                // The entity is built after the grade writes above.
                if ("1" == sendLoginSuccess) {
                    val entity = UserPrefs.getUserInstance().buildUserEntity()
                    LoginReceiver.sendLoginSuccess(entity)
                }
            }
        }
    }

}
