/*
 * Models one node of a book chapter tree, nesting child nodes of the same type.
 */
package com.evvitec.wrongbook.model

/**
 * childNodes is non-null, and expand is false unless set.
 */
data class BookChapterItem(
    var iconImg: String?,
    var nodeId: String?,
    var nodeLevel: String?,
    var nodeName: String?,
    var router: String?,
    var sufButtonTxt: String?,
    var sufButtonType: String?,
    var childNodes: List<BookChapterItem>,
    var expand: Boolean = false
)
