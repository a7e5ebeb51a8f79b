package com.brirafen.tools.utils

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import app.support.AppPrefs
import com.brirafen.tools.app.ActivityUtil
import com.jalrorix.util.network.WeakNetworkManager

/**
 * Developer settings kept in the "dev_settings" preferences (trust-all SSL, Stetho, request
 * statistics), named preference files, the back end's host and the chosen storage folder.
 */
object PreferenceUtil {
    private const val DEV_SETTINGS = "dev_settings"

    @JvmStatic
    fun getSP(name: String): SharedPreferences =
        ActivityUtil.application.getSharedPreferences(name, Context.MODE_PRIVATE)

    @JvmStatic
    fun getSharePref(key: String, default: Boolean): Boolean? =
        getSP(DEV_SETTINGS)?.getBoolean(key, default)

    @JvmStatic
    fun isSSLEnable(): Boolean? = getSharePref("ssl_enable", false)

    @JvmStatic
    fun isStethoEnable(): Boolean? = getSharePref("stetho_enable", false)

    /** Host of the back end the requests go to. */
    @JvmStatic
    fun getEnv(): String? = Uri.parse(WeakNetworkManager.getBaseUrl()).host

    @JvmStatic
    fun getSelectedStorage(): String? = AppPrefs.getStorageSelect(ActivityUtil.application)
}
