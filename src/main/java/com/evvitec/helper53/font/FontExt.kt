/*
 * Loads the bundled bold font resource as a Typeface, throwing if getFont returns null.
 */
package com.evvitec.helper53.font

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.milavik.helper53.common.R

fun Context.getDouYinSansBoldTypeface(): Typeface =
    ResourcesCompat.getFont(this, R.font.common_style_dou_yin_sans_bold)!!
