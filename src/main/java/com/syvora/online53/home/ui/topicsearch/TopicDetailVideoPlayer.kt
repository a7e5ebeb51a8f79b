/*
 * Wraps a Polyv video view and its TopicDetailVideoController in one FrameLayout. The view and the
 * controller are wired to each other at construction, and play and pause events switch the
 * controller's play button. A caller only passes a URL, which loads without starting playback.
 */
package com.syvora.online53.home.ui.topicsearch

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.syvora.online53.databinding.VTopicPlayerBinding
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener

/**
 * 专题视频播放器
 */
class TopicDetailVideoPlayer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = VTopicPlayerBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The wiring goes both ways: the view gets the controller, and the controller gets the
        // player it needs before its buttons are used.
        binding.vPlayer.setMediaController(binding.controller)
        binding.controller.setMediaPlayer(binding.vPlayer)
        // Playing hides the play button and pausing shows it again; completion changes nothing.
        binding.vPlayer.setOnPlayPauseListener(object : IPolyvOnPlayPauseListener {
            override fun onPlay() {
                binding.controller.showPlayBtn(true)
            }

            override fun onPause() {
                binding.controller.showPlayBtn(false)
            }

            override fun onCompletion() {
            }

        })
    }

    fun setVideoUrl(url: String) {
        // Autoplay is turned off before the URI is set, so the video waits for the play button.
        binding.vPlayer.setAutoPlay(false)
        binding.vPlayer.setVideoURI(Uri.parse(url))
    }
}
