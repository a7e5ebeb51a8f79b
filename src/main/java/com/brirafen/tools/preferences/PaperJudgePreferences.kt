/*
 * Holds an Int flag, default 0, in the "paper_judge" MMKV store.
 */
package com.brirafen.tools.preferences

import com.tencent.mmkv.MMKV

object PaperJudgePreferences : BasePreference() {

    override val kv: MMKV = MMKV.mmkvWithID("paper_judge")

    var enterTips by mmkvInt(0)


}
