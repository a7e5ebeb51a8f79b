/*
 * Draws an answer box on a canvas as a filled rounded band with an outline. drawBox reuses the
 * caller's Paint and Path, so their style, colour, width and shape are overwritten on each call.
 * It fills the outer rect with the clip excluding an inner rect that is 2dp smaller on the right
 * and bottom, then strokes that inner rect.
 */
package core.book.helper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region

import com.brirafen.tools.app.ActivityUtil
import com.brirafen.tools.extension.dp2px

object DyBoxHelper {
    private fun getContext(): Context {
        return ActivityUtil.getContext()
    }

    /**
     * @param rectF 方框的坐标值
     * @param answerPaint 画笔实例
     * @param coloPair 当前方框的颜色
     * @param practicePath 绘制方框圆角的path
     * @param bmpScale 图片与原坐标的scale倍数
     */
    fun drawBox(
        canvas: Canvas?,
        rectF: RectF,
        coloPair: Pair<String, String>,
        answerPaint: Paint,
        practicePath: Path,
        bmpScale: Float
    ) {
        // 画框框的粗细
        answerPaint.style = Paint.Style.STROKE
        // Dividing by bmpScale converts dp to the rect's units, e.g. 1.5dp at density 2 is 3px,
        // which is 1.5 units at bmpScale 2.
        answerPaint.strokeWidth = getContext().dp2px(1.5f) / bmpScale
        // 方框的圆角
        var round = rectF.height() * 1f / 2f
        // Half the height makes pill ends; when this check holds, a fixed 12dp radius replaces it.
        if (DyPracticeHelper.limitMaximumHigh(rectF, bmpScale)) {
            round = getContext().dp2px(12f) / bmpScale
        }

        // 复位原先绘制好的path,避免重复绘制
        practicePath.reset()
        // Only right and bottom shrink, so the fill shows as an offset band along those edges.
        val distance = getContext().dp2px(2f)  / bmpScale
        // 内圆框位移2dp的坐标属性
        val smallRectF = RectF(rectF.left, rectF.top, rectF.right - distance, rectF.bottom - distance)
        // 矩形框,有圆角
        practicePath.addRoundRect(smallRectF, round, round, Path.Direction.CW)

        canvas?.save()
        // With DIFFERENCE, the fill below paints only outside the inner rounded rect.
        canvas?.clipPath(practicePath, Region.Op.DIFFERENCE)

        // 绘制外圆的背景
        answerPaint.style = Paint.Style.FILL
        answerPaint.color = Color.parseColor(coloPair.second)
        canvas?.drawRoundRect(rectF, round, round, answerPaint)

        // 绘制内圆的背景
        answerPaint.color = Color.TRANSPARENT
        canvas?.drawPath(practicePath, answerPaint)

        // Without restore the final outline would also be clipped away; null canvas skips every
        // draw.
        canvas?.restore()

        // 绘制内圆框
        answerPaint.style = Paint.Style.STROKE
        answerPaint.color = Color.parseColor(coloPair.first)
        canvas?.drawRoundRect(smallRectF, round, round, answerPaint)
    }
}
