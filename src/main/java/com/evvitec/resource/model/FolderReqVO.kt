/*
 * Request body extending BaseRequest that carries one non-null folderId.
 */
package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseRequest

data class FolderReqVO(
        val folderId: String
) : BaseRequest()
