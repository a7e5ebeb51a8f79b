package com.evvitec.helper53.widget.util

import android.content.Context

/**
 * Whether the interactive widgets (the comment, favourite, download and print bar) are shown:
 * only in a host that is still available.
 */
object WidgetEnableUtil {

    fun isEnabled(context: Context): Boolean = ContextUtils.isAvailable(context)
}
