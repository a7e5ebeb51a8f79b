/*
 * Shows time-synced lyrics for audio played through AudioPlayerManager, in a fragment that shares
 * ResourceAudioViewModel with its activity. When the view is created it paints fading gradients on
 * the top and bottom lines. It then loads lyrics from the URL in its arguments, or shows the
 * lrcContent already held by the view model when no URL is given. A one-second interval feeds the
 * player position to the lyric view, and dragging the view seeks the player. The timer lives in a
 * CompositeDisposable that is cleared with the view and disposed with the fragment.
 */
package com.evvitec.resource.ui.fragment

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.evvitec.foundation.base.BaseFragment
import com.evvitec.foundation.ext.ioToMain
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.resource.databinding.ResourceAudioLrcFragmentBinding
import com.evvitec.resource.view.AudioPlayerManager
import com.evvitec.resource.view.LrcGbkView
import com.evvitec.resource.viewModel.ResourceAudioViewModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class ResourceAudioLrcFragment :
    BaseFragment<ResourceAudioViewModel, ResourceAudioLrcFragmentBinding>(ResourceAudioLrcFragmentBinding::inflate) {

    companion object {
        private const val PARAM_LRC_URL = "param_lrc_url"

        /**
         * The URL may be null; it is stored unchanged and read back in onViewCreated.
         */
        fun newInstance(lrcUrl: String?): ResourceAudioLrcFragment {
            val fragment = ResourceAudioLrcFragment()
            val args = Bundle()
            args.putString(PARAM_LRC_URL, lrcUrl)
            fragment.arguments = args
            return fragment
        }
    }

    private var lrcUrl: String? = null

    override val mViewModel: ResourceAudioViewModel by activityViewModels()

    /**
     * clear() in onDestroyView leaves the container usable for a recreated view, while dispose()
     * in onDestroy ends it.
     */
    private val disposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    private fun initTimer() {
        disposable.add(
            Observable.interval(1, TimeUnit.SECONDS)
                .ioToMain()
                .subscribe(){
                    // With no player the position falls back to 0, so the lyrics stay at the
                    // start.
                    binding.lrcView.updateTime(AudioPlayerManager.player?.currentPosition ?: 0)
                }
        )
    }

    override fun onDestroyView() {
        disposable.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
        disposable.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.topLine.background = createShape(
            colors = intArrayOf(Color.WHITE, Color.TRANSPARENT),
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
        )
        binding.bottomLine.background = createShape(
            colors = intArrayOf(Color.WHITE, Color.TRANSPARENT),
            orientation = GradientDrawable.Orientation.BOTTOM_TOP
        )

        // A missing arguments bundle or key both become an empty string, which selects the
        // view-model content.
        lrcUrl = arguments?.getString(PARAM_LRC_URL, "") ?: ""

        println("lrcUrl ==========> $lrcUrl")

        if (lrcUrl.isNullOrEmpty()) {
            println("lrcUrl ==========> showLrcContent")
            mViewModel.fileDetailsRespVo.value?.lrcContent?.let {
                binding.lrcView.showLrcContent(it)
            }
        } else {
            binding.lrcView.loadLrcFromUrl(lrcUrl!!)
            println("lrcUrl ==========> loadLrcFromUrl")
        }

        binding.lrcView.setDraggable(true) { _, time ->
            AudioPlayerManager.player?.seekTo(time)
            true
        }

        initTimer()

        // The field is read only here, so a listener set after the view is created does not reach
        // the current lrcView.
        binding.lrcView.leftActionListener = leftActionListener
    }

    private var leftActionListener: LrcGbkView.LeftActionListener? = null

    fun setLeftActionListener(leftActionListener: LrcGbkView.LeftActionListener) {
        this.leftActionListener = leftActionListener
    }
}
