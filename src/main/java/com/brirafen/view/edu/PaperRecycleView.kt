/*
 * RecyclerView that can draw its current on-screen content into a Bitmap. crateBitmap must run
 * before getBitmap returns anything.
 */
package com.brirafen.view.edu

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class PaperRecycleView@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var bitmap: Bitmap? = null

    fun crateBitmap() {
        // Before layout the size is zero, so no snapshot is made and the previous one is kept.
        if (width > 0 && height > 0) {
            // RGB_565 drops alpha, so transparent areas come out opaque.
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            val canvas = Canvas(bitmap)
            draw(canvas)
            this.bitmap = bitmap
        }
    }

    fun getBitmap(): Bitmap? {
        return bitmap
    }
}
