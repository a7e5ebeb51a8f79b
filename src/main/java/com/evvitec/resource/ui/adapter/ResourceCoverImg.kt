/*
 * A compound cover view that inflates its layout into itself and loads an image with a
 * placeholder. When the resource is unavailable, a gray mask and a play icon are laid over the
 * image.
 */
package com.evvitec.resource.ui.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.showView
import com.evvitec.resource.R
import com.evvitec.resource.databinding.VResCoverBinding

class ResourceCoverImg @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = VResCoverBinding.inflate(LayoutInflater.from(context), this)

    fun load(imgUrl: String, isAvailable: Boolean) {
        binding.run {
            // Both overlays follow the same flag, so they always appear or hide together.
            grayMask.showView(!isAvailable)
            playImg.showView(!isAvailable)
            targetImg.load(imgUrl, R.mipmap.bg_ws_placeholder)
        }
    }

}
