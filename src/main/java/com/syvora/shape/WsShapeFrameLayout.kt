/*
 * FrameLayout that passes its attributes to a BaseShapeHelper, exposed through the mHelper field
 * and getMHelper.
 */
package com.syvora.shape

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class WsShapeFrameLayout : FrameLayout, IShapeHelper<BaseShapeHelper<FrameLayout>> {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Reached from all three constructors, so the helper exists for code-created and inflated
        // instances alike, with null attrs in the former.
        mHelper = BaseShapeHelper(
            context,
            this,
            attrs
        )
    }

    @JvmField val mHelper: BaseShapeHelper<FrameLayout>
    override fun getMHelper() = mHelper
}
