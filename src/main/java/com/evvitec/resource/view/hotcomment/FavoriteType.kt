package com.evvitec.resource.view.hotcomment

/** The favourite kinds the favourite service takes as "type": a book (0) or a resource file (1). */
enum class FavoriteType(val type: Int) {
    Book(0),
    Resource(1)
}
