package diyi.book.event

/**
 * Desc: 从错词本中删除单词
 */
data class WrongListDeleteEvent(val ids: List<Long>)
