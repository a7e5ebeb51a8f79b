package com.syvora.util

import android.app.Application
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.syvora.online53.base.config.EnvironmentConfig
import com.syvora.online53.base.config.currentEnvRootUrl

/**
 * The SDK with no start call of its own: SensorsData analytics, reporting to the sink of the
 * environment the app talks to.
 */
object AppInitUtil {
    @JvmStatic
    fun init(app: Application) {
        val env = EnvironmentConfig.values().firstOrNull { it.apiRootUrl == currentEnvRootUrl() }
            ?: EnvironmentConfig.RELEASE
        SensorsDataAPI.startWithConfigOptions(app, SAConfigOptions(env.saUrl))
    }
}
