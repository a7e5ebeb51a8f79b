/*
 * Estimates the space a TextView's text takes up. Each result is capped at the view's measured
 * size minus the given offsets, and a null view gives 0f.
 */
package com.syvora.shape.creator

import android.widget.TextView

object TextViewUtils{
    fun getTextHeight(view: TextView?, topOffset: Int, bottomOffset: Int): Float{
        view ?: kotlin.run {
            return 0f
        }
        val fontMetrics = view.paint.fontMetrics
        // Bottom minus top spans one line's full font extent, e.g. top -20 and bottom 5 give 25.
        // Three lines then give 75, which is capped at 40 when the measured height is 60 and both
        // offsets are 10.
        val singleLineHeight = Math.abs(kotlin.math.abs(fontMetrics.bottom - fontMetrics.top))
        var textHeight = singleLineHeight * view.lineCount.coerceAtLeast(1)
        val maxTextHeight = view.measuredHeight - topOffset - bottomOffset
        if(textHeight > maxTextHeight){
            textHeight = maxTextHeight.toFloat()
        }
        return textHeight
    }


    fun getTextWidth(view: TextView?, leftOffset: Int, rightOffset: Int): Float{
        view ?: kotlin.run {
            return 0f
        }
        val text = view.text.toString()
        val textWidth: Float
        if(text.contains("\n")){
            // The text is split on line breaks with trailing empty pieces dropped, and the widest
            // remaining line sets the width.
            val lines = "\n".toRegex().split(text).dropLastWhile { it.isEmpty() }.toTypedArray()
            val widthList: MutableList<Float> = ArrayList()
            for (line in lines) {
                val width = view.paint.measureText(line)
                widthList.add(width)
            }
            // Text made only of line breaks leaves no lines to measure
            textWidth = widthList.maxOrNull() ?: 0f
        }else{
            textWidth = view.paint.measureText(text)
        }

        val maxTextWidth = view.measuredWidth - leftOffset - rightOffset
        return if(textWidth > maxTextWidth){
            maxTextWidth.toFloat()
        }else{
            textWidth
        }
    }

}
