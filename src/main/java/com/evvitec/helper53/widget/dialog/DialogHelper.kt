/*
 * Offers one-call shortcuts that build and show the app's dialogs, plus helpers that run an action
 * only after a runtime permission check. Most shortcuts chain setters on a new dialog with empty
 * per-button lambdas and pass the caller's WsDialogInterface as the real click handler before
 * calling show. The permission helpers ask ContextCompat first. If access is already granted, the
 * action runs at once and no dialog appears. Otherwise a two-button dialog is shown whose confirm
 * runs the action.
 */
package com.evvitec.helper53.widget.dialog

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.evvitec.foundation.widget.ShareDialog

object DialogHelper {

    fun showSingleBtnDialog(
        context: Context,
        message: String,
        text: String,
        listener: WsDialogInterface,
        cancelable: Boolean = true
    ) {
        // setCancelable is applied inside also so that the chain still ends on the dialog for
        // show; with cancelable false, back and outside taps do not close it.
        CommonDialog(context).setMessage(message)
            .singleButton()
            .setDialogInterface(listener)
            .setNegativeButton(text) {}
            .also { it.setCancelable(cancelable) }
            .show()
    }

    /**
     * 弹出分享框
     */
    fun showShareDialog(aty: Activity, callback: ShareDialog.OnShareCallback? = null) {
        val dialog = ShareDialog(aty)
        // A null callback is stored as is.
        dialog.callback = callback
        dialog.show()
    }

    /**
     * 通用dialog，只提示可以操作
     */
    fun showCommonDialog(
        context: Context,
        message: CharSequence,
        confirmText: String,
        cancelText: String,
        listener: WsDialogInterface
    ) {
        // This overload has no title and uses CommonDialog, while the overload with a title uses
        // CommonV2Dialog.
        CommonDialog(context).setMessage(message)
            .setDialogInterface(listener)
            .setPositiveButton(confirmText) {}
            .setNegativeButton(cancelText) {}
            .show()
    }

    fun showCommonDialog(
        context: Context,
        title: String,
        message: CharSequence,
        confirmText: String,
        cancelText: String,
        listener: WsDialogInterface
    ) {
        CommonV2Dialog(context)
            .setDialogTitle(title)
            .setMessage(message)
            .setDialogInterface(listener)
            .setPositiveButton(confirmText) {}
            .setNegativeButton(cancelText) {}
            .show()
    }

    fun showImageDialog(
        context: Context,
        message: String,
        confirmText: String,
        url: String?,
        listener: WsDialogInterface
    ) {
        // Only a confirm button is set, and a null url is passed through unchanged.
        ImageDialog(context).setMessage(message)
            .setDialogInterface(listener)
            .setImageUrl(url)
            .setPositiveButton(confirmText) {}
            .show()
    }

    fun showPermissionDialog(
        context: Context,
        permission: String,
        message: CharSequence,
        confirmText: String,
        cancelText: String,
        action: () -> Unit
    ) {
        // When access is already granted, the action runs directly and no dialog is shown.
        if (ContextCompat.checkSelfPermission(
                context,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            action.invoke()
        } else {
            // Confirm invokes the action without checking the permission again, and cancel does
            // nothing.
            showCommonDialog(context, message, confirmText, cancelText, object :
                WsDialogInterface {
                override fun onCancelClicked() {
                    // no-op
                }

                override fun onConfirmClicked() {
                    action.invoke()
                }

            })
        }
    }

    /**
     * 如果没有权限就弹出弹窗，yes：执行action，cancel：执行cancelAction
     */
    fun showPermissionDialog(
        context: Context,
        permission: String,
        message: CharSequence,
        confirmText: String,
        cancelText: String,
        cancelAction: () -> Unit,
        action: () -> Unit
    ) {
        if (ContextCompat.checkSelfPermission(
                context,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            action.invoke()
        } else {
            // Same flow as the overload above, except that cancel runs cancelAction.
            showCommonDialog(context, message, confirmText, cancelText, object :
                WsDialogInterface {
                override fun onCancelClicked() {
                    cancelAction.invoke()
                }

                override fun onConfirmClicked() {
                    action.invoke()
                }

            })
        }
    }

    /**
     * 如果没有权限就弹出弹窗，yes：执行action，cancel：执行cancelAction
     */
    fun showPermissionDialog(
        context: Context,
        title: String,
        message: CharSequence,
        confirmText: String,
        cancelText: String,
        cancelAction: () -> Unit,
        action: () -> Unit,
        vararg permissions: String
    ) {
        // The flag starts true and is cleared by any permission that is not granted, and the loop
        // checks every entry. With CAMERA granted and a second permission denied, the flag ends
        // false and the dialog appears. With no permissions passed, it stays true and the action
        // runs immediately.
        var havePermission = true
        permissions.forEach {
            if (ContextCompat.checkSelfPermission(
                    context,
                    it
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                havePermission = false
            }
        }
        if (havePermission) {
            action.invoke()
        } else {
            // This variant carries a title, so it goes through the CommonV2Dialog overload of
            // showCommonDialog.
            showCommonDialog(
                context,
                title,
                message,
                confirmText,
                cancelText,
                object : WsDialogInterface {
                    override fun onCancelClicked() {
                        cancelAction()
                    }

                    override fun onConfirmClicked() {
                        action.invoke()
                    }
                })
        }
    }
}
