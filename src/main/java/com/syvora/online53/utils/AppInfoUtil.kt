package com.syvora.online53.utils

import android.app.ActivityManager
import android.content.Context

object AppInfoUtil {

    /**
     * The name of the process with this pid, or null when it is not one of the app's running
     * processes.
     */
    @JvmStatic
    fun getProcessName(context: Context, pid: Int): String? {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return am.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
    }
}
