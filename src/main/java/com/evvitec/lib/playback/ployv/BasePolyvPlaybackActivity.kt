/*
 * Plays a recorded video through PolyvPlayerManager, drives the PlayerControllerView overlay and
 * reports viewing progress to an analytics service. initPage reads the intent extras, builds the
 * player and wires the controller callbacks. The player callback from initCallback then binds
 * PlaybackTimingService once the video is prepared, and pauses, resumes or stops both that
 * service's timing and a Stopwatch as play state changes. One report is sent either on completion
 * or on destroy, with isPlayCompleted keeping the second from repeating the first. For trial
 * viewing, completion also opens a non-cancelable countdown dialog that leads to the course detail
 * page and closes the activity.
 */
package com.evvitec.lib.playback.ployv

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View
import androidx.activity.viewModels
import com.syvora.util.StatusBarUtil
import com.elvishew.xlog.XLog
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.config.ErrorHandlerKt.getIgnoreErrorHandler
import com.evvitec.foundation.ext.ioToMain
import com.evvitec.foundation.ext.toResString
import com.evvitec.foundation.util.BusAutoRegister
import com.evvitec.foundation.util.CountDownCallback
import com.evvitec.foundation.util.MathUtil
import com.evvitec.foundation.util.Stopwatch
import com.evvitec.foundation.util.countDown
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.helper53.widget.dialog.CommonDialog
import com.evvitec.lib.playback.R
import com.evvitec.lib.playback.databinding.APolyvPlaybackBinding
import com.evvitec.lib.playback.service.PlaybackTimingService
import com.evvitec.lib.playback.widget.PlayerControllerView
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.service.SensorsDataService
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates

/**
 * Order matters here: beforeSetContent creates the ServiceConnection before initPage builds
 * playerManager. Only after both does onPrepared bind the service, whose progress callback reads
 * playerManager.
 */
abstract class BasePolyvPlaybackActivity : BaseAppActivity<BaseViewModel, APolyvPlaybackBinding>(APolyvPlaybackBinding::inflate) {

    override val mViewModel: BaseViewModel by viewModels()

    private var disposable: Disposable? = null
    private var url: String = ""
    /**
     * "1" marks trial viewing; initPage overwrites this default, with an empty string when the
     * extra is missing.
     */
    var isTry: String = "0"
    /**
     * The seek bar max is set only on the first progress event with a nonzero duration; later
     * duration values never change it.
     */
    private var isSetSeekBar = false
    /**
     * While set, progress events leave the seek bar alone, so the thumb does not jump back under
     * the user's finger.
     */
    private var isSeekBarTouched = false
    // True once completion has sent the report and nothing has played since; onDestroy then
    // sends none.
    private var isPlayCompleted = false

    private var scheduleId: String = ""

    private lateinit var stopwatch: Stopwatch
    private lateinit var playerManager: PolyvPlayerManager
    lateinit var roomId: String
    /**
     * Reading this before beforeSetContent assigns it throws, since Delegates.notNull has no
     * default.
     */
    private var connection: ServiceConnection by Delegates.notNull()
    /**
     * Non-null only between onServiceConnected and onServiceDisconnected; every use goes through
     * ?. so timing calls made before binding are dropped.
     */
    var timingService: PlaybackTimingService? = null

    private var timeLimitDialog: CommonDialog? = null
    private var countDisposable: Disposable? = null

    /**
     * Lazy, so the router lookup happens only when the first report is sent.
     */
    val trackService: SensorsDataService by lazy { AppRouter.getService(SensorsDataService::class.java, "/wsSensorsService") }

    override fun beforeSetContent(savedInstanceState: Bundle?) {
        super.beforeSetContent(savedInstanceState)
        StatusBarUtil.setStatusBarStyle(this, false)
        BusAutoRegister.initWith(this)
        connection = object : ServiceConnection {
            override fun onServiceDisconnected(name: ComponentName?) {
                timingService = null
            }

            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                timingService = (service as PlaybackTimingService.TimingBinder).getService()
                // The service pulls the current position on demand; playerManager is already set
                // because binding starts from onPrepared, after initPage.
                timingService?.setProgressCallback { playerManager.currentTime }
            }
        }
    }

    override fun initPage() {
        // Missing extras become empty strings: an empty roomId makes sendSensorsData return early,
        // an empty url starts no playback, and an empty scheduleId makes openDetail only finish.
        roomId = intent.getStringExtra("roomId") ?: ""
        url = intent.getStringExtra("url") ?: ""
        isTry = intent.getStringExtra("isTry") ?: "" // 1 表示试看
        scheduleId = intent.getStringExtra("scheduleId") ?: ""
        val title = intent.getStringExtra("title") ?: ""

        // Started on play and marked on pause, error, completion and destroy; its totalTime is
        // reported as "length".
        stopwatch = Stopwatch(UUID.randomUUID().toString())

        val polyvVideoView = binding.polyvView
        playerManager = PolyvPlayerManager(polyvVideoView)
        playerManager.setCallback(initCallback())

        binding.playController.apply {
            setTitle(title)
            setCallback(object : PlayerControllerView.Callback {
                override fun onPlayBtnClick() {
                    XLog.tag("polyv").i("--------onPlayBtnClick-------")
                    playerManager.toggle()
                }

                override fun onBackBtnClick() {
                    XLog.tag("polyv").i("--------onBackBtnClick-------")
                    onBackPressed()
                }

                override fun onStartTrackingTouch() {
                    XLog.tag("polyv").i("--------onStartTrackingTouch-------")
                    isSeekBarTouched = true
                }

                override fun onStopTrackingTouch(progress: Int) {
                    XLog.tag("polyv").i("--------onStopTrackingTouch progress = $progress")
                    // The flag is cleared after seeking, so the next progress event shows the new
                    // position.
                    playerManager.seek(progress)
                    isSeekBarTouched = false
                }

                override fun onSelectSpeed(speed: PlayerControllerView.Speed) {
                    // An exhaustive when over the Speed enum, so adding a speed fails to compile
                    // until it gets a rate here.
                    val rate = when (speed) {
                        PlayerControllerView.Speed.SPEED075 -> 0.75f
                        PlayerControllerView.Speed.SPEED100 -> 1.0f
                        PlayerControllerView.Speed.SPEED125 -> 1.25f
                        PlayerControllerView.Speed.SPEED150 -> 1.5f
                        PlayerControllerView.Speed.SPEED200 -> 2.0f
                    }
                    playerManager.setPlayRate(rate)
                    XLog.tag("polyv").i("--------onSelectSpeed = $rate")
                }
            })
        }

        // With no url the player gets no source, so onPrepared never fires and the timing service
        // is never bound.
        if (url.isNotEmpty()) {
            playerManager.setVideoUrl(url)
            playerManager.play()
            XLog.tag("polyv").i("--------setVideoUrl = $url")
        }
    }

    override fun onDestroy() {
        playerManager.onDestroy()
        // Marking the stopwatch before the report lets "length" include the last playing stretch.
        stopwatch.makePoint()
        timingService?.stopTiming()
        // Unbinding only when timingService is set avoids unbinding a connection that never
        // connected.
        timingService?.let { unbindService(connection) }
        if (!isPlayCompleted) sendSensorsData()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        playerManager.onResume()
    }

    override fun onStop() {
        playerManager.onActivityStop()
        super.onStop()
    }

    private fun initCallback(): PolyvPlayerManager.Callback =
            object : PolyvPlayerManager.Callback {
                override fun onPreload() {
                    XLog.tag("polyv").i("--------onPreload-------")
                }

                override fun onPrepared() {
                    // Binding is requested on every onPrepared, passing roomId and the total
                    // duration.
                    PlaybackTimingService.bind(this@BasePolyvPlaybackActivity, roomId, playerManager.getTotalTime(), connection)
                    XLog.tag("polyv").i("--------onPrepared-------")
                }

                override fun onPlay() {
                    XLog.tag("polyv").i("--------onPlay-------")
                    stopwatch.start()
                    // Cleared so that playing again after completion gets reported again when the
                    // activity is destroyed.
                    isPlayCompleted = false
                    timingService?.resumeTiming()
                    binding.playController.setPlayImage(true)
                    // The controller hides five seconds after play starts unless a tap or pause
                    // cancels the pending hide.
                    runDelay5s { showHideController(false) }
                }

                override fun onPause() {
                    XLog.tag("polyv").i("--------onPause-------")
                    stopwatch.makePoint()
                    timingService?.pauseTiming()
                    // Cancelling the pending hide keeps the controller visible while paused.
                    cancelDelayRunnable()
                    binding.playController.setPlayImage(false)
                    showHideController(true)
                }

                override fun onPlayError(i: Int) {
                    XLog.tag("polyv").i("--------onPlayError code = $i")
                    stopwatch.makePoint()
                    timingService?.stopTiming()
                    binding.playController.setPlayImage(false)
                }

                override fun onProgressChange(currentPos: Int, duration: Int) {
                    // A zero duration is skipped so the seek bar max is never set to 0.
                    if (!isSeekBarTouched && duration != 0) {
                        if (!isSetSeekBar) {
                            binding.playController.setMax(duration)
                            binding.playController.setProgress(currentPos)
                            isSetSeekBar = true
                        } else {
                            binding.playController.setProgress(currentPos)
                        }
                    }
                }

                override fun onPlayCompleted() {
                    XLog.tag("polyv").i("--------onPlayCompleted-------")
                    // The trial dialog opens first, but the stop, the report and the completion
                    // flag still follow.
                    if (isTry == "1") onTimeLimit()
                    stopwatch.makePoint()
                    timingService?.stopTiming()
                    binding.playController.setPlayImage(false)
                    sendSensorsData()
                    isPlayCompleted = true
                }

                override fun onPlayerClick() {
                    XLog.tag("polyv").i("--------onPlayerClick-------")
                    showHideController(true)
                    runDelay5s { showHideController(false) }
                }

            }

    private fun sendSensorsData(){

        if (roomId.isEmpty()){
            return
        }

        // 回放完成度
        if (binding.playController.max <= 0) return
        // The guard above keeps the divisor positive; completeness is progress relative to max,
        // passed to MathUtil.divide with 2 as its last argument.
        val complete = MathUtil.divide(binding.playController.progress, binding.playController.max, 2)

        val map = mapOf(
            "isTry" to (isTry=="1"),
            "isLive" to false,
            "complete" to complete,
            "length" to stopwatch.totalTime.toString()
        )
        val obj = mapOf(
            "id" to roomId,
            "type" to "attend_class"
        )
        // Sends the "attend_class" event with the viewing properties, the room object and
        // "startTime" as its final argument.
        trackService.traceWithRequestServer(
            "attend_class",
            map,
            obj,
            "startTime")
    }

    private fun cancelDelayRunnable() {
        disposable?.dispose()
        disposable = null
    }

    private fun runDelay5s(function: () -> Unit) {
        // Cancelling first leaves at most one pending hide, so a tap restarts the five-second
        // window.
        cancelDelayRunnable()
        // The emission is delayed 5000 ms and delivered through ioToMain, so the view is touched
        // from the subscriber; errors go to the ignore handler.
        disposable = Observable.just("")
                .delay(5000L, TimeUnit.MILLISECONDS)
                .ioToMain()
                .subscribe({
                    function()
                }, getIgnoreErrorHandler())
    }

    private fun showHideController(showHide: Boolean) {
        if (showHide) {
            binding.playController.visibility = View.VISIBLE
        } else {
            binding.playController.visibility = View.GONE
        }
    }

    private fun onTimeLimit(){
        // A repeated completion disposes the running countdown before starting a new one.
        if (countDisposable != null && !countDisposable!!.isDisposed) {
            countDisposable?.dispose()
            countDisposable = null
        }

        // The dialog is built once and reused; it can't be cancelled by back or an outside tap, so
        // it closes only by its button or the timeout.
        if (timeLimitDialog == null){
            timeLimitDialog = CommonDialog(this)
                .setMessage(R.string.no_vip_play_video_tips)
                .singleButton()
                .setNegativeButton(R.string.btn_ok_with_countdown.toResString(this, "3")){
                    openDetail()
                }
            timeLimitDialog?.setCanceledOnTouchOutside(false)
            timeLimitDialog?.setCancelable(false)
            mDisposableManager.handleDialog(timeLimitDialog!!)
        }

        // Each time value from countDown rewrites the button text; on timeout the dialog is
        // dismissed and the detail page opened.
        countDisposable = countDown(2, object : CountDownCallback{
            override fun onTimeUpdate(time: Int) {
                timeLimitDialog?.updateNegativeButtonText(R.string.btn_ok_with_countdown.toResString(this@BasePolyvPlaybackActivity, time.toString()))
            }

            override fun onTimeOut() {
                countDisposable?.dispose()
                timeLimitDialog?.dismiss()
                openDetail()
            }

        })
        // Registered with mDisposableManager alongside the dialog.
        mDisposableManager.addDisposable(countDisposable!!)
        timeLimitDialog?.show()
    }

    private fun openDetail(){
        // finish runs whether or not a route is opened; the resulting onDestroy sends no second
        // report because completion already set isPlayCompleted.
        if (scheduleId.isNotEmpty()){
            AppRouter.openPath(this@BasePolyvPlaybackActivity, "/class_course_detail?scheduleId=${scheduleId}")
        }
        finish()
    }
}
