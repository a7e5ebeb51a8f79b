/*
 * Request holding only a page number, with no grade, semester or subject filters.
 */
package com.syvora.online53.home.ui.interact

import com.evvitec.foundation.base.BaseRequest

data class LoadMoreRecordReq(
    val page:Int
):BaseRequest()
