/*
 * Covers the view with a translucent dark layer that has rounded holes cut at the track
 * rectangles. It consumes touches everywhere except inside those holes, so taps on a hole reach
 * the views below. update supplies the rectangles and a bitmap scale and then redraws.
 */
package diyi.book.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.brirafen.tools.extension.dpToPx
import diyi.book.bean.PagesDTO

/**
 * 只拦截非挖孔的单击事件
 */
class DyRepeatShadowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private var trackInfoList: List<PagesDTO.TrackInfoBean>? = null

    private var paint: Paint? = null

    private var bmpScale = 1f

    init {
        paint = Paint()
        paint!!.isAntiAlias = true
        paint!!.color = Color.parseColor("#99000000")
    }

    private val path = Path()
    override fun onDraw(canvas: Canvas) {
        // The corner radius is 4 dp divided by the scale, e.g. scale 2 gives 2 dp.
        val radius = dpToPx(context, 4f) / bmpScale
        path.reset()
        // The outer rectangle winds counter-clockwise and the holes wind clockwise, so under the
        // default non-zero fill rule the holes stay unpainted.
        path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CCW)
        trackInfoList?.forEach {
            it?.trackRect?.let {
                path.addRoundRect(it, radius, radius, Path.Direction.CW)
            }
        }
        canvas.drawPath(path, paint!!)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        var isRepeat = false
        trackInfoList?.forEach {
            it?.trackRect?.let { rect ->
                if (rect.contains(event?.x ?: -1f, event?.y ?: -1f)) {
                    isRepeat = true
                    return@forEach
                }
            }
        }
        // Returning false for a hit leaves the event unhandled, so it falls through to views
        // beneath this one.
        return !isRepeat
    }

    fun update(trackInfoList: List<PagesDTO.TrackInfoBean>?, bmpScale: Float) {
        this.trackInfoList = trackInfoList
        this.bmpScale = bmpScale
        invalidate()
    }
}
