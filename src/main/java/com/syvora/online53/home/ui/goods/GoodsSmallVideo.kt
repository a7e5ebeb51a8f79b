package com.syvora.online53.home.ui.goods

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.syvora.online53.databinding.AppViewGoodsVideoBinding
import com.evvitec.foundation.ext.onClick

/**
 * The small muted video over the product page; its close button hides it, a tap on it opens
 * the video full screen (set by the page).
 */
class GoodsSmallVideo @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = AppViewGoodsVideoBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.acivCloseBtn.onClick { isVisible = false }
    }

    fun setLifecycleWithVideo(owner: LifecycleOwner) {
        binding.vvVideo.bindToLifecycle(owner)
    }

    fun setVideoUrl(url: String) {
        binding.vvVideo.setVideoUrl(url)
        binding.vvVideo.mute(true)
    }
}
