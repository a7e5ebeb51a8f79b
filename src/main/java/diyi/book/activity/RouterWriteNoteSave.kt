/*
 * Keeps a reader's notes as one JSON list in WisdomBookPreferences.saveNoteList, plus a single
 * JSON slot, saveNoteEdit, for a note taken out for editing. saveEditNoteRouter moves the edited
 * note from the list into that slot. getCurrentPageNoteList returns the current page's kind-1
 * notes and puts any parked note back into the list, then empties the slot. saveNoteAdd appends a
 * note and also empties the slot, so a later page read does not put the parked copy back as well.
 */
package diyi.book.activity

import com.brirafen.tools.utils.GsonUtil

import diyi.book.bean.MarkNoteBean
import diyi.book.controller.DyMagicClickReadController
import diyi.book.preferences.WisdomBookPreferences

object RouterWriteNoteSave {

    //保存被删除的思维笔记
    private fun saveNoteDel(bean: MarkNoteBean?) {
        // When the stored list is missing or empty, nothing is written, not even the edit slot.
        val saveNoteList = WisdomBookPreferences.saveNoteList
        if (saveNoteList != null && saveNoteList.isNotEmpty()) {
            val list = GsonUtil.toList(saveNoteList, MarkNoteBean::class.java)
            // Only the first note that isSameNote matches is removed; a null bean matches nothing
            // but is still written to the edit slot.
            var delBean = list.find { note -> isSameNote(note, bean) }
            if (delBean != null) {
                list.remove(delBean)
            }
            WisdomBookPreferences.saveNoteList = GsonUtil.createGsonString(list)
            WisdomBookPreferences.saveNoteEdit = GsonUtil.createGsonString(bean)
        }
    }

    /** The same note: book, section, page, note text and kind all match. */
    fun isSameNote(note: MarkNoteBean?, bean: MarkNoteBean?): Boolean =
        note != null && bean != null && note.bookid == bean.bookid && note.section_id == bean.section_id && note.page_id == bean.page_id && note.user_note == bean.user_note && note.kind == bean.kind

    fun clearEditNote() {
        WisdomBookPreferences.saveNoteEdit = ""
    }

    /**
     * 获取当前页面笔记
     */
    fun getCurrentPageNoteList(mController: DyMagicClickReadController): List<MarkNoteBean> {
        val markNoteList = mutableListOf<MarkNoteBean>()
        val bookId = mController.bookId
        val sectionId = mController.currentPage.sectionId
        // A null section id is compared as 0 against each note's integer section_id.
        val sectionIdInt = sectionId?.toInt() ?: 0
        val pageId = mController.currentPage.id
        val saveNoteList = WisdomBookPreferences.saveNoteList
        if (saveNoteList != null && saveNoteList.isNotEmpty()) {
            val list = GsonUtil.toList(saveNoteList, MarkNoteBean::class.java)
            list.forEach { note ->
                if (note != null && note.bookid == bookId && note.section_id == sectionIdInt && note.page_id == pageId && note.kind == 1) {
                    markNoteList.add(note)
                }
            }
        }

        val saveNoteEdit = WisdomBookPreferences.saveNoteEdit
        if (saveNoteEdit != null && saveNoteEdit.isNotEmpty()) {
            try {
                val bean = GsonUtil.changeGsonToBean(saveNoteEdit, MarkNoteBean::class.java)
                // The list is read again from preferences so the parked note is added to the
                // stored list, not to the filtered page result.
                val list = GsonUtil.toList(
                    WisdomBookPreferences.saveNoteList,
                    MarkNoteBean::class.java
                )
                val find = bean?.let {
                    it.bookid == bookId && it.section_id == sectionIdInt && it.page_id == pageId && it.kind == 1
                }
                if (find == true && bean != null) {
                    markNoteList.add(bean)
                }
                // The parked note goes back into the list even when it belongs to another page, so
                // it is never left outside the list after a page read.
                list.add(bean)
                WisdomBookPreferences.saveNoteList = GsonUtil.createGsonString(list)


                // Clearing the slot after writing the list means the parked note is restored only
                // once; if an exception is thrown first, the slot is kept for the next call.
                clearEditNote()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        return markNoteList
    }

    /**
     * 保存编辑笔记
     */
    fun saveEditNoteRouter(markNoteBean: MarkNoteBean, mController: DyMagicClickReadController) {
        val propertyMaps = mutableMapOf<String, Any>()
        val area_info = markNoteBean.area_info
        val toJson = GsonUtil.createGsonString(area_info)
        if (null != toJson) {
            propertyMaps["note_area_rect"] = toJson
        }
        // OCR words are joined with no separator.
        val yinyongText = StringBuilder()
        markNoteBean.area_info?.forEach { ocr ->
            yinyongText.append(ocr.words)
        }
        propertyMaps["yinyong_text"] = yinyongText

        val content_text = markNoteBean.user_note
        propertyMaps["content_text"] = content_text

        val bookId = mController.bookId
        propertyMaps["book_id"] = bookId

        val pageId = mController.currentPage.id
        propertyMaps["page_id"] = pageId

        val thinkingPageName = mController.enginTypeName
        propertyMaps["Thinking_page_name"] = thinkingPageName

        // Here a missing section id becomes the string "0".
        val sectionId = mController.currentPage.sectionId ?: "0"
        propertyMaps["section_id"] = sectionId

        // Moves the edited note out of the list into the edit slot.
        saveNoteDel(markNoteBean)
    }

    /**
     * 保存笔记
     */
    fun saveNoteAdd(markNoteBean: MarkNoteBean) {
        val saveNoteList = WisdomBookPreferences.saveNoteList
        // A missing or empty stored list starts a new one-element list.
        val saveLstStr: String?
        if (saveNoteList != null && saveNoteList.isNotEmpty()) {
            val list = GsonUtil.toList(saveNoteList, MarkNoteBean::class.java)
            list.add(markNoteBean)
            saveLstStr = GsonUtil.createGsonString(list)
        } else {
            val markNoteList = mutableListOf<MarkNoteBean>()
            markNoteList.add(markNoteBean)
            saveLstStr = GsonUtil.createGsonString(markNoteList)
        }
        WisdomBookPreferences.saveNoteList = saveLstStr
        clearEditNote()
    }
}
