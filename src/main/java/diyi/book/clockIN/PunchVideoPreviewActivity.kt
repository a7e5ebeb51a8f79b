/*
 * Plays a local video whose path comes in the intent, and drives a custom seek bar, time labels
 * and a play/pause icon. A PreviewHandler tick, first posted when the player is prepared, reads
 * the duration and position and then re-posts itself every second. The tick is cancelled while the
 * user drags the bar, on pause, on completion and on destroy, and restarted with no delay after a
 * seek or a resume. Taps on the video or the background slide the top and bottom control bars in
 * or out, and isShowControlView records which state they are in.
 */
package diyi.book.clockIN

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.SeekBar
import animator.AnimatorEndListener
import com.brirafen.common.base.BaseBindingActivity
import com.brirafen.common.vm.BaseViewModel
import com.brirafen.tools.extension.letGone
import com.brirafen.tools.extension.letVisible
import com.brirafen.tools.extension.showShotToast
import com.brirafen.tools.utils.CommonLogger
import diyi.book.R
import diyi.book.databinding.ClockActivityPunchVideoPreviewLayoutBinding
import java.lang.ref.WeakReference
import java.util.Locale

class PunchVideoPreviewActivity :
    BaseBindingActivity<ClockActivityPunchVideoPreviewLayoutBinding, BaseViewModel>(), View.OnClickListener {

    /**
     * Taken from the PUNCH_VIDEO_PREVIEW_PATH extra; stays null when the extra is absent.
     */
    private var mPreviewPath: String? = null

    /**
     * Last duration in ms read on a tick, reused on completion to set the elapsed label to the
     * full length.
     */
    private var mDuration: Int = 0

    /**
     * The handler reaches the activity only through its own weak reference, so queued
     * ticks do not keep it alive.
     */
    private val handler: PreviewHandler = PreviewHandler(this)

    /**
     * Queues a what=0 message; its handler reschedules itself, so one call starts a loop that runs
     * until removeCallback.
     */
    private fun addCallback(delayDuration: Long) {
        handler.sendEmptyMessageDelayed(0, delayDuration)
    }

    override fun initData(bundle: Bundle?) {
        mPreviewPath = intent?.getStringExtra(PUNCH_VIDEO_PREVIEW_PATH)
        binding.videoView.setVideoPath(mPreviewPath)
        binding.videoView.start()
        binding.videoView.requestFocus()
    }

    override fun initListener() {
        binding.previewCloseIcon.setOnClickListener(this)
        binding.playAndPauseIcon.setOnClickListener(this)
        binding.videoView.setOnClickListener(this)
        binding.rootParentView.setOnClickListener(this)
        binding.topControlView.setOnClickListener(this)
        binding.bottomControlView.setOnClickListener(this)
        binding.videoView.setOnPreparedListener {
            // Starts ticking only once the player is prepared, so duration and position are read
            // from a prepared player.
            handler.sendEmptyMessageDelayed(0, 0)
        }

        binding.videoView.setOnCompletionListener {
            // The last tick can land short of the end, so on completion the loop stops and the bar
            // and label are forced to their full values.
            removeCallback()
            binding.punchSeekBar.progress = SEEK_BAR_MAX
            binding.videoCurrentPosition.text = stringForTime(mDuration)
            binding.playAndPauseIcon.setImageResource(R.mipmap.clock_punch_video_preview_pause_icon)
        }

        binding.videoView.setOnErrorListener { _, what, extra ->
            showShotToast("视频播放失败")
            CommonLogger.commonLogger("setOnErrorListener", "what:$what", "extra:$extra")
            // Returning false leaves the error unhandled, so VideoView's own error handling still
            // runs.
            false
        }
    }

    override fun initView() {
        super.initView()
        initSeekbar()
    }

    private fun initSeekbar() {
        binding.punchSeekBar.max = SEEK_BAR_MAX
        binding.punchSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // While dragging, only the label follows the thumb; the seek itself happens on
                    // release. Example: a 120000 ms video at progress 250 of 1000 gives 30000,
                    // shown as "00:30". The Long product avoids Int overflow once a video passes
                    // about 35 minutes.
                    val seekToNumber: Int = (binding.videoView.duration.toLong() * progress / binding.punchSeekBar.max).toInt()
                    binding.videoCurrentPosition.text = stringForTime(seekToNumber)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Stops ticks so they do not move the thumb while the user drags it.
                removeCallback()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                addCallback(0)
                val progress: Int = seekBar?.progress ?: 0
                val seekToNumber: Int = (binding.videoView.duration.toLong() * progress / binding.punchSeekBar.max).toInt()
                binding.videoView.seekTo(seekToNumber)
            }

        })
    }

    private fun updateSeekbarPosition() {
        mDuration = binding.videoView.duration

        val currentPosition = binding.videoView.currentPosition
        binding.videoDuration.text = stringForTime(mDuration)
        binding.videoCurrentPosition.text = stringForTime(currentPosition)
        // Example: position 45000 of 90000 ms gives 0.5 × 1000 = 500.
        val progress = ((currentPosition * 1.0 / mDuration) * binding.punchSeekBar.max).toInt()
        binding.punchSeekBar.progress = progress
    }


    private fun stringForTime(timeMs: Int): String {
        // Example: 3725000 ms is 3725 s, giving "1:02:05"; 65000 ms has no hours and gives
        // "01:05".
        val totalSeconds = timeMs / 1000
        val seconds = totalSeconds % 60
        val minutes = (totalSeconds / 60) % 60
        val hours = totalSeconds / 3600
        return if (hours > 0) {
            String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        }
    }

    private fun removeCallback() {
        handler.removeCallbacksAndMessages(null)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.videoView, R.id.rootParentView -> {
                if (isShowControlView) {
                    hideControlView()
                } else {
                    showControlView()
                }
                // Flipped as soon as the animation starts, so a quick second tap reverses the bars
                // mid-slide.
                isShowControlView = !isShowControlView
            }
            R.id.previewCloseIcon -> {
                finish()
            }
            R.id.playAndPauseIcon -> {
                if (binding.videoView.isPlaying) {
                    binding.videoView.pause()
                    binding.playAndPauseIcon.setImageResource(R.mipmap.clock_punch_video_preview_pause_icon)
                    // Pausing stops the ticks; resuming restarts them before start() so the bar
                    // keeps moving.
                    removeCallback()
                } else {
                    addCallback(0)
                    binding.videoView.start()
                    binding.playAndPauseIcon.setImageResource(R.mipmap.clock_punch_video_preview_play_icon)
                }
            }
        }

    }

    /**
     * Starts true, so the first tap hides the bars.
     */
    private var isShowControlView: Boolean = true

    private fun showControlView() {
        //移动距离
        val translationDistance = resources.getDimension(R.dimen.dp_85)
        val topControlAnimator = ObjectAnimator.ofFloat(
            binding.topControlView, View.TRANSLATION_Y, -translationDistance, 0f
        )

        val bottomControlAnimator = ObjectAnimator.ofFloat(
            binding.bottomControlView, View.TRANSLATION_Y, translationDistance, 0f
        )

        val set = AnimatorSet()
        set.addListener(object : AnimatorEndListener() {
            override fun onAnimationStart(animation: Animator?) {
                // The bars are made visible at the start so the slide-in can be seen, while hiding
                // sets them gone only after the slide-out ends.
                binding.topControlView.letVisible()
                binding.bottomControlView.letVisible()
            }
        })
        set.duration = 300
        set.playTogether(topControlAnimator, bottomControlAnimator)
        set.start()
    }

    private fun hideControlView() {
        //移动距离
        val translationDistance = resources.getDimension(R.dimen.dp_85)
        val topControlAnimator = ObjectAnimator.ofFloat(
            binding.topControlView, View.TRANSLATION_Y, 0f, -translationDistance
        )

        val bottomControlAnimator = ObjectAnimator.ofFloat(
            binding.bottomControlView, View.TRANSLATION_Y, 0f, translationDistance
        )

        val set = AnimatorSet()
        set.addListener(object : AnimatorEndListener() {
            override fun onAnimationEnd(animation: Animator?) {
                binding.topControlView.letGone()
                binding.bottomControlView.letGone()
            }
        })
        set.duration = 300
        set.playTogether(topControlAnimator, bottomControlAnimator)
        set.start()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Releases the player and drops any queued tick, so no update reaches a destroyed view.
        binding.videoView.stopPlayback()
        removeCallback()
    }

    companion object {
        const val PUNCH_VIDEO_PREVIEW_PATH = "punch_video_preview_path"

        const val UPDATE_POSITION_INTERVAL = 1000L

        const val SEEK_BAR_MAX = 1000

        /**
         * Declared inside the companion, it holds no implicit reference to the activity. The
         * no-argument Handler binds to the Looper of the thread that creates it.
         */
        class PreviewHandler(activity: PunchVideoPreviewActivity) : Handler() {

            private var weakActivity: WeakReference<PunchVideoPreviewActivity>? = WeakReference(activity)

            override fun handleMessage(msg: Message) {
                if (msg.what == 0) {
                    // Once the activity has been collected, get() returns null and the loop ends
                    // without re-posting.
                    weakActivity?.get()?.updateSeekbarPosition()
                    weakActivity?.get()?.addCallback(UPDATE_POSITION_INTERVAL)
                }
            }

        }


    }

}
