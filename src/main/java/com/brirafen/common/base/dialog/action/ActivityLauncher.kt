/*
 * Starts activities from the implementer's context and finds the hosting Activity by unwrapping
 * ContextWrapper layers until one is an Activity or none remain.
 */
package com.brirafen.common.base.dialog.action

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent

interface ActivityLauncher {
    val context: Context
    fun startActivity(intent: Intent)

    fun findActivity():Activity?{
        // 沿 ContextWrapper 链向下查找 Activity
        var context = context
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }

    fun startActivity(clazz:Class<out Activity>) = startActivity(Intent(context,clazz))

    fun startActivitySafely(intent: Intent) {
        if (context !is Activity) {
            // A non-Activity context has no task to start into, so Android requires the new-task
            // flag or the start fails.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
