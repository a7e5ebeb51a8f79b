/*
 * A plain View that holds a BaseShapeHelper built from its attributes. Each layout pass runs the
 * superclass first and then passes the same changed flag and bounds to the helper.
 */
package com.syvora.shape

import android.content.Context
import android.util.AttributeSet
import android.view.View

open class WsShapeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), IShapeHelper<BaseShapeHelper<View>> {
    @JvmField val mHelper: BaseShapeHelper<View> = BaseShapeHelper(context, this, attrs)
    override fun getMHelper() = mHelper

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        mHelper.onLayout(changed, l, t, r, b)
    }

}
