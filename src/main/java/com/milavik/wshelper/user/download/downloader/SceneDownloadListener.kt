/*
 * Extends okdownload's DownloadListener4WithSpeed as an abstract base that logs lifecycle
 * callbacks under logTag and tracks progress for subclasses to read. infoReady must run before
 * progress: it sets totalSize and the readable total, which progress then uses to turn each offset
 * into percent and currentDownloadLength. Block-level progress, task start and task end do nothing
 * here, so subclasses override them to act on completion or failure.
 */
package com.milavik.wshelper.user.download.downloader

import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.core.breakpoint.BlockInfo
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend
import com.liulishuo.okdownload.core.Util

abstract class SceneDownloadListener(val logTag: String) : DownloadListener4WithSpeed() {

    override fun connectStart(
        task: DownloadTask,
        blockIndex: Int,
        requestHeaderFields: MutableMap<String, MutableList<String>>
    ) {

        "【3、connectStart】${blockIndex}".logD(logTag)

    }

    override fun connectEnd(
        task: DownloadTask,
        blockIndex: Int,
        responseCode: Int,
        responseHeaderFields: MutableMap<String, MutableList<String>>
    ) {

        "【4、connectEnd】${blockIndex}，${responseCode}".logD(logTag)

    }

    override fun infoReady(
        task: DownloadTask,
        info: BreakpointInfo,
        fromBreakpoint: Boolean,
        model: Listener4SpeedAssistExtend.Listener4SpeedModel
    ) {
        // totalSize comes from info.totalLength and is the divisor for percent here and in progress; with
        // 0 the float division gives NaN or Infinity rather than throwing.
        totalSize = info.totalLength
        // The true flag asks for SI units, so sizes are shown in steps of 1000 bytes.
        readableTotalLength = Util.humanReadableBytes(totalSize,true)
        // This percent is a local used only for the log line and does not set the percent field;
        // for example, totalOffset 250 of totalLength 1000 gives 25.0.
        val percent = info.totalOffset.toFloat() / totalSize * 100

        "【2、infoReady】当前进度${percent}%，readableTotalLength=${readableTotalLength}, info=$info".logD(
            logTag
        )

    }

    /**
     * Per-block offsets are ignored; whole-task progress is handled in progress instead.
     */
    override fun progressBlock(
        task: DownloadTask,
        blockIndex: Int,
        currentBlockOffset: Long,
        blockSpeed: SpeedCalculator
    ) {
    }

    override fun blockEnd(
        task: DownloadTask,
        blockIndex: Int,
        info: BlockInfo?,
        blockSpeed: SpeedCalculator
    ) {

        "【7、blockEnd】${blockIndex}".logD(logTag)

    }

    override fun taskStart(task: DownloadTask) {


    }

    /**
     * Left empty so that subclasses decide how to react to each EndCause.
     */
    override fun taskEnd(
        task: DownloadTask,
        cause: EndCause,
        realCause: Exception?,
        taskSpeed: SpeedCalculator
    ) {
    }

    private var readableTotalLength = ""

    override fun progress(task: DownloadTask, currentOffset: Long, taskSpeed: SpeedCalculator) {
        val now = Util.humanReadableBytes(currentOffset,true)
        val sum = "$now/$readableTotalLength"


        val speed = taskSpeed.speed()
        // Recomputed from the absolute offset on every call, for example 300 of 1200 bytes gives
        // 25.0.
        percent = currentOffset.toFloat() / totalSize * 100
        currentDownloadLength = currentOffset

        "【6、progress】${currentOffset}[${sum}]，速度：${speed}，进度：${percent}%".logD(logTag)

    }

    /**
     * percent and currentDownloadLength change only in progress, and totalSize changes only in
     * infoReady.
     */
    var percent = 0f
    var currentDownloadLength: Long = 0
    var totalSize: Long = 0
}
