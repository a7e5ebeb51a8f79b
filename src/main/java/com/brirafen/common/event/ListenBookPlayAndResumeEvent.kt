package com.brirafen.common.event

/**
 * @param listenStatus 当前听书的状态
 * @param bookId 书ID
 * @param sectionId 课程ID
 */
data class ListenBookPlayAndResumeEvent(
    val listenStatus: ListenStatus,
    val bookId: String,
    val sectionId: Int = 0
)
