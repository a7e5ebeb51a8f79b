/*
 * This is an item decoration for LinearLayoutManager lists. getItemOffsets reserves dividerHeight
 * px after every item, and onDraw paints one rectangle of that size into each reserved gap with a
 * single fill paint. The orientation passed in has to match the layout manager's, because it
 * decides which edge is reserved and painted. Any value other than VERTICAL is treated as
 * horizontal. The colour defaults to transparent, which leaves only an empty gap.
 */
package com.evvitec.foundation.util.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A solid line of [dividerHeight] px after each item of a linear list: below the item for a
 * VERTICAL list (orientation 1), to its right for a HORIZONTAL one (orientation 0).
 */
class RecycleViewDivider @JvmOverloads constructor(
    context: Context,
    private val orientation: Int,
    private val dividerHeight: Int = 1,
    dividerColor: Int = Color.TRANSPARENT
) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = dividerColor
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Every item gets the offset, the last one included, so the list also ends with a gap.
            outRect.set(0, 0, 0, dividerHeight)
        } else {
            outRect.set(0, 0, dividerHeight, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val lp = child.layoutParams as RecyclerView.LayoutParams
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The line starts below the item's bottom margin, where the reserved inset begins.
                // For example, a bottom of 200, a margin of 8 and a height of 2 give a rectangle
                // from y 208 to y 210.
                val top = child.bottom + lp.bottomMargin
                // Horizontally the line spans the list's width inside its left and right padding.
                c.drawRect(parent.paddingLeft.toFloat(), top.toFloat(),
                    (parent.width - parent.paddingRight).toFloat(), (top + dividerHeight).toFloat(), paint)
            } else {
                // The horizontal case mirrors the vertical one: the line starts after the right
                // margin and runs between the top and bottom padding.
                val left = child.right + lp.rightMargin
                c.drawRect(left.toFloat(), parent.paddingTop.toFloat(),
                    (left + dividerHeight).toFloat(), (parent.height - parent.paddingBottom).toFloat(), paint)
            }
        }
    }
}
