/*
 * Response wrapping a nullable list of BookFolderItem entries, with no default.
 */
package com.evvitec.wrongbook.model

data class QueryBkDetailResponse(
    var bookFolders: List<BookFolderItem>?
)
