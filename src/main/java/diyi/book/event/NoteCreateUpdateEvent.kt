package diyi.book.event

import diyi.book.bean.MarkNoteRequestData

/**
 * 笔记共享
 */
data class NoteCreateUpdateEvent(
    val id: Long,
    // 笔记数据
    val data: MarkNoteRequestData,
    //0：听读
    val source: Int
)
