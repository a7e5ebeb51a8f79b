/*
 * After login, prints the file at the view's relateUrl. It reuses a completed local download when
 * one exists, and otherwise downloads and prints the file while a loading indicator shows.
 */
package com.evvitec.resource.view.hotcomment

import com.evvitec.helper53.widget.print.PrintFileUtil
import com.evvitec.wshelper.router.entity.UserEntity
import com.evvitec.wshelper.router.service.UserService
import com.evvitec.wshelper.router.service.WsDownloadState

class PrintCallback(
    private val view: ToCommentView
) :
    UserService.Callback {
    override fun onSuccess(user: UserEntity) {
        view.downloadService.findDownloadInfoByUrl(view.relateUrl) { dbInfo, state ->
            val localPdfFile = if (state is WsDownloadState.Complete && dbInfo != null) {
                dbInfo
            } else null
            if (localPdfFile != null) {
                PrintFileUtil.printFile(localPdfFile.downloadFilePath)
            } else {
                view.commentVm.showLoading("加载中")
                // Loading is hidden on success and on failure alike.
                PrintFileUtil.downloadAndPrintFile(
                    view.relateUrl,
                    onSuccess = {
                        view.commentVm.hideLoading()
                    },
                    onFail = {
                        view.commentVm.hideLoading()
                    })
            }
        }
    }

    override fun onCancel() {
    }
}
