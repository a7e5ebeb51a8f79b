/*
 * Implements GlobalDownloader by handing each start call to OkDownloadTaskManager's service path
 * and returning -1.
 */
package com.milavik.wshelper.user.download.downloader

import android.content.Context

class OkGlobalDownloader : GlobalDownloader {

    override fun start(
        context: Context,
        url: String,
        onDownload: (url: String, totalSize: Long) -> Unit,
        onDownloadSuccess: (url: String, filePath: String) -> Unit,
        onDownloadFail: (url: String, totalSize: Int) -> Unit
    ): Any {
        // The callbacks reach the manager only when the URL is not yet in its map.
        OkDownloadTaskManager.startDownLoadInService(url,onDownload,onDownloadSuccess,onDownloadFail)
        return -1
    }
}
