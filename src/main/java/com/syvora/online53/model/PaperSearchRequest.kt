/*
 * Keyword search for papers within one grade and region, extending BasePageRequest.
 */
package com.syvora.online53.model

import com.evvitec.foundation.base.BasePageRequest

data class PaperSearchRequest(
    val gradeId: String,
    val regionId: String,
    val searchkey: String
): BasePageRequest()
