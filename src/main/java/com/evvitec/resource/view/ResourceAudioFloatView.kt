/*
 * A floating audio widget that inflates its own layout and answers hit tests for touches given in
 * screen coordinates. Callers pass raw screen x/y to isCdClick or isCloseClick to tell a tap on
 * the disc area from a tap on a close icon. leftStyle and rightStyle choose which side's close
 * icon is shown and flip the background and gravity to match. After either style call only one
 * close icon is visible, so isCloseClick then tests just that side.
 */
package com.evvitec.resource.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.visible
import com.evvitec.resource.R
import com.evvitec.resource.databinding.ResourceAudioFloatViewBinding

class ResourceAudioFloatView : LinearLayout {

    /**
     * Passing attachToParent = true makes the inflated views children of this layout. It runs
     * after the super constructor, so context is already set.
     */
    private val binding = ResourceAudioFloatViewBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    /**
     * 判断是点击在了CD上
     */
    fun isCdClick(x: Int, y: Int): Boolean {
        // Bounds are strict on every side. With the disc at screen (100, 200) and 80 px wide, x =
        // 100 or x = 180 misses, and 101..179 hits. x and y must be screen coordinates to match
        // getLocationOnScreen.
        val location = intArrayOf(0, 0)
        binding.cdbgLayout.getLocationOnScreen(location)
        return (x > location[0] && x < location[0] + binding.cdbgLayout.width) && (y > location[1]
                && y < location[1] + binding.cdbgLayout.height)
    }

    /**
     * 图标关闭
     */
    fun isCloseClick(x: Int, y: Int): Boolean {
        // An icon that is gone or invisible never reports a hit, even if the point lies inside its
        // last known bounds.
        if (binding.leftClose.isVisible) {
            val location = intArrayOf(0, 0)
            binding.leftClose.getLocationOnScreen(location)
            if ((x > location[0] && x < location[0] + binding.leftClose.width)
                && y > location[1] && y < location[1] + binding.leftClose.height
            ) {
                return true
            }
        }
        if (binding.rightClose.isVisible) {
            val location = intArrayOf(0, 0)
            binding.rightClose.getLocationOnScreen(location)
            if ((x > location[0] && x < location[0] + binding.rightClose.width)
                && y > location[1] && y < location[1] + binding.rightClose.height
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Shows the left close icon, hides the right one and aligns the content to the start.
     * rightStyle mirrors this, so exactly one icon stays hit-testable.
     */
    fun leftStyle() {
        binding.leftClose.visible()
        binding.floatBg.setBackgroundResource(R.mipmap.resource_audio_float_left_bg)
        binding.floatBg.gravity = Gravity.START
        binding.rightClose.gone()
    }

    fun rightStyle() {
        binding.rightClose.visible()
        binding.floatBg.setBackgroundResource(R.mipmap.resource_audio_float_right_bg)
        binding.floatBg.gravity = Gravity.END
        binding.leftClose.gone()
    }
}
