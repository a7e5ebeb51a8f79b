/*
 * Context extensions that scale dp or sp by the display's density or scaled density. The Int
 * variants truncate, so 3 dp at density 1.5 gives 4 px.
 */
package com.syvora.ztablayout

import android.content.Context

/**
 * <pre>
 *     @description : dpToPx 扩展方法
 * </pre>
 */
fun Context.dp(value: Int) =
    dpF(value).toInt()


fun Context.dpF(value: Int) =
    resources.displayMetrics.density * value


fun Context.sp(value: Int) =
    spF(value).toInt()


fun Context.spF(value: Int) =
    resources.displayMetrics.scaledDensity * value


fun Context.dp(value: Float) =
    dpF(value).toInt()

/**
 * 根据手机的分辨率从 dp 的单位 转成为 px
 */
fun Context.dpF(value: Float) =
    resources.displayMetrics.density * value
