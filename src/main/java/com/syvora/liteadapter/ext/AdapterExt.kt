/*
 * Builders that create an adapter and run the block on it for register and listener calls.
 * buildAdapterExWith has the same Java signature as the extension, so it needs its own JVM name.
 */
package com.syvora.liteadapter.ext

import android.content.Context
import com.syvora.liteadapter.core.LiteAdapter
import com.syvora.liteadapter.core.LiteAdapterEx

fun <T> Context.buildAdapterEx(block: LiteAdapterEx<T>.() -> Unit): LiteAdapterEx<T> =
    LiteAdapterEx<T>(this).apply(block)

@JvmName("buildAdapterExWith")
fun <T> buildAdapterEx(context: Context, block: LiteAdapterEx<T>.() -> Unit): LiteAdapterEx<T> =
    context.buildAdapterEx(block)

fun <T> Context.buildAdapter(block: LiteAdapter<T>.() -> Unit): LiteAdapter<T> =
    LiteAdapter<T>(this).apply(block)
