/*
 * Backs book settings with the "wisdom_book" MMKV store: an Int flag defaulting to 0, plus string
 * get/put by caller-given key.
 */
package com.brirafen.tools.preferences

import com.tencent.mmkv.MMKV

object BookPreferences : BasePreference() {
    override val kv: MMKV = MMKV.mmkvWithID("wisdom_book")

    var video_question_evaluation_guide by mmkvInt(0)


    fun getSeeAnswerTime(key: String): String? = kv.getString(key, "")

    fun saveSeeAnswerTime(key: String, value: String) {
        kv.putString(key, value)
    }

}
