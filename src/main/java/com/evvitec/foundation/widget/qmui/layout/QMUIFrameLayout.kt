package com.evvitec.foundation.widget.qmui.layout

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

/**
 * A FrameLayout with rounded corners ([radius], px) that clip its children, and a shadow of
 * [shadowElevation] px in [shadowColor] at [shadowAlpha].
 */
open class QMUIFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var radius: Int = 0
        set(value) {
            field = value
            applyRoundedShadow(this, value, shadowAlpha)
        }

    var shadowAlpha: Float = 0f
        set(value) {
            field = value
            applyRoundedShadow(this, radius, value)
        }

    var shadowColor: Int = 0
        set(value) {
            field = value
            outlineSpotShadowColor = value
            outlineAmbientShadowColor = value
        }

    var shadowElevation: Int = 0
        set(value) {
            field = value
            elevation = value.toFloat()
        }
}

/** Rounds [view]'s outline to [radius] px, clips the view to it, and gives the outline's shadow [alpha]. */
internal fun applyRoundedShadow(view: View, radius: Int, alpha: Float) {
    view.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(v: View, outline: Outline) {
            outline.setRoundRect(0, 0, v.width, v.height, radius.toFloat())
            outline.alpha = alpha
        }
    }
    view.clipToOutline = radius > 0
    view.invalidateOutline()
}
