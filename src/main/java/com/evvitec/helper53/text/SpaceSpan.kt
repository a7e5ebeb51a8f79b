/*
 * Reserves a fixed horizontal gap of space pixels in a text layout: getSize returns it whatever
 * text is covered, and draw paints nothing, so the covered characters do not appear.
 */
package com.evvitec.helper53.text

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

class SpaceSpan(private val space: Int) : ReplacementSpan() {
    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        return space
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // Draws nothing; the span only reserves horizontal space.
    }
}
