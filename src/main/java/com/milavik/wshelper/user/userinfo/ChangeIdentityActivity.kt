/*
 * Lets the user choose between the two identities kept in UserPrefs. Tapping the student row opens
 * a confirmation dialog, and confirming calls the view model. Only when switchStudentRet emits is
 * identity 0 saved and the checkmarks redrawn. Tapping the parent row opens a verification page
 * instead of switching here. onResume redraws the checkmarks from UserPrefs, so a change saved on
 * that page shows when the user comes back.
 */
package com.milavik.wshelper.user.userinfo

import androidx.activity.viewModels
import com.syvora.util.StatusBarUtil
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.helper53.widget.dialog.DialogHelper
import com.evvitec.helper53.widget.dialog.WsDialogInterface
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.UserPrefs
import com.milavik.wshelper.user.R
import com.milavik.wshelper.user.databinding.AChangeInentityBinding
import router.Route

@Route(path = "/personal_center_identity_switch")
class ChangeIdentityActivity : BaseAppActivity<ChangeIdentityViewModel, AChangeInentityBinding>(
    AChangeInentityBinding::inflate
) {

    override val mViewModel: ChangeIdentityViewModel by viewModels()

    override fun initPage() {
        StatusBarUtil.setStatusBarMode(this, true)

        binding.layoutStudent.throttleClick {
            // The dialog appears only when the stored identity is not already 0, so tapping the
            // checked student row does nothing.
            if (UserPrefs.getUserInstance().getUserIdentity() != 0) {
                showChangeIdentityDialog()
            }
        }

        binding.layoutPatriarch.throttleClick {
            if (UserPrefs.getUserInstance().getUserIdentity() != 1) {
                //  跳转家长验证页面
                AppRouter.openPath(this, "/personal_center_identity_authentication")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        changeStyle()
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.switchStudentRet) {
            // The local identity changes only after the view model reports a result, not when
            // Confirm is tapped.
            UserPrefs.getUserInstance().setUserIdentity(0)
            changeStyle()
        }
    }

    // 身份：0 为学生，1 为家长
    private fun changeStyle() {
        val userIdentity = UserPrefs.getUserInstance().getUserIdentity()
        // Each row is checked only when the stored value equals its own code. A value such as 2
        // would leave both rows unchecked.
        binding.checkbox.setImageResource(if (userIdentity == 0) R.drawable.common_agreement_checked_true else R.drawable.common_agreement_checked_false)
        binding.checkboxPatriarch.setImageResource(if (userIdentity == 1) R.drawable.common_agreement_checked_true else R.drawable.common_agreement_checked_false)
    }

    private fun showChangeIdentityDialog() {
        DialogHelper.showCommonDialog(this,
            title = "切换为学生模式？",
            message = "切换学生模式后，如需再切换家长模式需重新验证身份信息",
            confirmText = "确认",
            cancelText = "取消",
            listener = object : WsDialogInterface {
                override fun onConfirmClicked() {
                    // Cancel does nothing, so the identity is left as it was.
                    mViewModel.switchStudent()
                }

                override fun onCancelClicked() {
                }
            })
    }
}
