/*
 * Draws a book cover with a fake 3D spine on its left. Each onDraw turns the drawable into a
 * bitmap, cuts a thin vertical strip from it, and draws that strip turned with a Camera and
 * darkened. It then draws the whole cover shifted right by the strip's width, with border lines
 * and a dark fold band on top. When isSupportNm is true, a badge bitmap is first drawn over the
 * cover's top-left corner, and the strip is taken from 20% of the width instead of 60%. The badge
 * comes from a bundled resource or from a URL loaded with Glide in setSupportFreeBitmap, which
 * also turns the badge on and redraws.
 */
package diyi.book.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Camera
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.toBitmap
import diyi.book.R
import app.book.helper.BitmapScaleHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.jalrorix.util.Utils

class BookCoverView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private val camera = Camera()
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val solidPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Semi-transparent black, used both to darken the spine strip and to paint the fold band.
     */
    private val shadowColor = Color.parseColor("#4d000000")

    /**
     * Turns on anti-aliasing and bitmap filtering for everything drawn on the canvas once onDraw
     * sets it, which smooths the rotated and scaled bitmaps.
     */
    private val drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    private val sideWidthRatio = 0.06f//侧边的宽度的占比
    private val leftWidthRatio = 0.022f//左边的宽度的占比
    private val foldWidthRatio = 0.015f//中间折叠处宽度的占比


    //下面是计算

    private var sideWidth = 0f//侧边翻折效果的宽度。
    private var leftWidth = 0f//界面左边纯色的宽度。
    private var foldWidth = 0f//正中间折叠处阴影的宽度。
    var isSupportNm = false

    private lateinit var bitmap: Bitmap//需要绘制的bitmap对象。
    private var sideStartPosition = 0.6f//侧边翻折效果的起始位置在View中距离左边的占比0~1
    private var naMiSupportBitmap:Bitmap? = null

    init {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        solidPaint.style = Paint.Style.FILL
        solidPaint.color = shadowColor

        linePaint.style = Paint.Style.STROKE
        // A half-dp stroke converted to pixels.
        linePaint.strokeWidth = 1.0f * Utils.dp2px(context, .5f)
        linePaint.color = Color.parseColor("#ffe5e5e5")
        // The badge is scaled to 73×24 dp, so a badge is ready before any URL has loaded.
        naMiSupportBitmap = BitmapScaleHelper.scaleBitmap(BitmapFactory.decodeResource(resources, R.mipmap.ic_nmb_support_3), Utils.dp2px(context, 73f), Utils.dp2px(context, 24f))

    }

    /**
     * Puts back the bundled badge in place of one loaded by setSupportFreeBitmap; it changes
     * neither isSupportNm nor the current frame until the next redraw.
     */
    fun initNamiSuportImg() {
        naMiSupportBitmap = BitmapScaleHelper.scaleBitmap(BitmapFactory.decodeResource(resources, R.mipmap.ic_nmb_support_3), Utils.dp2px(context, 73f), Utils.dp2px(context, 24f))
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        canvas?.drawFilter = drawFilter
        val drawable = drawable
        drawable?.let { draw ->
            val originBitmap = draw.toBitmap()
            originBitmap?.let {
                // Ratios apply to the smaller of the view width and the bitmap width, e.g. view
                // 300 px and bitmap 500 px gives 300, so leftWidth 6.6 and foldWidth 4.5.
                val parentWidth = width.coerceAtMost(originBitmap.width).toFloat()
                leftWidth = parentWidth * leftWidthRatio
                foldWidth = parentWidth * foldWidthRatio
                this.bitmap = originBitmap
                if (isSupportNm) {
                    val sideBitmap2 = Bitmap.createBitmap(originBitmap, 0, 0, originBitmap.width, originBitmap.height)
                    // Once set, this value stays for later draws, because nothing sets it back to
                    // 0.6.
                    sideStartPosition = 0.2f
                    //把角标合成到图片左上角
                    val supportBitmap = naMiSupportBitmap!!
                    val combinePaint = Paint()
                    combinePaint.color = Color.parseColor("#eeeeee")
                    combinePaint.strokeWidth = 1f
                    combinePaint.isAntiAlias = true
                    // The badge is composed into a new bitmap of the cover's size, so the
                    // drawable's own bitmap is not drawn on.
                    val combined = Bitmap.createBitmap(sideBitmap2.width, sideBitmap2.height, Bitmap.Config.ARGB_8888)
                    val combineCanvas = Canvas(combined)
                    combineCanvas.drawBitmap(sideBitmap2, null, Rect(0, 0, sideBitmap2.width, sideBitmap2.height), combinePaint)
                    // The badge is drawn at its own pixel size at the corner, not scaled to the
                    // cover.
                    combineCanvas.drawBitmap(supportBitmap, null, Rect(0, 0, supportBitmap.width, supportBitmap.height), combinePaint)
                    combineCanvas.save()
                    combineCanvas.restore()
                    this.bitmap = combined
                }
                // The spine strip starts at parentWidth × sideStartPosition and is parentWidth ×
                // 0.06 wide, truncated; for parentWidth 300 that is x 180 (or 60 with the badge),
                // width 18.
                val sideBitmap = Bitmap.createBitmap(this.bitmap, (parentWidth * sideStartPosition).toInt(), 0,  (parentWidth * sideWidthRatio).toInt(), this.bitmap.height)
                sideWidth = sideBitmap.width.toFloat()

                //左边侧边翻折的那块
                canvas?.save()
                // The rotation axis sits at x = sideWidth, so after the 130° turn the strip folds
                // back into the space left of the cover.
                canvas?.translate(sideWidth, 0f)
                camera.save()
                camera.rotateY(130f)
                // Shifting by half the height before applying the camera and back after puts the
                // rotation pivot at the view's vertical middle instead of its top edge.
                canvas?.translate(0f, height / 2f)
                camera.applyToCanvas(canvas)
                canvas?.translate(0f, -height / 2f)
                // Restoring the camera keeps the 130° rotation from piling up on every frame.
                camera.restore()
                // The strip keeps its width but is stretched to the full view height.
                canvas?.drawBitmap(sideBitmap, Rect(0, 0,  sideBitmap.width, sideBitmap.height), Rect(0, 0,  sideBitmap.width, height), bitmapPaint)
                canvas?.drawRect(0f, 0f,  sideBitmap.width.toFloat(), height.toFloat(), solidPaint)
                canvas?.restore()

                //绘制封面图片。
                canvas?.save()
                canvas?.translate(sideWidth, 0f)
                // The cover fills the width left after the spine, so spine plus cover span the
                // whole view.
                canvas?.drawBitmap(this.bitmap, Rect(0, 0, this.bitmap.width, this.bitmap.height), Rect(0, 0, ((width - sideWidth).toInt()), height), bitmapPaint)

                canvas?.save()
                canvas?.restore()

                //画外边界线
                canvas?.drawLine(0f, 0f, width.toFloat(), 0f, linePaint)
                // In the shifted coordinates, width - sideWidth is the view's right edge.
                canvas?.drawLine(width - sideWidth, 0f, width.toFloat() - sideWidth, height.toFloat(), linePaint)

                //画中间的黑色阴影
                canvas?.drawRect(leftWidth, 0f, leftWidth + foldWidth, height.toFloat(), solidPaint)

                // Pairs with the save before the cover is drawn, undoing the shift by sideWidth.
                canvas?.restore()
            }
        }
    }

    fun setSupportFreeBitmap(imgUrl: String?) {
        // A null or empty URL leaves the current badge and isSupportNm unchanged.
        if(TextUtils.isEmpty(imgUrl)) return
        Glide.with(context)
            .asBitmap()
            .load(imgUrl)
            .into(object: CustomTarget<Bitmap>() {
                // Glide delivers the result on the main thread, so the fields can be set and
                // invalidate called here directly.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    this@BookCoverView.naMiSupportBitmap = BitmapScaleHelper.scaleBitmap(resource,  Utils.dp2px(context, 73f),  Utils.dp2px(context, 24f))
                    this@BookCoverView.isSupportNm = true
                    invalidate()
                }
                // Nothing is done on clear, so the last loaded badge stays in use.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }
}
