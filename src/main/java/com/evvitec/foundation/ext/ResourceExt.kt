/*
 * Turns resource ids into colors, drawables, dimensions and strings, and turns dp or sp values
 * into pixels for a Context, View, ViewBinding, RecyclerView.ViewHolder, Dialog or Fragment. Most
 * receiver forms hand off to the View or Context form, which reads the receiver's display metrics.
 * The Float forms keep fractions, while the Int-returning forms truncate with toInt. The top-level
 * dp(Int) and the Int.dp extensions work differently: they use the system's metrics, add 0.5f and
 * return a Float.
 */
package com.evvitec.foundation.ext

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.evvitec.foundation.Foundation

/**
 * An unknown id throws Resources.NotFoundException.
 */
fun toResColor(colorRes: Int, context: Context): Int {
    return ContextCompat.getColor(context, colorRes)
}

fun toResDrawable(res: Int, context: Context): Drawable? {
    return ContextCompat.getDrawable(context, res)
}

/** The form with the context as receiver: context.toResColor(R.color.x). */
fun Context.toResColor(colorRes: Int): Int = toResColor(colorRes, this)

fun Context.toResDrawable(res: Int): Drawable? = toResDrawable(res, this)

/**
 * No context is taken, so the value comes from Foundation.getContext(). It is already in pixels
 * and is not rounded.
 */
fun toResDimen(res: Int): Float {
    return Foundation.getContext().resources.getDimension(res)
}

/**
 * A null context falls back to Foundation.getContext(), and args fill the string's format
 * placeholders, as in toResString(R.string.x, null, 3).
 */
fun toResString(res: Int, context: Context? = null, vararg args: Any): String {
    return (context ?: Foundation.getContext()).getString(res, *args)
}

/**
 * 8dp at density 2.75 gives 22.0f.
 */
fun Context.dpF(dp: Float): Float {
    return dp * resources.displayMetrics.density
}

fun Context.dpF(dp: Int): Float {
    return dp * resources.displayMetrics.density
}

/**
 * This truncates rather than rounds: 5dp at density 2.75 is 13.75f and becomes 13.
 */
fun Context.dp(dp: Int): Int {
    return dpF(dp.toFloat()).toInt()
}

fun Context.dp(dp: Float): Int {
    return dpF(dp).toInt()
}

/**
 * applyDimension with COMPLEX_UNIT_SP scales by the user's font size setting as well as by
 * density, so sp values grow when the user enlarges text.
 */
fun Context.spF(sp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        sp,
        resources.displayMetrics
    )
}

fun Context.spF(sp: Int): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        sp.toFloat(),
        resources.displayMetrics
    )
}

fun Context.sp(sp: Int): Int {
    return spF(sp.toFloat()).toInt()
}

fun Context.sp(sp: Float): Int {
    return spF(sp).toInt()
}

fun View.dpF(dp: Float): Float {
    return dp * resources.displayMetrics.density
}

fun View.dpF(dp: Int): Float {
    return dp * resources.displayMetrics.density
}

fun View.dp(dp: Int): Int {
    return dpF(dp.toFloat()).toInt()
}

fun View.dp(dp: Float): Int {
    return dpF(dp).toInt()
}

fun View.spF(sp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        sp,
        resources.displayMetrics
    )
}

fun View.spF(sp: Int): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        sp.toFloat(),
        resources.displayMetrics
    )
}

fun View.sp(sp: Int): Int {
    return spF(sp.toFloat()).toInt()
}

fun View.sp(sp: Float): Int {
    return spF(sp).toInt()
}

/**
 * The ViewBinding forms measure through the binding's root view.
 */
fun ViewBinding.dpF(dp: Int): Float {
    return root.dpF(dp.toFloat())
}

fun ViewBinding.dp(dp: Int): Int {
    return root.dpF(dp.toFloat()).toInt()
}

fun ViewBinding.spF(sp: Int): Float {
    return root.spF(sp.toFloat())
}

fun ViewBinding.sp(sp: Int): Int {
    return spF(sp).toInt()
}

/**
 * The ViewHolder forms measure through itemView.
 */
fun RecyclerView.ViewHolder.dpF(dp: Int): Float {
    return itemView.dpF(dp.toFloat())
}

fun ViewBinding.dpF(dp: Float): Float {
    return root.dpF(dp)
}

fun ViewBinding.dp(dp: Float): Int {
    return dpF(dp).toInt()
}

fun ViewBinding.spF(sp: Float): Float {
    return root.spF(sp)
}

fun ViewBinding.sp(sp: Float): Int {
    return root.sp(sp)
}

fun RecyclerView.ViewHolder.dp(dp: Int): Int {
    return dpF(dp).toInt()
}

fun RecyclerView.ViewHolder.dpF(dp: Float): Float {
    return itemView.dpF(dp)
}

fun RecyclerView.ViewHolder.dp(dp: Float): Int {
    return itemView.dp(dp)
}

fun RecyclerView.ViewHolder.spF(sp: Int): Float {
    return itemView.spF(sp.toFloat())
}

/**
 * Unlike the receiver forms, this reads Resources.getSystem() and adds 0.5f, so a later toInt
 * rounds instead of truncating. For example, 5dp at density 2.75 gives 13.75 + 0.5 = 14.25f, which
 * truncates to 14. The result is returned as a Float.
 */
fun dp(dp: Int): Float {
    return dp * Resources.getSystem().displayMetrics.density + 0.5f
}

fun RecyclerView.ViewHolder.sp(sp: Int): Int {
    return itemView.sp(sp)
}

/**
 * The Dialog forms measure through the dialog's context.
 */
fun Dialog.spF(sp: Int): Float {
    return context.spF(sp.toFloat())
}

fun Dialog.spF(sp: Float): Float {
    return context.spF(sp)
}

fun Dialog.dpF(dp: Int): Float {
    return context.dpF(dp.toFloat())
}

fun Dialog.dpF(dp: Float): Float {
    return context.dpF(dp)
}

fun Dialog.sp(sp: Int): Int {
    return context.sp(sp)
}

fun Dialog.sp(sp: Float): Int {
    return context.sp(sp)
}

fun Dialog.dp(dp: Int): Int {
    return context.dp(dp)
}

fun Dialog.dp(dp: Float): Int {
    return context.dp(dp)
}

/**
 * The Fragment forms use the fragment's resources, which need the fragment to be attached to a
 * context.
 */
fun Fragment.dpF(dp: Int): Float {
    return resources.displayMetrics.density * dp
}

fun Fragment.dp(dp: Int): Int {
    return dpF(dp).toInt()
}

fun Fragment.spF(sp: Int): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        sp.toFloat(),
        resources.displayMetrics
    )
}

fun Fragment.sp(sp: Int): Int {
    return spF(sp).toInt()
}

fun Fragment.dpF(dp: Float): Float {
    return resources.displayMetrics.density * dp
}

fun Fragment.dp(dp: Float): Int {
    return dpF(dp).toInt()
}

fun Fragment.spF(sp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        sp,
        resources.displayMetrics
    )
}

fun Fragment.sp(sp: Float): Int {
    return spF(sp).toInt()
}

/** dp(this), for the callers that write 8.dp. */
val Int.dp: Float
    get() = dp(this)

/** dp(this), for the callers that write 8.dp(). */
@JvmName("dpOf")
fun Int.dp(): Float = dp(this)
