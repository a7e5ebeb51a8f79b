/*
 * Starts a download through either the Polyv or the OkDownload-based global downloader, passing
 * the same progress, success and failure callbacks to whichever is chosen.
 */
package com.milavik.wshelper.user.download.downloader

import android.content.Context

class GlobalDownloaderCreator {
    /**
     * Returns Any so both branches fit: the Polyv path gives -1, and the other path gives whatever
     * OkGlobalDownloader.start returns.
     */
    fun start(
        usePolyv: Boolean, context: Context, url: String,
        onDownload: (progress: String, totalSize: Long) -> Unit,
        onDownloadSuccess: (filePath: String, fileMd5: String) -> Unit,
        onDownloadFail: (errorString: String, progress: Int) -> Unit
    ): Any {
        // The Polyv downloader yields no handle, so -1 is returned in its place
        return if (usePolyv) {
            PlvGlobalDownloader().start(context, url, onDownload, onDownloadSuccess, onDownloadFail)
            -1
        } else OkGlobalDownloader().start(context, url, onDownload, onDownloadSuccess, onDownloadFail)
    }
}
