package com.brirafen.tools.extension

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

/** Reads a view's styled attributes in block (the TypedArray is the receiver), then recycles them. */
fun AttributeSet.parseAttrs(context: Context, attrs: IntArray, block: TypedArray.() -> Unit) {
    val typedArray = context.obtainStyledAttributes(this, attrs)
    try {
        typedArray.block()
    } finally {
        typedArray.recycle()
    }
}
