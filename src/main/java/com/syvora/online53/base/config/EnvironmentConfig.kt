/*
 * Resolves the active API root URL. A JSON EnvInfo saved in preferences under ENV_KEY takes
 * priority; otherwise the EnvironmentConfig entry whose englishEnvName is "release" is used.
 * toSaveSelectEnvInfo writes that saved value, so later calls to currentEnvRootUrl return the
 * chosen environment.
 */
package com.syvora.online53.base.config

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evvitec.foundation.util.AppSPUtil

/** 本地保存环境信息的 key */
const val ENV_KEY = "env_key"

/** 是否是正式环境 */
fun isReleaseEnv(): Boolean {
    // Counts as release when any entry named release has the same URL as the current root, so a
    // saved environment pointing at the release URL also counts.
    return EnvironmentConfig.values().any { "release" == it.englishEnvName && it.apiRootUrl == currentEnvRootUrl() }
}

/** 当前环境的根 url */
fun currentEnvRootUrl(): String {
    savedEnvInfo?.let {
        return it.rootUrl
    }

    for (environmentConfig in EnvironmentConfig.values()) {
        if ("release" == environmentConfig.englishEnvName) {
            return environmentConfig.apiRootUrl
        }
    }
    // Reached only when nothing is saved and no entry is named release.
    return ""
}

/** 取出本地保存的环境信息 */
val savedEnvInfo: EnvInfo?
    get() {
        val s = AppSPUtil.getString(ENV_KEY, "")
        if (s.isEmpty()) return null

        val type = object : TypeToken<EnvInfo>() {}.type
        return Gson().fromJson(s, type)
    }

fun EnvironmentConfig.toSaveSelectEnvInfo() {
    val config = this
    // Stores the enum constant's name, not its englishEnvName, as envName.
    val envInfo = EnvInfo(config.name, config.apiRootUrl)
    val value = Gson().toJson(envInfo)
    AppSPUtil.put(ENV_KEY, value)
}
