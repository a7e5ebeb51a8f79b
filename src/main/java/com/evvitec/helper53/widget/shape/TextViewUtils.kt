/*
 * Measures the room a TextView's text takes, capped at the room its measured size leaves after the
 * drawables and their gaps.
 */
package com.evvitec.helper53.widget.shape

import android.widget.TextView
import java.util.Collections
import kotlin.math.abs

object TextViewUtils {

    /**
     * Uses the font-metrics line height times the line count, counting at least one line; a null
     * view gives 0.
     */
    fun getTextHeight(view: TextView?, drawableHeight: Int, drawablePadding: Int): Float {
        if (view == null) {
            return 0f
        }
        val fontMetrics = view.paint.fontMetrics
        val height = abs(fontMetrics.bottom - fontMetrics.top) * view.lineCount.coerceAtLeast(1)
        val maxHeight = (view.measuredHeight - drawableHeight - drawablePadding).toFloat()
        return if (height > maxHeight) maxHeight else height
    }

    /**
     * With newlines, the widest line wins: "ab\ncde\n" splits into "ab", "cde" and a trailing
     * empty piece, which is dropped.
     */
    fun getTextWidth(view: TextView?, drawableWidth: Int, drawablePadding: Int): Float {
        if (view == null) {
            return 0f
        }
        val text = view.text.toString()
        val width = if (text.contains("\n")) {
            // widest line decides the text width
            val lines = text.split(Regex("\n")).dropLastWhile { it.isEmpty() }.toTypedArray()
            val widths = lines.map { view.paint.measureText(it) }
            if (widths.isEmpty()) 0f else Collections.max(widths)
        } else {
            view.paint.measureText(text)
        }
        // The cap uses measuredWidth, the width stored by the view's latest completed measure.
        val maxWidth = (view.measuredWidth - drawableWidth - drawablePadding).toFloat()
        return if (width > maxWidth) maxWidth else width
    }
}
