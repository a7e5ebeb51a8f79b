package com.evvitec.resource.view.hotcomment

/** The object type a comment belongs to (the server's objType); 1 is a book's. */
enum class CommentType(val type: Int) {
    Resource(1)
}
