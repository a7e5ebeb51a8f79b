/*
 * Plays a book's chapter list through one lazily created ExoAudioPlayer2 and exposes the
 * operations of the ListenBookAidlStub binder. Callers set the list with setDataList and a
 * position with setCurrentIndex before play(), which returns at once while the index is still -1.
 * Player callbacks then drive everything else: playUpdate stores progress through ListenBookDao,
 * and playStateChange updates the notification or, at chapter end, marks it finished and moves on
 * via controlPlayMode. mBookList, mCurrentIndex, changeChapter and mTimeClose are shared by these
 * paths, and every state change is mirrored to the single mCallback and to EventBus events.
 */
package com.melvonix.listenbook

import android.net.Uri
import android.text.TextUtils
import android.widget.Toast
import com.brirafen.common.event.ListenBookGuideEvent
import com.brirafen.common.event.ListenBookPlayAndResumeEvent
import com.brirafen.common.event.ListenStatus
import com.brirafen.common.event.StopAllMediaPlayEvent
import com.brirafen.tools.utils.CommonLogger
import com.brirafen.tools.utils.StringUtil
import com.brirafen.tools.utils.UserUtils
import com.melvonix.listenbook.dao.ListenBookDao
import com.melvonix.listenbook.notification.ListenBookNotificationHelper
import com.melvonix.listenbook.utils.ListenBookReportHelper
import com.melvonix.listenbook.utils.ListenRangTimeReportHelper
import com.quavatec.os.app.baselib.utils.ToastUtils
import com.jalrorix.tools.ActivityTracker
import diyi.book.bean.ListenBookInfo
import diyi.book.bean.ListenBookInfoList
import diyi.book.event.ListenBookChangePageEvent
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import player.AudioPlayerFactory
import player.ExoAudioPlayer2
import callback.PlayerCallback
import app.support.AppPrefs

class ListenBookServiceImpl(val notificationManager: ListenBookNotificationHelper?,val listenBookService: ListenBookService) : IListenBookAidlInterface.ListenBookAidlStub() {
    /**
     * The single receiver of state, progress and report calls; every use goes through ?., so with
     * no callback set those calls are skipped. It is replaced by setListenBookCallback.
     */
    private var mCallback : IListenBookCallbackAidlInterface? = null
    private var mBookList : List<ListenBookInfo>? = null                  // 当前播放的列表
    private var mCurrentIndex : Int = -1                                // 当前播放的章节index
    private var mPlayMode : Int = ListenBookController.PLAY_MODE_ORDER // 播放模式： 0顺序播放  1单曲循环
    private var mCurrentTime = 0L                                       // 当前时间
    private var mBufferTime = 0L                                        // 缓存时间
    private var mTotalTime = 0L                                         // 总时间
    /**
     * Whole-percent progress of the current chapter, written by playUpdate and forced to 100 once
     * it passes 95.
     */
    private var mProgress = 0
    /**
     * Cleared by the first play() that reaches the player, so setForeGround runs only once for
     * this instance.
     */
    private var isFirstPlay = true
    private var mTimeClose = ListenBookController.TIMED_CLOSE_NOT_OPEN // 定时关闭   变量值  0 未选择时长 1 读完本章 2 15min  3 30min 4 60min
    private var mTimedCloseDisposable: Disposable? = null               // 定时关闭
    /**
     * True after setCurrentIndex moves to a different index and until play() runs; while it is
     * true, resumeAndPause reloads the chapter instead of only unpausing.
     */
    private var changeChapter = false

    /**
     * Read it only through getExoAudioPlayer, which creates the player and attaches the callback
     * on first use.
     */
    private var mExoAudioPlayer : ExoAudioPlayer2? = null

    /**
     * Both readers go through getExoAudioPlayer, so they create the player if needed, and they
     * return 0 when it is still null.
     */
    private fun getCurrentPosition(): Long {
        return getExoAudioPlayer()?.currentPosition?:0L
    }

    private fun getDuration(): Long {
        return getExoAudioPlayer()?.duration?:0L
    }

    /**
     * Creates the player once and registers the callback; every other method reaches the player
     * through here, so whichever call comes first builds it.
     */
    private fun getExoAudioPlayer(): ExoAudioPlayer2? {
        if (mExoAudioPlayer == null) {
            mExoAudioPlayer = AudioPlayerFactory().createPlayer(ActivityTracker.getApplication())
            mExoAudioPlayer?.setPlayerCallBack(object : PlayerCallback{
                fun onCompletion() {
                    CommonLogger.functionEnter("onCompletion")
                }

                fun onError(what: Int, extra: Int) {
                    CommonLogger.functionEnter("onError", what.toString(), extra.toString())
                }

                fun onInfo(what: Int, extra: Int) {
                    CommonLogger.functionEnter("onInfo", what.toString(), extra.toString())
                }

                fun onPrepared() {
                    CommonLogger.functionEnter("onPrepared")
                }

                fun onSeekComplete() {
                    CommonLogger.functionEnter("onSeekComplete")
                }

                override fun playError(error: ExoPlaybackException?) {
                    CommonLogger.functionEnter("playError", error?.message.toString())
                    // A playback error is handled like a user pause: the callback, notification
                    // flag and read-time report all switch to paused, while the loaded media
                    // stays.
                    pause()

                }

                override fun playStateChange(playWhenReady: Boolean, playbackState: Int) {
                    CommonLogger.functionEnter("playStateChange", "duration:" + (getCurrentListenBook()?.duration?:0), "getDuration():"+getDuration(), "playWhenReady:" + playWhenReady, "playbackState:" + playbackState)
                    // Here ExoPlayer's ready state is treated as ready and its ended state as the
                    // chapter having ended. The second argument to mCallback is this class's own
                    // code: 0 ready, 1 play, 2 resume, 3 pause, 4 ended, 5 stop, 6 release.
                    if (playWhenReady && playbackState == Player.STATE_READY) {
                        mCallback?.playStateChange(playWhenReady, ListenBookController.PLAY_STATE_READY)
                        mCallback?.startReportTimer()

                        // The range helper gets the chapter length in seconds, e.g. a duration of
                        // 1800000 ms becomes 1800.
                        ListenRangTimeReportHelper.initRang(getCurrentListenBook()?.url?:"", getDuration()/1000)

                        // The energy record is only started outside section mode, and only when a
                        // chapter is selected.
                        if (!ListenBookController.isListenBookSection && getCurrentListenBook() != null) {
                            listenBookService.listenStudyEnergyRecordHelper.initEnergyRecord(getCurrentListenBook()!!)
                        }
                        notificationManager?.let { helper ->
                            val currentPlayListenBook = getCurrentListenBook()
                            val bookName = ListenBookController.getBookName()
                            val bookCover = ListenBookController.getBookCover()
                            // A locked chapter that reaches ready is paused through the controller
                            // instead of being shown in the notification.
                            if (currentPlayListenBook!!.isLock){
                                ListenBookController.resumeAndPause(true, false)
                            }else {
                                helper.updateNotification(currentPlayListenBook,true,bookName,bookCover)
                                helper.notificationManager?.notify(ListenBookService.notificationId, helper.notification)
                            }
                        }
                    }
                    if (playWhenReady && playbackState == Player.STATE_ENDED) {
                        mCallback?.playStateChange(playWhenReady, ListenBookController.PLAY_STATE_FINISH)
                        mCallback?.stopReportTimer()

                        // While the VIP guide is on, only the guide event is posted; the chapter
                        // is not marked finished and playback does not advance.
                        if (ListenBookController.isShowVIPGuide){
                            EventBus.getDefault().post(ListenBookGuideEvent(2))
                        } else {
                            val currentPlayListenBook = getCurrentListenBook()
                            currentPlayListenBook?.let {
                                currentPlayListenBook.isListenFinish = true
                                // Stores the finished flag together with the chapter's last seek
                                // time and progress, so a later play() knows to restart it from
                                // zero.
                                ListenBookDao.updateListenBookState(ListenBookController.getBookId()?:"", getCurrentListenBook()?.sectionId?:0,getCurrentListenBook()?.url?:"",currentPlayListenBook.controlId,currentPlayListenBook.seekTime,currentPlayListenBook.studyProgress)
                            }

                            // The "close after this chapter" mode turns itself off first and then
                            // stops, so the next chapter does not start.
                            if (mTimeClose == ListenBookController.TIMED_CLOSE_PLAY_COMPLETED){
                                ListenBookController.timedClose(ListenBookController.TIMED_CLOSE_NOT_OPEN)
                                stop()
                            }else {
                                controlPlayMode()
                            }
                        }
                    }
                }

                override fun playUpdate(currentTime: Long, bufferTime: Long, totalTime: Long) {
                    mCurrentTime = currentTime
                    mBufferTime = bufferTime
                    mTotalTime = totalTime
                    // The range helper takes whole seconds, e.g. a position of 61500 ms is passed
                    // as 61.
                    ListenRangTimeReportHelper.updateListenState((mCurrentTime / 1000).toInt())
                    mCallback?.playUpdate(mCurrentTime, mBufferTime, mTotalTime)
                    val currentPlayListenBook = getCurrentListenBook()
                    currentPlayListenBook?.let {
                        // Example: 58000 of 60000 ms gives 96, which is over 95, so the progress
                        // becomes 100; 57000 gives exactly 95 and stays 95.
                        mProgress =
                            (currentTime * 1.0f / totalTime * 100.0f).toInt()
                        if (mProgress > 95) {
                            // Since studyProgress is set to 100 just below, the finish report is
                            // sent once per chapter and not on every later update.
                            if (currentPlayListenBook.studyProgress != 100
                            ) {
                                mCallback?.reportRateTimeFinish(
                                    2,
                                    currentPlayListenBook.sectionId, currentPlayListenBook.sectionsCount
                                )
                            }
                            mProgress = 100
                        }
                        currentPlayListenBook.studyProgress = mProgress
                        currentPlayListenBook.seekTime = currentTime
                        // In section mode the progress is saved with controlId -1; otherwise the
                        // chapter's own controlId is used, or -1 when it has none.
                        val controlId = if (ListenBookController.isListenBookSection) -1 else getCurrentListenBook()?.controlId?:-1
                        ListenBookDao.saveListenBookProgress(ListenBookController.getBookId()?:""
                            ,currentPlayListenBook.sectionId,currentTime,mProgress,currentPlayListenBook.url,controlId)
                    }
                }

                override fun speedChanged(speed: Float) {
                    CommonLogger.functionEnter("speedChanged", speed.toString())
                }

                override fun onFocusChange(focusChange: Boolean) {

                }

            })
        }
        return mExoAudioPlayer
    }

    /**
     * Looks through the tracked activities for either the click-read page or the listen-book
     * detail page by class name; a cleared reference gives a null name, which matches neither.
     */
    private fun hasClickReadOrListenDetailActivity() : Boolean{
        ActivityTracker.getActivityRefs()?.let {
            if (it.size > 0) {
               for (activityRef in it) {
                  if (TextUtils.equals(activityRef.get()?.javaClass?.name,"diyi.book.views.DyComponentClickReadActivity")) {
                      return true
                  }
                  if (TextUtils.equals(activityRef.get()?.javaClass?.name,"com.melvonix.listenbook.DyListenBookDetailActivity")) {
                      return true
                  }
               }
            }
        }
        return false
    }

    /**
     * Only clears playWhenReady, so the media stays loaded and resume() can continue from the same
     * position without calling play().
     */
    private fun pause() {
        mCallback?.playStateChange(true, ListenBookController.PLAY_STATE_PAUSE)
        getExoAudioPlayer()?.playWhenReady = false
        notificationManager?.isPlaying = false
        mCallback?.onPause(true)
        mCallback?.isPlaying(false)
        mCallback?.reportReadTime(false,getCurrentListenBook()?.sectionId?:0,getCurrentListenBook()?.chapterName?:"",getCurrentListenBook()?.isLock?:false)
    }

    /**
     * Other media is told to stop before this player restarts, so only one source plays at a time.
     */
    private fun resume() {
        mCallback?.playStateChange(true, ListenBookController.PLAY_STATE_RESUME)
        stopAllMediaPlay()
        getExoAudioPlayer()?.playWhenReady = true
        notificationManager?.isPlaying = true
        mCallback?.onPause(false)
        mCallback?.isPlaying(true)
        mCallback?.startReportTimer()
    }

    /**
     * Builds the notification in its not-playing form and puts the service in the foreground with
     * it.
     */
    private fun setForeGround() {
        notificationManager?.run {
            updateNotification(getCurrentListenBook(), false,ListenBookController.getBookName(),ListenBookController.getBookCover())
        }
        listenBookService.startForeground(ListenBookService.notificationId, notificationManager?.notification)
    }

    /**
     * Picks random indexes until one differs from the current index, then stores it; the loop can
     * only end when the list holds at least two chapters.
     */
    private fun shufflerNext(): Int {
        while (true) {
            val random = (0..<mBookList!!.size).random()
            if(mCurrentIndex != random) {
                mCurrentIndex = random
                return random
            }
        }
    }

    private fun stop() {
        mCallback?.playStateChange(true, ListenBookController.PLAY_STATE_STOP)
        // Unlike pause(), this calls the player's stop(), so a later resume goes through play()
        // when the player reports STATE_IDLE.
        getExoAudioPlayer()?.stop()
        notificationManager?.isPlaying = false
        mCallback?.onPause(true)
        mCallback?.isPlaying(false)
        mCallback?.reportReadTime(false,getCurrentListenBook()?.sectionId?:0,getCurrentListenBook()?.chapterName?:"",getCurrentListenBook()?.isLock?:false)
        // Unlike pause(), a stop also posts a STOP event for the current book and section.
        EventBus.getDefault().post(ListenBookPlayAndResumeEvent(ListenStatus.STOP,ListenBookController.getBookId()?:"",getCurrentListenBook()?.sectionId?:0))
    }

    private fun stopAllMediaPlay(){
        EventBus.getDefault().post(StopAllMediaPlayEvent())
    }

    /**
     * Counts down in whole seconds. For 15 minutes, outSecond is 900 and cacheTime starts at
     * 900000; each of the 900 ticks removes 1000, so the callback sees 899000 down to 0.
     */
    private fun timedCloseCountDown(outSecond: Long) {
        var cacheTime = outSecond * 1000L
        mTimedCloseDisposable = Flowable.intervalRange(0, outSecond, 0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // intervalRange emits 0 to outSecond - 1, so this check passes on every tick.
                if (it == null || it != outSecond) {
                    cacheTime -= 1000L
                    mCallback?.timedClose(cacheTime)
                }
            }
            .doOnComplete {
                // Runs after the last tick: it turns timed close off, pauses, and sends -1 to mark
                // the timer as cleared.
                CommonLogger.commonLogger("倒计时完成")
                ListenBookController.timedClose(ListenBookController.TIMED_CLOSE_NOT_OPEN)
                pause()
                mCallback?.timedClose(-1)
                mTimedCloseDisposable?.dispose()
            }
            .subscribe()
    }

    /**
     * Loads the current chapter from its URL and plays from its stored seekTime. A locked chapter
     * is stopped instead, and the index steps back to the chapter before it.
     */
    override fun play() {
        CommonLogger.functionEnter("service-play", mCurrentIndex.toString())
        if (mCurrentIndex == -1) {
            return
        }
        changeChapter = false
        stopAllMediaPlay()
        getCurrentListenBook()?.run {
            if (isLock) {
                stop()
                // Stepping back makes the previous chapter current again, so the UI is pointed at
                // the last chapter the user may hear.
                mCurrentIndex -= 1
                val current = mCurrentIndex
                mCallback?.currentPlayIndex(current)
                if (hasClickReadOrListenDetailActivity()) {
                    // `this` is still the locked chapter taken before the index moved, so that
                    // chapter is the one posted.
                    EventBus.getDefault().post(ListenBookChangePageEvent(this))
                }
                ToastUtils.toastNormal(ActivityTracker.getApplication(),"体验结束")
                if (!UserUtils.isRealLogin()) {
                    EventBus.getDefault().post(ListenBookPlayAndResumeEvent(ListenStatus.PAUSE,ListenBookController.getBookId()?:"",sectionId))
                }
            }
            // Inside this inline run block the return leaves play() itself, so a locked chapter
            // never sends the PLAY state at the end.
            if (isLock) return

            // In section mode the last read page and section are saved; the page is saved only
            // when neither reading page is open.
            if (ListenBookController.isListenBookSection) {
                if (!hasClickReadOrListenDetailActivity()) {
                    AppPrefs.setBookLastRead(ActivityTracker.getApplication(),ListenBookController.getBookId(),startPageId)
                }
                AppPrefs.setBookLastReadSectionId(ActivityTracker.getApplication(),ListenBookController.getBookId(),getCurrentListenBook()?.sectionId?:0)
                if (StringUtil.stringIsNotEmpty(ListenBookController.getBookId()) && StringUtil.stringIsNotEmpty(ListenBookController.getContentId())) {
                    ListenBookReportHelper.reportReadSectionSuspendVM(ListenBookController.getBookId()!!,sectionId,ListenBookController.getContentId()!!)
                }
            }
            EventBus.getDefault().post(ListenBookChangePageEvent(this))
            mCallback?.currentPlayIndex(mCurrentIndex)
            // 已听完的章节重置进度，从头开始播放
            if (if (ListenBookController.isListenBookSection) {
                    isListenFinish
                } else {
                    // Outside section mode, a chapter past 80% also starts again from zero, e.g. a
                    // study progress of 85 resets seekTime to 0.
                    isListenFinish || (calculateCurrentStudyProgress() > 80F)
                }) {
                seekTime = 0L
                isListenFinish = false
                ListenBookDao.updateListenBookState(ListenBookController.getBookId()?:"",getCurrentListenBook()?.sectionId?:0,getCurrentListenBook()?.url?:"",getCurrentListenBook()?.controlId?:-1,getCurrentListenBook()?.seekTime?:0L,getCurrentListenBook()?.studyProgress?: 0,false)
            }
            CommonLogger.functionExecute("mp3_url:$url")
            val parse = Uri.parse(url)
            // resume() sets playWhenReady and updates the callback before the new media is loaded,
            // so playback starts once the player is ready.
            resume()
            getExoAudioPlayer()?.play(parse)
            // The seek comes after the media is loaded, so it applies to the new chapter; it is 0
            // when the chapter was just reset.
            getExoAudioPlayer()?.seekTo(seekTime)
            EventBus.getDefault().post(ListenBookPlayAndResumeEvent(ListenStatus.PLAY,ListenBookController.getBookId()?:"",getCurrentListenBook()?.sectionId?:0))

            // Only the first chapter played promotes the service to the foreground.
            if (isFirstPlay) {
                isFirstPlay = false
                setForeGround()
            }
        }
        // Also sent when no chapter is found at the index, because the run block is then skipped.
        mCallback?.playStateChange(true, ListenBookController.PLAY_STATE_PLAY)
    }

    /**
     * Reports time for the chapter being left, then plays the next one. At the end of the list it
     * stays on the last chapter and plays it again: with 5 chapters at index 4, index 5 is out of
     * range, so 4 is kept.
     */
    override fun next() {
        if (ListenBookController.isCubeCamp) {
            CommonLogger.commonLogger("ListenBookService next()  isCubeCamp=${ListenBookController.isCubeCamp}")
            return
        }
        mCallback?.reportReadTime(false,getCurrentListenBook()?.sectionId?:0,getCurrentListenBook()?.chapterName?:"",getCurrentListenBook()?.isLock?:false)
        mCallback?.reportUserListenTime(getCurrentListenBook()?.sectionId?:0,getCurrentListenBook()?.chapterName?:"")
        val index = mCurrentIndex + 1
        if (index < mBookList!!.size) {
            setCurrentIndex(index)
        } else {
            setCurrentIndex(mBookList!!.size - 1)
            Toast.makeText(ActivityTracker.getApplication(), "已是最后章节", Toast.LENGTH_SHORT).show()
        }
        play()
    }

    /**
     * Mirrors next(): at index 0 the first chapter is kept and played again after a toast.
     */
    override fun prev() {
        if (ListenBookController.isCubeCamp) {
            CommonLogger.commonLogger("ListenBookService prev()  isCubeCamp=${ListenBookController.isCubeCamp}")
            return
        }
        mCallback?.reportReadTime(false,getCurrentListenBook()?.sectionId?:0,getCurrentListenBook()?.chapterName?:"",getCurrentListenBook()?.isLock?:false)
        mCallback?.reportUserListenTime(getCurrentListenBook()?.sectionId?:0,getCurrentListenBook()?.chapterName?:"")
        val index = mCurrentIndex - 1
        if (index >= 0) {
            setCurrentIndex(index)
        } else {
            setCurrentIndex(0)
            Toast.makeText(ActivityTracker.getApplication(), "已是第一章节", Toast.LENGTH_SHORT).show()
        }
        play()
    }

    /**
     * Pause sends the PAUSE event before pausing, and reports listen time only when the user asked
     * for it. Resume does nothing when no chapter is current or the chapter is locked.
     */
    override fun resumeAndPause(pause: Boolean, fromUser: Boolean) {
        CommonLogger.commonLogger("ListenBookService resumeAndPause pause ${pause} fromUser $fromUser")
        if (pause) {
            EventBus.getDefault().post(ListenBookPlayAndResumeEvent(ListenStatus.PAUSE,ListenBookController.getBookId()?:"",getCurrentListenBook()?.sectionId?:0))
            pause()
            if (fromUser) {
                mCallback?.reportUserListenTime(getCurrentListenBook()?.sectionId?:0,getCurrentListenBook()?.chapterName?:"")
            }
        }else {
            val currentPlayListenBook = getCurrentListenBook() ?: return
            if (currentPlayListenBook.isLock) return

            // The ended and idle states and a changed index all need the chapter loaded again,
            // so they go through play(). Otherwise only playWhenReady is turned back on.
            if (getExoAudioPlayer()?.player?.state == Player.STATE_ENDED || getExoAudioPlayer()?.player?.state == Player.STATE_IDLE || changeChapter){

                // A finished chapter is not replayed here; controlPlayMode(false) chooses the next
                // step, and at the end of the list it replays the chapter instead of stopping.
                if (currentPlayListenBook.isListenFinish) {
                    controlPlayMode(false)
                    return
                }

                play()
            }else {
                EventBus.getDefault().post(ListenBookPlayAndResumeEvent(ListenStatus.PLAY,ListenBookController.getBookId()?:"",currentPlayListenBook.sectionId))
                resume()
            }
        }
    }

    /**
     * False when there is no player; asking here creates the player if it does not exist yet.
     */
    override fun isPlaying(): Boolean {
        return getExoAudioPlayer()?.isPlaying?:false
    }

    override fun currentPosition(): Long {
        return getCurrentPosition()
    }

    /**
     * Pauses first so the read-time report goes out, then releases the player, cancels the timer
     * and notification, leaves the foreground and posts RELEASE.
     */
    override fun release() {
        mCallback?.playStateChange(true, ListenBookController.PLAY_STATE_RELEASE)
        CommonLogger.functionEnter("service-release")
        pause()
        mCallback?.reportUserListenTime(getCurrentListenBook()?.sectionId?:0,getCurrentListenBook()?.chapterName?:"")
        getExoAudioPlayer()?.releasePlayer()
        // The timer is disposed only if it exists and is still running.
        if (mTimedCloseDisposable != null && !mTimedCloseDisposable!!.isDisposed) {
            mTimedCloseDisposable?.dispose()
        }
        notificationManager?.notificationManager?.cancel(ListenBookService.notificationId)
        listenBookService.stopForeground(true)
        EventBus.getDefault().post(ListenBookPlayAndResumeEvent(ListenStatus.RELEASE,ListenBookController.getBookId()?:"",getCurrentListenBook()?.sectionId?:0))
    }

    /**
     * Only marks a change and stores the index; nothing plays until play() or resumeAndPause is
     * called.
     */
    override fun setCurrentIndex(position: Int) {
        CommonLogger.functionEnter("___setCurrentIndex", mCurrentIndex.toString())
        changeChapter = mCurrentIndex != position
        mCurrentIndex = position
    }

    /**
     * A null list argument clears the list, after which getCurrentListenBook returns null.
     */
    override fun setDataList(listenBookInfoList: ListenBookInfoList?) {
        mBookList = listenBookInfoList?.bookList
    }

    override fun setListenBookCallback(cb: IListenBookCallbackAidlInterface?) {
        // 同一个回调再次设置时，同步当前播放状态
        if (cb != null && mCallback == cb) {
            if (mCurrentIndex != -1) {
                mCallback?.isPlaying(getExoAudioPlayer()?.isPlaying?:false)
                mCallback?.playUpdate(mCurrentTime, mBufferTime, mTotalTime)
                mCallback?.currentPlayIndex(mCurrentIndex)
            }
        }
        // The check runs before this assignment, so a newly set callback gets no catch-up calls,
        // and passing null removes the callback.
        this.mCallback = cb
    }

    override fun playMode(mode : Int) {
        mPlayMode = mode
    }

    /**
     * Decides what follows a chapter. next is true when the chapter ended by itself and false when
     * the user resumes a finished chapter. Other mode values do nothing here except the time
     * report.
     */
    fun controlPlayMode(next : Boolean = true) {
        when(mPlayMode){
            ListenBookController.PLAY_MODE_ORDER -> {
                CommonLogger.commonLogger("===顺序播放==")
                if (mCurrentIndex == mBookList!!.size - 1) {
                    if (next) {
                        stop()
                    } else {
                        play()
                    }
                } else {
                    // In cube camp mode the list does not advance, because next() returns early
                    // there; the chapter is stopped or replayed instead.
                    if (ListenBookController.isCubeCamp) {
                        if (next) {
                            stop()
                        } else {
                            play()
                        }
                    } else {
                        next()
                    }
                }
            }
            ListenBookController.PLAY_MODE_LOOP -> {
                CommonLogger.commonLogger("===单曲循环==")
                play()
            }
        }
        // Listen time is reported only when the chapter ended by itself.
        if (next) {
            mCallback?.reportUserListenTime(getCurrentListenBook()?.sectionId?:0,getCurrentListenBook()?.chapterName?:"")
        }
    }

    /**
     * Stores the mode, which STATE_ENDED checks, and cancels any running countdown first so only
     * one timer runs. The callback gets -1 for off and -2 for end of chapter; unknown values are
     * only stored.
     */
    override fun timedClose(time: Int) {
        mTimeClose = time
        mTimedCloseDisposable?.dispose()
        when (time) {
            ListenBookController.TIMED_CLOSE_NOT_OPEN -> {
                mCallback?.timedClose(-1)
            }
            ListenBookController.TIMED_CLOSE_PLAY_COMPLETED -> {
                mCallback?.timedClose(-2)
            }
            ListenBookController.TIMED_CLOSE_15_MIN -> {
                timedCloseCountDown(15 * 60L)
            }
            ListenBookController.TIMED_CLOSE_30_MIN -> {
                timedCloseCountDown(30 * 60L)
            }
            ListenBookController.TIMED_CLOSE_60_MIN -> {
                timedCloseCountDown(60 * 60L)
            }
            else -> {
            }
        }
    }

    /**
     * Skips forward or back by the step from the position and keeps the result inside the chapter;
     * after any seek, a player that is not playing is resumed.
     */
    override fun seekTime(ff: Int) {
        when(ff) {
            ListenBookController.FAST_FORWARD_15 -> {
                // 快进
                var time = getCurrentPosition() + ListenBookController.FAST_FORWARD_BACKWARD_15
                // Example with a step of 15000 ms: at 50000 in a 60000 ms chapter, 65000 is past
                // the end, so the seek goes to 59000.
                if (time > getDuration()) {
                    time = getDuration() - 1000L// 剩余时间小于15S，则跳到最后1S
                }
                CommonLogger.functionExecute("快进：$time")
                getExoAudioPlayer()?.seekTo(time)
            }
            ListenBookController.FAST_BACKWARD_15 -> {
                // 快退
                var time = getCurrentPosition() - ListenBookController.FAST_FORWARD_BACKWARD_15
                // Going back past the start seeks to 0.
                if (time < 0) {
                    time = 0L
                }
                CommonLogger.functionExecute("快退：$time")
                getExoAudioPlayer()?.seekTo(time)
            }
        }
        if (getExoAudioPlayer()?.isPlaying != true) {
            resume()
        }
    }

    override fun speed(speed: Float) {
        getExoAudioPlayer()?.speed = speed
    }

    /**
     * Seeks straight to the given position without clamping and without resuming, unlike seekTime.
     */
    override fun dragTime(dragTime: Long) {
        getExoAudioPlayer()?.seekTo(dragTime)
    }

    /**
     * Returns null when the list is null, the index is -1, or the index is past the end, so
     * callers can use ?. instead of checking bounds.
     */
    fun getCurrentListenBook(): ListenBookInfo? {
        if (mBookList != null && mBookList!!.size > mCurrentIndex && mCurrentIndex >= 0) {
            return mBookList?.get(mCurrentIndex)
        }
        return null
    }
}
