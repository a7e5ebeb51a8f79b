/*
 * Models a nested book folder and exposes its children, id and name through
 * FolderAdapter.FolderView.
 */
package com.evvitec.wrongbook.model

import com.evvitec.wrongbook.ui.adapter.FolderAdapter

data class BookFolderItem(
    var bookId: String?,
    var id: String?,
    var name: String?,
    var parentId: String?,
    var children: List<BookFolderItem>?
) : FolderAdapter.FolderView {
    /**
     * Returns children as stored, so a null list passes straight through.
     */
    override fun checkChild(): List<BookFolderItem>? {
        return children
    }

    override fun checkId(): String? {
        return id
    }

    override fun checkViewName(): String? {
        return name
    }
}
