/*
 * Holds a parent switch flag and a nullable control string in the "setting_search" MMKV store.
 */
package com.brirafen.tools.preferences

import com.tencent.mmkv.MMKV

object SettingPreferences : BasePreference() {
    override val kv: MMKV = MMKV.mmkvWithID("setting_search")

    //家长开关
    var parentSwitch by mmkvBool(false)

    //管控
    var managerControl: String? by mmkvString()

}
