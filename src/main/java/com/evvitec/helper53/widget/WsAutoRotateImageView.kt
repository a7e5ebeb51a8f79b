/*
 * Spins itself all the time while attached to a window. Each step is posted 30 ms after the last,
 * adds 2 degrees and posts the next step. Detaching clears the flag, and that ends the chain.
 */
package com.evvitec.helper53.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class WsAutoRotateImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : androidx.appcompat.widget.AppCompatImageView(
    context, attrs, defStyle
) {
    private var startRotate = false
    private var currentRotation = 0F
    private fun startRotate() {

        startRotate = true
        // Each step posts the next one, which gives about 66 degrees per second.
        postDelayed({
            currentRotation += 2f
            // The angle can reach 360 and stay there for one step. The step after that, at 362,
            // resets it to 0.
            if (currentRotation > 360) {
                currentRotation = 0f
            }
            invalidate()
            // A step that is already pending still runs once after stopRotate, but it posts no
            // further step.
            if (startRotate) {
                startRotate()
            }
        }, 30)
    }

    private fun stopRotate() {
        if (startRotate) {
            startRotate = false
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startRotate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopRotate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Copies the stored angle into the view's rotation property each time the view is drawn.
        rotation =currentRotation

    }
}
