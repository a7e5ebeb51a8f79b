/*
 * Drives one Polyv download from a screen. listen binds the downloader for a URL and installs a
 * listener that keeps currentStatus in step with progress, success and failure. It starts the
 * download at once only for a Normal state. switchStateInPauseOrStart then flips between
 * Downloading and Pause, either stopping the downloader and calling the stored onPaused, or
 * restarting it. listen must run before any switch that finds a Downloading or Pause status,
 * because plvDownloader and actionOnPaused are lateinit.
 */
package com.milavik.wshelper.user.download.downloader

import android.content.Context
import com.easefun.polyvsdk.PolyvBitRate
import com.easefun.polyvsdk.PolyvDownloader
import com.easefun.polyvsdk.PolyvDownloaderErrorReason
import com.easefun.polyvsdk.PolyvDownloaderManager
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener2
import com.evvitec.wshelper.router.service.WsDownloadState

class PolyvInViewDownloader : InViewDownloader() {
    private lateinit var plvDownloader: PolyvDownloader
    private var currentStatus: WsDownloadState? = null
    private lateinit var actionOnPaused: () -> Unit
    override var lastProgress: Int = -1
    /**
     * Starts only when isNetWorkEnable reports a connection; otherwise the call is skipped with no
     * callback.
     */
    private fun start(context: Context) {
        if (isNetWorkEnable()) {
            plvDownloader.start(context)
        }
    }

    override fun switchStateInPauseOrStart(context: Context) {
        // Any other status, such as null before listen or Complete, leaves the download untouched.
        when (currentStatus) {
            is WsDownloadState.Downloading -> {
                plvDownloader.stop()
                actionOnPaused.invoke()
                currentStatus = WsDownloadState.Pause()
            }

            is WsDownloadState.Pause -> {
                start(context)
                lastProgress = -1
                currentStatus = WsDownloadState.Downloading()
            }

            else -> {}
        }
    }

    override fun listen(
        url: String,
        onDownload: (percent: Int) -> Unit,
        onPaused: () -> Unit,
        onDownloadFailed: () -> Unit,
        onCompleted: (url: String) -> Unit,
        downloadState: WsDownloadState?,
        context: Context
    ) {
        PolyvDownloaderManager.getPolyvDownloader(
            url,
            PolyvBitRate.ziDong.num
        ).also {
            plvDownloader = it
            it.setPolyvDownloadProressListener2(object : IPolyvDownloaderProgressListener2 {
                override fun onDownload(current: Long, total: Long) {
                    refreshDownloadingShow(current, total, onDownload)
                    currentStatus = WsDownloadState.Downloading()
                }

                override fun onDownloadSuccess(bitrate: Int) {
                    onCompleted.invoke(url)
                    currentStatus = WsDownloadState.Complete()
                }

                override fun onDownloadFail(reason: PolyvDownloaderErrorReason) {
                    onDownloadFailed.invoke()
                    // A failure is recorded as Pause, so the next switch call tries the download
                    // again.
                    currentStatus = WsDownloadState.Pause()
                }
            })
            currentStatus = downloadState
            actionOnPaused = onPaused
            // Only a Normal state starts automatically; any other state waits for
            // switchStateInPauseOrStart.
            if (downloadState is WsDownloadState.Normal) {
                start(context)
            }
        }
    }
}
