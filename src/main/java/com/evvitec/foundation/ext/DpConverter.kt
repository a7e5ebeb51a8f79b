package com.evvitec.foundation.ext

import android.content.Context
import android.content.res.Resources
import androidx.core.content.ContextCompat

/**
 * dp to px with the system's density, and colour resources, for Java and enum initialisers.
 */
object DpConverter {
    @JvmStatic
    fun dpToPx(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun getColor(colorRes: Int, context: Context): Int = ContextCompat.getColor(context, colorRes)
}
