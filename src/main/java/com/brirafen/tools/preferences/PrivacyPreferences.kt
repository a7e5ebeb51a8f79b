/*
 * Holds device identifier strings, each defaulting to empty, in the "privacy_info" MMKV store.
 */
package com.brirafen.tools.preferences

import com.tencent.mmkv.MMKV

object PrivacyPreferences : BasePreference() {

    override val kv = MMKV.mmkvWithID("privacy_info")

    var deviceId: String by mmkvString("")

    var androidId: String by mmkvString("")

    var macAddress: String by mmkvString("")
}
