/*
 * Handles the delete-folder confirmation dialog: confirming deletes the checked items of the
 * owner's operateDirAdapter from the current folder, and cancelling does nothing.
 */
package com.milavik.wshelper.user.favorite

import com.evvitec.helper53.widget.dialog.WsDialogInterface

class DeleteDirDialogListener(private val owner:FavoriteFileFragment):WsDialogInterface {

    override fun onConfirmClicked() {
        // Nothing is deleted when no folder is currently selected.
        owner.currentOperateDir?.let {
            owner.mViewModel.deleteFavoriteResFileInDir(it, owner.operateDirAdapter.getCheckedItems())
        }
    }

    override fun onCancelClicked() {
    }
}
