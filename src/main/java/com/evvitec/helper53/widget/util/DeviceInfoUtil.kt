package com.evvitec.helper53.widget.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import java.net.NetworkInterface

/**
 * The device as the app reports it to its back end: model, system, the user agent of its
 * requests, the Wi-Fi MAC address, and the push registration id once MobPush gives it.
 */
@SuppressLint("StaticFieldLeak")
object DeviceInfoUtil {
    private var userAgent = ""

    /** The push (MobPush) registration id; empty until it is known. */
    @JvmStatic
    var mobDeviceId: String = ""

    /** 02:00:00:00:00:00, what Android gives apps, when the interface's address is not readable. */
    @JvmStatic
    val deviceMacAddress: String
        get() = runCatching {
            NetworkInterface.getNetworkInterfaces()?.toList()
                ?.firstOrNull { it.name.equals("wlan0", true) }?.hardwareAddress
                ?.joinToString(":") { "%02X".format(it) }
        }.getOrNull() ?: "02:00:00:00:00:00"

    @JvmStatic
    fun init(context: Context) {
        val app = context.applicationContext
        val version = runCatching { app.packageManager.getPackageInfo(app.packageName, 0).versionName }.getOrNull() ?: ""
        userAgent = "${app.packageName}/$version (Android ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER} ${Build.MODEL})"
    }

    @JvmStatic
    fun getUserAgent(): String = userAgent

    @JvmStatic
    fun brand(): String = Build.BRAND

    @JvmStatic
    fun model(): String = Build.MODEL

    @JvmStatic
    fun osVersion(): String = "Android ${Build.VERSION.RELEASE}"
}
