package core.book.preferences

import com.brirafen.tools.preferences.BasePreference
import com.tencent.mmkv.MMKV

object CoreBookPreferences : BasePreference() {

    /**
     * Plain in-memory field, not written to kv; it is null again after a process restart.
     */
    @JvmStatic
    var currentBookUUID: String? = null

    override val kv: MMKV
        get() = MMKV.mmkvWithID("core_book")

}
