/*
 * Draws a list of strings as rounded tag boxes in one row, fitting as many as the width minus
 * horizontal padding allows. When some tags are left out, it can end the row with a three-dot tag.
 * Every onDraw measures through calculateTagsWidth, which caches each fitting tag's width in
 * _tempCharTagsWidth and returns the last index to draw; onDraw then paints from that cache and
 * clears it. The style setters refresh the paints and the derived text and ellipsis sizes before
 * invalidating. onMeasure derives the height from the text metrics when the parent does not fix
 * it.
 */
package com.syvora.online53.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.syvora.online53.R

class SingleLineTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Changing the list only invalidates, and the layout is worked out on the next draw; a null or
     * empty list draws nothing.
     */
    var tagsList: List<String>? = null
        set(value) {
            field = value
            invalidate()
        }

    /**
     * These defaults are used as pixels, because getDimension and Paint.textSize both work in
     * pixels.
     */
    private var _textColor: Int = Color.DKGRAY
    private var _textSize: Float = 13f
    private var _textMarginLeftRight: Float = 10f
    private var _textMarginTopBottom: Float = 10f
    private var _tagBackgroundColor: Int = Color.LTGRAY
    private var _middleSpacing: Float = 10f
    private var _isShowEllipsis: Boolean = true

    private val textPaint = Paint()
    private val tagPaint = Paint()

    private var _tagCornerRadius: Float = 0f
    private var _textOffsetY = 0F
    /**
     * Baseline shift that centers the text box on a given y coordinate; it is set by
     * initTextPaint.
     */
    private var textOffsetY = 0F
    /**
     * Font height from ascent to descent, used by onMeasure.
     */
    private var textHeight = 0F
    /**
     * Set during measurement when tags overflow and isShowEllipsis is on; onDraw reads it
     * afterwards.
     */
    private var isNeedCanvasEllipsis = false
    private var dotRadius = 0f
    /**
     * Width of the three-dot tag: 10 dot radii plus the left and right margins.
     */
    private var ellipsisTagWidth = 0f

    var textColor: Int
        get() = _textColor
        set(value) {
            _textColor = value
            initTextPaint()
            invalidate()
        }

    var textSize: Float
        get() = _textSize
        set(value) {
            _textSize = value
            // Text size drives textHeight, the text offset and the dot radius, so initTextPaint
            // recomputes all of them.
            initTextPaint()
            invalidate()
        }

    var textMarginLeftRight: Float
        get() = _textMarginLeftRight
        set(value) {
            _textMarginLeftRight = value
            // The ellipsis width includes the side margins, so it has to be recomputed here.
            initEllipsisTagWidth()
            invalidate()
        }

    var textMarginTopBottom: Float
        get() = _textMarginTopBottom
        set(value) {
            _textMarginTopBottom = value
            invalidate()
        }

    var tagBackgroundColor: Int
        get() = _tagBackgroundColor
        set(value) {
            _tagBackgroundColor = value
            initTagPaint()
            invalidate()
        }

    var tagCornerRadius: Float
        get() = _tagCornerRadius
        set(value) {
            _tagCornerRadius = value
            invalidate()
        }

    var middleSpacing: Float
        get() = _middleSpacing
        set(value) {
            _middleSpacing = value
            invalidate()
        }

    var isShowEllipsis: Boolean
        get() = _isShowEllipsis
        set(value) {
            _isShowEllipsis = value
            invalidate()
        }

    init {
        // Each attribute falls back to the field's current default when it is unset.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.SingleLineTagView,
            defStyleAttr,
            0
        ).let {
            _textColor = it.getColor(R.styleable.SingleLineTagView_tagColor, _textColor)
            _textSize = it.getDimension(R.styleable.SingleLineTagView_tagSize, _textSize)
            _tagBackgroundColor = it.getColor(
                R.styleable.SingleLineTagView_tagBackgroundColor, _tagBackgroundColor
            )
            _textMarginLeftRight =
                it.getDimension(R.styleable.SingleLineTagView_textMarginLeftRight, _textMarginLeftRight)
            _textMarginTopBottom =
                it.getDimension(R.styleable.SingleLineTagView_textMarginTopBottom, _textMarginTopBottom)
            _tagCornerRadius = it.getDimension(
                R.styleable.SingleLineTagView_tagCornerRadius, _tagCornerRadius
            )
            _middleSpacing =
                it.getDimension(R.styleable.SingleLineTagView_middleSpacing, _middleSpacing)
            _isShowEllipsis =
                it.getBoolean(R.styleable.SingleLineTagView_isShowEllipsis, _isShowEllipsis)

            _textOffsetY = it.getDimension(R.styleable.SingleLineTagView_textOffsetY, _textOffsetY)
            it.recycle()
        }

        textPaint.flags = Paint.ANTI_ALIAS_FLAG
        textPaint.textAlign = Paint.Align.LEFT
        textPaint.style = Paint.Style.FILL

        // This must run after the attributes are read so that the paint, text metrics and ellipsis
        // width use the styled size and color.
        initTextPaint()

        tagPaint.flags = Paint.ANTI_ALIAS_FLAG
        tagPaint.style = Paint.Style.FILL

        initTagPaint()

        if (isInEditMode) {
            // The setter only invalidates, so _tempCharTagsWidth, which is initialized after this
            // block, is not read until onDraw.
            tagsList = listOf("Example Tag")
        }
    }

    //存放字符串宽度
    private val _tempCharTagsWidth = ArrayList<Float>()


    /**
     * Returns the index of the last tag to draw, or -1 if the list is empty or nothing fits.
     * Example: with 200 px available, 10 px side margins, 10 px spacing and three 60 px texts,
     * each box is 80 px. The running total goes 80, 170, 260, so the third tag overflows. Without
     * the ellipsis the result is 1. With the ellipsis at text size 14 (dot radius 1, ellipsis tag
     * 30 px), the budget drops to 160 and the result is 0.
     */
    private fun calculateTagsWidth(tagsList: List<String>): Int {
        var lastTagIndex = -1
        var usedWidth = 0f
        _tempCharTagsWidth.clear()
        isNeedCanvasEllipsis = false
        // Only horizontal padding is removed; a negative result makes the first tag overflow.
        val validWidth = width - paddingStart - paddingEnd

        for ((index, item) in tagsList.withIndex()) {
            usedWidth += textPaint.measureText(item) + textMarginLeftRight * 2f
            if (index > 0) {
                usedWidth += middleSpacing
            }

            lastTagIndex = index
            // Only tags that fit reach the cache below, so on overflow the cache holds the widths
            // of tags 0 to index - 1.
            if (usedWidth > validWidth) {
                lastTagIndex = if (isShowEllipsis) {
                    isNeedCanvasEllipsis = true
                    calculateTagsWidthWithOutEllipsisTag(validWidth)
                } else {
                    index - 1
                }
                break
            }

            _tempCharTagsWidth.add(textPaint.measureText(item) + textMarginLeftRight * 2f)
            lastTagIndex = tagsList.size - 1
        }

        return lastTagIndex
    }

    /**
     * Re-fits the cached widths into the space left after reserving the ellipsis tag plus one more
     * margin. It returns -1 when the cache is empty or even its first tag no longer fits, and in
     * that case onDraw draws nothing, not even the ellipsis.
     */
    private fun calculateTagsWidthWithOutEllipsisTag(validWidth: Int): Int {
        var lastTagIndex = -1
        var usedWidth = 0f
        val ellipsisValidWidth = validWidth - ellipsisTagWidth - textMarginLeftRight
        for ((index, item) in _tempCharTagsWidth.withIndex()) {
            usedWidth += item
            if (index > 0) {
                usedWidth += middleSpacing
            }

            lastTagIndex = index
            if (usedWidth > ellipsisValidWidth) {
                lastTagIndex = index - 1
                break
            }

            lastTagIndex = _tempCharTagsWidth.size - 1
        }
        return lastTagIndex
    }

    private fun initEllipsisTagWidth() {
        // Three dots of radius r with centers at r, 5r and 9r span 10r, so the tag is 10r wide
        // plus margins; r follows the text size, so 14 px gives r = 1.
        dotRadius = textSize / 14
        ellipsisTagWidth = dotRadius * 10 + textMarginLeftRight * 2f
    }

    private fun initTagPaint() {
        tagPaint.color = tagBackgroundColor
    }

    private fun initTextPaint() {
        textPaint.color = textColor
        textPaint.textSize = textSize

        val fontMetrics = textPaint.fontMetrics
        // Ascent is negative, so this is the offset from the baseline to the middle of the glyph
        // box; subtracting it from a center y gives the baseline that centers the text.
        textOffsetY = (fontMetrics.descent + fontMetrics.ascent) / 2
        textHeight = fontMetrics.descent - fontMetrics.ascent

        initEllipsisTagWidth()
    }


    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val tagsList = tagsList ?: return
        val lastTagIndex = calculateTagsWidth(tagsList)
        // Covers both the empty list and the case where nothing fits.
        if (lastTagIndex < 0) return

        var left = paddingStart.toFloat()
        var right = 0f

        val centerY = height / 2f

        if (lastTagIndex >= 0) {
            for (index in 0..lastTagIndex) {
                val itemWidth = _tempCharTagsWidth[index]
                val tagTitle = tagsList[index]

                if (index > 0) {
                    left += middleSpacing
                }

                right = left + itemWidth
                // Each tag box fills the full view height, and the text starts one margin in from
                // the box's left edge.
                canvas.drawRoundRect(left, 0f, right, height.toFloat(), tagCornerRadius, tagCornerRadius, tagPaint)
                canvas.drawText(tagTitle, left + textMarginLeftRight, centerY - textOffsetY, textPaint)
                left = right
            }
        }
        if (isNeedCanvasEllipsis) {
            // The ellipsis tag follows the last drawn tag after one spacing gap.
            left = right + middleSpacing
            right = left + ellipsisTagWidth

            canvas.drawRoundRect(left,0f,right,height.toFloat(),tagCornerRadius, tagCornerRadius, tagPaint)
            canvas.drawCircle(left + dotRadius * 1 + textMarginLeftRight, centerY, dotRadius, textPaint)
            canvas.drawCircle(left + dotRadius * 5 + textMarginLeftRight, centerY, dotRadius, textPaint)
            canvas.drawCircle(left + dotRadius * 9 + textMarginLeftRight, centerY, dotRadius, textPaint)
        }
        // The cache is only valid for this pass; the next draw measures again against the current
        // width.
        _tempCharTagsWidth.clear()

    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val hSpec = MeasureSpec.getMode(heightMeasureSpec)
        // A fixed height is kept. Otherwise the height is forced to the text height plus the top
        // and bottom margins, for example 16 + 2 * 10 = 36 px, whatever limit the parent gives.
        if (hSpec == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec((textHeight + textMarginTopBottom * 2).toInt(), MeasureSpec.EXACTLY)
            )
        }
    }
}
