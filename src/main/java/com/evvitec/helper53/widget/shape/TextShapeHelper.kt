/*
 * Reads the WsShapeTextView attributes of a TextView into text colors and up to eight compound
 * drawables, and can re-pad the view so the text and its side drawables sit together in the
 * middle. The init block parses the attributes once through initSelf, which reads the per-side
 * sizes before it builds any drawable, because a drawable without a configured size is dropped.
 * Whenever the normal, disabled or selected color changes, a TextColorCreator state list is
 * rebuilt from the three cached colors. onMeasure and onLayout both call
 * setMultipleDrawableWithText, which writes the view's padding and remembers the last value it
 * applied.
 */
package com.evvitec.helper53.widget.shape

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.evvitec.foundation.ext.dp
import com.evvitec.helper53.widget.shape.creator.StateType
import com.evvitec.helper53.widget.shape.creator.TextColorCreator
import com.milavik.helper53.common.R
import kotlin.math.ceil

class TextShapeHelper<T : TextView>(context: Context, view: T, attributeSet: AttributeSet?) :
    BaseShapeHelper<T>(context, view, attributeSet) {

    /**
     * Set from the drawableWithText attribute; when false, setMultipleDrawableWithText returns the
     * given size and leaves the padding alone.
     */
    var drawableWidthText: Boolean = false
        private set
    /**
     * Color inputs for updateTextColor; the disabled and normal colors default to the view's text
     * color at parse time, and the selected color defaults to 0.
     */
    private var shapeTextColorDisable: Int = 0
    private var textColorSelected: Int = 0
    private var normalTextColor: Int = 0

    /**
     * Left, top, right and bottom drawables, passed to setCompoundDrawables in that order by
     * updateDrawable; each one stays null when no size was configured for its side.
     */
    var mDrawableLeft: Drawable? = null
    var mDrawableTop: Drawable? = null
    var mDrawableRight: Drawable? = null
    var mDrawableBottom: Drawable? = null
    /**
     * Selected-state variants, built with the same per-side sizes as the plain drawables.
     */
    var mDrawableLeftSelected: Drawable? = null
    var mDrawableTopSelected: Drawable? = null
    var mDrawableRightSelected: Drawable? = null
    var mDrawableBottomSelected: Drawable? = null


    /**
     * Picks the size pair at idx*2 and idx*2+1, where idx 0 to 3 means left, top, right, bottom.
     * Returns null while mDrawableSizeArray is unset, so when every size attribute is 0 no
     * compound drawable is created.
     */
    private fun getCompoundDrawable(o: Any?, idx: Int): Drawable? {

        val width = mDrawableSizeArray?.getOrNull(idx * 2)
        val height = mDrawableSizeArray?.getOrNull(idx * 2 + 1)
        if (width == null || height == null) {
            return null
        }

        var d: Drawable? = null
        when (o) {
            is Drawable -> {
                d = o
                d.setBounds(0, 0, width, height)
            }
            is Int -> {
                d = ColorDrawable()
                d.setColor(o)
                d.setBounds(0, 0, width, height)
            }
            is IntArray -> {
                // A gradient gets both an intrinsic size via setSize and the bounds. Values of any
                // type other than Drawable, Int or IntArray give null.
                d = GradientDrawable()
                d.setSize(width, height)
                d.setBounds(0, 0, width, height)
                d.colors = o
            }
        }
        return d
    }

    /**
     * Eight pixel sizes stored as width,height pairs per side in left, top, right, bottom order;
     * for example, index 4 is the right width and index 7 the bottom height.
     */
    private var mDrawableSizeArray: IntArray? = null
    private fun getCompoundDrawablesSize(ta: TypedArray) {
        val c = intArrayOf(
            ta.getDimensionPixelSize(R.styleable.WsShapeTextView_drawableLeftWidth, 0),
            ta.getDimensionPixelSize(R.styleable.WsShapeTextView_drawableLeftHeight, 0),

            ta.getDimensionPixelSize(R.styleable.WsShapeTextView_drawableTopWidth, 0),
            ta.getDimensionPixelSize(R.styleable.WsShapeTextView_drawableTopHeight, 0),

            ta.getDimensionPixelSize(R.styleable.WsShapeTextView_drawableRightWidth, 0),
            ta.getDimensionPixelSize(R.styleable.WsShapeTextView_drawableRightHeight, 0),

            ta.getDimensionPixelSize(R.styleable.WsShapeTextView_drawableBottomWidth, 0),
            ta.getDimensionPixelSize(R.styleable.WsShapeTextView_drawableBottomHeight, 0)
        )


        drawableWidthText =
            ta.getBoolean(R.styleable.WsShapeTextView_drawableWithText, false)

        // The array is kept only when the total is positive, so with no size attributes it stays
        // null and both the drawables and the text fitting are off.
        if (c.sum() > 0) {
            mDrawableSizeArray = c
        }
    }

    private fun initSelf(ta: TypedArray) {
        // isSupportUserDefine false, the default, selects the built-in style, and that branch
        // never applies the parsed text colors.
        val useDefaultStyle = !ta.getBoolean(R.styleable.WsShapeTextView_isSupportUserDefine, false)
        shapeTextColorDisable = ta.getColor(
            R.styleable.WsShapeTextView_shapeTextColorDisable,
            view.currentTextColor
        )
        normalTextColor = ta.getColor(
            R.styleable.WsShapeTextView_normalTextColor,
            view.currentTextColor
        )
        textColorSelected =
            ta.getColor(R.styleable.WsShapeTextView_shapeTextColorSelected, 0)

        // Must run first: getCompoundDrawable returns null until mDrawableSizeArray is set.
        getCompoundDrawablesSize(ta)
        mDrawableLeft =
            getCompoundDrawable(
                getAttrAsDrawable(ta, R.styleable.WsShapeTextView_android_drawableLeft),
                0
            )
        // drawableStart is used only when drawableLeft gave nothing; drawableEnd is likewise the
        // fallback for the right side.
        if (mDrawableLeft == null) {
            mDrawableLeft =
                getCompoundDrawable(
                    getAttrAsDrawable(ta, R.styleable.WsShapeTextView_android_drawableStart),
                    0
                )
        }
        mDrawableTop =
            getCompoundDrawable(
                getAttrAsDrawable(ta, R.styleable.WsShapeTextView_android_drawableTop),
                1
            )
        mDrawableRight =
            getCompoundDrawable(
                getAttrAsDrawable(ta, R.styleable.WsShapeTextView_android_drawableRight),
                2
            )
        if (mDrawableRight == null) {
            mDrawableRight =
                getCompoundDrawable(
                    getAttrAsDrawable(ta, R.styleable.WsShapeTextView_android_drawableEnd),
                    2
                )
        }
        mDrawableBottom =
            getCompoundDrawable(
                getAttrAsDrawable(ta, R.styleable.WsShapeTextView_android_drawableBottom),
                3
            )
        mDrawableLeftSelected =
            getCompoundDrawable(
                getAttrAsDrawable(ta, R.styleable.WsShapeTextView_drawableLeftSelected),
                0
            )
        mDrawableTopSelected =
            getCompoundDrawable(
                getAttrAsDrawable(ta, R.styleable.WsShapeTextView_drawableTopSelected),
                1
            )
        mDrawableRightSelected =
            getCompoundDrawable(
                getAttrAsDrawable(ta, R.styleable.WsShapeTextView_drawableRightSelected),
                2
            )
        mDrawableBottomSelected =
            getCompoundDrawable(
                getAttrAsDrawable(ta, R.styleable.WsShapeTextView_drawableBottomSelected),
                3
            )


        // Both branches recycle the TypedArray, so every attribute read has to happen above this
        // point.
        if (useDefaultStyle) {
            view.gravity = Gravity.CENTER
            view.setTextSize(16f)
            view.setPadding(32.dp().toInt(), 16.dp().toInt(), 32.dp().toInt(), 16.dp().toInt())
            ta.recycle()
        } else {
            updateTextColor()
            ta.recycle()
        }

        // Without configured sizes, this code does not touch the view's compound drawables.
        if (mDrawableSizeArray != null) {
            updateDrawable()
        }
    }

    /**
     * Last applied padding together with the result size, kept so that a pass computing the same
     * values skips setPadding.
     */
    private var cacheMultipleDrawablePaddingVale: String? = null

    /**
     * drawables自适应text
     */
    private fun setMultipleDrawableWithText(w: Int, h: Int): IntArray {
        // Returns the size unchanged when fitting is off, when the width is 0, or before the text
        // has been broken into lines.
        if (drawableWidthText && w != 0 && view.lineCount != 0) {
            if (mDrawableSizeArray == null) {
                return intArrayOf(w, h)
            }

            // The drawable padding counts as a gap only on sides whose configured size is
            // non-zero: index 0 is the left width, 4 the right width, 3 the top height and 7 the
            // bottom height.
            val mt = view.compoundDrawablePadding
            val pl = if (mDrawableSizeArray?.getOrNull(0) != 0) mt else 0
            val pr = if (mDrawableSizeArray?.getOrNull(4) != 0) mt else 0
            val pt = if (mDrawableSizeArray?.getOrNull(3) != 0) mt else 0
            val pb = if (mDrawableSizeArray?.getOrNull(7) != 0) mt else 0
            val dwh = mDrawableSizeArray?.getOrNull(0) ?: 0
            val dwl = mDrawableSizeArray?.getOrNull(4) ?: 0
            val dht = mDrawableSizeArray?.getOrNull(3) ?: 0
            val dhb = mDrawableSizeArray?.getOrNull(7) ?: 0

            val textDw = dwh + dwl
            val textDh = dht + dhb
            val paddingStart = view.paddingStart
            val paddingEnd = view.paddingEnd
            val paddingTop = view.paddingTop
            val paddingBottom = view.paddingBottom
            //计算文字占用了多宽
            val textW = TextViewUtils.getTextWidth(view, textDw, pl + pr)
            //计算文字占用了多高
            val textH = TextViewUtils.getTextHeight(view, textDh, pt + pb)

            var futtingW = 0
            var futtingWEnd = 0
            var futtingH = 0
            var futtingHEnd = 0
            // The start side takes the rounded-up half of the leftover width: a widthSpace of 133
            // gives futtingW = ceil(66.5) = 67 and futtingWEnd = 66. The leftover is negative when
            // the content is wider than the room, and then the padding shrinks.
            if (textDw > 0) {
                val widthSpace = w - (paddingStart + paddingEnd) - (textDw + textW + (pl + pr))
                futtingW = ceil((widthSpace / 2f)).toInt()
                futtingWEnd = widthSpace.toInt() - futtingW
            }
            // Here the half is truncated instead, so the odd pixel goes to the bottom: a
            // heightSpace of 21 gives futtingH 10 and futtingHEnd 11.
            if (textDh > 0) {
                val heightSpace = h - (paddingTop + paddingBottom) - (textDh + textH + (pt + pb))
                futtingH = (heightSpace / 2f).toInt()
                futtingHEnd = heightSpace.toInt() - futtingH
            }
            // The current padding is the base. Once a pass has absorbed the leftover, a repeat
            // call at the same size finds about zero space and keeps the padding steady. Negative
            // sums are clamped to 0.
            val l = (paddingStart + futtingW).coerceAtLeast(0) //填充到的左边
            val t = (paddingTop + futtingH).coerceAtLeast(0) //填充到的上边
            val r = (paddingEnd + futtingWEnd).coerceAtLeast(0) //填充到的右边
            val b = (paddingBottom + futtingHEnd).coerceAtLeast(0) //填充到的下边
            // The result grows past the given size only when clamping makes content plus padding
            // larger. For example, w 200 with paddings 10 and 10 and content 240 gives widthSpace
            // -60, l = r = 0 and resultW 240.
            val resultH = (textH + textDh + (pt + pb) + t + b).toInt().coerceAtLeast(h) //控件应用这此次padding后理论上所占用宽高
            val resultW = (textW + textDw + (pl + pr) + l + r).toInt().coerceAtLeast(w)
            val padding = "($resultW, $resultH)<$l, $t, $r, $b>"
            // Android's setPadding requests a new layout when the padding changes, so it is called
            // only when the combination differs from the last one applied.
            if (padding != cacheMultipleDrawablePaddingVale) {
                cacheMultipleDrawablePaddingVale = padding
                view.setPadding(l, t, r, b)
            }
            return intArrayOf(resultW, resultH)
        }
        return intArrayOf(w, h)
    }

    private fun updateDrawable() {
        view.setCompoundDrawables(mDrawableLeft, mDrawableTop, mDrawableRight, mDrawableBottom)
    }

    /**
     * Rebuilds from the three cached color fields, so each caller updates its field before calling
     * this.
     */
    private fun updateTextColor() {
        val textCreator = TextColorCreator().run {
            addState(StateType.Selected, textColorSelected)
                .addState(StateType.Enabled, normalTextColor)
                .addState(StateType.Disabled, shapeTextColorDisable)
                .create()
        }
        view.setTextColor(
            textCreator
        )
    }

    /**
     * The disabled color defaults to the normal one, so a call with one argument gives the same
     * color in both states.
     */
    fun setNormalTextColor(normalTextColor: Int, shapeTextColorDisable: Int = normalTextColor) {
        this.normalTextColor = normalTextColor
        this.shapeTextColorDisable = shapeTextColorDisable
        updateTextColor()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs the fit again with the final size from layout, which can differ from the sizes in
        // the measure specs.
        setMultipleDrawableWithText(right - left, bottom - top)
    }

    /**
     * Keeps the modes of the incoming specs but carries the possibly enlarged sizes. Both specs
     * are written into one shared array, so a caller must read it before the next call.
     */
    fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int): IntArray {
        val size = setMultipleDrawableWithText(
            View.MeasureSpec.getSize(widthMeasureSpec),
            View.MeasureSpec.getSize(heightMeasureSpec)
        )
        measureIntArray[0] =
            View.MeasureSpec.makeMeasureSpec(size[0], View.MeasureSpec.getMode(widthMeasureSpec))
        measureIntArray[1] =
            View.MeasureSpec.makeMeasureSpec(size[1], View.MeasureSpec.getMode(heightMeasureSpec))
        return measureIntArray
    }

    override fun updateDisableStatus(type: BaseShapeHelper.DisableType) {
        super.updateDisableStatus(type)
        // The disabled color taken from the type replaces the one parsed from attributes before
        // the state list is rebuilt.
        shapeTextColorDisable = type.shapeTextColorDisable
        updateTextColor()
    }

    /**
     * Reused by every onMeasure call instead of allocating a new array.
     */
    private val measureIntArray = intArrayOf(0, 0)

    // Placed after all property initializers so they don't overwrite the parsed attribute values
    init {
        // The TypedArray is recycled inside initSelf, on both of its branches.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.WsShapeTextView)
        initSelf(ta)
    }
}
