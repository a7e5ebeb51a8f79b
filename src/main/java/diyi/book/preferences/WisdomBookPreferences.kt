/*
 * Holds preference values for the book module in an MMKV store named "wisdom_book". Delegated
 * properties persist through that store, while the plain fields and constants live only in memory.
 */
package diyi.book.preferences

import com.brirafen.tools.preferences.BasePreference
import com.brirafen.tools.preferences.mmkvInt
import com.brirafen.tools.preferences.mmkvString
import com.tencent.mmkv.MMKV

object WisdomBookPreferences : BasePreference() {

    /**
     * The getter calls mmkvWithID on every read of kv rather than caching the instance.
     */
    override val kv: MMKV
        get() = MMKV.mmkvWithID("wisdom_book")

    var saveNoteList: String? by mmkvString()
    var saveNoteEdit: String? by mmkvString()

    /**
     * bookpage and bookBgStyle are plain fields, so they start empty in each process and are never
     * written to MMKV.
     */
    @JvmStatic
    var bookpage: String = ""
    @JvmStatic
    var bookBgStyle: String = ""


    var wrongToastTimer: Int by mmkvInt(0)
    /**
     * Unlike wrongToastTimer just above, this limit is an ordinary mutable field and is not
     * persisted.
     */
    @JvmStatic
    var WRONG_TOAST_TIMER_MAX = 5
    var reciteClearLoadTimer: Int by mmkvInt(0)

    const val NAV_TYPE_MAGIC_CLASS = "magicclass"

    const val NAV_TYPE_LESSON = "lesson"
    const val NAV_TYPE_WORD = "word"
    const val NAV_TYPE_XSSS = "xsss"
    const val NAV_TYPE_KOUSUAN = "kousuan"
    const val NAV_TYPE_SHOW_MORE = "show_more"

    const val NAV_TYPE_READING_THINK = "reading_think"

    /**
     * 背诵专用的偏好设置
     */
    const val RECITE_USER_CLOCK_COUNT = "user_clock_count"
    /**
     * This limit is a compile-time constant, paired by name with the persisted
     * reciteClearLoadTimer counter.
     */
    const val RECITE_CLEAR_LOAD_TIMER_MAX = 3
    const val RECITE_ENERGY_COUNT = "energy_count"//能量值
    const val RECITE_CENTER_TIPS = "背诵本处"

}
