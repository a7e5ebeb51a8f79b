/*
 * Holds listening-book playback state in a process-wide singleton and passes playback commands to
 * a bound service through an AIDL proxy. initBindService starts the binding. When the connection
 * arrives, the proxy receives the current data list and the internal callback, and the queued bind
 * listeners run. Events from the service come back through mCallback, which updates the current
 * index and the LiveData and then hands them to registered listeners. Play mode, speed and timed
 * close are cached locally, so the getters work without the service; release resets them and
 * unbinds. A one-second timer counts listening time for duration reports.
 */
package com.melvonix.listenbook

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.brirafen.common.bean.BookInitializeInfo
import com.brirafen.tools.utils.CommonLogger
import com.melvonix.listenbook.daily.BookListenDailySelectionHelper
import com.melvonix.listenbook.dialog.ListenBookDialog
import com.melvonix.listenbook.floatView.ListenBookFloatViewController
import com.melvonix.listenbook.utils.ListenBookReportHelper
import com.melvonix.listenbook.utils.ListenRangTimeReportHelper
import com.jalrorix.tools.ActivityTracker
import com.jalrorix.tools.ThinkingAnalyticsHelper
import diyi.book.bean.ListenBookInfo
import diyi.book.bean.ListenBookInfoList
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic

/**
 * 主要功能是处理和控制听书业务逻辑
 */

object ListenBookController {
    /**
     * Class names matched exactly against the top activity in getTopActivityPageName and against
     * live activities in hasDyComponentClickReadActivity.
     */
    const val LISTEN_DETAIL_PAGE_NAME: String = "com.melvonix.listenbook.DyListenBookDetailActivity" //听书详情页
    const val SMART_EXERCISE_PAGE_NAME: String = "diyi.book.views.DyComponentClickReadActivity" //智能练习页
    const val FAST_FORWARD_15: Int = 0
    const val FAST_BACKWARD_15: Int = 1
    /**
     * 15 * 1000 = 15000 ms, i.e. fifteen seconds.
     */
    const val FAST_FORWARD_BACKWARD_15: Int = 15 * 1000

    const val PLAY_MODE_ORDER: Int = 0 //顺序播放
    const val PLAY_MODE_LOOP: Int = 1 //循环播放
    const val PLAY_MODE_SHUFFLE: Int = 2 //随机播放


    /**
     * Player state codes. This controller passes state values on to listeners without interpreting
     * them itself.
     */
    const val PLAY_STATE_READY: Int = 0 //播放器准备
    const val PLAY_STATE_PLAY: Int = 1 //播放中
    const val PLAY_STATE_RESUME: Int = 2 //恢复
    const val PLAY_STATE_PAUSE: Int = 3    //暂停
    const val PLAY_STATE_FINISH: Int = 4    //完成
    const val PLAY_STATE_STOP: Int = 5    //播放器停止
    const val PLAY_STATE_RELEASE: Int = 6    //播放器释放


    /**
     * timedClose stores the chosen option in mTimedClose, and reset returns it to
     * TIMED_CLOSE_NOT_OPEN.
     */
    const val TIMED_CLOSE_NOT_OPEN: Int = 0 //定时关闭未开启
    const val TIMED_CLOSE_PLAY_COMPLETED: Int = 1 //定时关闭播完本段
    const val TIMED_CLOSE_15_MIN: Int = 2 //定时关闭15
    const val TIMED_CLOSE_30_MIN: Int = 3 //定时关闭30
    const val TIMED_CLOSE_60_MIN: Int = 4 //定时关闭60

    val SEEK_BAR_MAX = 1000

    /**
     * playMode, speed and timedClose skip the service call when the new value equals the cached
     * one, so these caches must match what the service last received.
     */
    private var mPlayMode: Int = PLAY_MODE_ORDER //播放模式
    private var mTimedClose: Int = TIMED_CLOSE_NOT_OPEN //定时关闭开关

    /**
     * Set to true only in onServiceConnected and back to false only by reset.
     * setBindSuccessListener reads it to decide whether to run a listener now or queue it.
     */
    var mServiceConnected: Boolean = false //是否是服务连接状态

    /**
     * -1 means no item. updateMenuDataState returns early for it, and the lookup getters return
     * null or -1 because no list index matches it.
     */
    private var mCurrentIndex: Int = -1
    private var mCurrentSpeed: Float = 1.0f //当前倍速
    private var mCurrentSpeedStr: String = "1.0X" //当前倍速

    /**
     * Null until onServiceConnected and set back to null by release. Commands use ?. on it, so
     * calls made before binding do nothing.
     */
    private var mListenBookProxy: IListenBookAidlInterface? = null

    /**
     * Non-null from bindListenBookService until unBindListenBookService. initBindService treats it
     * as a sign that a binding is already pending.
     */
    private var listenBookServiceConnection: ListenBookServiceConnection? = null//服务连接状态


    /**
     * Kept even while unbound, so onServiceConnected can push it to the service later.
     */
    var mListenBookDataList: ListenBookInfoList? = null
    private val bindSuccessListenerList: MutableList<() -> Unit> = mutableListOf()//列表:: 服务状态监听列表
    /**
     * CopyOnWriteArrayList lets a listener add or remove itself while a callback loop is
     * iterating, without a ConcurrentModificationException.
     */
    private val mCallBackList: MutableList<ListenBookListener> = CopyOnWriteArrayList()//回调监听列表
    var isShowNewGuide = false
    /**
     * Seconds counted by the report timer. It only goes back to 0 after reportReadTimeListenBook
     * has sent it.
     */
    private var readTime = 0
    var timerSubscribe: Disposable? = null
    /**
     * postValue is used because it may be called from any thread, not only the main thread.
     */
    val mIsPlayingLiveData = MutableLiveData<Boolean>()//播放状态
    var isCubeCamp = false//是否为立方营电影版作业
    var isShowVIPGuide = false
    //page position
    private var pagePositionMap: HashMap<Int, Boolean>? = null
    private var bookInitInfo: BookInitializeInfo? = null//配置好的信息

    /**
     * This one listener is always the object handed to the service. It does local bookkeeping and
     * then forwards each event to every entry in mCallBackList.
     */
    private val mCallback = object : ListenBookListener {
        override fun currentPlayIndex(index: Int) {
            CommonLogger.functionEnter("currentPlayIndex", "$mCurrentIndex")
            // The index is stored before the fan-out, so a listener that calls getCurrentIndex
            // sees the new value.
            mCurrentIndex = index
            mCallBackList.forEach {
                it.currentPlayIndex(index)
            }
        }

        override fun onCompleted(index: Int) {}

        override fun onError() {}

        override fun onPause(pause: Boolean) {
            trackEvent(getTopActivityPageName(), if (pause) "暂停" else "播放")
            mCallBackList.forEach {
                it.onPause(pause)
            }
        }

        override fun playUpdate(
            currentPos: Long,
            bufferedPos: Long,
            mediaDuration: Long
        ) {
            mCallBackList.forEach {
                it.playUpdate(currentPos, bufferedPos, mediaDuration)
            }
        }

        override fun reportRateTimeFinish(used: Int, score: Int, sectionId: Int) {
            // Events from the service are always reported with isFinish = true.
            reportRateTimeFinishListenBook(used, score, sectionId, true)
        }

        override fun reportReadTime(
            reportTimer: Boolean, updateInterval: Int,
            sectionName: String, isVip: Boolean
        ) {
            reportReadTimeListenBook(reportTimer, updateInterval, sectionName, isVip)
        }

        override fun startReportTimer() {
            startReportTimerListenBook()
        }

        override fun stopReportTimer() {
            stopReportTimerListenBook()
        }

        override fun reportUserListenTime(scrollTime: Int, sectionName: String) {
            // Range reports are sent only in chapter mode. In unit-practice mode they are dropped.
            if (isListenBookSection)
                reportUserListenTimeDetail(scrollTime, sectionName)
        }

        override fun timedClose(closeDuration: Long) {
            mCallBackList.forEach { it.timedClose(closeDuration) }
        }

        override fun isPlaying(isPlaying: Boolean) {
            mIsPlayingLiveData.postValue(isPlaying)
            mCallBackList.forEach { it.isPlaying(isPlaying) }
        }

        override fun playStateChange(isPlaying: Boolean, playState: Int) {
            super.playStateChange(isPlaying, playState)
            mCallBackList.forEach { it.playStateChange(isPlaying, playState) }
        }
    }

    var isListenBookSection = true//true:表示章节听书 false:表示单元练习

    class ListenBookServiceConnection : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            CommonLogger.commonLogger("onServiceConnected")
            // The flag is set before the queued listeners run. A listener that calls
            // setBindSuccessListener therefore runs at once instead of being added to the list
            // that is being iterated.
            mServiceConnected = true
            mListenBookProxy = IListenBookAidlInterface.Stub.asInterface(service)
            mListenBookProxy?.apply {
                // Pushes whatever list was set while unbound.
                setDataList(mListenBookDataList)//设置播放数据
                setListenBookCallback(mCallback)
                bindSuccessListenerList.forEach {
                    it.invoke()
                }
                // Cleared so each queued listener runs only once.
                bindSuccessListenerList.clear()
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Only logs. mListenBookProxy and mServiceConnected keep their values.
            CommonLogger.commonLogger("onServiceDisconnected")
        }
    }

    //延迟绑定
    fun initBindService() {
        CommonLogger.commonLogger("===bindListenBookService===")
        // Once a proxy exists or a binding is pending this does nothing.
        if (mListenBookProxy == null && listenBookServiceConnection == null) {
            bindListenBookService()
        }
    }

    private fun bindListenBookService() {
        val intent = Intent().apply {
            setClass(ActivityTracker.getApplication(), ListenBookService::class.java)
        }
        // Stored before bindService, so a repeated initBindService sees the pending binding and
        // does not bind twice.
        listenBookServiceConnection = ListenBookServiceConnection()
        // Binds on the application context with BIND_AUTO_CREATE, which creates the service if it
        // is not already running.
        ActivityTracker.getApplication().bindService(
            intent,
            listenBookServiceConnection!!,
            Context.BIND_AUTO_CREATE
        )
    }

    private fun trackEvent(page: String, button: String) {
        val param = HashMap<String, String>()
        param["page"] = page
        param["button"] = button
        ThinkingAnalyticsHelper.setup()
    }

    private fun unBindListenBookService() {
        listenBookServiceConnection?.let {
            ActivityTracker.getApplication().unbindService(it)
        }
        // Cleared even when nothing was bound, so a later initBindService can bind again once the
        // proxy is also null.
        listenBookServiceConnection = null
    }

    fun setBindSuccessListener(bindSuccessListener: () -> Unit) {
        // When already connected the listener runs at once; otherwise it waits in
        // bindSuccessListenerList until onServiceConnected.
        if (mServiceConnected) {
            bindSuccessListener.invoke()
        } else {
            bindSuccessListenerList.add(bindSuccessListener)
        }
    }

    fun getBookInitInfo(): BookInitializeInfo? {
        return bookInitInfo
    }

    fun setBookInitInfo(info: BookInitializeInfo) {
        bookInitInfo = info
    }

    fun getPagePositionMap(): HashMap<Int, Boolean>? {
        return pagePositionMap
    }

    fun setPagePositionMap(map: HashMap<Int, Boolean>) {
        pagePositionMap = map
    }

    fun getCurrentIndex(): Int {
        CommonLogger.functionEnter("getCurrentIndex", "$mCurrentIndex")
        return mCurrentIndex
    }

    fun setCurrentIndex(index: Int) {
        CommonLogger.functionEnter("setCurrentIndex", "$mCurrentIndex")
        // The cached index changes even without a proxy. The service is not told about it later.
        mCurrentIndex = index
        try {
            mListenBookProxy?.apply {
                setCurrentIndex(index)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setListenBookCallBack(callback: ListenBookListener) {
        try {
            mCallBackList.add(callback)
            // Always registers the same mCallback, so repeated calls leave the service with one
            // listener however many local listeners are added.
            mListenBookProxy?.setListenBookCallback(mCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 移除回调
     */
    fun removeListenBookCallback(callback: ListenBookListener) {
        try {
            mCallBackList.remove(callback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 是否包含回调函数
     */
    fun containListenBookCallback(callback: ListenBookListener): Boolean {
        try {
            return mCallBackList.contains(callback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun updateMenuDataState(index: Int) {//更新菜单数据
        // A locked chapter leaves every state unchanged. Otherwise all states are cleared and only
        // the entry at index is set; with index 2 in a list of 5, entry 2 becomes true and entries
        // 0, 1, 3 and 4 become false.
        if (index == -1) return
        val isLock = getBookChapterList()?.get(index)?.isLock
        if (isLock == true) {
            return
        }
        getBookChapterList()?.forEach {
            it.state = false
        }
        getBookChapterList()?.forEachIndexed { idx, book ->
            if (index == idx) {
                book.state = true
                // Non-local return: it leaves updateMenuDataState as soon as the entry has been
                // marked.
                return
            }
        }
    }

    /**
     * @param dataList :音频数据列表
     */
    fun setListenBookDataList(dataList: ListenBookInfoList) {
        // This overload always uses chapter mode.
        setListenBookDataList(dataList, true)
    }

    fun setListenBookDataList(
        mListenBookDataList: ListenBookInfoList?,
        isListenBookSection: Boolean
    ) {
        val size = mListenBookDataList?.bookList?.size
        CommonLogger.functionEnter("setListenBookDataList", "size=$size")
        // Both fields are stored before the proxy call, so the data survive when there is no
        // connection yet.
        this.mListenBookDataList = mListenBookDataList
        this.isListenBookSection = isListenBookSection
        try {
            mListenBookProxy?.apply {
                setDataList(mListenBookDataList)
            }

            if (isListenBookSection) {
                // The daily selection raw data is kept only in chapter mode when
                // isCurrentBookInSelection passes. In every other case it is cleared.
                if (BookListenDailySelectionHelper.isCurrentBookInSelection(null)) {
                    return
                }
            }
            // Reached in unit-practice mode, or in chapter mode when the current book is not in
            // the daily selection.
            BookListenDailySelectionHelper.dailySelectionInfoRawData = ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun resumeAndPause(playing: Boolean, interrupted: Boolean) {
        CommonLogger.functionEnter("resumeAndPause", "$playing")
        try {
            mListenBookProxy?.apply {
                resumeAndPause(playing, interrupted)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun isPlaying(): Boolean {
        CommonLogger.functionEnter("isPlaying")
        try {
            mListenBookProxy?.apply {
                // Returns the service's state. With no proxy, or when the call throws, control
                // falls through to false.
                return isPlaying
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun playMode(mode: Int) {
        CommonLogger.functionEnter("playMode", "$mode")
        if (mPlayMode == mode) return
        try {
            mPlayMode = mode
            mListenBookProxy?.apply {
                playMode(mode)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getPlayMode(): Int {
        return mPlayMode
    }

    fun getTimeClose(): Int {
        return mTimedClose
    }

    fun speed(speed: Float, speedStr: String) {
        CommonLogger.functionEnter("speed", "$speed", speedStr)
        // Only the numeric speed is compared. A call that changes only speedStr is ignored.
        if (mCurrentSpeed == speed) return
        try {
            mCurrentSpeed = speed
            mCurrentSpeedStr = speedStr

            mListenBookProxy?.apply {
                speed(speed)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getCurrentSpeed(): Float {
        return mCurrentSpeed
    }

    fun getCurrentSpeedStr(): String {
        return mCurrentSpeedStr
    }

    fun play() {
        try {
            mListenBookProxy?.apply {
                play()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun play(index: Int) {
        try {
            CommonLogger.functionEnter("play", "$index")
            // The index is stored locally and sent to the service before play, so playback starts
            // at that item.
            mCurrentIndex = index
            mListenBookProxy?.apply {
                setCurrentIndex(mCurrentIndex)
            }
            mListenBookProxy?.apply {
                play()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //下一首
    fun next() {
        CommonLogger.functionEnter("next")
        try {
            mListenBookProxy?.apply {
                next()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //上一首
    fun prev() {
        CommonLogger.functionEnter("prev")
        try {
            mListenBookProxy?.apply {
                prev()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun timedClose(time: Int) {
        if (mTimedClose == time) return
        CommonLogger.functionEnter("timedClose", "$time")
        try {
            mTimedClose = time
            // The dialog is updated even when no service is bound.
            ListenBookDialog.updateTimedClose(time)
            mListenBookProxy?.apply {
                timedClose(time)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun seekTime(direction: Int) {
        CommonLogger.functionEnter("seekTime", "$direction")
        try {
            mListenBookProxy?.apply {
                seekTime(direction)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun dragTime(time: Long) {
        CommonLogger.functionEnter("dragTime", "$time")
        try {
            mListenBookProxy?.apply {
                dragTime(time)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getCurrentPosition(): Long {
        CommonLogger.functionEnter("getCurrentPosition")
        try {
            mListenBookProxy?.apply {
                return currentPosition()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // 0 is returned when unbound or when the service call fails.
        return 0
    }

    fun release(isFloatViewRelease: Boolean) {
        CommonLogger.functionEnter("release")
        trackEvent(getTopActivityPageName(), "关闭")
        try {
            mListenBookProxy?.apply {
                release()
            }
            // reset runs while the proxy is still set, so the default mode, speed and timed close
            // also reach the service whenever they differ from the cached values.
            reset()
            mListenBookProxy?.apply {
                // The service's callback is detached after reset, so events raised during release
                // can still reach mCallback, whose listener list reset has already cleared.
                setListenBookCallback(null)
            }
            if (isFloatViewRelease) {
                ListenBookFloatViewController.getInstance().releaseFloatView()
            }
            ListenRangTimeReportHelper.releaseRang()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Sits in finally, so it runs even if an earlier step throws; the service is unbound
            // only when a proxy existed.
            if (mListenBookProxy != null) {
                unBindListenBookService()
            }
            mListenBookProxy = null
        }
    }

    fun reset() {
        mServiceConnected = false
        playMode(PLAY_MODE_ORDER)
        speed(1f, "1.0X")

        ListenBookDialog.updateSpeedData(2)
        timedClose(TIMED_CLOSE_NOT_OPEN)
        // All listeners are dropped here, so screens have to register again with
        // setListenBookCallBack after a reset or release.
        mCallBackList.clear()
        stopReportTimerListenBook()
    }

    //批量更新解锁状态
    @JvmStatic
    fun updateChapterUnLock(mListenBookDataList: ListenBookInfoList?) {
        CommonLogger.functionEnter("updateChapterUnLock")
        // Works on the list that is passed in, which may differ from the stored
        // mListenBookDataList; a null list does nothing.
        mListenBookDataList?.bookList?.forEach {
            it.isLock = false
        }
    }

    /**
     * 获取当前播放的页面名称
     */
    fun getTopActivityPageName(): String {
        try {
            // Exact class-name match. Any other activity, subclasses included, maps to "顶级页面".
            return when (ActivityTracker.getTopActivity().javaClass.name) {
                SMART_EXERCISE_PAGE_NAME -> "智能练习"
                LISTEN_DETAIL_PAGE_NAME -> "智能听书"
                else -> "顶级页面"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only when the top activity lookup throws.
        return "智能练习"
    }

    fun getBookChapterList(): List<ListenBookInfo>? {
        return mListenBookDataList?.bookList
    }

    //当前播放
    fun getCurrentPlayListenBookInfoList(): ListenBookInfo? {
        // Returns the item at mCurrentIndex. An index of -1 or past the end gives null; for
        // example, index 3 in a list of 3 returns null.
        mListenBookDataList?.apply {
            this.bookList?.forEachIndexed { index, listenBookInfo ->
                if (mCurrentIndex == index) {
                    return listenBookInfo
                }
            }
        }
        return null
    }

    //当前播放章节的id
    fun getPlayChapterId(): Int {
        mListenBookDataList?.apply {
            this.bookList?.forEachIndexed { index, listenBookInfo ->
                if (mCurrentIndex == index) {
                    // Returns -1 when no item matches mCurrentIndex.
                    return listenBookInfo.sectionId
                }
            }
        }
        return -1
    }


    //播放的内容名字
    fun getPlayChapterName(): String? {
        mListenBookDataList?.apply {
            this.bookList?.forEachIndexed { index, listenBookInfo ->
                if (mCurrentIndex == index) {
                    // Chapter mode returns chapterName; unit-practice mode returns audioName.
                    return if (isListenBookSection) listenBookInfo.chapterName else listenBookInfo.audioName
                }
            }
        }
        return null
    }

    fun getBookId(): String? {
        return mListenBookDataList?.bookId
    }

    fun getContentId(): String? {
        return mListenBookDataList?.contentId
    }

    fun getBookCover(): String? {
        return mListenBookDataList?.bookCover
    }

    fun getBookName(): String? {
        return mListenBookDataList?.bookName
    }

    /**
     * 开始上报听书时间
     */
    fun startReportTimerListenBook() {
        CommonLogger.functionEnter("startReportTimer")
        // Stopping first keeps a restart from leaving two timers counting at once.
        stopReportTimerListenBook()
        // The interval first fires after 1000 ms and then every second, adding one on the main
        // thread. readTime is not reset here, so counts add up across stops and starts until the
        // next report.
        timerSubscribe = Observable.interval(1000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                readTime++
            }
    }

    fun stopReportTimerListenBook() {
        CommonLogger.functionEnter("stopReportTimer")
        // Returns early when there is no timer or it is already disposed, so calling this twice is
        // harmless.
        if (timerSubscribe == null || timerSubscribe!!.isDisposed) return
        timerSubscribe?.dispose()
        timerSubscribe = null
    }

    /**
     * 上报听书时间
     */
    fun reportReadTimeListenBook(
        reportTimer: Boolean,
        updateInterval: Int,
        sectionId: String?,
        isVip: Boolean
    ) {
        // The timer stops, the seconds gathered so far are reported, and the count goes back to 0.
        // For example, after 42 ticks, 42 is sent and readTime becomes 0; counting restarts only
        // when reportTimer is true and the service says it is playing.
        stopReportTimerListenBook()
        ListenBookReportHelper.reportDuration(
            getBookId() ?: "",
            updateInterval,
            !isVip,
            readTime
        )
        readTime = 0
        if (reportTimer && isPlaying()) {
            startReportTimerListenBook()
        }
    }

    fun reportUserListenTimeDetail(scrollTime: Int?, audioId: String?) {
        ListenRangTimeReportHelper.reportRangData(
            getBookId() ?: "",
            scrollTime.toString(),
            audioId
        )
    }

    /**
     * 功能:上报完成率
     */
    fun reportRateTimeFinishListenBook(
        used: Int,
        score: Int,
        sectionId: Int,
        isFinish: Boolean
    ) {
        CommonLogger.functionEnter("reportRateTimeFinish")
        // A null book id is reported as an empty string.
        ListenBookReportHelper.reportFinish(
            getBookId() ?: "",
            sectionId,
            score.toString(),
            used,
            isFinish
        )
    }

    fun hasDyComponentClickReadActivity(): Boolean {
        // Cleared weak references are skipped. The method returns true as soon as any live
        // activity's class is the smart-exercise page.
        val refs = ActivityTracker.getActivityRefs()
        if (refs != null && refs.size > 0) {
            refs.forEach {
                it.get()?.let { activity ->
                    if (TextUtils.equals(
                            activity::class.java.name,
                            SMART_EXERCISE_PAGE_NAME
                        )
                    ) {
                        return true
                    }
                }
            }
        }
        return false
    }

    fun isBaseVersionBook(): Boolean {
        // True when engineType contains "base" anywhere. A missing info object or engineType gives
        // false.
        return bookInitInfo?.engineType?.contains("base") ?: false
    }
}
