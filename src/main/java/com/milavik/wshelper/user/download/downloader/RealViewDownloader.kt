/*
 * Picks one of two downloaders from usePolyv when constructed, then forwards every listen,
 * pause/start toggle and lastProgress read or write to it unchanged.
 */
package com.milavik.wshelper.user.download.downloader

import android.content.Context
import com.evvitec.wshelper.router.service.WsDownloadState

class RealViewDownloader(usePolyv:Boolean) : InViewDownloader() {

    /**
     * The choice is made once and cannot change later, so using the other backend means building a
     * new RealViewDownloader.
     */
    private val downloader = if (usePolyv) PolyvInViewDownloader() else OkInViewDownloader()

    override fun listen(
        url: String,
        onDownload: (progress: Int) -> Unit,
        onPaused: () -> Unit,
        onDownloadFailed: () -> Unit,
        onCompleted: (filePath: String) -> Unit,
        state: WsDownloadState?,
        context: Context
    ) {
        // Arguments pass through in the same order with no wrapping, so the delegate alone decides
        // when each callback fires.
        downloader.listen(
            url,
            onDownload,
            onPaused,
            onDownloadFailed,
            onCompleted,
            state,
            context
        )
    }

    override fun switchStateInPauseOrStart(context: Context) {
        downloader.switchStateInPauseOrStart(context)
    }

    /**
     * Reads and writes the delegate's lastProgress.
     */
    override var lastProgress by downloader::lastProgress
}
