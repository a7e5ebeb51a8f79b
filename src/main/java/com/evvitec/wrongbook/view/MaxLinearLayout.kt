/*
 * LinearLayout that, once maxH is anything other than -1, measures its children normally but then
 * reports exactly maxH as its height and the spec size as its width.
 */
package com.evvitec.wrongbook.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class MaxLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    private var showBack: ShowMaxH? = null

    /**
     * 需要展示最大高度的高度
     */
    var maxH = -1

    interface ShowMaxH {
        fun showMax()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (maxH == -1) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            // Called on each measure pass that applies maxH, before the forced size is set, if a
            // callback has been assigned.
            showBack?.showMax()
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), maxH)
        }
    }
}
