/*
 * Draws a book cover with a page-edge thickness effect. onDraw takes the drawable as a bitmap, and
 * when isSupportNm is set it first stamps a badge into the top-left corner. It then cuts a thin
 * vertical strip from the bitmap and turns it about the Y axis with a Camera to form the page
 * edge. Finally it draws the cover shifted right by the strip width, with border lines and a fold
 * shadow. The badge starts as a scaled resource image, and setSupportFreeBitmap can replace it
 * with a downloaded one.
 */
package com.brirafen.view.book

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
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.brirafen.tools.extension.dpToPx
import diyi.book.R

/**
 * 画书页的控件
 */
class BookCoverView @JvmOverloads constructor(context: Context, attrs:AttributeSet? =null): AppCompatImageView(context,attrs) {
    private val camera = Camera()
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val solidPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val shadowColor = Color.parseColor("#4d000000")
    private val drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    /**
     * Ratios of the drawn width: at width 200 the edge strip is 12 px, the fold shadow starts 4.4
     * px in and is 3 px wide.
     */
    private val sideWidthRatio: Float = 0.06F
    private val leftWidthRatio: Float = 0.022F
    private val foldWidthRatio: Float = 0.015F
    private var sideWidth = 0F
    private var leftWidth = 0F
    private var foldWidth = 0F
    /**
     * Fraction of the width where the edge strip is cut; set to 0.2 once a badge is drawn and
     * never set back.
     */
    private var sideStartPosition = 0.6f
    private var naMiSupportBitmap: Bitmap? = null
    var isSupportNm: Boolean = false
    /**
     * Left edge shared by the source and destination rectangles of the cover; 0 unless the XML
     * sets isBookSelf to false, then -5.
     */
    private var bitmapLeft = 0
    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        solidPaint.style = Paint.Style.FILL
        solidPaint.color = shadowColor
        linePaint.style = Paint.Style.STROKE
        linePaint.strokeWidth = dpToPx(0.5F) * 1f
        linePaint.color = Color.parseColor("#ffe5e5e5")
        naMiSupportBitmap = BitmapUtils.scale(
            BitmapFactory.decodeResource(context.resources, R.mipmap.ic_nmb_support_3),
            dpToPx(73f).toInt(),
            dpToPx(24f).toInt()
        )
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BookCoverView)
        if (!typedArray.getBoolean(R.styleable.BookCoverView_isBookSelf,true)){
            bitmapLeft =-5
        }
        typedArray.recycle()
    }
    private lateinit var bitmap : Bitmap

    /**
     * Reloads the bundled badge, replacing any image set by setSupportFreeBitmap.
     */
    fun initNamiSuportImg(){
        naMiSupportBitmap = BitmapUtils.scale(
            BitmapFactory.decodeResource(context.resources, R.mipmap.ic_nmb_support_3),
            dpToPx(73f).toInt(),
            dpToPx(24f).toInt()
        )
    }
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        canvas?.drawFilter = drawFilter
        // Without a drawable nothing is drawn at all.
        val bitmap = this.drawable?.toBitmap() ?: return
        // Capping at the bitmap width keeps the strip cut at 0.6 to 0.66 of width inside the
        // bitmap; a 300 px view showing a 200 px bitmap uses 200.
        val width = this.width.coerceAtMost(bitmap.width).toFloat()

        leftWidth = leftWidthRatio * width
        foldWidth = foldWidthRatio * width
        this.bitmap=bitmap
        if (isSupportNm){
            val bitmap1 = Bitmap.createBitmap(bitmap,0,0,bitmap.width,bitmap.height)
            sideStartPosition=0.2F
            val bitmap2 = naMiSupportBitmap
            this.bitmap=combineBitmap(
                bitmap1, bitmap2,
                Paint()
                    .also {
                        it.color = Color.parseColor("#eeeeee")
                        it.strokeWidth = 1f
                        it.isAntiAlias = true
                    }
            )!!
        }

        // 侧面，即页面边缘
        val sideBitmap = Bitmap.createBitmap(this.bitmap, (sideStartPosition * width).toInt(), 0, (width * sideWidthRatio).toInt(), this.bitmap.height).also { sideWidth = it.width.toFloat() }

        // 侧面绕Y轴旋转，形成透视
        canvas?.save()
        canvas?.translate(sideWidth, 0f)
        // Saving and restoring the camera keeps the 130° rotation from piling up across frames.
        camera.save()
        camera.rotateY(130f)
        // Moving down by half the height around applyToCanvas places the camera's projection
        // centre at the vertical middle of the view.
        canvas?.translate(0f, this.height / 2f)
        camera.applyToCanvas(canvas)
        canvas?.translate(0f, -this.height / 2f)
        camera.restore()

        // 绘制侧面
        canvas?.drawBitmap(
            sideBitmap, Rect(0, 0, sideBitmap.width, sideBitmap.height), Rect(
                0, 0, sideBitmap.width, this.height
            ), bitmapPaint
        )
        // 绘制侧面上的阴影
        canvas?.drawRect(0f, 0f, sideBitmap.width.toFloat(), this.height.toFloat(), solidPaint)
        canvas?.restore()

        // 页面主内容
        canvas?.save()
        canvas?.translate(sideWidth, 0f)
        // After the shift by sideWidth, a destination right edge of width − sideWidth lands at the
        // view's right edge.
        canvas?.drawBitmap(
            this.bitmap, Rect(bitmapLeft, 0, this.bitmap.width, this.bitmap.height), Rect(
                bitmapLeft, 0, (this.width - sideWidth).toInt(), this.height
            ), bitmapPaint
        )
        canvas?.save()
        canvas?.restore()
        // 绘制上边框和右侧分界线
        canvas?.drawLine(0f, 0f, this.width.toFloat(), 0f, linePaint)
        // In the shifted coordinates this x is the view's right edge.
        canvas?.drawLine(this.width - sideWidth, 0f, this.width - sideWidth, this.height.toFloat(), linePaint)
        // 左侧折痕的阴影
        canvas?.drawRect(leftWidth, 0f, leftWidth + foldWidth, this.height.toFloat(), solidPaint)
        canvas?.restore()
    }

    // 把 foreground 画在 background 的左上角，合成一张新图
    private fun combineBitmap(background: Bitmap?, foreground: Bitmap?, paint: Paint): Bitmap? {
        if (background == null) {
            return null
        }
        val width = background.width
        val height = background.height
        val foregroundWidth = foreground!!.width
        val foregroundHeight = foreground.height
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val resultCanvas = Canvas(result)
        resultCanvas.drawBitmap(background, null, Rect(0, 0, width, height), paint)
        resultCanvas.drawBitmap(foreground, null, Rect(0, 0, foregroundWidth, foregroundHeight), paint)
        resultCanvas.save()
        resultCanvas.restore()
        return result
    }

    /**
     * Null or empty addresses are ignored. A loaded image is scaled to the 73×24 dp badge size,
     * enables isSupportNm and triggers a redraw.
     */
    fun  setSupportFreeBitmap(s: String?){
        if (!s.isNullOrEmpty()){
            Glide.with(context).asBitmap().load(s).into(object :CustomTarget<Bitmap>(){
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    naMiSupportBitmap = BitmapUtils.scale(
                        resource,
                        dpToPx(73f).toInt(),
                        dpToPx(24f).toInt()
                    )
                    isSupportNm=true
                    invalidate()
                }
                // Clearing the load leaves the current badge in place.
                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
        }
    }
}
