/*
 * Draws a drag target's rounded box sized from an answer's original rect. setData stores the
 * answer and scales but does not trigger a redraw, and it must get a non-null answer before onDraw
 * runs. The drag status and finished flag choose a colour pair, and the box is white-filled only
 * while unfinished.
 */
package core.book.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.brirafen.tools.extension.dp2px

import core.book.helper.DyDragHelper

import diyi.book.bean.PagesDTO

/**
 * 拖拽辅助View
 */
class DyDragView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    private var paint: Paint? = null
    private var answerInfo: PagesDTO.AnswerInfoBean? = null
    /**
     * In each pair, first is the inner outline colour and second the outer stroke colour.
     */
    private val colors = mutableListOf(
        Pair("#FFB367", "#E77F17"),
        Pair("#40BEF9", "#0981E9"),
        Pair("#91CC00", "#479504"),
        Pair("#FF704B", "#DD1316")
    )
    private var bmpScale: Float = 1f
    private var viewScale: Float = 1f

    init {
        paint = Paint()
        paint!!.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        // Statuses 0 to 3 pick the pair at that index, and any other value uses index 0.
        val color: Pair<String, String> = when (answerInfo!!.dragTargetStatus) {
            0 -> {
                colors[0]
            }
            1 -> {
                colors[1]
            }
            2 -> {
                colors[2]
            }
            3 -> {
                colors[3]
            }
            else -> {
                colors[0]
            }
        }
        // A finished answer always uses index 2, whatever its status.
        val onColor = when (answerInfo!!.isFinish) {
            true -> {
                colors[2]
            }
            else -> color
        }
        val originalRect = answerInfo!!.originalRect
        // 方框的圆角
        var round = originalRect.height() / 2f * bmpScale
        // E.g. height 40 and bmpScale 1.5 give radius 30, and viewScale 0.5 gives 15; when the
        // check holds, a fixed 12dp is used before viewScale is applied.
        if (DyDragHelper.limitMaximumHigh(originalRect, bmpScale)) {
            round = context.dp2px(12f)
        }
        round *= viewScale
        // Starting at distance/2 keeps half of the stroke inside the view on the left and top
        // edges.
        val distance = context.dp2px(1.5f) * viewScale

        // 绘制外圆的背景
        if (!answerInfo!!.isFinish) {
            paint!!.style = Paint.Style.FILL
            paint!!.color = Color.parseColor("#FFFFFF")
            canvas.drawRoundRect(
                distance / 2,
                distance / 2,
                (originalRect.right - originalRect.left) * bmpScale * viewScale,
                (originalRect.bottom - originalRect.top) * bmpScale * viewScale,
                round, round,
                paint!!
            )
        }

        paint!!.style = Paint.Style.STROKE
        paint!!.strokeWidth = distance
        paint!!.color = Color.parseColor(onColor.second)
        // This box is distance taller than the inner outline drawn next, so its colour stays
        // visible mainly along the bottom.
        canvas.drawRoundRect(
            distance / 2,
            distance / 2,
            (originalRect.right - originalRect.left) * bmpScale * viewScale,
            (originalRect.bottom - originalRect.top) * bmpScale * viewScale + distance,
            round,
            round,
            paint!!
        )

        // 绘制内圆框
        paint!!.color = Color.parseColor(onColor.first)
        // This outline reuses the stroke width and style set above.
        canvas.drawRoundRect(
            distance / 2,
            distance / 2,
            (originalRect.right - originalRect.left) * bmpScale * viewScale,
            (originalRect.bottom - originalRect.top) * bmpScale * viewScale,
            round, round,
            paint!!
        )
    }

    fun setData(answerInfo: PagesDTO.AnswerInfoBean?, bmpScale: Float, viewScale: Float) {
        this.answerInfo = answerInfo
        this.bmpScale = bmpScale
        this.viewScale = viewScale
    }
}
