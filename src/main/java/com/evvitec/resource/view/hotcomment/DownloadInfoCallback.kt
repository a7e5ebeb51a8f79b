/*
 * Runs after login succeeds and shows the share/download pop window built from the server's
 * download info. When the user acts instead of dismissing it, the code starts a new download,
 * re-downloads a stored record or toasts the current state. Which action runs is fixed up front
 * from the stored record and state passed in, and both must be non-null to take the stored path.
 * That action is captured in a lambda and runs only from the window's callback.
 */
package com.evvitec.resource.view.hotcomment

import com.evvitec.foundation.util.showToast
import com.evvitec.resource.model.ResDownloadInfoRespVO
import com.evvitec.wshelper.router.entity.UserEntity
import com.evvitec.wshelper.router.service.DbResourceInfo
import com.evvitec.wshelper.router.service.UserService
import com.evvitec.wshelper.router.service.WsDownloadFileType
import com.evvitec.wshelper.router.service.WsDownloadState

class DownloadInfoCallback(
    private val dbInfo: DbResourceInfo?,
    private val status: WsDownloadState?,
    private val view: ToCommentView,
    private val downloadInfo: ResDownloadInfoRespVO
) : UserService.Callback {

    override fun onSuccess(user: UserEntity) {
        val storedInfo = dbInfo
        val state = status
        // Without a record or without a state, a fresh download starts from the book detail; for
        // example, a stored record with a null status still starts a new download instead of
        // reusing the record.
        val function = if (storedInfo == null || state == null) {
            {
                // A null or blank bookId makes the resource id, name and cover stand in for the
                // book's. The last flag (the record is a resource of its own, no book) is true in
                // that same case, because `?.isBlank() != false` is also true for null; the one
                // before it marks an encrypted (Polyv) file.
                view.downloadService.startDownLoad(
                    view.context,
                    view.bookDetail?.fileCover ?: "",
                    view.bookDetail?.fileName ?: "",
                    view.fileId ?: "", WsDownloadFileType.toFileType(view.bookDetail?.fileType ?: ""),
                    if (view.bookDetail?.bookId.isNullOrBlank()) view.bookDetail?.resourceId ?: ""
                    else view.bookDetail?.bookId ?: "",
                    if (view.bookDetail?.bookId.isNullOrBlank()) view.bookDetail?.resourceName ?: ""
                    else view.bookDetail?.bookName ?: "",
                    if (view.bookDetail?.bookId.isNullOrBlank()) view.bookDetail?.resourceCover ?: ""
                    else view.bookDetail?.bookCover ?: "",
                    source = downloadInfo.downloadUrl,
                    isVip = !view.bookDetail?.fileKey.isNullOrEmpty(),
                    isFree = view.bookDetail?.bookId?.isBlank() != false
                )
            }
        } else {
            {
                // Only the Normal state re-downloads, using the stored id, URL and Polyv flag.
                // Downloading, Complete and Pause each toast, and any other state does nothing.
                if (state is WsDownloadState.Normal) {
                    view.downloadService.reDownload(
                        storedInfo.resId, storedInfo.downloadUrl,
                        storedInfo.isPlvRes
                    )
                } else {
                    if (state is WsDownloadState.Downloading) showToast("文件正在下载中")
                    else if (state is WsDownloadState.Complete) showToast("文件已下载")
                    else if (state is WsDownloadState.Pause) showToast("文件下载已经暂停")
                }
            }
        }
        // Each share text falls back to an empty string when the server omits it, and `extra` gets
        // a new random number on each call.
        view.autoShareService.showDownloadPopWindow(
            downloadInfo.popDialogDownloadInfo.emailSendContent ?: "",
            downloadInfo.popDialogDownloadInfo.qqSendContent ?: "",
            downloadInfo.popDialogDownloadInfo.wxSendContent ?: "",
            downloadInfo.popDialogDownloadInfo.copyLinkContent ?: "",
            callback = { isDismiss ->
                if (!isDismiss) {
                    // A dismissed window starts nothing.
                    function()
                }
            },
            extra = (Math.random()).toString()
        )
    }

    /**
     * Cancelled login shows no window.
     */
    override fun onCancel() {
    }
}
