// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), a tab-strip library that no
// registry serves: the members the app calls, written from its callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

/**
 * A rounded line at the bottom of the strip under the selected title, following the scroll:
 * as wide as the title (MODE_MATCH_EDGE, MODE_WRAP_CONTENT) or [lineWidth] (MODE_EXACTLY).
 */
class LinePagerIndicator(context: Context) : View(context), IPagerIndicator {

    companion object {
        const val MODE_MATCH_EDGE = 0
        const val MODE_WRAP_CONTENT = 1
        const val MODE_EXACTLY = 2
    }

    var mode = MODE_MATCH_EDGE
    var lineHeight = 3 * resources.displayMetrics.density
    var lineWidth = 0f
    var roundRadius = 0f
    var yOffset = 0f
    private var colors: List<Int> = emptyList()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var positions: List<PositionData> = emptyList()
    private val lineRect = RectF()

    fun setColors(vararg colors: Int) {
        this.colors = colors.toList()
    }

    private fun lineFor(data: PositionData, out: FloatArray) {
        val center = data.horizontalCenter().toFloat()
        // MODE_WRAP_CONTENT spans the whole title here, just as MODE_MATCH_EDGE does.
        // MagicIndicator spans only the title's content in that mode.
        val half = if (mode == MODE_EXACTLY) lineWidth / 2 else data.width() / 2f
        out[0] = center - half
        out[1] = center + half
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (positions.isEmpty()) return
        val current = positions[position.coerceIn(0, positions.size - 1)]
        val next = positions[(position + 1).coerceIn(0, positions.size - 1)]
        val a = FloatArray(2).also { lineFor(current, it) }
        val b = FloatArray(2).also { lineFor(next, it) }
        lineRect.left = a[0] + (b[0] - a[0]) * positionOffset
        lineRect.right = a[1] + (b[1] - a[1]) * positionOffset
        lineRect.bottom = height - yOffset
        lineRect.top = lineRect.bottom - lineHeight
        // The color is picked per page and clamps to the list's last entry. MagicIndicator cycles
        // the list by position and blends toward the next page's color while the pager scrolls.
        if (colors.isNotEmpty()) paint.color = colors[position.coerceIn(0, colors.size - 1) % colors.size]
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        onPageScrolled(position, 0f, 0)
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPositionDataProvide(dataList: List<PositionData>) {
        positions = dataList
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint)
    }
}
