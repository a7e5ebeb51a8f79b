/*
 * Tilts the drawing of all child views in perspective. dispatchDraw turns a Camera 7° about the Y
 * axis, applies it with the projection centre at the vertical middle, and draws the children
 * through super. The canvas and camera are restored afterwards so the rotation never accumulates,
 * and the layout's background, drawn before dispatchDraw, stays flat.
 */
package com.brirafen.view.book

import android.content.Context
import android.graphics.Camera
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 画翻折的效果
 */
class FoldingLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    private val camera = Camera()

    private val drawFilter =
        PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun dispatchDraw(canvas: Canvas?) {
        canvas?.drawFilter = drawFilter
        canvas?.save()
        // 透视效果，深度
        camera.save()
        camera.rotateY(7F)
        canvas?.translate(0F, this.height / 2f)
        camera.applyToCanvas(canvas)
        canvas?.translate(0F, -this.height / 2f)
        camera.restore()
        super.dispatchDraw(canvas)
        canvas?.restore()
    }
}
