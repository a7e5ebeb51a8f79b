/*
 * Measures elapsed whole seconds between start and makePoint and adds each span to a running total
 * stored under id in AppSPUtil. A startTime of 0 marks "not started", so makePoint without start
 * saves nothing. Constructing a Stopwatch erases any total already stored under the same id.
 */
package com.evvitec.foundation.util

import com.elvishew.xlog.XLog

/**
 * 计时器
 * <p>
 * 调用start方法开始计时
 * 调用makePoint打点
 *
 * @param id 计时器id（用于保存所得时间）
 */
@Suppress("unused")
class Stopwatch(val id: String) {

    // 开始计时的时间戳
    @Volatile
    private var startTime = 0L

    init {
        clear()
    }

    // 保存时间
    private fun saveTime(time: Int) {
        var totalTime = AppSPUtil.getInt(id, 0)
        totalTime += time
        AppSPUtil.put(id, totalTime)
        XLog.tag("stopwatch").i("保存成功，累计计时 = $totalTime")
    }

    /**
     * 清除打点记录
     */
    fun clear() {
        AppSPUtil.remove(id)
        XLog.tag("stopwatch").i("清除打点成功，id = $id")
    }

    /**
     * 获取计时总时长
     *
     * @return 计时总时长
     */
    fun getTotalTime(): Int {
        val totalTime = AppSPUtil.getInt(id, 0)
        XLog.tag("stopwatch").i("总计时长 = $totalTime")
        return totalTime
    }

    /**
     * 打点
     *
     * @param keep 打点后，是否继续
     */
    fun makePoint(keep: Boolean = false) {
        if (startTime == 0L) {
            XLog.tag("stopwatch").i("没有调用start，忽略此次打点")
            return
        }
        // Seconds since the epoch: start at 1000 and makePoint at 1065 saves 65; keep=true
        // restarts timing from 1065, otherwise timing stops until the next start.
        val endTime = System.currentTimeMillis() / 1000
        val dsTime = endTime - startTime
        if (keep) {
            startTime = endTime
        } else {
            startTime = 0
        }
        saveTime(dsTime.toInt())
        XLog.tag("stopwatch").i("打点成功，本次计时：$dsTime s")
    }

    /**
     * 开始打点
     */
    fun start() {
        XLog.tag("stopwatch").i("开始打点计时")
        startTime = System.currentTimeMillis() / 1000
    }

}
