package com.evvitec.resource.model

/**
 * 资源首页“我的书架”
 */
data class BookShelf(
    val title: String? = null,
    val moreTitle: String? = null,
    val moreRouter: String? = null,
    val addBookRouter: String? = null,
    val hasResBook: Boolean? = null,
    val books: List<BookSelfInfo>? = null,
)
