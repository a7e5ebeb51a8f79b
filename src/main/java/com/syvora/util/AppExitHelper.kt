package com.syvora.util

import com.blankj.utilcode.util.AppUtils

/**
 * The app's own version and state, and leaving it.
 */
object AppExitHelper {
    /** Opens the system installer for the APK at [path]. */
    @JvmStatic
    fun installApk(path: String) = AppUtils.installApp(path)

    @JvmStatic
    fun getVersionCode(): Int = AppUtils.getAppVersionCode()

    @JvmStatic
    fun getVersionName(): String = AppUtils.getAppVersionName()

    @JvmStatic
    fun getAppVersionName(): String = AppUtils.getAppVersionName()

    @JvmStatic
    fun isAppForeground(): Boolean = AppUtils.isAppForeground()

    @JvmStatic
    fun isAppInstalled(packageName: String): Boolean = AppUtils.isAppInstalled(packageName)

    /**
     * Finishes every activity and ends the process.
     */
    @JvmStatic
    fun exit() = AppUtils.exitApp()
}
