/*
 * Starts a Polyv download for the given url at the ziDong bitrate and forwards its progress,
 * success and failure to the GlobalDownloader callbacks.
 */
package com.milavik.wshelper.user.download.downloader

import android.content.Context
import com.easefun.polyvsdk.PolyvBitRate
import com.easefun.polyvsdk.PolyvDownloaderErrorReason
import com.easefun.polyvsdk.PolyvDownloaderManager
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener2

class PlvGlobalDownloader : GlobalDownloader {

    /**
     * Last reported bytes and total, kept so onDownloadFail can compute a percent. Every start
     * call on the same instance shares these two fields.
     */
    var download: Long = 0L
    var totalSize: Long = 0L
    override fun start(
        context: Context,
        url: String,
        onDownload: (url: String, totalSize: Long) -> Unit,
        onDownloadSuccess: (url: String, filePath: String) -> Unit,
        onDownloadFail: (url: String, totalSize: Int) -> Unit
    ) {
        val lPlvDownloader = PolyvDownloaderManager.getPolyvDownloader(
            url,
            PolyvBitRate.ziDong.num
        )

        lPlvDownloader.setPolyvDownloadProressListener2(object : IPolyvDownloaderProgressListener2 {
            override fun onDownload(current: Long, total: Long) {
                download = current
                totalSize = total
                // Passes the total size, not the current byte count.
                onDownload.invoke(url, total)
            }

            override fun onDownloadSuccess(bitrate: Int) {
                // The url is passed again as the file path argument.
                onDownloadSuccess.invoke(url, url)
            }

            override fun onDownloadFail(reason: PolyvDownloaderErrorReason) {
                // Same zero-guarded percent as the OkDownload path: 40 of 200 bytes gives
                // 40*100/200 = 20.
                onDownloadFail.invoke(
                    url,
                    if (totalSize == 0L) 0 else (download * 100 / totalSize).toInt()
                )
            }
        })

        lPlvDownloader.start(context)
    }
}
