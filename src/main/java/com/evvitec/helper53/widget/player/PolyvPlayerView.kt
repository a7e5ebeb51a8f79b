/*
 * Wraps a Polyv video view in a custom control layout and turns button taps, seekbar drags and
 * player events into VideoControlCallback calls. play() stores the source and auto-play flag, then
 * passes the key to the player according to the source type. Auto-play or start() begins a 500 ms
 * poll that moves the seekbar and time labels and enforces playTimeLimit. A gesture tap shows the
 * controls and one cancellable 4 s delay hides them, and the show* flags decide which controls
 * take part. The host must forward onResume, onStop, onBackPressed and onDestroy, and onDestroy
 * disposes both timers.
 */
package com.evvitec.helper53.widget.player

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import com.blankj.utilcode.util.NetworkUtils
import com.easefun.polyvsdk.video.PolyvBaseMediaController
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2
import com.elvishew.xlog.XLog
import com.evvitec.foundation.config.ErrorHandlerKt.getIgnoreErrorHandler
import com.evvitec.foundation.ext.ioToMain
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.helper53.widget.util.ext.toVideoTime
import com.milavik.helper53.common.R
import com.milavik.helper53.common.databinding.LPlayerControllerBinding
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates

/**
 * 视频控制界面,播放器封装类
 */
@Deprecated("只有课程详情顶部视频使用，为了将逻辑和UI分离，重新封装了新的PolyvPlayerManager和PlayerControllerView")
class PolyvPlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : PolyvBaseMediaController(context, attrs, defStyleAttr) {

    /**
     * Events sent to the host. The String passed to the play start, pause and completion events is
     * the current source key, or "" when no source has been set.
     */
    interface VideoControlCallback {
        fun onPlayBtnClick()
        fun onChangeToPortrait()
        fun onChangeToLandscape()
        fun onControllerViewShowHide(isShow: Boolean)
        fun onSpeedClick()
        fun onClarityClick()
        fun onWifiNotConnect()
        fun onNetWorkNotConnect()
        fun onPlayTimeLimit()
        fun onPlayStart(key: String)
        fun onPlayPause(key: String)
        fun onPlayCompleted(key: String)
        fun onPlayError()
    }

    var videoControlCallback: VideoControlCallback? = null

    /**
     * Set in init before initView runs, so every listener and setter below can rely on it; reading
     * it earlier would throw.
     */
    private var _binding: LPlayerControllerBinding by Delegates.notNull()

    //播放时长上限，单位秒，不大于0时不限制
    var playTimeLimit = -1

    //是否显示清晰度按钮
    var showClarityBtn = false
        set(value) {
            // The initializer writes the backing field without calling this setter, so the view
            // keeps the layout's own visibility until the property is assigned.
            field = value
            if (value) {
                _binding.playerClarity.visibility = View.VISIBLE
            } else {
                _binding.playerClarity.visibility = View.GONE
            }
        }
    //是否显示全屏按钮
    var showFullScreen = true
        set(value) {
            field = value
            if (value) {
                _binding.imgFullVideo.visibility = View.VISIBLE
            } else {
                _binding.imgFullVideo.visibility = View.GONE
            }
        }
    //是否显示后退15秒，前进15秒按钮
    var showQuickSeekBtn = false
        set(value) {
            field = value
            if (value) {
                _binding.imgVideoBack.visibility = View.VISIBLE
                _binding.imgVideoForward.visibility = View.VISIBLE
            } else {
                _binding.imgVideoBack.visibility = View.GONE
                _binding.imgVideoForward.visibility = View.GONE
            }
        }
    //是否显示进度条
    var showSeekbar = true
        set(value) {
            field = value
            if (value) {
                _binding.llSeekBar.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the row's space, so the layout does not shift
                // when the seekbar is turned off.
                _binding.llSeekBar.visibility = View.INVISIBLE
            }
        }
    //是否显示倍速按钮
    var showSpeedBtn = false
        set(value) {
            field = value
            if (value) {
                _binding.playerSpeed.visibility = View.VISIBLE
            } else {
                _binding.playerSpeed.visibility = View.GONE
            }
        }

    //是否触摸到seekbar
    private var isSeekBarTouched = false

    private var progressDisposable: Disposable? = null
    private var delayDisposable: Disposable? = null
    private var videoWidth = 0
    private var videoHeight = 0
    private var source: VideoSrc? = null
    private var autoPlay = false
    private var bitRate = BitRate.AUTO
    private var speed = 1.0f
    private var firstPlay = false
    private var isAlertNoWifi = false

    //获取视频当前播放时间
    val currentTime
        get() = _binding.seekBar.progress

    //获取视频总时长
    val totalTime
        get() = _binding.seekBar.max

    val videoSource
        get() = source

    /**
     * The layout is inflated and attached to this controller before listeners are wired. firstPlay
     * starts true so the first onPlay can skip the button update.
     */
    init {
        _binding = LPlayerControllerBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
        //标记首次播放
        this.firstPlay = true
    }

    //取消延时任务
    private fun cancelDelayRunnable() {
        delayDisposable?.dispose()
        delayDisposable = null
    }

    /**
     * Reads the current orientation and asks the host to rotate to the other one; this view does
     * not rotate the screen itself. Only the icon is swapped here, and any undefined orientation
     * does nothing.
     */
    private fun changeScreenOrientation() {
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                //切换到横屏
                videoControlCallback?.onChangeToLandscape()
                _binding.imgFullVideo.setImageResource(R.mipmap.icon_video_small)
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                //切换到竖屏
                videoControlCallback?.onChangeToPortrait()
                _binding.imgFullVideo.setImageResource(R.mipmap.icon_video_full)
            }
            else -> {
            }
        }
    }

    //检查网络连接状态
    @SuppressLint("MissingPermission")
    private fun checkNetWork() {
        // The network callback takes priority. The Wi-Fi callback fires only once per instance,
        // because isAlertNoWifi is set and never cleared.
        when {
            !NetworkUtils.L() -> {
                videoControlCallback?.onNetWorkNotConnect()
            }
            !isAlertNoWifi && !NetworkUtils.U() -> {
                videoControlCallback?.onWifiNotConnect()
                isAlertNoWifi = true
            }
        }
    }

    /**
     * Clears the reference only when it was still live; a disposed reference is simply replaced by
     * the next startListenProgress.
     */
    private fun disposeProgress() {
        progressDisposable?.let {
            if (it.isDisposed.not()) {
                it.dispose()
                progressDisposable = null
            }
        }
    }

    //初始化View及播放器
    private fun initView() {
        val player = _binding.player
        player.apply {
            //开启手势监听
            setNeedGestureDetector(true)
            //设置拖动视频快进规则
            setSeekType(1)
            //开启预加载，预缓存文件数10
            setOpenPreload(true, 10)
            //设置加载超时关闭，设置加载超时的时长(秒)
            setLoadTimeoutSecond(false, 60)
            //设置缓冲超时关闭，设置缓冲超时的时长(秒)
            setBufferTimeoutSecond(false, 30)
            //设置视频比例
            setAspectRatio(0)

        }
        // prepareView calls updateVideoTime with init=true, which sets the seekbar max to the
        // duration in ms, so progress values are positions in ms.
        player.setOnPreparedListener {
            prepareView()
            //视频就绪时，隐藏加载指示器
            _binding.progressBar.visibility = View.GONE
        }
        // Resets progress to 0 and stops polling; playback needs start() or play() again before
        // progress resumes.
        player.setOnCompletionListener {
            videoControlCallback?.onPlayCompleted(source?.key ?: "")
            setPlayImage(false)
            _binding.seekBar.progress = 0
            disposeProgress()
        }
        player.setOnPlayPauseListener(object : IPolyvOnPlayPauseListener {
            override fun onPause() {
                videoControlCallback?.onPlayPause(source?.key ?: "")
                setPlayImage(false)
            }

            // The host callback always fires. On the first play of a source without auto-play, the
            // button and the 3 s auto-hide are skipped. This postDelayed hide is separate from
            // runDelay4s and is not cancelled by cancelDelayRunnable.
            override fun onPlay() {
                videoControlCallback?.onPlayStart(source?.key ?: "")
                if (firstPlay) {
                    firstPlay = false
                    if (!autoPlay) {
                        //首次播放且非自动播放时，不更新播放按钮
                        return
                    }
                }
                setPlayImage(true)
                //3秒之后隐藏播放相关控件
                player.postDelayed({
                    showHideController(false)
                }, 3000L)

            }

            override fun onCompletion() {

            }
        })

        // Returning true keeps the player from running its own error handling; the status value is
        // not used.
        player.setOnVideoPlayErrorListener(IPolyvOnVideoPlayErrorListener2 { status ->
            videoControlCallback?.onPlayError()
            //需要播放器内部处理播放失败时，返回false;
            //这里添加自定义的错误处理逻辑时，返回true
            true
        })

        // Each tap shows the controls and restarts the single 4 s timer, so the controls hide 4 s
        // after the last tap, and only if the video is still playing then.
        player.setOnGestureClickListener { _, _ ->
            showHideController(true)
            runDelay4s {
                if (_binding.player.isPlaying) {
                    showHideController(false)
                }
            }
        }

        player.setOnPreloadPlayListener {
            XLog.e("--------------Preload------------")
        }


        // While the thumb is held, isSeekBarTouched stops the poll from overwriting it; on release
        // the player seeks to the thumb value in ms.
        _binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                //触摸到seekbar
                isSeekBarTouched = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                //定位到视频播放位置
                _binding.player.seekTo(seekBar.progress)
                isSeekBarTouched = false
            }
        })


        // Only notifies the host; playback is not toggled here.
        _binding.imgPlay.throttleClick {
            videoControlCallback?.onPlayBtnClick()
        }
        _binding.imgVideoBack.throttleClick {
            //视频后退15秒
            seekBy(-15 * 1000)
        }
        _binding.imgVideoForward.throttleClick {
            //视频快进15秒
            seekBy(15 * 1000)
        }
        _binding.imgFullVideo.throttleClick {
            //切换视频展示方向
            changeScreenOrientation()
        }

        _binding.playerSpeed.throttleClick {
            //选择倍速 回调至fa
            videoControlCallback?.onSpeedClick()
        }

        _binding.playerClarity.throttleClick {
            //选择清晰度，回调至fa
            videoControlCallback?.onClarityClick()
        }
        // Shows the defaults before any video is prepared, for example "1.0" and the text of
        // BitRate.AUTO.
        _binding.playerSpeed.text = speed.toString()
        _binding.playerClarity.text = bitRate.text


    }

    //准备视频播放
    private fun prepareView() {
        val player = _binding.player
        videoWidth = player.videoWidth
        videoHeight = player.videoHeight
        updateVideoTime(player.currentPosition, player.bufferPercentage, player.duration, true)
        _binding.playerSpeed.text = speed.toString()
        _binding.playerClarity.text = bitRate.toString()
    }

    /**
     * Cancels any pending block first, so at most one delayed block is waiting at a time.
     */
    private fun runDelay4s(block: () -> Unit) {
        cancelDelayRunnable()
        delayDisposable = Observable.just("").delay(
            4000,
            TimeUnit.MILLISECONDS
        ).ioToMain()
            .subscribe({
                block.invoke()
            }, getIgnoreErrorHandler())
    }

    //从当前播放位置前后移动（毫秒）
    private fun seekBy(position: Int) {
        // Does nothing while paused. The target is clamped to 0..duration: at 5000 ms, -15000
        // gives max(0, -10000) = 0, and at 590000 of 600000, +15000 gives 600000.
        if (_binding.player.isPlaying) {
            val duration = _binding.player.duration
            val currentPosition = _binding.player.currentPosition
            val position2 = if (position > 0) {
                //不超过播放总时长
                Math.min(duration, currentPosition + position)
            } else {
                Math.max(0, currentPosition + position)
            }
            _binding.player.seekTo(position2)
        }
    }

    //设置替换播放按钮状态
    private fun setPlayImage(isPlaying: Boolean) {
        // The play icon is a level drawable: level 1 for the playing state, level 0 for paused.
        _binding.imgPlay.setImageLevel(if (isPlaying) 1 else 0)
    }

    //显示隐藏播放控制相关view
    private fun showHideController(show: Boolean) {
        // Only controls whose show* flag is on are toggled, so a control hidden by its flag stays
        // hidden. The seekbar row uses INVISIBLE, matching its setter.
        val value = when {
            show -> {
                View.VISIBLE
            }
            else -> {
                View.GONE
            }
        }
        _binding.imgPlay.visibility = value
        //当showSeekbar为True时 所有和showSeekbar关联的事件都由其控制
        if (showSeekbar) {
            _binding.llSeekBar.visibility = if (show) View.VISIBLE else View.INVISIBLE
        }

        if (showQuickSeekBtn) {
            _binding.imgVideoBack.visibility = value
            _binding.imgVideoForward.visibility = value
        }

        if (showFullScreen) {
            _binding.imgFullVideo.visibility = value
        }

        if (showSpeedBtn) {
            _binding.playerSpeed.visibility = value
        }

        if (showClarityBtn) {
            _binding.playerClarity.visibility = value
        }

        videoControlCallback?.onControllerViewShowHide(show)
    }

    //监听播放进度
    private fun startListenProgress() {
        disposeProgress()
        // Disposes any earlier poll first so two intervals never run at once. Ticks are skipped
        // while the seekbar is being dragged.
        progressDisposable = Observable.interval(500, TimeUnit.MILLISECONDS)
            .ioToMain()
            .subscribe({
                if (!isSeekBarTouched) {
                    // playTimeLimit is in seconds and the position is in ms: a limit of 30 pauses
                    // once the position reaches 30000.
                    if (playTimeLimit > 0 && _binding.player.currentPosition >= playTimeLimit * 1000) {
                        _binding.player.pause()
                        videoControlCallback?.onPlayTimeLimit()
                    } else {
                        updateVideoTime(
                            _binding.player.currentPosition, _binding.player.bufferPercentage,
                            _binding.player.duration, false
                        )
                    }
                }
            }, {

            })
    }



    //更新播放进度，总时长，缓存状态
    private fun updateVideoTime(currentPosition: Int, percent: Int, duration: Int, init: Boolean) {
        // The max and end label are set only on prepare; later ticks update only position and
        // buffer. The labels show whole seconds, so 65999 ms shows as 65.
        if (init) {
            _binding.seekBar.max = duration
            _binding.tvTimeEnd.text = (duration / 1000).toVideoTime()
        }

        _binding.tvTimeStart.text = (currentPosition / 1000).toVideoTime()

        _binding.seekBar.progress = currentPosition
        // Buffer percent is scaled to the seekbar range: max 600000 at 25% gives 150000. The Long
        // math keeps max * 100 from overflowing Int on very long videos.
        _binding.seekBar.secondaryProgress = (_binding.seekBar.max.toLong() * percent / 100).toInt()
    }

    //禁止截图
    fun disableScreenCAP(activity: Activity) {
        _binding.player.disableScreenCAP(activity, true)
    }

    /**
     * Returns true when the press was used to leave landscape, so the host should not handle it
     * further.
     */
    fun onBackPressed(): Boolean {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //切换横屏为竖屏
            changeScreenOrientation()
            return true
        }
        return false
    }

    /**
     * Releases the player and disposes both the progress poll and the pending hide delay.
     */
    fun onDestroy() {
        _binding.player.destroy()
        disposeProgress()
        cancelDelayRunnable()
    }

    fun onResume() {
        _binding.player.onActivityResume()
    }

    fun onStop() {
        _binding.player.onActivityStop()
    }

    /**
     * Stops polling as well, so the seekbar freezes until start() runs again.
     */
    fun pause() {
        _binding.player.pause()
        disposeProgress()
    }


    /**
     * Resets firstPlay so the first onPlay of the new source follows the auto-play rule again.
     * Local sources skip the network check. The loading indicator stays visible until the prepared
     * listener hides it. Without auto-play, the preview stays and polling waits for start().
     */
    fun play(video: VideoSrc, autoPlay: Boolean = true) {
        this.source = video
        this.autoPlay = autoPlay
        this.firstPlay = true
        if (_binding.player.isPlaying) {
            _binding.player.pause()
        }
        _binding.player.setAutoPlay(autoPlay)


        when (video) {
            is VideoSrc.Vid -> {
                // 检查网络连接状态
                checkNetWork()
                _binding.player.setVid(video.key)
            }

            is VideoSrc.NetVideo -> {
                checkNetWork()
                _binding.player.setVideoPath(video.key)
            }
            is VideoSrc.LocalVideo -> {
                _binding.player.setVideoURI(Uri.parse(video.key))
            }
        }
        _binding.progressBar.visibility = View.VISIBLE
        if (autoPlay) {
            _binding.ivPreview.visibility = View.GONE
            startListenProgress()
        }
    }

    /**
     * Goes through this class's pause() and start(), so polling stops and resumes with playback.
     */
    fun playOrPause() {
        if (_binding.player.isPlaying) {
            pause()
        } else {
            start()
        }
    }

    fun setAutoContinue(autoContinue: Boolean) {
        _binding.player.setAutoContinue(autoContinue)
    }

    //改变清晰码流
    fun setClarity(bitRate: BitRate) {
        this.bitRate = bitRate
        _binding.player.changeBitRate(bitRate.code)
        _binding.playerClarity.text = bitRate.text
    }

    //改变播放倍速
    fun setSpeed(speed: Float) {
        this.speed = speed
        _binding.player.setSpeed(speed)
        _binding.playerSpeed.text = speed.toString()
    }

    /**
     * The base controller's show, hide and anchor hooks do nothing here, and isShowing always
     * reports true; visibility is handled by showHideController instead.
     */
    override fun show() {

    }

    fun start() {
        _binding.ivPreview.visibility = View.GONE
        _binding.player.start()
        startListenProgress()
    }

    override fun show(timeout: Int) {
    }

    override fun hide() {

    }

    override fun isShowing(): Boolean {
        return true
    }

    override fun setAnchorView(view: View) {
    }


}
