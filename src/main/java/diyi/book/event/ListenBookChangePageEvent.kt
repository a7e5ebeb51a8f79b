package diyi.book.event

import diyi.book.bean.ListenBookInfo

/**
 * Desc: 点读页面切换书籍
 */
data class ListenBookChangePageEvent(val bookInfo: ListenBookInfo)
