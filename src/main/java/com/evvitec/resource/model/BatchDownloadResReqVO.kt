/*
 * Request for several resource ids at once, with an address; bookId may be null.
 */
package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseRequest

data class BatchDownloadResReqVO(
    val address: String,
    val bookId: String?,
    val resIds: List<String>
): BaseRequest()
