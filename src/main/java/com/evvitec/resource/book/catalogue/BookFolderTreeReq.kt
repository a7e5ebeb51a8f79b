/*
 * Request for getBookFolderTree, carrying the book id, resource type ids and string-typed filter
 * fields.
 */
package com.evvitec.resource.book.catalogue

import com.evvitec.foundation.base.BaseRequest

data class BookFolderTreeReq(
    val bookId: String,
    val resTypeIds: List<String>,
    val folderIds: String,
    val scan: String,
    val readResourceType: String,
    val readResourceSource: String,
) : BaseRequest()
