/*
 * Sizes a TextView's compound drawables from styled attributes, builds its text color list, and
 * rewrites the view's padding so the drawables and text sit centered as one block. At
 * construction, initSelf reads the per-side sizes first. It then turns each drawable attribute
 * into a sized Drawable and applies the text colors and, when sizes exist, the drawables. Later,
 * onMeasure and onLayout both pass the current size through setMultipleDrawableWithText. That
 * method shares the padding cache string and, via onMeasure, the reused measure array.
 */
package com.syvora.shape

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View.MeasureSpec
import android.widget.TextView
import com.syvora.shape.creator.StateType
import com.syvora.shape.creator.TextColorCreator
import com.syvora.shape.creator.TextViewUtils
import kotlin.math.ceil

/**
 * 1. 支持通过属性设置[android.widget.TextView.setCompoundDrawables]的尺寸
 * 2. 支持[Selected]状态的文字颜色
 * 3. 支持[android.widget.TextView.setCompoundDrawables]和文字整体居中，通过设置padding实现.
 */
class TextShapeHelper<T : TextView>(context: Context, view: T, attrs: AttributeSet?) :
    BaseShapeHelper<T>(context, view, attrs) {

    /**
     * 只有[mDrawableSizeArray]有值时才会生成[Drawable]，否则为null.
     */
    var mDrawableLeft: Drawable? = null
    var mDrawableTop: Drawable? = null
    var mDrawableRight: Drawable? = null
    var mDrawableBottom: Drawable? = null

    /**
     * 只有[mDrawableSizeArray]有值时才会生成，否则为null.
     */
    var mDrawableLeftSelected: Drawable? = null

    var mDrawableTopSelected: Drawable? = null

    var mDrawableRightSelected: Drawable? = null

    var mDrawableBottomSelected: Drawable? = null

    /**
     * Eight pixel sizes in the order left width, left height, top width, top height, right width,
     * right height, bottom width, bottom height; it stays null when all eight are zero, which
     * turns off sized drawables and centering.
     */
    private var mDrawableSizeArray: IntArray? = null

    /**
     * Read from drawableWithText; while false, setMultipleDrawableWithText returns the given size
     * unchanged and never touches padding.
     */
    var drawableWidthText = false
        private set

    private var shapeTextColorDisable = 0

    /**
     * Defaults to Color.TRANSPARENT when the attribute is absent, while the normal and disabled
     * colors default to the view's current text color.
     */
    private var textColorSelected: Int = 0

    private var normalTextColor: Int = 0

    /**
     * Reused by every onMeasure call, so the array it returns is overwritten by the next call.
     */
    private val measureIntArray = IntArray(2)

    /**
     *  每次设置间距，都和新值做一次比较，如果不同，就重新设置；
     * 不加限制条件，可能无限重新绘制。
     */

    private var mCacheMultipleDrawablePaddingVale: String? = null

    /**
     * initSelf recycles the TypedArray, so nothing may read it after this call.
     */
    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.WsShapeTextView)
        initSelf(array)
    }

    /**
     * @param any: Int，Drawable,IntArray
     * @param position: <b>位置，非角度</b>；0,1,2,3,和[TextView.getCompoundDrawables]返回值一致。
     */
    private fun getCompoundDrawable(any: Any?, position: Int): Drawable? {
        // Width sits at index position*2 and height at position*2+1, e.g. position 2 (right) reads
        // indices 4 and 5; an unset size array or an index past the end yields null.
        return mDrawableSizeArray?.let { drawableSizes ->
            val width = drawableSizes.getOrNull(position * 2) ?: return null
            val height = drawableSizes.getOrNull((position * 2 + 1)) ?: return null
            val drawable = when (any) {
                is Int -> {
                    ColorDrawable().apply {
                        color = any
                        setBounds(0, 0, width, height)
                    }
                }

                is Drawable -> {
                    // The passed Drawable instance itself receives the new bounds.
                    any.apply {
                        setBounds(0, 0, width, height)
                    }
                }

                is IntArray -> {
                    // Both the intrinsic size and the bounds are set here.
                    GradientDrawable().apply {
                        setSize(width, height)
                        setBounds(0, 0, width, height)
                        colors = any
                    }
                }

                else -> null
            }
            drawable
        }
    }

    /**
     * [leftDrawable, topDrawable, rightDrawable, bottomDrawable]
     */
    private fun getCompoundDrawablesSize(array: TypedArray) {
        val drawableSizeArray = intArrayOf(
            array.getDimensionPixelSize(
                R.styleable.WsShapeTextView_drawableLeftWidth,
                0
            ),
            array.getDimensionPixelSize(
                R.styleable.WsShapeTextView_drawableLeftHeight,
                0
            ),
            array.getDimensionPixelSize(
                R.styleable.WsShapeTextView_drawableTopWidth,
                0
            ),
            array.getDimensionPixelSize(
                R.styleable.WsShapeTextView_drawableTopHeight,
                0
            ),
            array.getDimensionPixelSize(
                R.styleable.WsShapeTextView_drawableRightWidth,
                0
            ),
            array.getDimensionPixelSize(
                R.styleable.WsShapeTextView_drawableRightHeight,
                0
            ),
            array.getDimensionPixelSize(
                R.styleable.WsShapeTextView_drawableBottomWidth,
                0
            ),
            array.getDimensionPixelSize(
                R.styleable.WsShapeTextView_drawableBottomHeight,
                0
            )
        )
        drawableWidthText = array.getBoolean(R.styleable.WsShapeTextView_drawableWithText, false)
        // When all eight sizes are zero, mDrawableSizeArray stays null, so getCompoundDrawable
        // returns null for every side.
        if (drawableSizeArray.sum() > 0) {
            mDrawableSizeArray = drawableSizeArray
        }
    }

    /**
     * 根据drawable尺寸和文字尺寸重新计算padding，使drawable和文字整体居中。<br/>
     * padding只有发生变化时才重新设置，保证不会无限重新绘制。
     */
    private fun setMultipleDrawableWithText(width: Int, height: Int): IntArray {
        if (!this.drawableWidthText) return intArrayOf(width, height)
        // Without a width or before the text is laid out into lines there is nothing to center
        // against, so the size passes through.
        if (width == 0 || view.lineCount == 0) {
            return intArrayOf(width, height)
        }
        val drawableSizeArray = mDrawableSizeArray ?: return intArrayOf(width, height)
        val drawablePadding = view.compoundDrawablePadding
        // Each side with a nonzero size adds one compoundDrawablePadding gap; e.g. left and right
        // both set with padding 8 give paddingHorizontal 16.
        var paddingHorizontal =
            if (drawableSizeArray.getOrNull(0) == 0) 0 else drawablePadding
        paddingHorizontal += if (drawableSizeArray.getOrNull(4) == 0) 0 else drawablePadding
        var paddingVertical = if (drawableSizeArray.getOrNull(3) == 0) 0 else drawablePadding
        paddingVertical += if (drawableSizeArray.getOrNull(7) == 0) 0 else drawablePadding

        // The horizontal extent uses the left and right widths (indices 0 and 4); the vertical
        // extent uses the top and bottom heights (indices 3 and 7).
        val left = drawableSizeArray.getOrNull(0) ?: 0
        val right = drawableSizeArray.getOrNull(4) ?: 0
        val top = drawableSizeArray.getOrNull(3) ?: 0
        val bottom = drawableSizeArray.getOrNull(7) ?: 0
        val horizontalDrawableWidth = left + right
        val verticalDrawableWidth = top + bottom
        val paddingStart = view.paddingStart
        val paddingEnd = view.paddingEnd
        val paddingTop = view.paddingTop
        val paddingBottom = view.paddingBottom
        val textWidth = TextViewUtils.getTextWidth(
            view,
            horizontalDrawableWidth,
            paddingHorizontal
        )
        val textHeight = TextViewUtils.getTextHeight(
            view,
            verticalDrawableWidth,
            paddingVertical
        )
        val finalPaddingStart: Int
        val finalPaddingEnd: Int
        if (horizontalDrawableWidth > 0) {
            // Free space is what remains after padding, drawables, gaps and text: width 200,
            // padding 10 and 10, drawables 20 and 20, text 100 and gaps 16 leave 24, giving start
            // 12 and end 12; a free space of 25 gives ceil(12.5)=13 at start and 12 at end.
            val horizontalSpace =
                width - (paddingStart + paddingEnd) - (horizontalDrawableWidth + textWidth + paddingHorizontal)
            val start = ceil(horizontalSpace * 1f / 2)
            // 平均分；去除小数点剩余，右边少点
            finalPaddingStart = start.toInt()
            finalPaddingEnd = horizontalSpace.toInt() - finalPaddingStart
        } else {
            finalPaddingStart = 0
            finalPaddingEnd = 0
        }
        // 可用空间，最好大于0
        val finalPaddingTop: Int
        val finalPaddingBottom: Int
        if (verticalDrawableWidth > 0) {
            val offset =
                height - (paddingTop + paddingBottom) - (verticalDrawableWidth + textHeight + paddingVertical)
            // This split truncates instead of rounding up, so an odd remainder goes to the bottom;
            // e.g. offset 9 gives top 4 and bottom 5.
            finalPaddingTop = (offset * 1f / 2).toInt()
            finalPaddingBottom = offset.toInt() - finalPaddingTop
        } else {
            finalPaddingTop = 0
            finalPaddingBottom = 0
        }
        // 最终的值；
        val finalTextCountStart =
            (finalPaddingStart + paddingStart).coerceAtLeast(0)
        val finalTextCountTop =
            (finalPaddingTop + paddingTop).coerceAtLeast(0)

        val finalTextCountEnd =
            (finalPaddingEnd + paddingEnd).coerceAtLeast(0)
        val finalTextCountBottom =
            (finalPaddingBottom + paddingBottom).coerceAtLeast(0)
        // The reported size is the content plus the new padding, but never less than the size
        // passed in, so content can enlarge the view but not shrink it.
        val coerceAtMinHeight =
            (finalTextCountTop + textHeight + verticalDrawableWidth + paddingVertical + finalTextCountBottom).toInt().coerceAtLeast(height)
        val coerceAtMinWidth =
            (finalTextCountStart + textWidth + horizontalDrawableWidth + paddingHorizontal + finalTextCountEnd).toInt().coerceAtLeast(width)
        val paddingValue =
            "($coerceAtMinWidth, $coerceAtMinHeight)${
            "<$finalTextCountStart, $finalTextCountTop, $finalTextCountEnd, $finalTextCountBottom>"
            }"
        // The key joins the reported size and the four paddings, so setPadding runs only when one
        // of them differs from the previous call.
        if (paddingValue != mCacheMultipleDrawablePaddingVale) {
            mCacheMultipleDrawablePaddingVale = paddingValue
            view.setPadding(
                finalTextCountStart,
                finalTextCountTop,
                finalTextCountEnd,
                finalTextCountBottom
            )
        }
        return intArrayOf(coerceAtMinWidth, coerceAtMinHeight)
    }

    /**
     * 设置[Drawable]
     */
    private fun updateDrawable() {
        // Bounds were already set in getCompoundDrawable, which setCompoundDrawables needs; a null
        // field clears that side.
        view.setCompoundDrawables(mDrawableLeft, mDrawableTop, mDrawableRight, mDrawableBottom)
    }

    private fun updateTextColor() {
        // States are added as Selected, Enabled, Disabled, and the built list replaces the view's
        // text color.
        val stat = TextColorCreator()
            .addState(StateType.Selected, textColorSelected)
            .addState(StateType.Enabled, normalTextColor)
            .addState(StateType.Disabled, shapeTextColorDisable)
            .create()
        view.setTextColor(stat)
    }

    private fun initSelf(array: TypedArray) {
        shapeTextColorDisable = array.getColor(
            R.styleable.WsShapeTextView_shapeTextColorDisable,
            view.currentTextColor
        )
        normalTextColor =
            array.getColor(R.styleable.WsShapeTextView_normalTextColor, view.currentTextColor)
        textColorSelected =
            array.getColor(R.styleable.WsShapeTextView_shapeTextColorSelected, Color.TRANSPARENT)

        // Sizes must be read before any getCompoundDrawable call, because those calls return null
        // while mDrawableSizeArray is unset.
        getCompoundDrawablesSize(array)

        // Left falls back to drawableStart and right to drawableEnd only when the first attribute
        // yields null; top and bottom have no fallback.
        mDrawableLeft = getCompoundDrawable(
            getAttrAsDrawable(array, R.styleable.WsShapeTextView_android_drawableLeft),
            0
        ) ?: getCompoundDrawable(
            getAttrAsDrawable(array, R.styleable.WsShapeTextView_android_drawableStart),
            0
        )
        mDrawableTop = getCompoundDrawable(
            getAttrAsDrawable(array, R.styleable.WsShapeTextView_android_drawableTop),
            1
        )
        mDrawableRight = getCompoundDrawable(
            getAttrAsDrawable(array, R.styleable.WsShapeTextView_android_drawableRight),
            2
        ) ?: getCompoundDrawable(
            getAttrAsDrawable(array, R.styleable.WsShapeTextView_android_drawableEnd),
            2
        )
        mDrawableBottom = getCompoundDrawable(
            getAttrAsDrawable(array, R.styleable.WsShapeTextView_android_drawableBottom),
            3
        )
        mDrawableLeftSelected = getCompoundDrawable(
            getAttrAsDrawable(array, R.styleable.WsShapeTextView_drawableLeftSelected),
            0
        )
        mDrawableTopSelected = getCompoundDrawable(
            getAttrAsDrawable(array, R.styleable.WsShapeTextView_drawableTopSelected),
            1
        )
        mDrawableRightSelected = getCompoundDrawable(
            getAttrAsDrawable(array, R.styleable.WsShapeTextView_drawableRightSelected),
            2
        )
        mDrawableBottomSelected = getCompoundDrawable(
            getAttrAsDrawable(array, R.styleable.WsShapeTextView_drawableBottomSelected),
            3
        )

        updateTextColor()

        // Recycled after the last attribute read, since the drawables and colors have all been
        // taken from it by now.
        array.recycle()

        // Without sizes setCompoundDrawables is not called here, so the view's compound drawables
        // are left as they were.
        if (mDrawableSizeArray != null) {
            updateDrawable()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs after the superclass layout with the final width and height; the returned size is
        // discarded and only the padding update matters.
        setMultipleDrawableWithText(right - left, bottom - top)
    }

    /**
     * 返回根据drawable和文字重新计算后的宽高MeasureSpec
     */
    fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int): IntArray {
        // Sizes are taken regardless of mode, so a spec of size 0 makes
        // setMultipleDrawableWithText return early with 0.
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        val realSize = setMultipleDrawableWithText(width, height)

        val modeWidth = MeasureSpec.getMode(widthMeasureSpec)
        // The original modes are kept; only the sizes are replaced by the recalculated ones.
        measureIntArray[0] =
            MeasureSpec.makeMeasureSpec(realSize[0], modeWidth)
        val modeHeight = MeasureSpec.getMode(heightMeasureSpec)
        measureIntArray[1] =
            MeasureSpec.makeMeasureSpec(realSize[1], modeHeight)
        return measureIntArray
    }

    /**
     * The disabled color defaults to the normal color, so a one-argument call makes disabled text
     * match enabled text.
     */
    fun setNormalTextColor(
        normalTextColor: Int,
        shapeTextColorDisable: Int = normalTextColor
    ) {
        this.normalTextColor = normalTextColor
        this.shapeTextColorDisable = shapeTextColorDisable
        updateTextColor()
    }

}
