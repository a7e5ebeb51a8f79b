/*
 * Canvas and Paint helpers that place text centered on a point and a bitmap scaled into a square
 * centered on a point.
 */
package com.jalrorix.commonlib.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import kotlin.math.abs

fun Canvas.drawCellText(text: String, top: Float, bottom: Float, centerX: Float, paint: Paint) {
    drawText(text,
            paint.getStartX(centerX, text),
            paint.getBaseline(top, bottom), paint)
}

/**
 * The whole bitmap is scaled into a square of side size centered on (centerX, centerY).
 */
fun Canvas.drawTickBitmap(bitmap: Bitmap, centerX: Float, centerY: Float, size: Float, paint: Paint) {
    val left = centerX - size / 2
    val top = centerY - size / 2
    val right = centerX + size / 2
    val bottom = centerY + size / 2
    drawBitmap(bitmap, Rect(0, 0, bitmap.width, bitmap.height), RectF(left, top, right, bottom), paint)
}

/**
 * Ascent is negative and descent positive, so half their summed magnitude shifts the baseline down
 * to center the glyphs; ascent -30, descent 8, top 0, bottom 100 gives 50 + 11 = 61.
 */
fun Paint.getBaseline(top: Float, bottom: Float): Float {
    return top + (bottom - top) / 2 + abs(ascent() + descent()) / 2
}

/**
 * Subtracts half the measured text width, so text 40 wide centered at 100 starts at 80.
 */
fun Paint.getStartX(centerX: Float, text: String): Float {
    return centerX - measureText(text) / 2
}
