package com.syvora.online53.utils

import android.content.pm.PackageManager
import com.evvitec.foundation.Foundation

object ChannelUtil {
    private const val CHANNEL_KEY = "CHANNEL"

    /** The download channel the manifest's meta-data CHANNEL names; empty when it names none. */
    fun getChannel(): String {
        val context = Foundation.getContext()
        return try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData?.get(CHANNEL_KEY)?.toString() ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }
}
