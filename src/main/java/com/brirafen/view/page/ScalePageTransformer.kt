/*
 * Shrinks ViewPager pages as they slide off centre: height always, width only when isFill is set.
 */
package com.brirafen.view.page

import android.view.View
import androidx.viewpager.widget.ViewPager

class ScalePageTransformer(private val isFill: Boolean) : ViewPager.PageTransformer {

    companion object {
        const val MAX_SCALE = 1.0F
        const val MIN_SCALE = 0.9F
    }

    override fun transformPage(page: View, position: Float) {
        val pos = when {
            position < -1 -> -1F
            position > 1 -> 1F
            else -> position
        }
        // Scale drops linearly from 1.0 when centred to 0.9 one page away, so position ±0.5 gives
        // 0.95; pos clamps any further page at 0.9.
        val tempScale = if (position < 0)
            MIN_SCALE + (MAX_SCALE - MIN_SCALE) * (1 + pos)
        else
            MIN_SCALE + (MAX_SCALE - MIN_SCALE) * (1 - pos)
        if (isFill) {
            page.scaleX = tempScale
        }
        page.scaleY = tempScale
    }

}
