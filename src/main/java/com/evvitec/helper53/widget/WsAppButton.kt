/*
 * Centres the label and, on every attach to a window, pushes fixed colors into the inherited
 * mHelper, choosing the gradient or the solid variant by its isGradient flag.
 */
package com.evvitec.helper53.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity

import com.syvora.shape.WsShapeButton

class WsAppButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WsShapeButton(context, attrs, defStyleAttr) {
    init {
        gravity = Gravity.CENTER
    }

    /**
     * Colors are set after super returns, so they are applied again on each re-attach; the text
     * stays white in both branches.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (mHelper.isGradient) {
            mHelper.setGradientColor(
                0xFF785AF0.toInt(), 0xFF5A60F0.toInt(), 0x805A60F0.toInt(), 0x80785AF0.toInt()
            )
            mHelper.setNormalTextColor(Color.WHITE)
        } else {
            mHelper.setNormalColor(
                0xFF5A60F0.toInt(), 0x805A60F0.toInt()
            )
            mHelper.setNormalTextColor(Color.WHITE)
        }
    }
}
