/*
 * Extension helpers that put one drawable on a single side of a TextView (zeroing the other
 * three), clear all four, and read the laid-out line count.
 */
package com.evvitec.foundation.ext

import android.widget.TextView
import androidx.annotation.DrawableRes

fun TextView.drawLeftDrawable(@DrawableRes resId: Int) =
    setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0)

fun TextView.drawRightDrawable(@DrawableRes resId: Int) =
    setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0)

fun TextView.drawTopDrawable(@DrawableRes resId: Int) =
    setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0)

fun TextView.removeDrawable() = setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)


fun TextView.isTextViewMultiLine(): Boolean =
    layout != null && layout.lineCount > 1


/**
 * Returns 1 while layout is null, which is before the view has been laid out, so unmeasured views
 * count as single-line.
 */
fun TextView.textViewMultiLine(): Int =
    if (layout != null) {
        layout.lineCount
    } else {
        1
    }
