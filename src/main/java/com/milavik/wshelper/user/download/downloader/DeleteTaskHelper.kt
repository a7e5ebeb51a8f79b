/*
 * Deletes a stored download record's task: Polyv resources go to that library's downloader, and
 * all others go to OkDownloadTaskManager, both keyed by downloadUrl.
 */
package com.milavik.wshelper.user.download.downloader

import com.easefun.polyvsdk.PolyvBitRate
import com.easefun.polyvsdk.PolyvDownloaderManager
import com.evvitec.wshelper.router.service.DbResourceInfo

object DeleteTaskHelper {
    fun del(record: DbResourceInfo) {
        if (record.isPlvRes) {
            PolyvDownloaderManager.getPolyvDownloader(record.downloadUrl, PolyvBitRate.ziDong.getNum()).delete()
        } else {
            OkDownloadTaskManager.deleteDownload(record.downloadUrl)
        }
    }
}
