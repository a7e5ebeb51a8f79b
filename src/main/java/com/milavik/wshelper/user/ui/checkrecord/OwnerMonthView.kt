/*
 * Draws each day cell of a month calendar grid, reusing the layout and paints provided by the base
 * MonthView. Days with a scheme get a rounded square in mSchemePaint. The "补" scheme also gets an
 * icon drawn over that square and no day text. Other scheme days show their text in
 * mSelectTextPaint. Days without a scheme are drawn only when they belong to the current month,
 * sometimes over a filled square. Every visible day that is today gets a small dot under its
 * centre.
 */
package com.milavik.wshelper.user.ui.checkrecord

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView
import com.haibin.calendarview.CalendarUtil
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.toResDrawable
import com.milavik.wshelper.user.R

class OwnerMonthView(context: Context) : MonthView(context) {
    /**
     * Reused for every icon draw, so drawing a cell creates no new Rect objects; both are fully
     * overwritten before each use.
     */
    private val srcRect = Rect()
    private val dstRect = Rect()
    /**
     * Fill paint used only for the dot under today's date.
     */
    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = 0xff2be776.toInt()
            style = Paint.Style.FILL
        }
    }

    /**
     * Fill for the square behind current-month days that have no scheme and pass the differ check
     * in onDrawText.
     */
    private val beforeDayPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = 0xfff2f2f2.toInt()
            style = Paint.Style.FILL
        }
    }

    /**
     * Offset from the vertical centre to the text baseline; for example, ascent -30 and descent 8
     * give 11, so glyphs sit centred on the cell.
     */
    private fun getCenterTextY(paint: Paint): Float {
        val fontMetrics = paint.fontMetrics
        return -(fontMetrics.ascent + fontMetrics.descent) / 2
    }

    /**
     * For example, x = 100 and mItemWidth = 60 give 130.
     */
    private fun getCenterX(x: Int): Float {
        return x + mItemWidth / 2f
    }

    private fun getCenterY(y: Int): Float {
        return y + mItemHeight / 2f
    }

    /**
     * Draws no selection highlight, so a selected day looks like any other; true is returned to
     * the base MonthView.
     */
    override fun onDrawSelected(
        canvas: Canvas?,
        calendar: Calendar?,
        x: Int,
        y: Int,
        hasScheme: Boolean
    ): Boolean {
        return true
    }

    override fun onDrawScheme(
        canvas: Canvas?,
        calendar: Calendar?,
        x: Int,
        y: Int
    ) {
        // Nothing is drawn if either argument is missing.
        calendar ?: return
        canvas?: return
        val context = context
        // The square spans dp(14) on each side of the cell centre, so it is 28 dp wide.
        val left = getCenterX(x) - context.dp(14)
        val top = getCenterY(y) - context.dp(14)
        val right = getCenterX(x) + context.dp(14)
        val bottom = getCenterY(y) + context.dp(14)

        canvas.drawRoundRect(
            left, top, right, bottom, context.dpF(8), context.dpF(8), mSchemePaint
        )

        // Only "补" adds an overlay; every other scheme keeps just the square.
        when (calendar.scheme) {
            "补" -> {
                // The drawable is turned into a new bitmap at its intrinsic size on each draw and
                // then scaled into the same 28 dp box as the square.
                R.mipmap.user_ic_check_protect_orange.toResDrawable(context)?.let { drawable ->
                    drawable.toBitmap(
                        drawable.intrinsicWidth,
                        drawable.intrinsicHeight,
                        Bitmap.Config.ARGB_8888
                    )?.let { bitmap ->
                        dstRect.left = (getCenterX(x) - context.dp(14)).toInt()
                        dstRect.right = (getCenterX(x) + context.dp(14)).toInt()
                        dstRect.top = (getCenterY(y) - context.dp(14)).toInt()
                        dstRect.bottom = (getCenterY(y) + context.dp(14)).toInt()
                        // The source covers the whole bitmap, so the icon is scaled, not cropped.
                        srcRect.left = 0
                        srcRect.top = 0
                        srcRect.right = bitmap.width
                        srcRect.bottom = bitmap.height

                        canvas.drawBitmap(bitmap, srcRect, dstRect, mSchemePaint)
                    }
                }
            }

            else -> Unit
        }
    }

    override fun onDrawText(
        canvas: Canvas?,
        calendar: Calendar?,
        x: Int,
        y: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        calendar ?: return
        canvas?: return
        val context = context
        // The typeface is set on each draw, before any text is painted.
        mSelectTextPaint.typeface = ResourcesCompat.getFont(
            context,
            com.milavik.helper53.common.R.font.common_style_dou_yin_sans_bold
        )!!
        if (hasScheme) {
            // "补" days show only the icon from onDrawScheme, with no number.
            if (calendar.scheme != "补") {
                //绘制标记日期text
                canvas.drawText(
                    OwnerMonthViewKt.getShowText(calendar), // text
                    getCenterX(x), // x
                    getCenterY(y) + getCenterTextY(mCurMonthTextPaint), // y轴的偏移量
                    mSelectTextPaint // paint
                )
            }
        } else {
            // Days outside the current month are left blank.
            if (calendar.isCurrentMonth) {
                // The filled square needs a differ result against HeaderAdapter.todayCalendar of
                // zero or less.
                if (CalendarUtil.differ(calendar, HeaderAdapter.todayCalendar) <= 0 && !calendar.hasScheme()) {
                    val left = getCenterX(x) - context.dp(14)
                    val top = getCenterY(y) - context.dp(14)
                    val right = getCenterX(x) + context.dp(14)
                    val bottom = getCenterY(y) + context.dp(14)

                    canvas.drawRoundRect(
                        left, top, right, bottom, context.dpF(8), context.dpF(8), beforeDayPaint
                    )
                }
                mCurMonthTextPaint.typeface = ResourcesCompat.getFont(
                    context,
                    com.milavik.helper53.common.R.font.common_style_dou_yin_sans_bold
                )!!
                //绘制非标记日期text
                canvas.drawText(
                    OwnerMonthViewKt.getShowText(calendar), // text
                    getCenterX(x), // x
                    getCenterY(y) + getCenterTextY(mCurMonthTextPaint), // y轴的偏移量
                    mCurMonthTextPaint // paint
                )
            }
        }
        // Runs after the branches above, so today's dot appears whether or not the day has a
        // scheme.
        if (calendar.isCurrentDay) {
            canvas.drawCircle(
                getCenterX(x), getCenterY(y) + dp(19), dpF(2), paint
            )
        }
    }
}
