/*
 * Database row for a downloaded resource, persisted through LitePal and also Serializable. Fields
 * marked ignore are runtime-only. transformResState and transformResType map the stored
 * downloadState int and resType string to WsDownloadState and WsDownloadFileType objects.
 * fillRouter builds the route for non-parent rows from resTransformType, so transformResType must
 * run first.
 */
package com.evvitec.wshelper.router.service

import java.io.Serializable
import org.litepal.annotation.Column
import org.litepal.crud.LitePalSupport

class DbResourceInfo: LitePalSupport(), Serializable {

    /**
     * ignore = true keeps this field out of the table.
     */
    @Column(ignore = true)
    var resTransformType: WsDownloadFileType? = null
    @Column(ignore = true)
    var resTransformDownloadState: WsDownloadState? = null

    var userId: String = ""
    var resCover = ""
    var resName = ""
    var resId = ""
    var resType = ""
    /**
     * groupId feeds both bookId and bookCode in fillRouter.
     */
    var groupId = "" //bookId、bookCode
    var groupName = ""
    var groupCover = ""
    var isPackage = false

    var isPlvRes = false //是否是plv资源
    var resDesc = ""

    var downloadUrl = ""
    /**
     * -1 until a state is stored.
     */
    var downloadState = -1
    var progress = -1 //更新进度
    var downloadFilePath = ""
    var folderId = ""

    var originFolderId = ""
    var practiceId = ""
    var gradeId = ""

    @Column(ignore = true)
    var groupItem: MutableList<DbResourceInfo>? = null

    @Column(ignore = true)
    var router = ""
    fun fillRouter() {
        // A group header row always opens the download list page.
        if (isGroupParent()) {
            router = "/book53_my_download"
        } else {
            // Values are concatenated without encoding. bookId is empty for packages while
            // bookCode is always groupId. For example, isPackage true with groupId "B1" gives
            // "&bookId=&bookCode=B1".
            router = resTransformType?.router + "?gradeId=${gradeId}&originFolderId=" + originFolderId + "&practiceId=" + practiceId +
                    "&folderId=" + folderId + "&fileId=" + resId + "&bookId=" + (if (isPackage) "" else groupId) +
                    "&bookCode=" + groupId + "&readResourceSource=下载&source=我的缓存"
        }
    }
    /**
     * A null or empty groupItem means the row is a nested resource or folder, not a header.
     */
    fun isGroupParent() = groupItem?.isNotEmpty() ?: false //是否是行头，否则是夹带资源或者文件夹

    @Column(ignore = true)
    var isSelected: Boolean = false //编辑选中

    /**
     * The first matching state wins. A value matching no state, such as the default -1 unless a
     * state uses it, leaves resTransformDownloadState unchanged.
     */
    fun transformResState() {
        if (downloadState == WsDownloadState.Normal().stateValue) {
            resTransformDownloadState = WsDownloadState.Normal()
        } else if (downloadState == WsDownloadState.Pause().stateValue) {
            resTransformDownloadState = WsDownloadState.Pause()
        } else if (downloadState == WsDownloadState.Complete().stateValue) {
            resTransformDownloadState = WsDownloadState.Complete()
        } else if (downloadState == WsDownloadState.Downloading().stateValue) {
            resTransformDownloadState = WsDownloadState.Downloading()
        }
    }

    fun transformResType() {
        // The first matching type wins. An unmatched resType leaves resTransformType as it was,
        // null initially.
        if (resType == WsDownloadFileType.Image().typeValue) {
            resTransformType = WsDownloadFileType.Image()
        } else if (resType == WsDownloadFileType.Video().typeValue) {
            resTransformType = WsDownloadFileType.Video()
        } else if (resType == WsDownloadFileType.Audio().typeValue) {
            resTransformType = WsDownloadFileType.Audio()
        } else if (resType == WsDownloadFileType.Document().typeValue) {
            resTransformType = WsDownloadFileType.Document()
        } else if (resType == WsDownloadFileType.Pack().typeValue) {
            resTransformType = WsDownloadFileType.Pack()
        } else if (resType == WsDownloadFileType.Practice().typeValue) {
            resTransformType = WsDownloadFileType.Practice()
        }
    }

}
