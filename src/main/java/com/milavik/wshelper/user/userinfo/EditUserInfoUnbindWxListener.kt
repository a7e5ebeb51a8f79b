/*
 * On confirm, calls unbound with "5" on the view model of the given EditUserInfoActivity. Cancel
 * does nothing.
 */
package com.milavik.wshelper.user.userinfo

import com.evvitec.helper53.widget.dialog.WsDialogInterface

/**
 * 解绑确认弹窗监听
 * */
class EditUserInfoUnbindWxListener(private val activity: EditUserInfoActivity) : WsDialogInterface {
    override fun onConfirmClicked() {
        activity.mViewModel.unbound("5")
    }

    override fun onCancelClicked() {

    }
}
