/*
 * Helpers for unit conversion, resource lookup, layout requests, drawable tinting and sizing, and
 * styled attribute parsing. The dp and sp conversions use the system display metrics rather than a
 * given Context.
 */
package com.jalrorix.commonlib.view

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewParent
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/**
 * The added 0.5 is for rounding when the caller truncates the result; with density 2.0, 10dp gives
 * 20.5, and toInt() then gives 20.
 */
fun dp2px(dp: Float): Float {
    return (dp * Resources.getSystem().displayMetrics.density + 0.5F)
}

fun sp2px(sp: Float): Float {
    return (sp * Resources.getSystem().displayMetrics.scaledDensity + 0.5F)
}

fun Context.getColorRes(@ColorRes color: Int): Int {
    return ContextCompat.getColor(this, color)
}

fun Context.getDrawableRes(@DrawableRes drawable: Int): Drawable? {
    return ContextCompat.getDrawable(this, drawable)
}

private fun isSafeToRequestDirectly(view: View): Boolean {
    // Inside a layout pass, calling requestLayout directly is safe only while this view has no
    // request pending.
    return if (view.isInLayout) {
        !view.isLayoutRequested
    } else {
        // Outside a layout pass, walks up the parent chain; any ancestor with a pending layout
        // request makes a direct call unsafe.
        var current: ViewParent? = view.parent
        var isSafe = true
        while (current != null) {
            if (current.isLayoutRequested) {
                isSafe = false
                break
            }
            current = current.parent
        }
        isSafe
    }
}

/**
 * Ensure [View.requestLayout] is being requested in a safe way
 * with respect to ongoing layout pass.
 */
fun View.safeRequestLayout() {
    // When a direct call is unsafe, the request is posted to run after the current message.
    if (isSafeToRequestDirectly(this))
        requestLayout()
    else this.post { requestLayout() }
}

fun View.setDrawableTint(drawable: Drawable?, @ColorInt color: Int) {
    drawable ?: return
    // The wrapped drawable is mutated before tinting, so the tint does not reach other drawables
    // that share its constant state.
    val wrappedDrawable: Drawable = DrawableCompat.wrap(drawable)
    wrappedDrawable.mutate().setTint(color)
}

fun TextView.setDrawableAndSize(size: Int = 0, padding: Int = 0, left: Drawable? = null,
                                top: Drawable? = null, right: Drawable? = null, bottom: Drawable? = null) {
    // A size of 0 keeps each drawable's existing bounds; setCompoundDrawables draws only drawables
    // that have bounds set.
    if (size != 0) {
        left?.setBounds(0, 0, size, size)
        top?.setBounds(0, 0, size, size)
        right?.setBounds(0, 0, size, size)
        bottom?.setBounds(0, 0, size, size)
    }
    if (padding != 0) compoundDrawablePadding = padding
    setCompoundDrawables(left, top, right, bottom)
}

fun TextView.removeDrawable() {
    setCompoundDrawables(null, null, null, null)
}

/**
 * The TypedArray is recycled right after block returns, so block must not keep a reference to it.
 */
fun AttributeSet.parseAttrs(context: Context, attrs: IntArray, block: (TypedArray) -> Unit) {
    val typedArray = context.obtainStyledAttributes(this, attrs)
    block(typedArray)
    typedArray.recycle()
}
