/*
 * Connects an in-view download UI to an OkDownload task for one URL. listen stores the four
 * callbacks, looks up the task, and either attaches listeners to a run already in progress or
 * starts a new one. Every path passes a lambda that records the latest state in currentStatus.
 * switchStateInPauseOrStart later reads that state to decide whether to pause or resume. listen
 * must run first, because the lateinit task and callbacks are assigned only there.
 */
package com.milavik.wshelper.user.download.downloader

import android.content.Context
import com.liulishuo.okdownload.StatusUtil
import com.evvitec.wshelper.router.service.WsDownloadState

class OkInViewDownloader : InViewDownloader() {
    private var currentStatus: WsDownloadState? = null
    private lateinit var onCompleted: (path: String) -> Unit
    private lateinit var onDownload: (progress: Int) -> Unit
    private lateinit var onDownloadFailed: () -> Unit
    private lateinit var onPaused: () -> Unit
    private lateinit var task: OkDecorateTask
    private var totalLength: Long = 0
    override var lastProgress: Int = -1

    override fun listen(
        url: String,
        onDownload: (progress: Int) -> Unit,
        onPaused: () -> Unit,
        onDownloadFailed: () -> Unit,
        onCompleted: (path: String) -> Unit,
        currentStatus: WsDownloadState?,
        context: Context
    ) {
        this.onDownload = onDownload
        this.onPaused = onPaused
        this.onDownloadFailed = onDownloadFailed
        this.onCompleted = onCompleted

        task = OkDownloadTaskManager.getTask(url)
        // StatusUtil reports the status OkDownload holds for the wrapped task. The decision below
        // depends only on that status and on the caller's state.
        val status = StatusUtil.getStatus(task.realTask)

        // A task that is running, or one the caller already marks as paused, only gets listeners
        // attached. Any other case starts a new download.
        when {
            status == StatusUtil.Status.RUNNING -> {
                OkDownloadTaskManager.attachInViewListener(
                    context,
                    url,
                    onDownload = onDownload,
                    onDownloadFailed,
                    onCompleted,
                    { type -> this.currentStatus = type })
            }
            currentStatus is WsDownloadState.Pause -> {
                OkDownloadTaskManager.attachInViewListener(
                    context,
                    url,
                    onDownload = onDownload,
                    onDownloadFailed,
                    onCompleted,
                    { type -> this.currentStatus = type })
            }
            else -> {
                OkDownloadTaskManager.startDownLoadInView(
                    url,
                    onDownload = onDownload,
                    onDownloadFailed,
                    onCompleted,
                    { type -> this.currentStatus = type })
            }
        }
        // This is assigned after the branch, so the caller's state replaces anything a state
        // lambda wrote during the calls above. Later lambda calls replace it in turn.
        this.currentStatus = currentStatus

    }

    /**
     * The toggle depends on currentStatus. Downloading pauses the task, reports onPaused and
     * records Pause. Pause restarts the task. Any other state, including null, does nothing.
     */
    override fun switchStateInPauseOrStart(context: Context) {
        when (currentStatus) {
            is WsDownloadState.Downloading -> {
                task.parseDownload()
                onPaused()
                currentStatus = WsDownloadState.Pause()
            }
            is WsDownloadState.Pause -> {
                task.startDownload()
                WsDownloadState.Downloading()
            }
            else -> {
            }
        }
    }
}
