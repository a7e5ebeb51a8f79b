/*
 * Declares the download contract. It covers starting a download with file, book and tracking
 * metadata, and restarting one by file id and URL, optionally silently. Asynchronous lookups
 * deliver a stored DbResourceInfo through callbacks, and the URL lookup also delivers a
 * WsDownloadState; any of these may arrive as null.
 */
package com.evvitec.wshelper.router.service

import android.content.Context

interface DownloadGlobalService {

    /**
     * 下载资源
     *
     * fileName 文件名
     * fileType 文件类型：见 WsDownloadFileType
     */
    fun startDownLoad(
        context: Context,
        fileId: String,
        fileUrl: String,
        fileName: String,
        fileType: WsDownloadFileType,
        bookId: String,
        bookName: String,
        coverUrl: String,
        source: String,
        tag: String? = "",
        group: String? = "",
        subject: String? = "",
        grade: String? = "",
        isVip: Boolean? = false,
        isFree: Boolean? = false
    )

    //重新下载，isSlient 为静默下载
    fun reDownload(fileId: String, url: String, isSlient: Boolean? = false)

    // 通过url获取下载的实体
    fun findDownloadInfoByUrl(
        fileUrl: String,
        callback: (DbResourceInfo?, WsDownloadState?) -> Unit
    )

    //通过资源id,判断资源是否下载
    fun findDownloadCompletedInfoByFileId(fileId: String, callback: (DbResourceInfo?) -> Unit)
}
