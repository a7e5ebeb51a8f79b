/*
 * Bundles a rectangle, a note info, two MarkNoteBean lists and two flags.
 */
package diyi.book.bean

import android.graphics.RectF

/**
 * All fields are mutable and default to null or false.
 */
data class ClickNoteCommentOverInfo(
    var rectF: RectF? = null,
    var commentInfo: PagesDTO.NoteInfoBean? = null,
    var noteList: ArrayList<MarkNoteBean>? = null,
    var markList: ArrayList<MarkNoteBean>? = null,
    var showTranslateHidden: Boolean = false,
    var trackInfo: Boolean = false,
)
