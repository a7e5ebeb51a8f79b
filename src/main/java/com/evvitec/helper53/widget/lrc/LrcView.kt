/*
 * Parses LRC text into lines sorted by time and draws each line i at centreY + i*lineHeight -
 * offset. When not dragging, offset is current*lineHeight, which puts the current line at the
 * centre. updateTime sets current from the playback time. While dragging, touch moves offset
 * directly and the line nearest the centre is highlighted. On release, the listener's answer
 * decides whether current jumps to that line, and offset then snaps back to current.
 */
package com.evvitec.helper53.widget.lrc

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt

/**
 * Lyrics view: shows the lines of an LRC text ("[mm:ss.xx]line") centred on the line being played.
 * When draggable, the lines can be dragged and, on release, the listener is given the time of the
 * line then in the centre.
 */
open class LrcView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun interface OnPlayClickListener {
        /**
         * Returning true accepts the seek and makes the dragged-to line the current one.
         */
        fun onPlayClick(view: LrcView, time: Long): Boolean
    }

    private class Line(val time: Long, val text: String)

    private val lines = ArrayList<Line>()
    private val density = resources.displayMetrics.density
    private val normalPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textSize = 15 * density
        textAlign = Paint.Align.CENTER
    }
    private val currentPaint = Paint(normalPaint).apply { color = Color.parseColor("#FB6F26") }
    private val lineHeight = 36 * density
    private var current = 0
    /**
     * Scroll distance in px, measured from the first line sitting at the centre.
     */
    private var offset = 0f
    private var draggable = false
    private var dragging = false
    private var lastY = 0f
    private var listener: OnPlayClickListener? = null

    fun loadLrc(content: String) {
        lines.clear()
        // The groups are minutes, seconds, and an optional fraction after "." or ":".
        val tag = Regex("\\[(\\d+):(\\d+)(?:[.:](\\d+))?]")
        content.lineSequence().forEach { raw ->
            val times = tag.findAll(raw).toList()
            // Lines with no numeric time tag, such as blank lines or "[ar:...]" tags, are skipped.
            if (times.isEmpty()) return@forEach
            // All tags on a line share the text after the last tag. For example,
            // "[00:12.50][01:30.00]Hi" adds two lines.
            val text = raw.substring(times.last().range.last + 1).trim()
            times.forEach { m ->
                val fraction = m.groupValues[3]
                // The fraction is read as a decimal, so "5", "50" and "500" all give 500 ms. For
                // example, [01:02.5] gives 60000 + 2000 + 500 = 62500 ms.
                val millis = if (fraction.isEmpty()) 0L else (("0.$fraction").toDouble() * 1000).toLong()
                lines.add(Line(m.groupValues[1].toLong() * 60_000 + m.groupValues[2].toLong() * 1000 + millis, text))
            }
        }
        // Sorting is needed because tags from different source lines interleave in time.
        lines.sortBy { it.time }
        current = 0
        offset = 0f
        invalidate()
    }

    fun hasLrc() = lines.isNotEmpty()

    /** Moves to the last line that starts at or before [time] (ms); ignored while dragging. */
    fun updateTime(time: Long) {
        if (lines.isEmpty() || dragging) return
        // A time before the first line gives -1, which becomes 0. With line times of 0, 5000 and
        // 9000, a time of 7000 selects index 1.
        val index = lines.indexOfLast { it.time <= time }.coerceAtLeast(0)
        if (index != current) {
            current = index
            // The view jumps to the new line at once, with no animation.
            offset = index * lineHeight
            invalidate()
        }
    }

    fun setDraggable(draggable: Boolean, listener: OnPlayClickListener?) {
        this.draggable = draggable
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centreY = height / 2f
        if (lines.isEmpty()) {
            canvas.drawText("暂无歌词", width / 2f, centreY, normalPaint)
            return
        }
        val centreIndex = centreIndex()
        lines.forEachIndexed { i, line ->
            val y = centreY + i * lineHeight - offset
            // Only lines within one line height of the visible area are drawn.
            if (y < -lineHeight || y > height + lineHeight) return@forEachIndexed
            canvas.drawText(line.text, width / 2f, y, if (i == (if (dragging) centreIndex else current)) currentPaint else normalPaint)
        }
    }

    /**
     * Finds the line nearest the centre by rounding offset / lineHeight, clamped to a valid index.
     */
    private fun centreIndex() = (offset / lineHeight).roundToInt().coerceIn(0, (lines.size - 1).coerceAtLeast(0))

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // When not draggable, or with no lines, the view falls back to the default touch handling.
        if (!draggable || lines.isEmpty()) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = event.y
                dragging = true
            }
            MotionEvent.ACTION_MOVE -> {
                // Moving the finger up raises offset and brings later lines to the centre. offset
                // stays between the first line and the last.
                offset = (offset + lastY - event.y).coerceIn(0f, (lines.size - 1) * lineHeight)
                lastY = event.y
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                val index = centreIndex()
                // A CANCEL never calls the listener, and a false answer leaves current unchanged.
                if (event.actionMasked == MotionEvent.ACTION_UP && listener?.onPlayClick(this, lines[index].time) == true) {
                    current = index
                }
                offset = current * lineHeight
                invalidate()
            }
        }
        // Consuming the DOWN event keeps the MOVE and UP events of the gesture coming to this
        // view.
        return true
    }
}
