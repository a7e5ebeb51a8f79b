/*
 * Plays a recorded class through BJYPlayBackManager, with a chat list, a custom controller, a
 * bound timing service and an analytics report. initPage reads the intent extras, then enters the
 * room only when the network is up. enterRoomCallback builds the chat adapter once the room is
 * entered. playCallback drives the seek bar, the stopwatch and the timing service on each player
 * status change. When a time limit is set and progress reaches it, playback pauses and the course
 * detail page opens. The watch report is sent on completion, when the app goes to the background,
 * and on destroy unless completion already sent it.
 */
package com.evvitec.lib.playback.bjy

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.baijiayun.playback.PBRoom
import com.baijiayun.playback.bean.models.imodels.IMessageModel
import com.baijiayun.playback.context.LPError
import com.baijiayun.videoplayer.player.PlayerStatus
import com.baijiayun.videoplayer.player.error.PlayerError
import com.syvora.bus.BusUtils
import com.blankj.utilcode.util.NetworkUtils
import com.syvora.util.StatusBarUtil
import com.elvishew.xlog.XLog
import com.evvitec.foundation.config.ErrorHandlerKt.getIgnoreErrorHandler
import com.evvitec.foundation.ext.ioToMain
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.toResString
import com.evvitec.foundation.util.BusAutoRegister
import com.evvitec.foundation.util.CountDownCallback
import com.evvitec.foundation.util.MathUtil
import com.evvitec.foundation.util.Stopwatch
import com.evvitec.foundation.util.countDown
import com.evvitec.foundation.util.showToast
import com.evvitec.helper53.widget.base.BaseSimpleAppActivity
import com.evvitec.helper53.widget.dialog.CommonDialog
import com.evvitec.lib.playback.R
import com.evvitec.lib.playback.databinding.ABjyPlaybackBinding
import com.evvitec.lib.playback.service.PlaybackTimingService
import com.evvitec.lib.playback.widget.PlayerControllerView
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.service.SensorsDataService
import com.evvitec.wshelper.router.service.UserService
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates

abstract class BaseBjyPlaybackActivity : BaseSimpleAppActivity<ABjyPlaybackBinding>(ABjyPlaybackBinding::inflate) {

    /**
     * Resolved lazily through the router path; sendSensorsData uses it for the watch report.
     */
    val trackService by lazy { AppRouter.getService(SensorsDataService::class.java, "/wsSensorsService") }
    private val userService by lazy { AppRouter.getService(UserService::class.java, "/wsUserService") }

    private var playbackManager: BJYPlayBackManager? = null
    /**
     * Taken from playbackManager in initPage, so it is null before that; every use goes through a
     * safe call.
     */
    private var playManager: BJYPlayerManager? = null
    /**
     * Created in initPage from bjyRoomId; it must exist before any status callback, onBackground
     * or onDestroy reaches makePoint.
     */
    private lateinit var stopwatch: Stopwatch
    private var adapter: ChatAdapter? = null
    /**
     * Assigned in beforeSetContent; reading it before then throws IllegalStateException by the
     * notNull delegate.
     */
    private var connection: ServiceConnection by Delegates.notNull()
    var timingService: PlaybackTimingService? = null

    /**
     * Must hold digits, because initPage passes it to toLong when entering the room.
     */
    private lateinit var bjyRoomId: String
    lateinit var roomId: String
    /**
     * Stays -1 when the extra is missing or can't be parsed, and no limit applies then; for
     * example "300" makes progress 300 trigger onTimeLimit.
     */
    private var timeLimit = -1
    private var scheduleId = ""
    /**
     * While the user drags, onProgressChange skips updates so the player does not move the thumb
     * under the finger.
     */
    private var isSeekBarTouched = false
    /**
     * False until the first progress callback, which only sets the seek bar max and resets the
     * progress to 0.
     */
    private var isSetSeekBar = false
    // True once completion has sent the report and nothing has played since; onDestroy then
    // sends none.
    private var isPlayCompleted = false
    /**
     * Built on the first time-limit hit and reused after that, so repeated hits show one dialog.
     */
    private var timeLimitDialog: CommonDialog? = null
    /**
     * Keeps the non-Wi-Fi warning to at most one per activity.
     */
    private var isAlertNoWifi = false
    private var countDisposable: Disposable? = null
    /**
     * Pending five-second auto-hide of the controller; runDelay5s replaces it and
     * cancelDelayRunnable clears it.
     */
    private var disposable: Disposable? = null
    /**
     * "1" marks a trial view; sendSensorsData reports it as a boolean, and only then does a seek
     * at or past the limit stop playback.
     */
    var isTry = "0"

    private fun cancelDelayRunnable() {
        disposable?.dispose()
        disposable = null
    }

    override fun beforeSetContent(savedInstanceState: Bundle?) {
        super.beforeSetContent(savedInstanceState)
        // Created here, before initPage, so it already exists when STATE_PREPARED binds the timing
        // service.
        connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                timingService = (service as PlaybackTimingService.TimingBinder).getService()
                // Until the player is initialized, the service reads progress 0.
                timingService?.setProgressCallback { playManager?.takeIf { it.isPlayerInit() }?.getCurrentTime() ?: 0 }
                // If playback started before the bind finished, the resumeTiming call in
                // STATE_STARTED found a null service, so timing resumes here.
                if (playManager?.isPlayerInit() == true && playManager?.getPlayStatus() == PlayerStatus.STATE_STARTED) {
                    timingService?.resumeTiming()
                }
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                timingService = null
            }
        }
    }

    override fun initPage() {
        StatusBarUtil.setStatusBarVisibility(this, false)
        initBus()
        playbackManager = BJYPlayBackManager().also {
            // Both callbacks are registered before enterRoom runs, so no room or player event is
            // lost.
            it.init(this, binding.playerView, playCallback, enterRoomCallback)
        }
        playManager = playbackManager?.getPlayerManager()
        // 用户信息
        userService.getLoginUser().also {
            // User info is passed to the player only when a user id exists.
            if (!it.getUserId().isNullOrEmpty()) {
                playManager?.setUserInfo(it.getNickName() ?: "", it.getUserId() ?: "")
            }
        }
        initController()
        intent.run {
            isTry = getStringExtra("isTry") ?: ""
            roomId = getStringExtra("roomId") ?: ""
            bjyRoomId = getStringExtra("bjyRoomId") ?: ""
            scheduleId = getStringExtra("scheduleId") ?: ""
            val title = getStringExtra("title") ?: ""
            val token = getStringExtra("token") ?: ""
            val imageUrl = getStringExtra("imageUrl") ?: ""
            val imageRouter = getStringExtra("imageRouter") ?: ""
            val timeLimitStr = getStringExtra("timeLimit") ?: ""
            val smallLogoUrl = getStringExtra("smallLogoUrl") ?: ""
            stopwatch = Stopwatch(bjyRoomId)
            // A non-numeric limit string is caught here and timeLimit keeps -1.
            try {
                if (timeLimitStr.isNotEmpty()) {
                    timeLimit = timeLimitStr.toInt()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (title.isNotEmpty()) {
                binding.playController.setTitle(title)
            }
            if(imageUrl.isNotEmpty()) {
                binding.ivAd.load(imageUrl)
            }
            // The click handler is always set; with an empty router a tap does nothing.
            binding.ivAd.throttleClick {
                if (imageRouter.isNotEmpty()) {
                    AppRouter.open(this@BaseBjyPlaybackActivity, imageRouter)
                }
            }
            binding.ivWatermark.load(smallLogoUrl)
            // The room is entered only when both values are present; otherwise only a toast shows.
            if (bjyRoomId.isNotEmpty() && token.isNotEmpty()) {
                playWithCheckNetWork(bjyRoomId.toLong(), token)
            } else {
                showToast("roomId或token为空")
            }
        }
    }

    private fun initBus() {
        BusAutoRegister.initWith(this)
    }

    private val enterRoomCallback = object : BJYPlayBackManager.Callback {
        override fun onEnterRoomError(lpError: LPError) {
            showToast("进入房间发送错误，请稍后再试")
        }

        override fun onEnterRoomProgress(current: Int, total: Int) {
        }

        override fun onEnterRoomSuccess(room: PBRoom) {
            // 初始化聊天
            initChatRecycler(room)
        }

        // 返回内容以IMessageModel为基类
        override fun onReceiveChatMessageList(iMessageModelList: MutableList<out IMessageModel>) {
            // 通知adapter更新数据
            adapter?.run {
                // Refreshes the whole adapter, then scrolls to the newest item when there is at
                // least one; adapter is null until room entry succeeds, so earlier lists are
                // ignored.
                notifyDataSetChanged()
                if (itemCount > 0) {
                    val manager = binding.rvChat.layoutManager
                    manager?.scrollToPosition(itemCount - 1)
                }
            }
        }
    }

    /**
     * 初始化聊天recycler
     */
    private fun initChatRecycler(room: PBRoom) {
        // Built only after the room is entered, because the adapter needs the PBRoom.
        adapter = ChatAdapter(room)
        binding.rvChat.layoutManager = LinearLayoutManager(this)
        binding.rvChat.adapter = adapter
    }

    private val playCallback = object : BJYPlayerManager.Callback {
        override fun onBufferStart() {
        }

        override fun onBufferEnd() {
        }

        override fun onBufferUpdate(percent: Int) {
            binding.playController.setSecondaryProgress(percent)
        }

        // Example with timeLimit 300: the first call sets max and progress 0 with no limit check;
        // later, progress 299 only moves the bar and 300 calls onTimeLimit. A limit of -1 never
        // matches because the range 1..progress does not contain it.
        override fun onProgressChange(progress: Int, max: Int) {
            if (isSeekBarTouched) {
                return
            }
            if (!isSetSeekBar) {
                binding.playController.setMax(max)
                binding.playController.setProgress(0)
                isSetSeekBar = true
            } else {
                binding.playController.setProgress(progress)
                if (timeLimit in 1..progress) {
                    onTimeLimit()
                }
            }
        }

        override fun onPlayError(videoPlayError: PlayerError) {
            XLog.tag("BJY_PB").i("-------onPlayError-------")
        }

        override fun onPlayerStatusChange(state: PlayerStatus) {
            XLog.tag("BJY_PB").i("-------onPlayerStatusChange-------state = $state")
            when (state) {
                PlayerStatus.STATE_INITIALIZED -> {

                }
                PlayerStatus.STATE_PREPARED -> {
                    // Binds the timing service with the total time; timingService is set only once
                    // onServiceConnected runs.
                    PlaybackTimingService.bind(this@BaseBjyPlaybackActivity, roomId, playManager?.getTotalTime() ?: 0, connection)
                }
                PlayerStatus.STATE_STARTED -> {
                    stopwatch.start()
                    // Clears the flag so a replay after completion is reported again in onDestroy.
                    isPlayCompleted = false
                    timingService?.resumeTiming()
                    binding.playController.setPlayImage(true)
                    // Hides the controls after five seconds of play; a pause cancels this.
                    runDelay5s {
                        showHideController(false)
                    }
                }
                PlayerStatus.STATE_PAUSED -> {
                    stopwatch.makePoint()
                    timingService?.pauseTiming()
                    // Cancels the pending hide so the controller stays visible while paused.
                    cancelDelayRunnable()
                    binding.playController.setPlayImage(false)
                    showHideController(true)
                }
                PlayerStatus.STATE_PLAYBACK_COMPLETED -> {
                    stopwatch.makePoint()
                    timingService?.stopTiming()
                    binding.playController.setPlayImage(false)
                    // Reports first, then sets the flag that stops onDestroy from sending a second
                    // report.
                    sendSensorsData()
                    isPlayCompleted = true
                }
                PlayerStatus.STATE_ERROR -> {
                    stopwatch.makePoint()
                    timingService?.stopTiming()
                    binding.playController.setPlayImage(false)
                }
                PlayerStatus.STATE_IDLE, PlayerStatus.STATE_STOPPED -> {
                    stopwatch.makePoint()
                    timingService?.stopTiming()
                    binding.playController.setPlayImage(false)
                }
            }
        }

        override fun onTokenInvalid() {
            XLog.tag("BJY_PB").i("-------onTokenInvalid-------")
        }

    }

    /**
     * Called for the APP_BACKGROUND bus tag after BusAutoRegister registers this activity; it
     * closes the current stopwatch segment and reports.
     */
    @BusUtils.Bus(tag = "APP_BACKGROUND")
    fun onBackground() {
        stopwatch.makePoint()
        sendSensorsData()
    }

    /**
     * Pauses playback, replaces any running countdown, and shows the non-cancelable dialog; both
     * the button and the countdown timeout lead to openDetail, which finishes the activity.
     */
    private fun onTimeLimit() {
        playManager?.pause()
        if (countDisposable != null && countDisposable?.isDisposed?.not() == true) {
            countDisposable?.dispose()
            countDisposable = null
        }
        if (timeLimitDialog == null) {
            timeLimitDialog = CommonDialog(this)
                    .setMessage(R.string.no_vip_play_video_tips)
                    .singleButton()
                    .setNegativeButton(R.string.btn_ok_with_countdown.toResString(this, "3")) {
                        openDetail()
                    }
                    .apply {
                        setCanceledOnTouchOutside(false)
                        setCancelable(false)
                    }
            mDisposableManager.handleDialog(timeLimitDialog!!)
        }
        countDisposable = countDown(2, object : CountDownCallback {
            override fun onTimeUpdate(seconds: Int) {
                timeLimitDialog?.updateNegativeButtonText(R.string.btn_ok_with_countdown.toResString(this@BaseBjyPlaybackActivity, "$seconds"))
            }

            override fun onTimeOut() {
                // Disposes the countdown before leaving so it sends no further ticks.
                countDisposable?.dispose()
                timeLimitDialog?.dismiss()
                openDetail()
            }
        })
        mDisposableManager.addDisposable(countDisposable!!)
        timeLimitDialog?.show()
    }

    private fun initController() {
        // Connects the controller's buttons and seek bar to the player.
        binding.playController.setCallback(object : PlayerControllerView.Callback {

            override fun onPlayBtnClick() {
                playManager?.toggle()
            }

            override fun onBackBtnClick() {
                onBackPressed()
            }

            override fun onSelectSpeed(speed: PlayerControllerView.Speed) {
                // Maps each speed choice to its rate, from 0.75x to 2x.
                playManager?.setPlayRate(
                        when (speed) {
                            PlayerControllerView.Speed.SPEED075 -> 0.75f
                            PlayerControllerView.Speed.SPEED100 -> 1.0f
                            PlayerControllerView.Speed.SPEED125 -> 1.25f
                            PlayerControllerView.Speed.SPEED150 -> 1.5f
                            PlayerControllerView.Speed.SPEED200 -> 2f
                        }
                )
            }

            override fun onStartTrackingTouch() {
                isSeekBarTouched = true
            }

            override fun onStopTrackingTouch(seconds: Int) {
                // A trial view with a limit of 300 can seek to 299, but 300 or more opens the
                // limit dialog and skips the seek.
                if (isTry == "1" && timeLimit > 0) {
                    if (seconds < timeLimit) {
                        // pass
                    } else {
                        onTimeLimit()
                        return
                    }
                }
                playManager?.seek(seconds)
                // Resumes playback after a seek when the player is not playing.
                if (playManager?.getPlayer()?.isPlaying() == false) {
                    playManager?.play()
                }
                isSeekBarTouched = false
            }

        })
        // Tapping the transparent layer brings the controls back and starts a fresh five-second
        // hide.
        binding.fakeView.throttleClick {
            showHideController(true)
            runDelay5s {
                showHideController(false)
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun playWithCheckNetWork(roomId: Long, token: String) {
        if(NetworkUtils.isConnected()) {
            playbackManager?.enterRoom(this@BaseBjyPlaybackActivity, roomId, token, binding.pptView)
            if (!isAlertNoWifi && !NetworkUtils.isWifiConnected()) {
                onWifiNotConnect()
                isAlertNoWifi = true
            }
        } else {
            onNetWorkNotConnect()
        }
    }

    private fun onNetWorkNotConnect() {
        CommonDialog(this)
                .setMessage(R.string.bjplayer_video_player_error_no_network)
                .setPositiveButton("去设置") {
                    NetworkUtils.openWirelessSettings()
                }
                .setNegativeButton("知道了") {
                    // Closes the activity, because without a network nothing can play.
                    finish()
                }
                .apply {
                    mDisposableManager.handleDialog(this)
                }
                .show()
    }

    private fun onWifiNotConnect() {
        CommonDialog(this)
                .setMessage(R.string.bjplayer_play_no_wifi)
                .singleButton()
                .setNegativeButton("知道了")
                .apply {
                    mDisposableManager.handleDialog(this)
                }
                .show()
    }

    /**
     * Opens course detail only when scheduleId is set, and finishes the activity in both cases.
     */
    private fun openDetail() {
        if (scheduleId.isNotEmpty()) {
            AppRouter.openPath(this, "/class_course_detail?scheduleId=${scheduleId}")
        }
        finish()
    }

    private fun runDelay5s(block: () -> Unit) {
        // Cancels the earlier timer so only one hide is ever pending.
        cancelDelayRunnable()
        disposable = Observable.just("")
                .delay(5000, TimeUnit.MILLISECONDS)
                .ioToMain()
                .subscribe({
                    block()
                }, getIgnoreErrorHandler())
    }

    /**
     * The controller and fakeView are always shown one at a time; fakeView catches taps while the
     * controls are hidden.
     */
    private fun showHideController(show: Boolean) {
        if (show) {
            binding.playController.visibility = View.VISIBLE
            binding.fakeView.visibility = View.GONE
        } else {
            binding.playController.visibility = View.GONE
            binding.fakeView.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        // Closes the last stopwatch segment before the report so the final stretch counts in its
        // length.
        stopwatch.makePoint()
        timingService?.stopTiming()
        // Unbinds only when a service connected, because timingService is non-null only then.
        timingService?.let { unbindService(connection) }
        playbackManager?.quitRoom()
        cancelDelayRunnable()
        // Skips the report when completion already sent one and nothing has played since.
        if (!isPlayCompleted) sendSensorsData()
        super.onDestroy()
    }

    private fun sendSensorsData() {
        // Returns early while the max is 0 or less, meaning the seek bar was never set; this also
        // avoids dividing by zero.
        if (binding.playController.getMax() <= 0) {
            return
        }
        // The ratio of seek bar progress to max from MathUtil.divide, with 2 as its third
        // argument; progress 150 of max 600 gives 0.25.
        val complete = MathUtil.divide(binding.playController.getProgress(), binding.playController.getMax(), 2)
        val properties = mapOf(
                "isTry" to (isTry == "1"), // 是否是试听
                "isLive" to false, // 是否是直播
                "complete" to complete, // 完成比例
                "length" to stopwatch.getTotalTime().toString(), // 观看时长
        )
        // Sends the event with the room id as its id; length is the stopwatch's total time as a
        // string.
        trackService.traceWithRequestServer(
            "attend_class", properties, mapOf("id" to roomId, "type" to "attend_class"), "startTime"
        )
    }

}
