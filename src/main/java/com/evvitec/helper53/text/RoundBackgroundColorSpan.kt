/*
 * Draws a span's text in its own size and color over a rounded box that is filled, only outlined,
 * or filled and then outlined. getSize reports the text width at the span's textSize plus paddingH
 * on each side, and draw uses that same width for the box, so the space reserved matches what is
 * drawn. The box is centered between the line's top and bottom from the glyph bounds, with
 * paddingV added above and below. draw works on the shared Paint and puts its color and text size
 * back before returning.
 */
package com.evvitec.helper53.text

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.style.ReplacementSpan

class RoundBackgroundColorSpan(
    var textSize: Float,
    var bgColor: Int,
    var textColor: Int,
    var radius: Float = 4f,
    private var paddingH: Float = 4f,
    private var paddingV: Float = 4f,
    var onlyStroke: Boolean = false,
    var strokeWidth: Float = 0f,
    var strokeColor: Int? = null
) : ReplacementSpan() {

    /**
     * Reused for the glyph bounds, so draw allocates no Rect for them on each call.
     */
    private val rect = Rect()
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
        // The caller's color and size are saved here so they can be restored after drawing.
        val color = paint.color
        val textSize = paint.textSize
        paint.color = bgColor
        paint.textSize = this.textSize
        paint.getTextBounds(text.toString(), start, end, rect)
        // Box top is (bottom + top - glyph height) / 2 - paddingV; e.g. top 0, bottom 40, height
        // 20, paddingV 4 gives a box from 6 to 34.
        when {
            // Outline only, drawn in bgColor at strokeWidth.
            onlyStroke -> {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = strokeWidth
                canvas.drawRoundRect(
                    RectF(
                        x,
                        -paddingV + (bottom + top - rect.height()) / 2f,
                        x + paint.measureText(text, start, end) + paddingH * 2,
                        paddingV + (bottom + top + rect.height()) / 2f
                    ),
                    radius,
                    radius,
                    paint
                )
            }
            // Without a strokeColor a single box is drawn in bgColor.
            strokeColor == null -> {
                canvas.drawRoundRect(
                    RectF(
                        x,
                        -paddingV + (bottom + top - rect.height()) / 2f,
                        x + paint.measureText(text, start, end) + paddingH * 2,
                        paddingV + (bottom + top + rect.height()) / 2f
                    ),
                    radius,
                    radius,
                    paint
                )
            }
            else -> {
                canvas.drawRoundRect(
                    RectF(
                        x,
                        -paddingV + (bottom + top - rect.height()) / 2f,
                        x + paint.measureText(text, start, end) + paddingH * 2,
                        paddingV + (bottom + top + rect.height()) / 2f
                    ),
                    radius,
                    radius,
                    paint
                )
                // The outline is drawn after the fill so it stays visible on top of it.
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = strokeWidth
                paint.color = strokeColor!!
                canvas.drawRoundRect(
                    RectF(
                        x,
                        -paddingV + (bottom + top - rect.height()) / 2f,
                        x + paint.measureText(text, start, end) + paddingH * 2,
                        paddingV + (bottom + top + rect.height()) / 2f
                    ),
                    radius,
                    radius,
                    paint
                )
            }
        }

        // Text is drawn filled in textColor, starting paddingH after the box's left edge.
        paint.style = Paint.Style.FILL
        paint.color = textColor
        val fmi = paint.fontMetricsInt
        // The baseline puts the middle of ascent and descent at the line's middle; e.g. y 30,
        // ascent -30, descent 8, top 0, bottom 40 gives 30 - 19 + 20 = 31.
        canvas.drawText(
            text, start, end,
            x + paddingH,
            (y - (y + fmi.descent + y + fmi.ascent) / 2 + (bottom + top) / 2).toFloat(),
            paint
        )

        paint.color = color
        paint.textSize = textSize
    }

    /**
     * fmi is not changed, so the line height stays that of the surrounding text.
     */
    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fmi: Paint.FontMetricsInt?
    ): Int {
        val textSize = paint.textSize
        paint.textSize = this.textSize
        // Truncated to Int; e.g. a width of 37.6 plus 4 on each side gives 45.
        val size = (paint.measureText(text, start, end) + paddingH * 2).toInt()
        paint.textSize = textSize
        return size
    }

}
