/*
 * Provides a fixed overlay controller for the Polyv video view, with play, mute and tap-to-pause
 * controls. The show and hide calls from the base class are ignored, so the controls stay on
 * screen. TopicDetailVideoPlayer links it to the player and switches the play button on play and
 * pause events.
 */
package com.syvora.online53.home.ui.topicsearch

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.syvora.online53.R
import com.syvora.online53.databinding.VTopicPlayerControlerBinding
import com.syvora.online53.utils.gone
import com.syvora.online53.utils.onClick
import com.syvora.online53.utils.visible
import com.easefun.polyvsdk.video.PolyvBaseMediaController
import com.easefun.polyvsdk.video.PolyvVideoView

/**
 * 单个专题视频流控制器
 */
class TopicDetailVideoController @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : PolyvBaseMediaController(context, attrs, defStyleAttr) {
    /**
     * Set only by setMediaPlayer, which must run before any click handler fires, or the lateinit
     * access throws.
     */
    private lateinit var mPlayer: PolyvVideoView
    private val binding = VTopicPlayerControlerBinding.inflate(LayoutInflater.from(context), this)

    fun setMediaPlayer(player: PolyvVideoView) {
        super.setMediaPlayer(player)
        this.mPlayer = player
    }

    override fun setAnchorView(view: View?) {
    }

    override fun show() {
    }

    override fun show(timeout: Int) {
    }

    /**
     * Always reports showing, to match the empty show and hide overrides.
     */
    override fun isShowing(): Boolean {
        return true
    }

    override fun hide() {
    }

    init {
        binding.playBtn.onClick {
            mPlayer.start()
        }
        // A tap anywhere on the controller outside the buttons pauses playback.
        this.onClick {
            mPlayer.pause()
        }
        // The tag starts as null, so the first tap takes the else branch and mutes.
        binding.volumeBtn.onClick {
            // tag == true means the sound is currently muted
            if (it.tag == true) {
                mPlayer.openSound()
                it.tag = false
                binding.volumeBtn.setImageResource(R.mipmap.icon_voice_play)
            } else {
                mPlayer.closeSound()
                it.tag = true
                binding.volumeBtn.setImageResource(R.mipmap.icon_voice_mute)
            }
        }
    }

    /**
     * true hides the play button (called on play) and false shows it (called on pause).
     */
    fun showPlayBtn(b: Boolean) {
        if (b) binding.playBtn.gone() else binding.playBtn.visible()
    }
}
