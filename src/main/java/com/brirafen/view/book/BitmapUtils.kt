package com.brirafen.view.book

import android.graphics.Bitmap

/**
 * Bitmap sizing for the book cover's badge.
 */
object BitmapUtils {

    /** The bitmap scaled to width x height (filtered). */
    fun scale(bitmap: Bitmap, width: Int, height: Int): Bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true)
}
