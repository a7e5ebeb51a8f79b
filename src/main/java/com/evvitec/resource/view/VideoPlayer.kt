/*
 * Draws its own control overlay on top of a PolyvVideoView: play/pause, a seek bar with time
 * labels, a speed menu, and back, share and full-screen buttons. Until setMediaPlayer attaches a
 * view, every player call is skipped through the nullable mPlayer. setMediaPlayer registers the
 * listeners built in init. Those listeners keep the play icon, the progress labels and the error
 * flag in step with the player. bindVideoPlay then stores the source and loads it.
 * changeOrientation restyles the overlay for portrait or landscape and also runs once from init.
 */
package com.evvitec.resource.view

import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.blankj.utilcode.util.NetworkUtils
import com.easefun.polyvsdk.video.PolyvBaseMediaController
import com.easefun.polyvsdk.video.PolyvVideoView
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2
import com.easefun.polyvsdk.video.listener.IPolyvOnSeekCompleteListener2
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.image
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.toResString
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.ScreenUtil
import com.evvitec.foundation.util.ToastUtil
import com.evvitec.helper53.widget.util.ext.toVideoTime
import com.evvitec.resource.R
import com.evvitec.resource.databinding.ResourceVideoToolBinding
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.task.finish.FinishTaskHandler

class VideoPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    PolyvBaseMediaController(context, attrs, defStyleAttr) {

    /**
     * Describes one source. When isVid is set, key is passed to setVid. Otherwise isFromLocal
     * picks between a file path and a parsed URI. videoName is shown as the title in landscape.
     */
    class VideoPlayBean {
        var isVid = false
        var key = ""
        var mediaId = ""
        var isFromLocal = false
        var videoName: String? = null
    }

    /**
     * Read again when reloading after an error, by the prepared listener, and by the offline check
     * on the play button.
     */
    var source: VideoPlayBean? = null
    var clickListener: OnBookVideoClickListener? = null
    var videoPlayerErrorListener: VideoPlayerErrorListener? = null
    private var mPlayer: PolyvVideoView? = null
    private var isPortrait = true
    /**
     * Inflated with attachToParent true, so the control views become children of this controller.
     */
    private val binding = ResourceVideoToolBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * These listener vals are assigned near the end of init. setMediaPlayer registers them on
     * whichever player is attached.
     */
    private val onPreparedListener: IPolyvOnPreparedListener2
    private val playPauseListener: IPolyvOnPlayPauseListener
    private val onVideoPlayErrorListener: IPolyvOnVideoPlayErrorListener2
    private val onSeekCompleteListener: IPolyvOnSeekCompleteListener2
    private val onCompletionListener: IPolyvOnCompletionListener2
    /**
     * Last position passed to updateVideoTime. It is the seek target only when the SeekBar
     * argument is null.
     */
    private var currentPosition = 0
    /**
     * Set by the error listener and cleared by onPlay. While it is set, startPlay reloads the
     * source before starting.
     */
    private var isPlayError = false
    private var taskHandler: FinishTaskHandler? = null
    /**
     * Remembers that pauseVideoPlay paused a running video, so playVideo resumes only in that
     * case.
     */
    private var autoPlay = false

    init {
        binding.seekBar.setPadding(10.dp.toInt(), 0, 10.dp.toInt(), 0)
        binding.backIV.onClick { clickListener?.onBackClicked() }
        // The report entry appears only when supportErrorReport is true. Its callback opens a
        // route only when reportRouter returns a non-null command.
        binding.shareIV.onClick {
            //分享点击 弹框
            clickListener?.run {
                val actionMorePopupWindow = ActionMorePopupWindow(context, supportErrorReport(),{
                    onSharedClicked()
                },{
                    reportRouter()?.let { cmd -> AppRouter.open(context, cmd) }
                })
                actionMorePopupWindow.contentView.measure(0,0)
                // The popup is anchored under the tapped share icon and shifted 64dp toward the
                // start.
                actionMorePopupWindow.showAsDropDown(it,-64.dp.toInt(),2.dp.toInt(),Gravity.TOP or Gravity.END)
            }
        }
        binding.fullIV.onClick { clickListener?.onFullVideoClicked() }

        binding.speedXTV.onClick {
            //选中倍速
            checkSpeedData()
        }
        //滑动listener
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            @SensorsDataInstrumented
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                try {
                    mPlayer?.let { player ->
                        val duration = player.duration
                        val bufferPercentage: Int = player.bufferPercentage
                        val position = seekBar?.progress ?: currentPosition
                        val isPlaying = player.isPlaying
                        player.pause()
                        // The seek is posted to the view's queue, so it runs after this callback
                        // returns, and so after start() below.
                        player.post { player.seekTo(position) }
                        if (isPlaying) {
                            player.start()
                        }
                        // Passes updateMax false, so the bar's max and the end label stay as set
                        // on prepare.
                        updateVideoTime(position, bufferPercentage, duration, false)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The analytics event is sent even when no player is attached.
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
            }
        })
        //针对开始和暂停的播放控制
        binding.playIV.onClick {
            // Blocks only when the device is offline, nothing is playing, and the source is not
            // local. A null source counts as not local. Pausing a running video still works
            // offline.
            if (!NetworkUtils.isConnected() && !(mPlayer?.isPlaying ?: false) && source?.isFromLocal != true) {
                ToastUtil.show(R.string.network_unable.toResString())
                return@onClick
            }
            // Pauses the shared audio player so audio and video do not play together.
            AudioPlayerManager.player?.let {
                if (it.isPlaying) {
                    it.pause()
                }
            }
            // Nothing in this class shows the cover again, so coverIsShowing is false after the
            // first accepted tap.
            binding.fileCoverImage.gone()
            startPlay()
            // Called on every tap that passes the network check, whether startPlay starts or
            // pauses.
            taskHandler?.startFinishListenVideo()
        }
        // Applies the portrait layout. source is still null here, so no title is set.
        changeOrientation(true)

        onPreparedListener = IPolyvOnPreparedListener2 {
            // Rewinds to 0 only when a source is bound. The next call then sets the bar's max and
            // end label from the duration.
            source?.let { mPlayer?.seekTo(0) }
            updateVideoTime(0, mPlayer?.bufferPercentage ?: 0, mPlayer?.duration ?: 0, true)
            mPlayer?.let {
                it.setAspectRatio(0)
                it.setSeekType(1)
            }
        }
        // The play icon depends only on mPlayer.isPlaying, because setPlayImage ignores its
        // argument.
        playPauseListener = object : IPolyvOnPlayPauseListener {
            override fun onCompletion() {
                setPlayImage(false)
            }

            override fun onPause() {
                setPlayImage(false)
            }

            override fun onPlay() {
                isPlayError = false
                setPlayImage(false)
            }
        }
        // Reports the error's toString to the host listener.
        onVideoPlayErrorListener = IPolyvOnVideoPlayErrorListener2 {
            isPlayError = true
            setPlayImage(false)
            videoPlayerErrorListener?.onPlayerError(it.toString())
            false
        }
        onSeekCompleteListener =
            IPolyvOnSeekCompleteListener2 { setPlayImage(mPlayer?.isPlaying ?: false) }
        // When playback ends in landscape, the host's back handler is called. In portrait nothing
        // happens.
        onCompletionListener = IPolyvOnCompletionListener2 {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
                clickListener?.onBackClicked()
        }

    }

    /**
     * Rebuilds the speed menu on each open, one row per speed, and highlights the row at
     * currentSpeedPosition. Tapping a row sets the player speed, the label and the index, then
     * hides the menu.
     */
    private fun checkSpeedData() {
        binding.speedLinearLayout.removeAllViews()
        for (item in speedData) {
            val inflate = inflate(context, R.layout.resource_video_speed_item, null)
            val speedContentTV = inflate.findViewById<TextView>(R.id.speedContentTV);
            if (isPortrait) {
                speedContentTV.textSize = 12f
            } else {
                speedContentTV.textSize = 11f
            }
            speedContentTV.setText(item.titleName)
            // indexOf uses data-class equality. All six items differ, so it returns the item's
            // position.
            speedContentTV.isSelected = currentSpeedPosition == speedData.indexOf(item)
            speedContentTV.onClick {
                binding.speedXTV.setText(item.xValue)
                mPlayer?.setSpeed(item.value)
                currentSpeedPosition = speedData.indexOf(item)
                binding.speedLinearLayout.gone()
            }

            // A height of 0 with weight 1 splits the panel's height evenly among the rows.
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0
            )
            layoutParams.weight = 1.0f;
            binding.speedLinearLayout.addView(inflate, layoutParams)

        }
        binding.speedLinearLayout.visible()
    }

    /**
     * Toggles playback. After an error, it reloads the source first, since the old load failed.
     */
    private fun startPlay() {
        mPlayer?.let {
            when {
                it.isPlaying -> {
                    it.pause()
                }
                isPlayError -> {
                    source?.let { videoPlay(it) }
                    it.start()
                }
                else -> {
                    it.start()
                }
            }
        }
    }

    /**
     * Chooses the load call by source type. A vid key goes to setVid, a local key becomes a file
     * path, and any other key is parsed as a URI.
     */
    private fun videoPlay(videoPalyer: VideoPlayBean) {
        if (videoPalyer.isVid) {
            mPlayer?.setVid(videoPalyer.key, videoPalyer.isFromLocal)
        } else
            if (videoPalyer.isFromLocal) {
                mPlayer?.setVideoPath(videoPalyer.key)
            } else {
                mPlayer?.setVideoURI(Uri.parse(videoPalyer.key));
            }
    }


    /**
     * Index into speedData. The default 2 selects the 1f entry. It is not reset when a new source
     * is bound.
     */
    var currentSpeedPosition = 2

    /**
     * Autoplay is set before the source is loaded. An empty or null coverUrl leaves any previous
     * cover in place.
     */
    fun bindVideoPlay(video: VideoPlayBean, isAutoPlay: Boolean, coverUrl: String?) {
        if (!coverUrl.isNullOrEmpty()) {
            binding.fileCoverImage.load(coverUrl)
        }
        source = video
        mPlayer?.setAutoPlay(isAutoPlay)
        setPlayImage(isAutoPlay)
        videoPlay(video)
    }

    /**
     * Portrait hides the title and speed label and uses a 96dp speed panel. Landscape shows both
     * and widens the panel to 210dp. The title comes from source at call time, so it must be bound
     * first to show a name.
     */
    fun changeOrientation(portrait: Boolean) {
        isPortrait = portrait
        val topPadding: Int
        val bottomPadding: Int
        val controlVerticalPadding: Int
        val borderSize: Int
        val horizontalPadding:Int
        val speedVerticalPadding: Int
        if (portrait) {
            binding.videoNameTV.gone()
            binding.speedXTV.gone()
            controlVerticalPadding = 11.dp.toInt()
            horizontalPadding = 16.dp.toInt()
            topPadding=horizontalPadding
            bottomPadding=0
            borderSize = 96.dp.toInt()
            speedVerticalPadding = 10.dp.toInt()
            binding.backIV.setBackgroundResource(R.mipmap.resource_video_icon_bg)
            binding.shareIV.setBackgroundResource(R.mipmap.resource_video_icon_bg)
        } else {
            binding.videoNameTV.setText(source?.videoName)
            binding.videoNameTV.visible()
            binding.speedXTV.visible()
            controlVerticalPadding = 23.dp.toInt()
            horizontalPadding = 44.dp.toInt()
            topPadding = 30.dp.toInt()
            bottomPadding = 16.dp.toInt()
            borderSize = ScreenUtil.dip2px(context, 210F)
            speedVerticalPadding = ScreenUtil.dip2px(context, 55.0f)
            binding.backIV.setBackgroundColor(0)
            binding.shareIV.setBackgroundColor(0)
        }
        //调整 倍速选择窗大小
        val layoutParams =
            binding.speedLinearLayout.layoutParams;
        layoutParams.width = borderSize
        binding.speedLinearLayout.layoutParams = layoutParams

        // 底部/中间区域 padding
        binding.controlLayout.setPadding(horizontalPadding, controlVerticalPadding, horizontalPadding, controlVerticalPadding)
        binding.speedLinearLayout.setPadding(0, speedVerticalPadding, 0, speedVerticalPadding)

        binding.topControlLayout.apply {
            if (portrait) {
                setBackgroundColor(0)
            } else {
                setBackgroundResource(R.mipmap.resource_video_control_top_bg)
            }
            setPadding(horizontalPadding, topPadding, horizontalPadding, bottomPadding)
        }

        binding.fullIV.image(
            portrait,
            R.mipmap.resource_video_full_screen_false_icon,
            R.mipmap.resource_video_full_screen_true_icon
        )
    }

    /**
     * Clears the rows as well as hiding the panel. checkSpeedData rebuilds them on the next open.
     */
    fun closeSpeedSelectedUI() {
        binding.speedLinearLayout.removeAllViews()
        binding.speedLinearLayout.gone()
    }

    /**
     * True while the speed panel is visible, whether it was opened by checkSpeedData or not.
     */
    fun isDoSpeeding(): Boolean {
        return binding.speedLinearLayout.visibility == VISIBLE;
    }

    /**
     * Example: if the video is playing, this pauses it and sets autoPlay. The next playVideo
     * resumes it. If the video was already paused, autoPlay stays false and playVideo leaves it
     * paused.
     */
    fun pauseVideoPlay() {
        mPlayer?.let {
            if (it.isPlaying) {
                autoPlay = true
                it.pause()
            }
        }
    }

    /**
     * Clears the flag on every call, so each pause is resumed at most once.
     */
    fun playVideo() {
        mPlayer?.let {
            if (!it.isPlaying && autoPlay) {
                it.start()
            }
        }
        autoPlay = false
    }

    /**
     * Calls super first, then registers the five listeners on the new view. A view attached later
     * gets the same listener objects.
     */
    fun setMediaPlayer(player: PolyvVideoView) {
        super.setMediaPlayer(player)
        mPlayer = player
        mPlayer?.setOnPreparedListener(onPreparedListener)
        mPlayer?.let { it.setOnPlayPauseListener(playPauseListener) }
        mPlayer?.setOnVideoPlayErrorListener(onVideoPlayErrorListener)
        mPlayer?.setOnSeekCompleteListener(onSeekCompleteListener)
        mPlayer?.setOnCompletionListener(onCompletionListener)
    }

    /**
     * The base controller's show and hide do nothing here, and isShowing is always true. The
     * overlay's visibility is therefore never changed by the base class.
     */
    override fun show(timeout: Int) {}
    override fun hide() {}
    override fun setAnchorView(view: View?) {}
    fun coverIsShowing(): Boolean = binding.fileCoverImage.visibility == VISIBLE
    override fun show() {}
    override fun isShowing(): Boolean = true


    /**
     * Chooses between the stop and play icons from mPlayer.isPlaying. A null player counts as not
     * playing.
     */
    fun setPlayImage(isPlaying: Boolean) {
        binding.playIV.image(
            (mPlayer?.isPlaying == true),
            R.mipmap.resource_video_stop_icon,
            R.mipmap.resource_video_play_icon
        )
    }

    /**
     * total is the position and max is the duration, both in milliseconds. second is the buffer
     * percentage. Example: total 65000 and max 200000 with second 50 give a 65-second label and a
     * secondary progress of 100000. The product is computed as a Long so that max times 100 cannot
     * overflow an Int.
     */
    fun updateVideoTime(total: Int, second: Int, max: Int, updateMax: Boolean) {
        currentPosition = total
        binding.progressTV.post {
            binding.progressTV.text = (total / 1000).toVideoTime()
            binding.seekBar.progress = total
            if (updateMax) {
                binding.seekBar.max = max
                binding.endTV.text = (max / 1000).toVideoTime()
            }
            // Set after the max, as the bar clamps it to the max it has.
            binding.seekBar.secondaryProgress = (second.toLong() * binding.seekBar.max / 100).toInt()
        }
    }

    /**
     * Receives the toString of the player's error value.
     */
    interface VideoPlayerErrorListener {
        fun onPlayerError(errorCode: String?)

    }

    /**
     * supportErrorReport decides whether the share popup shows a report entry. reportRouter gives
     * the AppRouter command, and null opens nothing.
     */
    interface OnBookVideoClickListener {
        fun onBackClicked()
        fun onFullVideoClicked()
        fun onSharedClicked()
        fun supportErrorReport(): Boolean
        fun reportRouter(): String?
    }


    //倍速
    private val speedData = mutableListOf(
        SpeedItem(.5f, "0.5倍", "0.5X"),
        SpeedItem(.75f, "0.75倍", "0.75X"),
        SpeedItem(1f, "正常", "1.0X"),
        SpeedItem(1.25f, "1.25倍", "1.25X"),
        SpeedItem(1.5f, "1.5倍", "1.5X"),
        SpeedItem(2f, "2.0倍", "2.0X")
    )

    /**
     * value is passed to setSpeed, titleName is shown in the menu row, and xValue is shown on the
     * speed label.
     */
    data class SpeedItem(var value: Float, var titleName: String, var xValue: String)

    /**
     * Passing null stops the play-button notifications.
     */
    fun refreshTaskHandler(taskHandler: FinishTaskHandler?) {
        this.taskHandler = taskHandler
    }
}
