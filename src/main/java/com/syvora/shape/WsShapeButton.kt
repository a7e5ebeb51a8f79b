/*
 * AppCompatButton that hands its attributes to a TextShapeHelper, exposed both as a JVM field and
 * through getMHelper.
 */
package com.syvora.shape

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

open class WsShapeButton : AppCompatButton, IShapeHelper<BaseShapeHelper<AppCompatButton>> {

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
        // Both shorter constructors chain here, so the helper is built for every instance, with
        // null attrs and style 0 from code.
        mHelper = TextShapeHelper(
            context,
            this,
            attrs
        )
    }

    @JvmField val mHelper: TextShapeHelper<AppCompatButton>
    override fun getMHelper() = mHelper
}
