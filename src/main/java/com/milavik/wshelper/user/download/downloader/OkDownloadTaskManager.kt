/*
 * Keeps one OkDownload task wrapper per URL in an in-memory map and builds the listeners that turn
 * OkDownload callbacks into plain Kotlin callbacks. Background callers use startDownLoadInService,
 * whose service listener reports size, success, and a failure percent. Screens use
 * startDownLoadInView or attachInViewListener, whose view listener reports a percent and a
 * WsDownloadState. The call that first stores a URL creates its wrapper, and later calls for that
 * URL reuse it. deleteDownload drops the entry, or deletes the file directly when the URL was
 * never stored.
 */
package com.milavik.wshelper.user.download.downloader

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend
import com.evvitec.wshelper.router.service.WsDownloadState
import com.milavik.wshelper.user.download.DownloaderEntrance

object OkDownloadTaskManager {

    /**
     * Keyed by download URL. Because the holder is a singleton object, entries stay until
     * deleteDownload removes them.
     */
    private val taskMap = mutableMapOf<String, OkDecorateTask>()


    /**
     * Every task saves into DownloaderEntrance.downloadDir, names its file from the server
     * response, and sends progress callbacks at most once per 100 ms.
     */
    private fun createTask(url: String): DownloadTask {
        return DownloadTask.Builder(
            url,
            DownloaderEntrance.downloadDir
        )
            .setFilenameFromResponse(true)
            .setMinIntervalMillisCallbackProcess(100)
            .build()
    }

    /**
     * All three callbacks are optional. attachInViewListener passes none, so the overrides below
     * then only log.
     */
    private fun createServiceListener(
        url: String,
        onDownload: ((url: String, currentOffset: Long) -> Unit)? = null,
        onDownloadSuccess: ((url: String, filePath: String) -> Unit)? = null,
        onDownloadFail: ((url: String, percent: Int) -> Unit)? = null
    ): SceneDownloadListener {
        return object : SceneDownloadListener("okServiceDownload") {

            override fun infoReady(
                task: DownloadTask,
                info: BreakpointInfo,
                fromBreakpoint: Boolean,
                model: Listener4SpeedAssistExtend.Listener4SpeedModel
            ) {
                super.infoReady(task, info, fromBreakpoint, model)
                // Passes the inherited totalSize, read after super.infoReady has run, rather than
                // a current offset.
                onDownload?.invoke(url, totalSize)
            }

            override fun taskEnd(
                task: DownloadTask,
                cause: EndCause,
                realCause: Exception?,
                taskSpeed: SpeedCalculator
            ) {
                // Only COMPLETED counts as success; every other EndCause, a cancel included, takes
                // the failure path.
                if (cause == EndCause.COMPLETED) {
                    "【8、taskEnd】${cause.name}：,无异常; 下载完成后文件位置:${task.file?.path ?: ""}".debugLog(
                        logTag
                    )
                    onDownloadSuccess?.invoke(url, task.file?.path ?: "")
                } else {
                    "【8、taskEnd】${cause.name}：${realCause?.message ?: ""}".errorLog(logTag)
                    // Percent reached before the failure, computed in Long and guarded against a
                    // zero total: 250 of 1000 bytes gives 250*100/1000 = 25.
                    onDownloadFail?.invoke(url, if (totalSize == 0L) 0 else (currentDownloadLength * 100 / totalSize).toInt())
                }
            }
        }
    }

    /**
     * Unlike the service listener, every callback here is required.
     */
    private fun createViewListener(
        onDownload: (Int) -> Unit,
        onDownloadFailed: () -> Unit,
        onCompleted: (String) -> Unit,
        actionRefreshStatus: (WsDownloadState) -> Unit
    ): SceneDownloadListener {
        return object : SceneDownloadListener("okViewDownload") {

            override fun progress(task: DownloadTask, currentOffset: Long, taskSpeed: SpeedCalculator) {
                super.progress(task, currentOffset, taskSpeed)
                // A fresh Downloading state is sent on every progress tick, before the percent.
                actionRefreshStatus.invoke(WsDownloadState.Downloading())
                // percent is inherited from SceneDownloadListener and truncated to an Int.
                onDownload.invoke(percent.toInt())
            }

            override fun taskEnd(
                task: DownloadTask,
                cause: EndCause,
                realCause: Exception?,
                taskSpeed: SpeedCalculator
            ) {
                if (cause == EndCause.COMPLETED) {
                    "【8、taskEnd】${cause.name}：,无异常l 下载完成后文件位置:${task.file?.path ?: ""}".debugLog(
                        logTag
                    )
                    onCompleted(task.file?.path ?: "")
                } else {
                    "【8、taskEnd】${cause.name}：${realCause?.message ?: ""}".errorLog(logTag)
                    onDownloadFailed.invoke()
                }
            }
        }
    }

    /**
     * Returns the stored wrapper, or stores a new one with no view or service listener. A later
     * start for the same URL then reuses this listener-less wrapper.
     */
    fun getTask(url: String): OkDecorateTask {
        return if (taskMap[url] != null) {
            taskMap[url]!!
        } else {
            OkDecorateTask(createTask(url), null, null).also {
                taskMap[url] = it
            }
        }
    }

    /**
     * For a URL already in the map, these callbacks are ignored and the existing wrapper is just
     * started again.
     */
    fun startDownLoadInService(
        url: String,
        onDownload: (url: String, totalSize: Long) -> Unit,
        onDownloadSuccess: (url: String, filePath: String) -> Unit,
        onDownloadFail: (url: String, totalSize: Int) -> Unit
    ) {
        var decorateTask = taskMap[url]
        if (decorateTask == null) {
            val task = createTask(url)
            decorateTask = OkDecorateTask(
                task,
                null,
                createServiceListener(url, onDownload, onDownloadSuccess, onDownloadFail)
            )
            taskMap[url] = decorateTask
        }
        decorateTask.startDownload()
    }

    fun startDownLoadInView(
        url: String,
        onDownload: (Int) -> Unit,
        onDownloadFailed: () -> Unit,
        onCompleted: (String) -> Unit,
        actionRefreshStatus: (WsDownloadState) -> Unit,
    ) {
        var decorateTask = taskMap[url]
        if (decorateTask == null) {
            val task = createTask(url)
            decorateTask = OkDecorateTask(
                task,
                createViewListener(onDownload, onDownloadFailed, onCompleted, actionRefreshStatus),
                null
            )
            taskMap[url] = decorateTask
        }
        // Runs for new and existing entries alike, so a screen reopening a known URL still
        // receives callbacks.
        decorateTask.attachInViewListener(
            createViewListener(
                onDownload,
                onDownloadFailed,
                onCompleted,
                actionRefreshStatus
            )
        )
        decorateTask.startDownload()
    }

    /**
     * Does nothing unless the context is an AppCompatActivity and the URL is already managed.
     */
    fun attachInViewListener(
        context: Context,
        url: String,
        onDownload: (Int) -> Unit,
        onDownloadFailed: () -> Unit,
        onCompleted: (String) -> Unit,
        actionRefreshStatus: (WsDownloadState) -> Unit,
    ) {
        (context as? AppCompatActivity)?.let { activity ->
            if (taskMap[url] != null) {
                taskMap[url]?.let { decorateTask ->
                    ViewListenerObserver(
                        activity,
                        decorateTask,
                        createViewListener(
                            onDownload,
                            onDownloadFailed,
                            onCompleted,
                            actionRefreshStatus
                        )
                    )
                    // A wrapper without a service listener, such as one made by getTask or
                    // startDownLoadInView, gets one with no callbacks.
                    if (decorateTask.serviceListener == null) {
                        decorateTask.attachServiceListener(createServiceListener(url))
                    }
                }
            }
        }

    }

    /**
     * A managed URL is handed to its wrapper's deleteDownload and dropped from the map, so a later
     * start builds a fresh task.
     */
    fun deleteDownload(url: String) {
        if (taskMap[url] != null) {
            taskMap[url]?.deleteDownload()
            taskMap.remove(url)
        } else {
            //对于删除未添加到管理中的直接删除文件即可
            val task = createTask(url)
            task.cancel()
            //清除文件时不能删除下载根目录本身，避免误删
            val file = task.file ?: return
            if (file != DownloaderEntrance.downloadDir) {
                file.delete()
            }
        }
    }


}
