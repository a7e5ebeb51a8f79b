/*
 * Response giving one version's id and name, its folder list, and maxLevel as an integer.
 */
package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseResponse

data class SyncPracticeFolderListRespVO(
    val versionId: String,
    val versionName: String,
    val folderList: List<Folder>,
    val maxLevel: Int
) : BaseResponse()
