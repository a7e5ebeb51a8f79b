/*
 * Resolves drawables, colors, strings, inflaters and system services through the implementer's
 * context, using ContextCompat for drawables, colors and services.
 */
package com.brirafen.common.base.dialog.action

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

interface ResourceProvider {

    val context: Context

    fun getDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    val resources: Resources

    fun getContextResources(): Resources = context.resources

    @ColorInt
    fun @receiver:ColorRes Int.colorValue(): Int = ContextCompat.getColor(context,this)

    fun getLayoutInflater(): LayoutInflater = LayoutInflater.from(context)

    fun getString(@StringRes id: Int): String? = context.getString(id)

    /**
     * The formatted overload reads from the resources property, while the plain overload reads
     * from context directly.
     */
    fun getString(@StringRes id: Int, vararg formatArgs: Any): String? = resources.getString(id, *formatArgs)

    /**
     * The !! turns a missing service into a NullPointerException, so callers never see null.
     */
    fun <S> getSystemService(serviceClass: Class<S>): S = ContextCompat.getSystemService(context, serviceClass)!!
}
