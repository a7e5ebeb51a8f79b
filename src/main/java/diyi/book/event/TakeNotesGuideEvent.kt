package diyi.book.event

/**
 * Desc: 记笔记引导
 */
data class TakeNotesGuideEvent(
        val bookid: String)
