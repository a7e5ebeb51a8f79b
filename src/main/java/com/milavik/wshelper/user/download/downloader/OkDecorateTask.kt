package com.milavik.wshelper.user.download.downloader

import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.breakpoint.BlockInfo
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed
import com.milavik.wshelper.user.download.DownloaderEntrance
import assist.SpeedAssist.SpeedModel
import speed.DownloadSpeed

/**
 * As a data class, equals and hashCode include the mutable listener fields, so attaching or
 * detaching one changes them.
 */
data class OkDecorateTask(
    val realTask: DownloadTask,
    var viewListener: SceneDownloadListener? = null,
    var serviceListener: SceneDownloadListener? = null
) {
    private val compositeListener = OkCompositeDownloadListener()

    /**
     * Copies the constructor listeners into the composite listener that is passed to realTask.
     * This block must run after compositeListener's initializer.
     */
    init {
        compositeListener.run {
            serviceListener = this@OkDecorateTask.serviceListener
            viewListener = this@OkDecorateTask.viewListener
        }
    }

    /**
     * Both the field and the composite must be updated, because callbacks reach only the
     * composite's copy.
     */
    fun attachInViewListener(listener: SceneDownloadListener) {
        viewListener = listener
        compositeListener.viewListener = listener
    }

    fun detachInViewListener() {
        viewListener = null
        compositeListener.viewListener = null
    }

    fun attachServiceListener(listener: SceneDownloadListener) {
        serviceListener = listener
        compositeListener.serviceListener = listener
    }

    fun startDownload() {
        realTask.run { m(compositeListener) }
    }

    fun parseDownload() {
        realTask.run { j() }
    }

    fun deleteDownload() {
        // The q() result is deleted only if it is non-null and its path is not
        // DownloaderEntrance.downloadDir, so that directory itself is kept.
        realTask.run {
            j()
            q()?.takeIf { it.path != DownloaderEntrance.downloadDir }?.delete()
        }
    }

    /**
     * Forwards each callback to the service listener first, then to the view listener; taskStart
     * goes to the service listener only.
     */
    internal inner class OkCompositeDownloadListener : DownloadListener4WithSpeed() {
        var serviceListener: SceneDownloadListener? = null
        var viewListener: SceneDownloadListener? = null
        /**
         * Stays 0 until infoReady runs. Progress and block callbacks re-send it, so a view
         * listener attached mid-download still receives the total.
         */
        var totalSize: Long = 0L

        override fun infoReady(task: DownloadTask, info: BreakpointInfo, fromBreakpoint: Boolean, model: SpeedModel) {
            totalSize = info.l()
            serviceListener?.infoReady(task, info, fromBreakpoint, model)
            viewListener?.infoReady(task, info, fromBreakpoint, model)
        }

        override fun connectStart(task: DownloadTask, blockIndex: Int, requestHeaderFields: MutableMap<String, MutableList<String>>) {
            serviceListener?.connectStart(task, blockIndex, requestHeaderFields)
            viewListener?.connectStart(task, blockIndex, requestHeaderFields)
        }

        override fun connectEnd(task: DownloadTask, blockIndex: Int, responseCode: Int, responseHeaderFields: MutableMap<String, MutableList<String>>) {
            serviceListener?.connectEnd(task, blockIndex, responseCode, responseHeaderFields)
            viewListener?.connectEnd(task, blockIndex, responseCode, responseHeaderFields)
        }

        override fun progress(task: DownloadTask, currentOffset: Long, taskSpeed: DownloadSpeed) {
            ensureListenerInitTotalSize()
            serviceListener?.progress(task, currentOffset, taskSpeed)
            viewListener?.progress(task, currentOffset, taskSpeed)
        }

        override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?, taskSpeed: DownloadSpeed) {
            serviceListener?.taskEnd(task, cause, realCause, taskSpeed)
            viewListener?.taskEnd(task, cause, realCause, taskSpeed)
        }

        override fun taskStart(task: DownloadTask) {
            serviceListener?.taskStart(task)
        }

        override fun blockEnd(task: DownloadTask, blockIndex: Int, info: BlockInfo?, blockSpeed: DownloadSpeed) {
            ensureListenerInitTotalSize()
            serviceListener?.blockEnd(task, blockIndex, info, blockSpeed)
            viewListener?.blockEnd(task, blockIndex, info, blockSpeed)
        }

        override fun progressBlock(task: DownloadTask, blockIndex: Int, currentBlockOffset: Long, blockSpeed: DownloadSpeed) {
            ensureListenerInitTotalSize()
            serviceListener?.progressBlock(task, blockIndex, currentBlockOffset, blockSpeed)
            viewListener?.progressBlock(task, blockIndex, currentBlockOffset, blockSpeed)
        }

        private fun ensureListenerInitTotalSize() {
            serviceListener?.setTotalSize(totalSize)
            viewListener?.setTotalSize(totalSize)
        }
    }
}
