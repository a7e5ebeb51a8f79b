/*
 * Wraps an OkDownload DownloadTask so that one enqueued listener passes each callback to two
 * optional scene listeners, one for a service and one for a view. The view listener can be
 * attached or detached while the task runs without enqueueing again, because the composite reads
 * its fields on every callback. The composite also records the total length from infoReady and
 * copies it into both listeners before progress and block callbacks.
 */
package com.milavik.wshelper.user.download.downloader

import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.core.breakpoint.BlockInfo
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend.Listener4SpeedModel
import com.milavik.wshelper.user.download.DownloaderEntrance

/**
 * As a data class, equals and hashCode cover realTask and both listener properties, so attaching
 * or detaching a listener changes them.
 */
data class OkDecorateTask(
    val realTask: DownloadTask,
    var viewListener: SceneDownloadListener? = null,
    var serviceListener: SceneDownloadListener? = null
) {
    /**
     * This is the only listener handed to enqueue, so scene listeners are reached solely through
     * it.
     */
    private val compositeListener = OkCompositeDownloadListener()

    /**
     * Copies the constructor's listeners into the composite. Reassigning the public properties
     * directly later does not reach the composite; only the attach/detach methods update both.
     */
    init {
        compositeListener.run {
            serviceListener = this@OkDecorateTask.serviceListener
            viewListener = this@OkDecorateTask.viewListener
        }
    }

    fun attachInViewListener(listener: SceneDownloadListener) {
        viewListener = listener
        compositeListener.viewListener = listener
    }

    /**
     * Only the view listener can be detached; the service listener can only be replaced.
     */
    fun detachInViewListener() {
        viewListener = null
        compositeListener.viewListener = null
    }

    fun attachServiceListener(listener: SceneDownloadListener) {
        serviceListener = listener
        compositeListener.serviceListener = listener
    }

    fun startDownload() {
        realTask.enqueue(compositeListener)
    }

    /**
     * Cancels the task but leaves its file in place, unlike deleteDownload.
     */
    fun parseDownload() {
        realTask.cancel()
    }

    fun deleteDownload() {
        // The task's file is deleted only if it is non-null and its path is not
        // DownloaderEntrance.downloadDir, so that directory itself is kept.
        realTask.run {
            cancel()
            file?.takeIf { it != DownloaderEntrance.downloadDir }?.delete()
        }
    }

    internal inner class OkCompositeDownloadListener : DownloadListener4WithSpeed() {
        var serviceListener: SceneDownloadListener? = null
        var viewListener: SceneDownloadListener? = null
        /**
         * Stays 0 until infoReady reports the length.
         */
        var totalSize: Long = 0L

        /**
         * In every forwarder the service listener is notified before the view listener.
         */
        override fun infoReady(task: DownloadTask, info: BreakpointInfo, fromBreakpoint: Boolean, model: Listener4SpeedModel) {
            totalSize = info.totalLength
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

        /**
         * Pushing totalSize before each progress callback lets a listener attached after infoReady
         * still see the size instead of its own default.
         */
        override fun progress(task: DownloadTask, currentOffset: Long, taskSpeed: SpeedCalculator) {
            ensureListenerInitTotalSize()
            serviceListener?.progress(task, currentOffset, taskSpeed)
            viewListener?.progress(task, currentOffset, taskSpeed)
        }

        override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?, taskSpeed: SpeedCalculator) {
            serviceListener?.taskEnd(task, cause, realCause, taskSpeed)
            viewListener?.taskEnd(task, cause, realCause, taskSpeed)
        }

        /**
         * Only the service listener receives taskStart; the view listener never does.
         */
        override fun taskStart(task: DownloadTask) {
            serviceListener?.taskStart(task)
        }

        override fun blockEnd(task: DownloadTask, blockIndex: Int, info: BlockInfo?, blockSpeed: SpeedCalculator) {
            ensureListenerInitTotalSize()
            serviceListener?.blockEnd(task, blockIndex, info, blockSpeed)
            viewListener?.blockEnd(task, blockIndex, info, blockSpeed)
        }

        override fun progressBlock(task: DownloadTask, blockIndex: Int, currentBlockOffset: Long, blockSpeed: SpeedCalculator) {
            ensureListenerInitTotalSize()
            serviceListener?.progressBlock(task, blockIndex, currentBlockOffset, blockSpeed)
            viewListener?.progressBlock(task, blockIndex, currentBlockOffset, blockSpeed)
        }

        private fun ensureListenerInitTotalSize() {
            serviceListener?.totalSize = totalSize
            viewListener?.totalSize = totalSize
        }
    }
}
