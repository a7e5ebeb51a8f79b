/*
 * Tilts every child by 7° around the vertical axis, pivoting at the layout's vertical middle. The
 * camera transform is applied before super.dispatchDraw and undone after it, so only the children
 * are drawn tilted.
 */
package diyi.book.views

import android.content.Context
import android.graphics.Camera
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class FoldingLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val camera = Camera()
    private val drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    init {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    override fun dispatchDraw(canvas: Canvas?) {
        canvas?.drawFilter = drawFilter
        canvas?.save()
            camera.save()
            camera.rotateY(7f)
            canvas?.translate(0f, height / 2f)
            camera.applyToCanvas(canvas)
            canvas?.translate(0f, -height / 2f)
            camera.restore()
        super.dispatchDraw(canvas)
        canvas?.restore()
    }
}
