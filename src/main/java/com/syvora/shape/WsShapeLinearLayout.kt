/*
 * A LinearLayout that builds a BaseShapeHelper from its context, itself and its XML attributes,
 * and exposes that helper through IShapeHelper.
 */
package com.syvora.shape

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class WsShapeLinearLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IShapeHelper<BaseShapeHelper<LinearLayout>> {
    @JvmField val mHelper: BaseShapeHelper<LinearLayout> = BaseShapeHelper(context, this, attrs)
    override fun getMHelper() = mHelper

}
