/*
 * Declares two string-set properties over the "listen_book" MMKV store, whose instance the kv
 * getter looks up on every access.
 */
package com.brirafen.tools.preferences

import com.tencent.mmkv.MMKV

object ListenPreferences : BasePreference() {
    override val kv: MMKV
        get() = MMKV.mmkvWithID("listen_book")

    var userAudioDurationReportFinishStringSetMMKV: MutableSet<String> by mmkvStringSet(mutableSetOf())

    var reportReadSectionFinishStringSetMMKV: MutableSet<String> by mmkvStringSet(HashSet())

}
