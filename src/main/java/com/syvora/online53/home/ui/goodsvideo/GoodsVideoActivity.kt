/*
 * Full-screen player for one video whose URL arrives as an Intent extra set by start. initPage
 * wires traffic both ways: taps on the center button and on the VideoControllerBar drive wvVideo,
 * while wvVideo's status callbacks update the bar's icons, mute state and progress and show or
 * hide the center button. The URL is handed to the player in onResume, after initPage has attached
 * the listeners and the lifecycle.
 */
package com.syvora.online53.home.ui.goodsvideo

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.updateLayoutParams
import com.syvora.online53.databinding.AppActivityVideoGoodsBinding
import com.syvora.util.StatusBarUtil
import com.evvitec.foundation.base.BaseActivity
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.ext.onClick

class GoodsVideoActivity : BaseActivity<BaseViewModel, AppActivityVideoGoodsBinding>(AppActivityVideoGoodsBinding::inflate) {

    private val viewModel : BaseViewModel by viewModels()

    private val videoUrl by lazy {
        // Falls back to an empty string when the extra is missing, which onResume treats as no
        // video to load.
        intent?.getStringExtra(KEY_VIDEO_URL) ?: ""
    }

    override val mViewModel: BaseViewModel
        get() = viewModel

    override fun initPage() {
        StatusBarUtil.makeStatusBarTransparent(this)
        StatusBarUtil.setStatusBarLightMode(this,false)
        // Sizes the placeholder view to the status bar height so content below it is not drawn
        // under the now transparent status bar.
        binding.sStatusBarHolder.updateLayoutParams { height = StatusBarUtil.getStatusBarHeight() }
        binding.acivPalyCenterBtn.onClick {
            binding.wvVideo.start()
            showPlayingStatus()
        }
        binding.playController.setVideoControllerListener(object : VideoControllerBar.IVideoControllerListener {
            override fun mute(muted: Boolean) {
                binding.wvVideo.mute(muted)
            }

            // The bar passes its current playing state, so true means the video is playing and the
            // tap should pause it.
            override fun playing(playing: Boolean) {
                if (playing) {
                    binding.wvVideo.pause()
                } else {
                    binding.wvVideo.start()
                }
            }

            override fun seekTo(progress: Float) {
                binding.wvVideo.seekTo(progress)
            }
        })

        binding.wvVideo.bindToLifecycle(this)
        binding.wvVideo.setOnPlayerStatusChangedListener(object : WsVideo.OnPlayerStatusChangedListener{
            override fun onMute(muted: Boolean) {
                binding.playController.showMuteStatus(muted)
            }

            override fun onPause() {
                showPauseStatus()
            }

            override fun onPlaying() {
                showPlayingStatus()
            }

            override fun onProgressChanged(progress: Float) {
                binding.playController.setCurrentProgress(progress)
            }
        })
    }

    private fun showPauseStatus() {
        binding.acivPalyCenterBtn.visibility = View.VISIBLE
        binding.playController.showPlayStatus(false)
    }

    private fun showPlayingStatus() {
        binding.acivPalyCenterBtn.visibility = View.GONE
        binding.playController.showPlayStatus(true)
    }

    companion object {
        private const val KEY_VIDEO_URL = "video_url"
        fun start(context: Context, videoUrl: String) {
            val intent = Intent(context, GoodsVideoActivity::class.java)
            intent.putExtra(KEY_VIDEO_URL, videoUrl)
            context.startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the URL is set again each time the activity returns to the
        // foreground.
        if (videoUrl.isNotEmpty()) {
            binding.wvVideo.setVideoUrl(videoUrl)
        }
    }
}
