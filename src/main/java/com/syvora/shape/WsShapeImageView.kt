/*
 * AppCompatImageView that forwards its attributes to a BaseShapeHelper, available as a JVM field
 * and via getMHelper.
 */
package com.syvora.shape

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class WsShapeImageView : AppCompatImageView, IShapeHelper<BaseShapeHelper<AppCompatImageView>> {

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
        // The one- and two-argument constructors end here with null attrs or style 0, so the
        // helper is always created during construction.
        mHelper = BaseShapeHelper(
            context,
            this,
            attrs
        )
    }

    @JvmField val mHelper: BaseShapeHelper<AppCompatImageView>
    override fun getMHelper() = mHelper

}
