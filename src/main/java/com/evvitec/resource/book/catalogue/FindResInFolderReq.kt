/*
 * Request data: a folder id, a mutable list of resource type ids, and two read strings.
 */
package com.evvitec.resource.book.catalogue

import com.evvitec.foundation.base.BaseRequest

data class FindResInFolderReq(
    val folderId: String,
    val resTypeIds: MutableList<String>,
    val readResourceType: String,
    val readResourceSource: String
) : BaseRequest()
