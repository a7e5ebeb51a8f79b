/*
 * An EditText that replaces its own rendering with mNumChars rounded gray cells. Each typed
 * character is centered in its cell, and a blinking bar marks the first empty cell. A runnable
 * that reposts itself flips the bar every 500 ms while the view is attached. onMeasure stores the
 * vertical offset and the gap between cells that onDraw then uses. The caret is pinned to the end
 * so input only grows or shrinks from the end, and a listener is told when the text reaches four
 * characters.
 */
package com.milavik.wshelper.user.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import com.elvishew.xlog.XLog
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.milavik.wshelper.user.R

class CheckCodeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {
    private var spaceSize: Float = 0f
    private val cellSize = dp(48)
    private val rSize = dpF(12)
    private var startTop: Float = 0f
    private var startLeft: Float = 0f
    private val courseWidth = dp(2)
    private val courseHeight = dp(18)
    private var showCourse = false
    /**
     * When the view is unfocused the bar is forced off rather than toggled. The runnable then
     * reposts itself, so the loop only stops through removeCallbacks.
     */
    private val flashingRunnable = Runnable {
        showCourse = !showCourse && this.isFocused
        invalidate()
        startFlashing()
    }
    private val coursePaint = Paint().apply {
        color = resources.getColor(R.color.basePrimaryColor, null)
        isAntiAlias = true
        style = Paint.Style.FILL
    }


    private val cellBgPaint = Paint().apply {
        color = 0xFFEDEEF0.toInt()
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    /**
     * This sets both the number of cells drawn and the divisor used for the gaps in onMeasure.
     */
    private var mNumChars = 4
    private val mRect = Rect()

    private val fullText: CharSequence
        get() = text.toString()

    private fun startFlashing() {
        postDelayed(flashingRunnable, 500)
    }

    var editEnteredListener: EditEnteredListener? = null

    /**
     * Requests focus first, then asks the input method to show the keyboard with no extra flags.
     */
    fun focus() {
        requestFocus()
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(this, 0)

    }

    init {
        // The native cursor is hidden because onDraw paints its own blinking bar.
        isCursorVisible = false

    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Clearing any pending post first keeps a reattach from running two loops, which would
        // double the blink rate.
        removeCallbacks(flashingRunnable)
        startFlashing()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(flashingRunnable)
    }

    /**
     * super.onDraw is never called, so EditText's own text rendering is skipped and characters
     * beyond numChars never appear.
     */
    override fun onDraw(canvas: Canvas) {
        val text = fullText
        val numChars = mNumChars
        val inputLength = text.length


        startLeft = 0F
        repeat(numChars) {
            canvas.drawRoundRect(
                startLeft, startTop, startLeft + cellSize, startTop + cellSize,
                rSize, rSize, cellBgPaint
            )
            text.getOrNull(it)?.let { char ->
                paint.getTextBounds(char.toString(), 0, 1, mRect)
                // Centers the glyph bounds in the cell. For example, with a 144 px cell and a 30
                // px wide glyph, left = startLeft + 72 - 15 = startLeft + 57.
                val left = startLeft + cellSize / 2f - mRect.width() / 2f
                val baseline = startTop + cellSize / 2f + mRect.height() / 2f
                canvas.drawText(
                    char.toString(), left.toFloat(), baseline.toFloat(),
                    paint
                )
            }
            // The bar goes only in the cell at index inputLength, so with all four characters
            // entered no cell matches and no bar is drawn.
            if (it == inputLength && showCourse) {
                val left = startLeft + cellSize / 2f - courseWidth / 2f
                val top = startTop + cellSize / 2f - courseHeight / 2f
                canvas.drawRect(left, top, left + courseWidth, top + courseHeight, coursePaint)
            }

            startLeft += cellSize + spaceSize
        }


    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
        // The height is at least one cell, and startTop centers the cells vertically. For example,
        // a 200 px height with 144 px cells gives startTop 28.
        val measuredHeight = MeasureSpec.getSize(heightMeasureSpec).coerceAtLeast(cellSize)
        startTop = (measuredHeight - cellSize) / 2f
        // The leftover width is split into mNumChars - 1 gaps. For example, (1080 - 144 * 4) / 3 =
        // 168 px.
        spaceSize = 1.0f * (measuredWidth - cellSize * mNumChars) / (mNumChars - 1)
        setMeasuredDimension(measuredWidth, measuredHeight)

    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        val text = getText()
        if (text != null) {
            val length = text.length
            // Only a collapsed caret is moved to the end, which blocks editing in the middle;
            // range selections are left as they are.
            if (selStart == selEnd) {
                setSelection(length)
            }
        }

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        XLog.e("CheckCodeView,w:$w,h:$h,oldw:$oldw,oldh:$oldh")
    }


    override fun onTextChanged(
        text: CharSequence?,
        start: Int,
        lengthBefore: Int,
        lengthAfter: Int
    ) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // This fires on any change that leaves exactly four characters, including a setText with a
        // four-character string.
        if (text != null && text.length == 4) {
            editEnteredListener?.inputEnter(text)
        }
    }


    interface EditEnteredListener {
        fun inputEnter(str: CharSequence?)
    }
}
