/*
 * ConstraintLayout whose attributes go to a BaseShapeHelper, reachable as a JVM field and through
 * getMHelper.
 */
package com.syvora.shape

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class WsShapeConstraintLayout : ConstraintLayout,
    IShapeHelper<BaseShapeHelper<ConstraintLayout>> {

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
        // The other constructors delegate here with null attrs and default style 0, so every
        // instance gets its helper once, during construction.
        mHelper = BaseShapeHelper(
            context,
            this,
            attrs
        )
    }

    @JvmField val mHelper: BaseShapeHelper<ConstraintLayout>
    override fun getMHelper() = mHelper
}
