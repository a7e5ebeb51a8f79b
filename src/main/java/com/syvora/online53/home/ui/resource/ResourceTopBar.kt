/*
 * A horizontal bar that shows the user's grade label and offers two actions: opening a grade
 * selector dialog and starting a QR scan behind a camera-permission prompt. Click handlers are
 * wired once during construction. The label is rebuilt by refreshData each time the view is
 * attached to a window, and callers can also invoke it directly to update the label.
 */
package com.syvora.online53.home.ui.resource

import android.Manifest
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.syvora.online53.ability.qrcode.OpenScanUtil
import com.syvora.online53.databinding.AppViewResourceBarBinding
import com.syvora.util.ActivityStackUtils
import com.evvitec.foundation.ext.onClick
import com.evvitec.helper53.widget.dialog.DialogHelper
import com.evvitec.helper53.widget.trace.UnifyEventTracer
import com.evvitec.resource.grade.GradeSelectorDialog
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.UserPrefs
import com.evvitec.wshelper.router.service.UserService

class ResourceTopBar @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this view as parent places the layout's children directly inside this
     * LinearLayout.
     */
    private val binding =
        AppViewResourceBarBinding.inflate(LayoutInflater.from(context), this)

    private var userService: UserService =
        AppRouter.getService(UserService::class.java, "/wsUserService")

    init {
        initView()
    }

    private fun initView() {
        binding.apply {
            actvGrade.onClick {
                val activity = ActivityStackUtils.getTopActivity()
                // The dialog needs a FragmentManager, so the tap does nothing when the top
                // activity is not a FragmentActivity.
                if (activity is FragmentActivity) {
                    GradeSelectorDialog.newInstance(
                        showSemester = false
                    ).show(
                        activity.supportFragmentManager,
                        "GradeSelectorDialog"
                    )
                }
            }
            acivScanBtn.onClick {
                openScanPage()
                UnifyEventTracer.traceBtnClick("扫码搜索", "点击", "")
            }
        }
    }

    private fun openScanPage() {
        // The scan is started only from the dialog's confirm callback, so it never opens without
        // going through the camera-permission prompt.
        DialogHelper.showPermissionDialog(
            context,
            permission = Manifest.permission.CAMERA,
            message = "53\u4f34\u5b66\u8bf7\u6c42\u4f7f\u7528\u76f8\u673a\u6743\u9650\uff0c\u4ee5\u4fbf\u4e8e\u60a8\u80fd\u591f\u626b\u63cf\u4e8c\u7ef4\u7801\u67e5\u770b\u56fe\u4e66\u8d44\u6e90",
            confirmText = "\u786e\u5b9a",
            cancelText = "\u53d6\u6d88"
        ) {
            OpenScanUtil.startScan(context)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        refreshData()
    }

    /**
     * The grade falls back in order: the logged-in user's grade, then the grade stored in
     * UserPrefs, then the home default grade name. For example, with both grades empty, a default
     * name of G and a semesterName of AB, the label reads GA.
     */
    fun refreshData() {
        var grade = userService.loginUser.grade
        if (grade.isNullOrEmpty()) {
            grade = UserPrefs.getUserInstance().grade
        }
        val gradeName = if (grade.isNullOrEmpty()) {
            UserPrefs.getUserInstance().homeGlobalDefaultGradeName
        } else {
            grade
        }
        // Only the first character of semesterName is appended, and nothing is appended when it is
        // empty.
        binding.actvGrade.text =
            "${gradeName}${userService.loginUser.semesterName.firstOrNull() ?: ""}"  // 年级
    }
}
