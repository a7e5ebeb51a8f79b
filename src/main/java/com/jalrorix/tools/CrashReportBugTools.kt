/*
 * Builds a Gson JsonObject recording where a regtoken update came from, together with the user id
 * and app version, and posts it on the default EventBus for any subscriber to JsonObject events.
 * The constants are fixed string values for the source argument.
 */
package com.jalrorix.tools

import com.google.gson.JsonObject
import com.jalrorix.util.Utils
import org.greenrobot.eventbus.EventBus
import prefs.UserPrefs

//上报regtoken的来源，通过EventBus发出
object CrashReportBugTools {
    const val UPDATE_TYPE_REGTOKEN_APPLICATION = "regtoken_application"
    const val UPDATE_TYPE_REGTOKEN_HANDLELOGINSUCCESS = "regtoken_handleLoginSuccess"
    const val UPDATE_TYPE_REGTOKEN_MAINACTIVITY_LOGININFOEVENT = "regtoken_mainactivity_logininfoevent"
    const val UPDATE_TYPE_REGTOKEN_MAINACTIVITY_ONKEYLOGIN = "regtoken_mainActivity_onKeyLogin"
    const val UPDATE_TYPE_REGTOKEN_JPUSH = "regtoken_jpush"
    const val UPDATE_TYPE_REGTOKEN_ACTION = "regtoken_action"

    /**
     * User id and version name are read from the application context at call time, so each posted
     * object carries the values current when it was built.
     */
    fun updateRegTokenLoggerBug(source: String) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("method", "app/regtoken")
        jsonObject.addProperty("nmbuserxxx", UserPrefs.getUserId(ContextHolder.getContext()))
        jsonObject.addProperty("version", Utils.getVersionName(ContextHolder.getContext()))
        jsonObject.addProperty("source", source)
        EventBus.getDefault().post(jsonObject)
    }
}
