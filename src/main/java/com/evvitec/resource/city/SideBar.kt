/*
 * Draws its letters evenly spaced down its height, centred across its width, and turns a touch's y
 * position into a letter for onLetterChanged. Setting letters redraws the bar.
 */
package com.evvitec.resource.city

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * 城市列表右侧的字母索引条：按下或滑到一个字母时回调 onLetterChanged
 */
class SideBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var letters: List<String> = listOf()
        set(value) {
            field = value
            invalidate()
        }

    var onLetterChanged: ((String) -> Unit)? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#666666")
        textAlign = Paint.Align.CENTER
        textSize = 11 * resources.displayMetrics.scaledDensity
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (letters.isEmpty()) return
        // Each letter gets an equal slice. The baseline sits at the middle of the slice plus a
        // third of the text size, which roughly centres the glyph. Example: height 260 with 26
        // letters gives cells of 10, so letter 0 is drawn at y 5 + textSize/3.
        val cell = height.toFloat() / letters.size
        letters.forEachIndexed { i, s ->
            canvas.drawText(s, width / 2f, cell * i + cell / 2 + paint.textSize / 3, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (letters.isEmpty()) return false
        // Every touch event, whether down, move or up, reports a letter, so dragging repeats the
        // callback. Example: y 135 of 260 with 26 letters gives 135/260*26 = 13.5, which becomes
        // 13. A y above or below the bar is clamped to the first or last letter.
        val index = (event.y / height * letters.size).toInt().coerceIn(0, letters.size - 1)
        onLetterChanged?.invoke(letters[index])
        return true
    }
}
