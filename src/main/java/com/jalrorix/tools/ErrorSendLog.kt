/*
 * Provides sendLog, which compares the error text length with a 300-character limit and reads the
 * device info, the user token and the API base URL.
 */
package com.jalrorix.tools

import android.content.Context
import com.jalrorix.util.Utils
import com.jalrorix.util.network.ApiConfig
import prefs.UserPrefs

object ErrorSendLog {

    fun sendLog(context: Context, interfaceName: String, errorText: String) {
        //错误信息最多取300个字符
        if (errorText.length > 300) {
            errorText.substring(0, 300)
        }
        Utils.getDeviceInfo()
        UserPrefs.getUserToken(context)
        val baseUrl = ApiConfig.getInstance().baseUrl
    }
}
