/*
 * Chooses the storage permission string to request. When both the app's target SDK and the running
 * system are API 33 or higher, it returns the per-media image or video permission; otherwise it
 * returns the legacy read or write external storage permission. The display names are fixed
 * strings.
 */
package com.jalrorix.tools

import android.content.Context
import android.os.Build

object StorageAdapterUtil {
    const val PERMISSION_IMAGES = "android.permission.READ_MEDIA_IMAGES"
    const val PERMISSION_VIDEO = "android.permission.READ_MEDIA_VIDEO"
    const val TAG = "StorageAdapterUtil"

    val specificName: String
        get() = "存储权限"

    val tipName: String
        get() = "手机存储"

    //targetSdk和系统都在33及以上时使用细分的媒体权限
    fun getSpecificPermission(context: Context, isImages: Boolean = true, isRead: Boolean = true): String {
        // For example, target 32 on an API 33 device falls back to READ_EXTERNAL_STORAGE, or to
        // WRITE when isRead is false. isImages is ignored on that branch, and isRead is ignored on
        // the media branch.
        if (getTargetSdkVersion(context) >= 33 && Build.VERSION.SDK_INT >= 33) {
            return if (isImages) {
                "android.permission.READ_MEDIA_IMAGES"
            } else {
                "android.permission.READ_MEDIA_VIDEO"
            }
        }
        return if (isRead) {
            "android.permission.READ_EXTERNAL_STORAGE"
        } else {
            "android.permission.WRITE_EXTERNAL_STORAGE"
        }
    }

    fun getTargetSdkVersion(context: Context): Int {
        // The target SDK is read from the package manager on every call.
        val pm = context.packageManager
        val packageInfo = pm.getPackageInfo(context.packageName, 0)
        val targetSdkVersion = packageInfo.applicationInfo.targetSdkVersion
        "targetSdkVersion:" + targetSdkVersion
        return targetSdkVersion
    }
}
