/*
 * Source-type entry handed to FolderAdapter as a FolderView: sourceType serves as its id,
 * sourceTypeName as its view name, and it never reports children.
 */
package com.evvitec.wrongbook.model

import com.evvitec.wrongbook.ui.adapter.FolderAdapter

data class ResTqSourceResponseItem(
    var sourceType: String?,

    var sourceTypeName: String?
) : FolderAdapter.FolderView {
    override fun checkId(): String? = sourceType
    override fun checkViewName(): String? = sourceTypeName

    override fun checkChild(): List<ResTqSourceResponseItem>? = null
}
