/*
 * A text view that builds a TextShapeHelper from its XML attributes, hands measuring and layout to
 * it, and swaps its compound drawables when its selected state changes. onMeasure lets the helper
 * rewrite both measure specs before the superclass measures, and onLayout calls the helper only
 * after the superclass has laid out.
 */
package com.syvora.shape

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class WsShapeTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr),
        IShapeHelper<BaseShapeHelper<AppCompatTextView>> {
    @JvmField val mHelper: TextShapeHelper<AppCompatTextView> = TextShapeHelper(context, this, attrs)
    override fun getMHelper() = mHelper

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        mHelper.onLayout(changed, left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The helper returns an array whose index 0 is the width spec and index 1 is the height
        // spec passed to super.
        val sizes = mHelper.onMeasure(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(sizes[0], sizes[1])
    }

    /**
     * A null helper drawable clears that side, and setCompoundDrawables uses each drawable's
     * current bounds rather than its intrinsic size.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected){
            setCompoundDrawables(
                    mHelper.mDrawableLeftSelected,
                    mHelper.mDrawableTopSelected,
                    mHelper.mDrawableRightSelected,
                    mHelper.mDrawableBottomSelected
            )
        }else{
            setCompoundDrawables(
                    mHelper.mDrawableLeft,
                    mHelper.mDrawableTop,
                    mHelper.mDrawableRight,
                    mHelper.mDrawableBottom
            )
        }
    }

}
