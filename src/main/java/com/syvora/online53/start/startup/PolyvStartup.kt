/*
 * Initializes the Polyv SDK in the background, without the main thread waiting. Settings are
 * applied from the config string, key and IV first, then initSetting runs with the context.
 */
package com.syvora.online53.start.startup

import android.content.Context
import com.easefun.polyvsdk.PolyvSDKClient
import com.rousetime.android_startup.AndroidStartup

/**
 *  回放视频下载
 */
class PolyvStartup : AndroidStartup<Void>() {
    override fun create(context: Context): Void? {
        // 保利威回放视频初始化
        PolyvSDKClient.getInstance().apply {
            val config =
                "YOUR_POLYV_CONFIG_STRING"
            settingsWithConfigString(config, "YOUR_POLYV_AES_KEY", "YOUR_POLYV_IV")

            initSetting(context)
        }

        return null
    }

    override fun callCreateOnMainThread(): Boolean {
        return false
    }

    override fun waitOnMainThread(): Boolean {
        return false
    }
}
