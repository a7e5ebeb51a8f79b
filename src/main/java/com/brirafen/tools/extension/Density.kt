/*
 * Many functions here are aliases that route to dpToPx, spToPx, getScreenWidth, getScreenHeight or
 * isPad, so a change to one of those reaches every alias built on it.
 */
package com.brirafen.tools.extension

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat

/** dp and sp to px, screen sizes and the pad/tablet checks. */

fun dpToPx(context: Context, dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

/**
 * The JVM name is needed because this extension would otherwise compile to the same (Context,
 * float) signature as the top-level dpToPx; on a density of 2.0, 16 dp comes back as 32.0 px.
 */
@JvmName("contextDpToPx")
fun Context.dpToPx(dp: Float): Float = dpToPx(this, dp)

fun View.dpToPx(dp: Float): Float = dpToPx(context, dp)

fun dp(context: Context, dp: Float): Float = dpToPx(context, dp)

@JvmName("contextDp")
fun Context.dp(dp: Float): Float = dpToPx(this, dp)

@JvmName("contextDp2px")
fun Context.dp2px(dp: Float): Float = dpToPx(this, dp)

/**
 * Uses the sp unit, so the user's font size setting enters too: at density 2.0 and font scale 1.0,
 * 10 sp gives 20.0 px, and a larger font setting raises it.
 */
fun spToPx(context: Context, sp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)

/** A size in dp (icons and the like) in px. */
fun sizeToPx(context: Context, size: Float): Float = dpToPx(context, size)

@JvmName("contextToPx")
fun Context.toPx(dp: Float): Float = dpToPx(this, dp)

/**
 * Unlike the Float overload, this reads a dimension resource and returns it as whole pixels
 * through getDimensionPixelSize.
 */
fun Context.toPx(@DimenRes dimen: Int): Int = resources.getDimensionPixelSize(dimen)

fun Context.resolveColor(@ColorRes color: Int): Int = ContextCompat.getColor(this, color)

fun getColor(context: Context, @ColorRes color: Int): Int = ContextCompat.getColor(context, color)

fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

/** A pad is a screen whose shorter side is at least 600dp. */
fun isPad(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600

/**
 * The JVM name avoids a clash with isPad(Context), which has the same JVM signature.
 */
@JvmName("contextIsPad")
fun Context.isPad(): Boolean = isPad(this)

fun isTablet(context: Context): Boolean = isPad(context)

/** Large and extra-large screen layouts. */
fun isLargeScreen(context: Context): Boolean =
    (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
        Configuration.SCREENLAYOUT_SIZE_LARGE

/**
 * Only an Activity has a window to check, so any other context counts as not full screen.
 */
fun isFullScreen(context: Context): Boolean =
    context is Activity && (context.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0

fun sp2px(context: Context, sp: Float): Float = spToPx(context, sp)

fun Context.getScreenWidthPx(): Int = getScreenWidth(this)

fun Context.getScreenHeightPx(): Int = getScreenHeight(this)

/** A height in px, at most the screen's. */
fun Context.scaledHeightPx(height: Float): Float = height.coerceAtMost(getScreenHeight(this).toFloat())
