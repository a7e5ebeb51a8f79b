package com.syvora.util

import android.view.View

/** View measuring for rows laid out by hand (the search history's wrapping rows). */
object ViewUtils {

    /** The width [view] wants with no limit, before it is attached. */
    @JvmStatic
    fun measureViewWidth(view: View): Int {
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(spec, spec)
        return view.measuredWidth
    }
}
