/*
 * Sets the text paint to a fixed pixel size and the bundled bold font each time the draw state is
 * updated; the Int constructor only widens the size to Float.
 */
package com.evvitec.helper53.text

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.CharacterStyle
import androidx.core.content.res.ResourcesCompat
import com.milavik.helper53.common.R

class TextSizeSpan(val context: Context, private val size: Float) : CharacterStyle() {
    /** The size in px as the sp()/dp() helpers give it. */
    constructor(context: Context, size: Int) : this(context, size.toFloat())

    override fun updateDrawState(paint: TextPaint?) {
        paint?.textSize = size
        // The font is looked up on every update, and the call throws if getFont returns null.
        paint?.typeface =
            ResourcesCompat.getFont(context, R.font.common_style_dou_yin_sans_bold)!!
    }
}
