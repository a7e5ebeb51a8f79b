/*
 * Configures video downloads in the background at startup. It sets the Polyv SDK's download folder
 * and queue count, then installs the process-wide OkDownload instance. Neither the work nor
 * waiting for it happens on the main thread.
 */
package com.syvora.online53.start.startup

import android.content.Context
import com.easefun.polyvsdk.PolyvDownloaderManager
import com.easefun.polyvsdk.PolyvSDKClient
import com.rousetime.android_startup.AndroidStartup
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher
import java.io.File

class DownloadStartup : AndroidStartup<Void>() {
    override fun create(context: Context): Void? {
        //回放视频下载初始化配置
        PolyvSDKClient.getInstance().run {
            // The external files dir can be null when shared storage is unavailable; the download
            // folder then goes under internal files.
            val file = context.getExternalFilesDir("download") ?: File(
                context.filesDir, "download"
            )
            setDownloadDir(file)
        }
        // Queue count of 3 for the Polyv downloader.
        PolyvDownloaderManager.setDownloadQueueCount(3)

        try {
            OkDownload.setSingletonInstance(
                OkDownload.Builder(context)
                    .downloadDispatcher(DownloadDispatcher())
                    .build()
            )
        } catch (e: IllegalArgumentException) {
            // A later Application in the same process (a test host starts one per test) finds
            // the downloader already set, and keeps it.
        }

        // Produces no value; only side effects matter.
        return null
    }

    override fun waitOnMainThread(): Boolean {
        return false
    }

    override fun callCreateOnMainThread(): Boolean {
        return false
    }
}
