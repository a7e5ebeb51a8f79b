/*
 * Runs a once-per-second stopwatch for a practice timer and uploads the elapsed time through
 * JishiApi. start, goOn, setPause and reset set the status through setDataStatus: 0 is stopped, 1
 * is running and 2 is paused. The model is republished on dataLiveData. The tick loop runs on the
 * main dispatcher, formats defaultTime as mm:ss and counts limiTime down, so the timer completes
 * itself at the cap. Button presses are tracked with TgaHelper.
 */
package diyi.book.vm

import com.brirafen.common.api.ApiHandler
import com.brirafen.common.bean.TimerComponentModel
import com.brirafen.common.vm.BaseViewModel
import com.brirafen.common.vm.StateLiveData
import com.brirafen.lib_tga.TgaHelper
import diyi.book.bean.JishiReqBean
import diyi.book.api.JishiApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import jalrorix.sdk.SDKController

class TimerComponentVm : BaseViewModel() {

    /**
     * Holds the total elapsed seconds. The count is kept across pauses and is the duration that
     * postTime uploads.
     */
    var defaultTime = 0//已计时秒数
    private var job: Job? = null
    var mData: TimerComponentModel? = null
        set(value) {
            // Each non-null assignment passes dataLiveData to the model's setStatus, so replacing
            // the model republishes it.
            field = value
            value?.apply {
                setStatus(dataLiveData)
            }
        }
    var jishiReqBean: JishiReqBean? = null
    var pauseClickCount: Int = 0 //暂停点击统计

    //累计时间 上传服务器使用
    var singleCount = 0

    val pauseClickCountLiveData = StateLiveData<Int>()

    /**
    计时时间上限：调试环境 5分钟，正式环境 4小时
     */
    var limiTime = if (SDKController.DEBUG) 301 else 4 * 60 * 60 + 1

    val dataLiveData = StateLiveData<TimerComponentModel>()

    /**
     * A lastTime of -1 leaves the lasttime property out of the event.
     */
    private fun trackEvent(buttonName: String, lastTime: Int = -1) {
        val properties = HashMap<String, String>()
        properties["page"] = "智能练习-计时器"
        properties["button"] = buttonName
        if (lastTime != -1)
            properties["lasttime"] = lastTime.toString()
        TgaHelper.trackEvent("nb_app_click", properties)
    }

    fun close() {
        mData ?: return
        // With no time counted there is nothing to stop or upload. Otherwise the timer stops, and
        // it uploads only if seconds were counted since the last upload.
        if (defaultTime == 0) {
            eventLiveData.setState(1)
        } else {
            stopTimer()
            if (singleCount != 0)
                postTime()
            eventLiveData.setState(1)
        }

    }

    /**
     * 计时完成
     */
    fun comolete() {
        stopTimer()
        postTime()
        eventLiveData.setState(0)
        trackEvent("完成计时", defaultTime)
    }

    /**
     * 继续计时
     */
    fun goOn() {
        startTimer()
        setDataStatus(1)
        trackEvent("继续计时")
    }

    /**
     * 上传时间
     */
    fun postTime() {
        jishiReqBean?.apply {
            result(load {
                // singleCount is cleared, and the cumulative defaultTime becomes the reported
                // duration. Nothing is sent when jishiReqBean is null.
                singleCount = 0
                jishiReqBean!!.duration = defaultTime
                ApiHandler.getBaseApi(JishiApi::class.java).postJishi(this)

            }, {
            })
        }
    }

    /**
     * 重新计时
     */
    fun reset() {
        pauseClickCount = 0
        pauseClickCountLiveData.setState(0)
        mData?.apply {
            timestr = "00:00"
        }
        limiTime = if (SDKController.DEBUG) 301 else 4 * 60 * 60 + 1 //计时时间上限
        setDataStatus(0)
        // defaultTime is zeroed before postTime, so this upload reports a duration of 0.
        defaultTime = 0

        stopTimer()
        postTime()
        trackEvent("重新开始")
    }

    /**
     * 设置状态 0 停止及初始状态  1 运行， 2 暂停
     */
    fun setDataStatus(status: Int) {
        if (mData == null)
            mData = TimerComponentModel()
        if (status == 1)
            pauseClickCountLiveData.setState(pauseClickCount)
        mData!!.setStatus(status, dataLiveData)
    }

    /**
     * 数据回显
     */
    fun setDefaultData(defaultTime: Int) {
        this.defaultTime = defaultTime
        val timerComponentModel = TimerComponentModel()
        if (defaultTime > 0) {
            // Example: 125 seconds gives min 2 and second 5, shown as 02:05. A restored non-zero
            // time starts in paused status 2.
            val min = defaultTime / 60
            val minStr = if (min < 10) "0$min" else min
            val second = defaultTime % 60
            val secondStr = if (second < 10) "0$second" else second
            timerComponentModel.timestr = "$minStr:$secondStr"
            timerComponentModel.status = 2

        } else
            timerComponentModel.timestr = "00:00"

        mData = timerComponentModel

    }

    /**
     * 暂停
     */
    fun setPause(isClick: Boolean) {
        // Clicks are capped at three pauses. setPauseByAppStatu passes false, so those pauses are
        // neither counted nor blocked.
        if (isClick && pauseClickCount >= 3)
            return
        trackEvent("暂停", defaultTime)

        if (isClick)
            pauseClickCount += 1
        stopTimer()
        setDataStatus(2)
    }

    /**
     * app 退到后台 或锁屏情况
     */
    fun setPauseByAppStatu() {
        mData?.apply {
            // A running timer is paused first. Counted time is then uploaded whenever defaultTime
            // is non-zero.
            if (status == 1)
                setPause(false)
            if (defaultTime != 0) {
                stopTimer()
                postTime()
            }
        }
    }


    fun setShowStyle(mShowStyle:String){
        mData?.style=mShowStyle
        mData?.setStatus(dataLiveData)
    }

    fun start() {
        setDataStatus(1)
        startTimer()
        trackEvent("开始计时")
    }

    /**
     * 开始计时
     */
    fun startTimer() {
        job = GlobalScope.launch(Dispatchers.Main) {
            while (isActive) {
                // At the cap, defaultTime is forced to 300 or 14400. comolete then cancels this
                // job, so isActive turns false and the loop ends.
                if (limiTime <= 0) {
                    defaultTime = if (SDKController.DEBUG) 300 else 14400
                    comolete()
                } else {
                    var min = defaultTime / 60
                    var minStr = if (min < 10) "0$min" else min
                    var second = defaultTime % 60
                    var secondStr = if (second < 10) "0$second" else second
                    if (mData != null) {
                        mData?.timestr = "$minStr:$secondStr"
                        mData?.setStatus(dataLiveData)
                    }
                    // The display is refreshed before the delay. After each delay, defaultTime,
                    // limiTime and singleCount each move by one.
                    delay(1000)
                    defaultTime++
                    defaultTime.toString()
                    limiTime--
                    singleCount++

                }
            }
        }

    }

    /**
     * 结束计时
     */
    fun stopTimer() {
        job?.cancel()

    }

    override fun onCleared() {
        stopTimer()
        super.onCleared()
    }
}
