package com.evvitec.helper53.widget.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ContextUtils {

    /**
     * False when the context is, or wraps, an activity that is finishing or destroyed; any other
     * context is available.
     */
    fun isAvailable(context: Context?): Boolean {
        var c = context ?: return false
        while (c !is Activity && c is ContextWrapper && c.baseContext != null && c.baseContext !== c) c = c.baseContext
        return c !is Activity || !(c.isFinishing || c.isDestroyed)
    }
}
