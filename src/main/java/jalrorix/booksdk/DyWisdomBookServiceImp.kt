/*
 * Gathers book-SDK entry points behind one shared instance: fixed study-type keys, clearing of
 * saved note drafts, book decryption, engine checks on click-read views, and energy reporting.
 * Several methods take Any and act only when runtime type checks pass, so arguments of the wrong
 * type are ignored. Energy and study-time calls all go through one DyComponentEnergyHelper, which
 * its getter creates on demand. decryptChchesBookHelperInit initialises the BookDecryptor
 * singleton with a context.
 */
package jalrorix.booksdk

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import com.jalrorix.commonlib.model.EnergyInfo
import app.book.helper.BookDecryptor
import app.book.helper.DyComponentEnergyHelper
import diyi.book.bean.PagesDTO
import diyi.book.controller.DyBaseClickReadController
import diyi.book.event.DyListenBookEvent
import diyi.book.preferences.WisdomBookPreferences
import diyi.book.views.DyComponentClickReadActivity
import jalrorix.booksdk.bean.NewBook
import org.greenrobot.eventbus.EventBus

class DyWisdomBookServiceImp {

    companion object {
        /**
         * Single shared instance, exposed to Java callers as a static field.
         */
        @JvmField
        val dyWisdomBookServiceImp = DyWisdomBookServiceImp()
    }

    /**
     * This method and those below each return a fixed study-type key string.
     */
    fun CLICK_READ_TYPE() = "click_read"

    fun HAPPY_REMEBER_CHINESE() = "remeber_chinese"

    fun HAPPY_REMEBER_CHINESE_PK() = "remeber_chinese_pk"

    fun KEGUANTI() = "practice"

    fun KOUSUAN() = "oral_travel"

    fun KOUSUAN_PK() = "oral_travel_pk"

    fun RECITE_WORD() = "recite_word"

    fun RECITE_WORD_PK() = "recite_word_pk"

    fun STUDY_FOLLOW_TYPE() = "follow"

    fun STUDY_RECITE_TYPE() = "recite"

    fun STUDY_TIME_TYPE() = "study_duration"

    fun STUDY_VIDEO_TYPE() = "magic_class"

    fun STUDY_WEIKE_PRICTICE() = "magic_class_prictice"

    fun TIKU_LIANXI() = "shumei_pk"

    fun TONGBUKEKELIAN() = "sync_prictice"



    fun addEnergyListenBook(mControlInfo: Any, studyType: Int, j: Int) {
        // Only a PagesDTO.ControlInfoBean is posted on the default EventBus, as a
        // DyListenBookEvent carrying studyType and j. Anything else is ignored.
        if (mControlInfo is PagesDTO.ControlInfoBean) {
            EventBus.getDefault()
                .post(DyListenBookEvent(studyType, j, mControlInfo))
        }
    }

    fun clearNoPublicNote() {
        WisdomBookPreferences.saveNoteList = ""
        WisdomBookPreferences.saveNoteEdit = ""
    }

    fun decryptChchesBookHelperInit(context: Context) {
        BookDecryptor.getInstance().init(context)
    }

    fun decryptChchesBookHelperReadAndDecrypt3(
        data: ByteArray?,
        chchesPath: String?
    ): ByteArray? {
        BookDecryptor.getInstance()
        return BookDecryptor.readAndDecrypt(data, chchesPath)
    }

    fun isCubeCampVersion(mActivity: Activity): Boolean {
        if (mActivity is DyComponentClickReadActivity) {
            val mController = mActivity.mController
            // A null controller falls through to false, as does any Activity that is not a
            // DyComponentClickReadActivity.
            mController?.run {
                return this.isCubeCampEngine
            }
        }
        return false
    }

    fun isDigitalVersion(layout: FrameLayout?): Boolean {
        layout?.run {
            // Returns the inverse of isShumeiEngine, so a Shumei-engine controller gives false.
            return !(layout as DyBaseClickReadController).isShumeiEngine
        }
        // A null layout is treated as the digital version.
        return true
    }

    fun isDyController(layout: FrameLayout?): Boolean = layout is DyBaseClickReadController

    // Created lazily on first access
    var dyComponentEnergyHelper: DyComponentEnergyHelper? = null
        get() {
            // Because the field is filled before it is returned, reads never yield null. Assigning
            // null only discards the current helper, and the next read builds a new one.
            if (field == null) {
                field = DyComponentEnergyHelper()
            }
            return field
        }

    fun postOtherPageEnergy(energyNum: Int, pagesDTOX: Any, bookid: String, context: Context, userBehavior: String?, energyInfo: Any) {
        // Forwards only when both loosely typed arguments have the expected runtime types.
        // Otherwise nothing is posted.
        if (pagesDTOX is PagesDTO && energyInfo is EnergyInfo) {
            dyComponentEnergyHelper?.postOtherPageEnergy(
                energyNum, pagesDTOX, bookid, context, userBehavior, energyInfo
            )
        }
    }

    fun postOtherPageEnergyHasControllInfo(
        energyNum: Int,
        pagesDTOX: Any,
        bookid: String,
        context: Context,
        otherControlInfo: Any,
        energyInfo: Any, milessionId: String
    ) {
        // All three Any arguments must match their expected types, or the call does nothing.
        if (pagesDTOX is PagesDTO && otherControlInfo is NewBook.BookpageBean.ControlInfoBean && energyInfo is EnergyInfo) {
            dyComponentEnergyHelper?.postOtherPageEnergyHasControllInfo(
                energyNum, pagesDTOX, bookid, context, otherControlInfo, energyInfo, milessionId
            )
        }
    }

    fun postStudyTime(bookid: String?, time: Int) {
        // Passes through unchanged, and bookid may be null here.
        dyComponentEnergyHelper?.postStudyTime(bookid, time)
    }

}
