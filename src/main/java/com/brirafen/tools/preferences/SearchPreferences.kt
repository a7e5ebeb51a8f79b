/*
 * Holds a nullable search key string in the "home_search" MMKV store.
 */
package com.brirafen.tools.preferences

import com.tencent.mmkv.MMKV

object SearchPreferences : BasePreference() {
    override val kv: MMKV = MMKV.mmkvWithID("home_search")

    var searchKey: String? by mmkvString()


}
