/*
 * Requests one page of audio items within a folder, given a page number and a page size.
 */
package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseRequest

class AudioListReqVO(
    val folderId: String,
    val page: Int,
    val size: Int
) : BaseRequest()
