/*
 * ImageView that keeps the last Bitmap given to setImageBitmap, so callers can read it back with
 * getBitmap.
 */
package com.brirafen.view.edu

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class PaperImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var bitmap: Bitmap? = null
    override fun setImageBitmap(bm: Bitmap) {
        super.setImageBitmap(bm)
        // Only this setter records the bitmap. Drawable or resource setters leave the earlier
        // value in place.
        this.bitmap = bm
    }

    fun getBitmap(): Bitmap? {
        return bitmap
    }

}
